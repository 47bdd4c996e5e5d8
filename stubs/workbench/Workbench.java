/*
 * Stand-in for the Eclipse workbench, which is not run here: it does the host's part for the review
 * plug-in and no more. It reads the plug-in's plugin.xml, creates the view and the handler that it
 * names, gives the view a site (java.lang.reflect.Proxy answers only the calls the plug-in makes),
 * passes on what the user selects in its list of reviewables, runs the handler from its
 * "Open in Browser" button and opens URLs in an SWT Browser window.
 * Run: Workbench 'TYPE|DESCRIPTION|URL'...
 */
package stubs.workbench;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.woolsey.review.IReviewable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Hosts the plug-in's first view and first handler from plugin.xml, passing the list's selection
 * to the view's listeners and the button's clicks to the handler.
 */
public class Workbench {
	public final Shell shell;
	public final IViewPart view;
	private final IHandler handler;
	private final IWorkbenchWindow window;
	private final List<ISelectionListener> selectionListeners = new ArrayList<>();
	private ISelection selection = StructuredSelection.EMPTY;

	public Workbench(Display display, String... reviewables) throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Workbench.class.getResourceAsStream("/plugin.xml"));
		Element viewElement = (Element)plugin.getElementsByTagName("view").item(0);
		view = (IViewPart)create(viewElement.getAttribute("class"));
		handler = (IHandler)create(((Element)plugin.getElementsByTagName("handler").item(0)).getAttribute("class"));

		shell = new Shell(display);
		shell.setLayout(new GridLayout(2, false));
		ISelectionService selectionService = proxy(ISelectionService.class, Map.of(
				"addPostSelectionListener", args -> selectionListeners.add((ISelectionListener)args[0]),
				"removePostSelectionListener", args -> selectionListeners.remove(args[0])));
		IWebBrowser browser = proxy(IWebBrowser.class, Map.of("openURL", args -> openURL(display, (URL)args[0])));
		// createBrowser ignores its style and id arguments and always returns the same browser,
		// whereas Eclipse uses the style to choose an internal or external browser.
		IWorkbenchBrowserSupport browserSupport = proxy(IWorkbenchBrowserSupport.class, Map.of("createBrowser", args -> browser));
		IWorkbench workbench = proxy(IWorkbench.class, Map.of("getBrowserSupport", args -> browserSupport));
		window = proxy(IWorkbenchWindow.class, Map.of("getSelectionService", args -> selectionService, "getShell", args -> shell, "getWorkbench", args -> workbench));
		view.init(proxy(IViewSite.class, Map.of("getWorkbenchWindow", args -> window, "getShell", args -> shell)));
		view.addPropertyListener((source, propertyId) -> shell.setText(view.getTitle()));

		Composite side = new Composite(shell, SWT.NONE);
		side.setLayout(new GridLayout());
		side.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(side, SWT.BORDER | SWT.MULTI);
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		list.setItems(reviewables);
		list.addListener(SWT.Selection, event -> {
			List<IReviewable> selected = new ArrayList<>();
			for (String item : list.getSelection()) {
				selected.add(reviewable(item.split("\\|", 3)));
			}
			select(new StructuredSelection(selected));
		});
		Button open = new Button(side, SWT.PUSH);
		open.setText("Open in Browser");
		open.addListener(SWT.Selection, event -> openInBrowser());
		Composite part = new Composite(shell, SWT.NONE);
		part.setLayout(new FillLayout());
		part.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		view.createPartControl(part);
		shell.setText(viewElement.getAttribute("name"));
		shell.setSize(1000, 700);
	}

	public static void main(String[] args) throws Exception {
		Display display = new Display();
		Workbench workbench = new Workbench(display, args);
		workbench.shell.open();
		while (!workbench.shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		workbench.view.dispose();
		display.dispose();
	}

	public void select(ISelection newSelection) {
		selection = newSelection;
		for (ISelectionListener listener : new ArrayList<>(selectionListeners)) {
			// Listeners always receive the view as the source part, whereas Eclipse passes the
			// part that made the selection.
			listener.selectionChanged(view, selection);
		}
	}

	public void openInBrowser() {
		// The context holds only the active window and the current selection, far fewer variables
		// than Eclipse gives a handler.
		EvaluationContext context = new EvaluationContext(null, selection);
		context.addVariable(ISources.ACTIVE_WORKBENCH_WINDOW_NAME, window);
		context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, selection);
		try {
			handler.execute(new ExecutionEvent(null, Collections.emptyMap(), null, context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Object openURL(Display display, URL url) {
		Shell browserShell = new Shell(display);
		browserShell.setText(url.toString());
		browserShell.setLayout(new FillLayout());
		new Browser(browserShell, SWT.NONE).setUrl(url.toString());
		browserShell.setSize(900, 700);
		browserShell.open();
		return null;
	}

	private static Object create(String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}

	private static IReviewable reviewable(String[] fields) {
		return proxy(IReviewable.class, Map.of("getTypeName", args -> fields[0], "getDescription", args -> fields[1],
				"getUrlPath", args -> fields[2], "dispose", args -> null));
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Function<Object[], Object>> answers) {
		return (T)Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
				case "equals":
					return proxy == args[0];
				case "hashCode":
					return System.identityHashCode(proxy);
				case "toString":
					return type.getSimpleName();
			}
			Function<Object[], Object> answer = answers.get(method.getName());
			if (answer == null) {
				throw new UnsupportedOperationException(type.getName() + "." + method.getName());
			}
			return answer.apply(args);
		});
	}
}
