/*
 * Tests the Bugzilla client against the in-process server from stubs.bugzilla, started once for
 * the whole class with one account and the single product IPLog. The server keeps its sessions and
 * bugs for every test in the class, and most tests never log out, so counts and ids are compared
 * relative to what a test itself created. Each test builds its own client, usually through
 * loggedIn(). assertFails checks both the exact exception class and its message.
 */
package org.eclipse.woolsey.bugzilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.bugzilla.BugzillaServer;

public class BugzillaClientTest {
	private static BugzillaServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port; getBaseUrl then reports the port actually
		// bound.
		server = new BugzillaServer(0, "alice@example.org", "secret", "IPLog");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private BugzillaClient loggedIn() throws BugzillaException {
		BugzillaClient client = new BugzillaClient(server.getBaseUrl());
		client.login("alice@example.org", "secret");
		return client;
	}

	/**
	 * The class must match exactly, so a subclass such as InvalidUserIdOrPasswordException fails
	 * where BugzillaException is expected. The AssertionError from fail() is not caught here, so a
	 * call that returns normally also fails the test.
	 */
	private static void assertFails(String message, Class<?> type, BugzillaCall call) throws Exception {
		try {
			call.run();
			fail();
		} catch (BugzillaException e) {
			assertEquals(type, e.getClass());
			assertEquals(message, e.getMessage());
		}
	}

	interface BugzillaCall {
		void run() throws Exception;
	}

	@Test
	public void loginReadsTheVersionAndLogoutEndsTheSession() throws Exception {
		// Measured first because sessions left open by other tests are still counted by the
		// server.
		int sessions = server.getSessionCount();
		BugzillaClient client = loggedIn();
		assertTrue(client.isLoggedIn());
		assertEquals(BugzillaServer.VERSION, client.getBugzillaVersion());
		assertEquals(sessions + 1, server.getSessionCount());
		client.logout();
		assertFalse(client.isLoggedIn());
		assertEquals(sessions, server.getSessionCount());
	}

	@Test
	public void loginFailures() throws Exception {
		BugzillaClient client = new BugzillaClient(server.getBaseUrl());
		assertFails("Invalid Username Or Password", InvalidUserIdOrPasswordException.class, () -> client.login("alice@example.org", "wrong"));
		assertFalse(client.isLoggedIn());
		// A base URL under show_bug.cgi sends whatever path the client appends to the server's
		// bug-page handler instead of index.cgi, so no login cookie comes back.
		assertFails("Cannot log in.", BugzillaException.class, () -> new BugzillaClient(server.getBaseUrl() + "show_bug.cgi/").login("alice@example.org", "secret"));
	}

	@Test
	public void createBugAndAttachAFile() throws Exception {
		BugzillaClient client = loggedIn();
		BugData bugData = new BugData("IPLog", "Review");
		bugData.setShortDescription("Review <iplog>");
		CreateBugResult result = client.createBug(bugData);
		assertEquals(server.getBaseUrl() + "show_bug.cgi?id=" + result.getId(), result.getBugUrl());
		File file = File.createTempFile("iplog", ".xml");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "<iplog/>");
		client.postAttachment(result.getId(), "iplog.xml", file, "text/xml", "The log");
		String page;
		try (InputStream input = new URL(result.getBugUrl()).openStream()) {
			page = new String(input.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The server HTML-escapes field values, so the summary's angle brackets appear as
		// entities; 8 bytes is the length of the written text "<iplog/>".
		assertTrue(page, page.contains("<td>Review &lt;iplog&gt;</td>"));
		assertTrue(page, page.contains("<tr><td>iplog.xml</td><td>text/xml</td><td>The log</td><td>8 bytes</td></tr>"));
		// This bug is the newest on the server, so its id plus one names no bug, and the server
		// answers Invalid Bug ID.
		assertFails("Invalid Bug ID", BugzillaException.class, () -> client.postAttachment(result.getId() + 1, "iplog.xml", file, "text/xml", "The log"));
	}

	@Test(expected = FileNotFoundException.class)
	public void attachingAMissingFileFails() throws Exception {
		// The missing file must surface as FileNotFoundException itself, not wrapped in a
		// BugzillaException.
		loggedIn().postAttachment(1, "missing.txt", new File("missing.txt"), "text/plain", "Missing");
	}

	@Test
	public void createBugFailures() throws Exception {
		BugData bugData = new BugData("IPLog", "Review");
		// A client that never logged in must be refused before any request about the product or
		// summary matters.
		assertFails("Must be logged in.", BugzillaException.class, () -> new BugzillaClient(server.getBaseUrl()).createBug(bugData));
		BugzillaClient client = loggedIn();
		// IPLog is an allowed product, so the missing summary is what the server reports; after
		// switching to the unknown product Other, the product check comes first and wins even
		// though a summary is now set.
		assertFails("Summary Needed", BugzillaException.class, () -> client.createBug(bugData));
		bugData.setProduct("Other");
		bugData.setShortDescription("Review");
		assertFails("Permission Denied", PermissionDeniedException.class, () -> client.createBug(bugData));
	}
}
