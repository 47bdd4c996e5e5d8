/*
 * Logs in, files one bug whose summary names the file, attaches that file to the new bug and logs
 * out. The id returned by createBug is what postAttachment needs, so the bug must exist first.
 */
package org.eclipse.woolsey.bugzilla;

import java.io.File;
import java.net.URLConnection;

/**
 * Files a bug with an attachment: BugzillaExample BASE_URL LOGIN PASSWORD PRODUCT COMPONENT FILE
 */
public class BugzillaExample {
	public static void main(String[] args) throws Exception {
		BugzillaClient client = new BugzillaClient(args[0]);
		client.login(args[1], args[2]);
		System.out.println("Bugzilla version: " + client.getBugzillaVersion());
		File file = new File(args[5]);
		BugData bugData = new BugData(args[3], args[4]);
		bugData.setShortDescription("IP log review of " + file.getName());
		bugData.setComment("Please review the attached file.");
		CreateBugResult result = client.createBug(bugData);
		// Returns null for names whose extension it does not know, hence the octet-stream
		// fallback.
		String contentType = URLConnection.guessContentTypeFromName(file.getName());
		client.postAttachment(result.getId(), file.getName(), file, contentType == null ? "application/octet-stream" : contentType, "IP log");
		System.out.println("Bug " + result.getId() + ": " + result.getBugUrl());
		client.logout();
		// Prints false once logout has ended the session.
		System.out.println("Logged in: " + client.isLoggedIn());
	}
}
