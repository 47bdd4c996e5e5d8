/*
 * Shows the reviewable behind the workbench's current selection: its description in a label, its
 * URL in an embedded browser, and its type name in the part title. A post-selection listener,
 * registered once the widgets exist and removed on dispose, resolves the first selected element
 * and passes it to review. The view owns the current reviewable and disposes it when a different
 * one replaces it or the view closes.
 */
package org.eclipse.woolsey.review.views;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.woolsey.review.IReviewable;

public class IplogReviewView extends ViewPart {

	public static final String ID = "org.eclipse.woolsey.review.views.IplogReviewView";

	private Browser browser;
	private Label label;
	private IReviewable reviewable;

	public IplogReviewView() {
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite pane = new Composite(parent, SWT.NONE);
		pane.setLayout(new GridLayout());
		addLabel(pane);
		addBrowser(pane);
		// The label and browser are created first, so an update queued by the listener never finds
		// them null.
		getSite().getWorkbenchWindow().getSelectionService()
				.addPostSelectionListener(selectionListener);
	}

	@Override
	public void dispose() {
		// The listener is removed before the view's widgets go away, and the held reviewable is
		// disposed, as IReviewable requires on close.
		getSite().getWorkbenchWindow().getSelectionService()
				.removePostSelectionListener(selectionListener);
		if (reviewable != null) {
			reviewable.dispose();
		}
		super.dispose();
	}

	/**
	 * As an instance field initializer it is assigned at construction, before createPartControl
	 * registers it.
	 */
	private ISelectionListener selectionListener = new ISelectionListener() {

		@Override
		public void selectionChanged(IWorkbenchPart part, ISelection selection) {
			// Other selection kinds, such as text selections, leave the shown content unchanged.
			if (selection instanceof IStructuredSelection) {
				handleSelection((IStructuredSelection) selection);
			}
		}
	};

	protected void handleSelection(IStructuredSelection selection) {
		// An empty selection yields a null first element, so getReviewable returns null and review
		// keeps the current content.
		review(getReviewable(selection.getFirstElement()));
	}

	private IReviewable getReviewable(Object object) {
		if (object == null) {
			return null;
		}
		if (object instanceof IReviewable) {
			return (IReviewable) object;
		}
		// Unlike the browser handler, a null adapter here falls through to the adapter manager.
		if (object instanceof IAdaptable) {
			IReviewable reviewable = ((IAdaptable) object)
					.getAdapter(IReviewable.class);

			if (reviewable != null) {
				return reviewable;
			}
		}

		return (IReviewable) Platform.getAdapterManager().loadAdapter(object,
				IReviewable.class.getName());

	}

	private void review(final IReviewable reviewable) {

		if (reviewable == null) {
			return;
		}

		// The previously shown reviewable is disposed before being replaced by another one; a null
		// selection keeps the current one shown.
		if (this.reviewable != null && this.reviewable != reviewable) {
			this.reviewable.dispose();
		}
		this.reviewable = reviewable;

		// Widget updates are queued on the UI thread. The runnable uses the reviewable parameter,
		// not the field, so each queued update shows the element that was selected when it was
		// queued.
		getSite().getShell().getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				// The view may close before the queued runnable runs.
				if (browser.isDisposed()) {
					return;
				}
				// For example, a type name of "Library" gives the title "Library review".
				setPartName(String.format("%1$s review", reviewable
						.getTypeName()));
				label.setText(reviewable.getDescription());
				browser.setUrl(reviewable.getUrlPath());
			}
		});
	}

	private void addBrowser(Composite pane) {
		browser = new Browser(pane, SWT.BORDER);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		layoutData.horizontalIndent = 3;
		layoutData.verticalIndent = 3;
		browser.setLayoutData(layoutData);
	}

	private void addLabel(Composite pane) {
		label = new Label(pane, SWT.NONE);
		// The label takes the full width but not extra height, which leaves the remaining space to
		// the browser.
		GridData layoutData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		layoutData.horizontalIndent = 3;
		layoutData.verticalIndent = 3;
		label.setLayoutData(layoutData);
	}

	@Override
	public void setFocus() {
		browser.setFocus();
	}
}
