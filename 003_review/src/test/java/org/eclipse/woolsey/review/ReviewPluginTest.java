/*
 * Tests the review view and its open-in-browser handler in a workbench built from stubs.workbench
 * on the default display. select() feeds a selection to the workbench and drains pending events so
 * listeners have run before the asserts. assertShown checks the view title, the first label's text
 * and, after waiting for the browser, its URL. Cleanup disposes the view and then every shell,
 * including those the handler opened.
 */
package org.eclipse.woolsey.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.workbench.Workbench;

public class ReviewPluginTest {
	/**
	 * getAdapter casts the object itself, so asking for a type it does not implement throws
	 * ClassCastException rather than returning null.
	 */
	static class Reviewable implements IReviewable, IAdaptable {
		final String url;
		/**
		 * Set by dispose(), letting tests see when the view has let go of this reviewable.
		 */
		boolean disposed;

		Reviewable(String url) {
			this.url = url;
		}

		public String getDescription() {
			return "Review of " + url;
		}

		public String getUrlPath() {
			return url;
		}

		public String getTypeName() {
			return "Committer";
		}

		public void dispose() {
			disposed = true;
		}

		public <T> T getAdapter(Class<T> adapter) {
			return adapter.cast(this);
		}
	}

	private final Display display = Display.getDefault();
	private Workbench workbench;

	@Before
	public void openWorkbench() throws Exception {
		workbench = new Workbench(display);
		workbench.shell.open();
	}

	@After
	public void closeWorkbench() {
		workbench.view.dispose();
		for (Shell shell : display.getShells()) {
			shell.dispose();
		}
	}

	private void select(Object... elements) {
		workbench.select(new StructuredSelection(elements));
		// readAndDispatch returns false once the event queue is empty, so this loop runs every
		// pending event.
		while (display.readAndDispatch()) {
		}
	}

	/**
	 * Depth-first search in child order; the first match wins and null means none was found.
	 */
	private static <T> T find(Composite parent, Class<T> type) {
		for (Control control : parent.getChildren()) {
			T found = type.isInstance(control) ? type.cast(control) : control instanceof Composite ? find((Composite)control, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void assertShown(Reviewable reviewable) {
		assertEquals("Committer review", workbench.view.getTitle());
		assertEquals(reviewable.getDescription(), find(workbench.shell, Label.class).getText());
		Browser browser = find(workbench.shell, Browser.class);
		// The browser loads its URL asynchronously, so events are pumped for up to five seconds
		// before the final check.
		long end = System.currentTimeMillis() + 5000;
		while (!reviewable.url.equals(browser.getUrl()) && System.currentTimeMillis() < end) {
			display.readAndDispatch();
		}
		assertEquals(reviewable.url, browser.getUrl());
	}

	@Test
	public void viewShowsTheSelectedReviewable() {
		Reviewable first = new Reviewable("about:blank#1");
		select(first);
		assertShown(first);
		Reviewable second = new Reviewable("about:blank#2");
		// Passes only an adapter around second, so the view must adapt the selected element to
		// find the reviewable.
		select(new IAdaptable() {
			public <T> T getAdapter(Class<T> adapter) {
				return second.getAdapter(adapter);
			}
		});
		// Showing a new reviewable disposes the one it replaces.
		assertTrue(first.disposed);
		assertShown(second);
		select(second);
		// Selecting the same reviewable again and then an empty selection must keep second shown
		// and not dispose it.
		select();
		assertFalse(second.disposed);
		assertShown(second);
	}

	@Test
	public void handlerOpensTheFirstSelectedReviewable() {
		// Called with nothing selected; the assert below shows neither this call nor the one for a
		// text that is not a URL opened any shell.
		workbench.openInBrowser();
		select(new Reviewable("not a url"));
		workbench.openInBrowser();
		assertEquals(1, display.getShells().length);
		select(new Reviewable("file:/dev/null"), new Reviewable("file:/dev/zero"));
		workbench.openInBrowser();
		// Of two selected reviewables only the first opens a shell, whose text is its URL.
		assertEquals(Arrays.asList("file:/dev/null"), Arrays.stream(display.getShells()).filter(shell -> shell != workbench.shell).map(Shell::getText).toList());
	}
}
