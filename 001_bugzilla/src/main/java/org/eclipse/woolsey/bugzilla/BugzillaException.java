/*
 * Checked exception for any failed Bugzilla operation, carrying a message, a cause or both.
 */
package org.eclipse.woolsey.bugzilla;

public class BugzillaException extends Exception {

	private static final long serialVersionUID = -5095851257444118275L;

	public BugzillaException(Throwable e) {
		super(e);
	}
	
	public BugzillaException() {
		super();
	}
	
	public BugzillaException(String message) {
		super(message);
	}
	
	public BugzillaException(String message, Throwable e) {
		super(message, e);
	}
}
