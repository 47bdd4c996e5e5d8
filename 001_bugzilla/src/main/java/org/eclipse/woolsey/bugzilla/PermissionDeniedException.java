/*
 * Thrown by createBug when the first title reads Permission Denied.
 */
package org.eclipse.woolsey.bugzilla;

public class PermissionDeniedException extends BugzillaException {

	private static final long serialVersionUID = -1347286630757057832L;
	
	public PermissionDeniedException(String message) {
		super(message);
	}
}
