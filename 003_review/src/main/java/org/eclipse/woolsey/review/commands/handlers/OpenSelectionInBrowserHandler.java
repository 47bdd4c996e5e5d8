/*
 * Opens the workbench browser on the URL of the first selected element, for use as an Eclipse
 * command handler. The element counts if it is an IReviewable itself, adapts to one through
 * IAdaptable, or is not adaptable and the platform adapter manager supplies one; otherwise the
 * command does nothing. Browser and URL errors are printed, and execute always returns null.
 */
package org.eclipse.woolsey.review.commands.handlers;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.woolsey.review.IReviewable;

public class OpenSelectionInBrowserHandler extends AbstractHandler {

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// Runs before the try block, so a missing active window escapes as an ExecutionException
		// rather than being printed.
		final IWorkbenchWindow window = HandlerUtil
				.getActiveWorkbenchWindowChecked(event);
		try {

			final IReviewable browseable = getBrowseableFromSelection(HandlerUtil
					.getCurrentSelection(event));
			if (browseable == null) {
				return null;
			}

			IWebBrowser browser = window.getWorkbench().getBrowserSupport()
					.createBrowser(null);
			// getUrlPath must be an absolute URL string; otherwise the MalformedURLException is
			// printed and nothing opens.
			browser.openURL(new URL(browseable.getUrlPath()));
		} catch (PartInitException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

	private IReviewable getBrowseableFromSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			return getBrowseableFromStructuredSelection((IStructuredSelection) selection);
		}
		return null;
	}

	private IReviewable getBrowseableFromStructuredSelection(
			IStructuredSelection selection) {
		if (selection.isEmpty()) {
			return null;
		}
		return getOrAdaptBrowseable(selection.getFirstElement());
	}

	private IReviewable getOrAdaptBrowseable(Object element) {

		if (element instanceof IReviewable) {
			return (IReviewable) element;
		}

		// An adaptable element whose getAdapter returns null yields null here; the adapter manager
		// is asked only about elements that are not IAdaptable.
		if (element instanceof IAdaptable) {
			return ((IAdaptable) element)
					.getAdapter(IReviewable.class);
		}
		return (IReviewable) Platform.getAdapterManager().loadAdapter(
				element, IReviewable.class.getName());

	}

}
