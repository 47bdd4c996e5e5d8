/*
 * Thrown by login when the reply title reports an invalid username or password.
 */
package org.eclipse.woolsey.bugzilla;

public class InvalidUserIdOrPasswordException extends BugzillaException {

	private static final long serialVersionUID = -1221125417979940675L;

	public InvalidUserIdOrPasswordException(String message) {
		super(message);
	}
}
