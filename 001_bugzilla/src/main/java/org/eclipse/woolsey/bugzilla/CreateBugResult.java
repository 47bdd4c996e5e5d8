/*
 * Immutable pair of a new bug's id and the page address BugzillaClient builds for it.
 */
package org.eclipse.woolsey.bugzilla;

public class CreateBugResult {

	private final int id;
	private final String bugUrl;

	public CreateBugResult(int id, String bugUrl) {
		this.id = id;
		this.bugUrl = bugUrl;
	}

	public int getId() {
		return id;
	}

	public String getBugUrl() {
		return bugUrl;
	}
}
