/*
 * Drives a Bugzilla web server through one HttpClient. login posts credentials to index.cgi, and
 * the cookie it leaves in the client state then marks the session as logged in. createBug and
 * postAttachment refuse to run without that session. Each HTML reply is read line by line and
 * judged by its title tag, and known failure titles become BugzillaException subclasses. login
 * also records the server version from the page header, and logout ends the session and clears all
 * cookies.
 */
package org.eclipse.woolsey.bugzilla;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;

public class BugzillaClient {

	/**
	 * Holds the cookie state shared by every call: isLoggedIn reads it and logout clears it.
	 */
	private HttpClient httpClient;
	/**
	 * Null until a login reply contains the version header span.
	 */
	private String bugzillaVersion;
	/**
	 * Script names are appended directly, so this needs its trailing separator.
	 */
	private final String baseUrl;

	public BugzillaClient(String baseUrl) {
		this.baseUrl = baseUrl;
		httpClient = new HttpClient();
	}
	
	public String getBugzillaVersion() {
		return bugzillaVersion;
	}

	public void login(String userId, String password) throws BugzillaException {
		// Repeat calls do nothing while the login cookie exists, so credentials are sent only for
		// a new session.
		if (isLoggedIn()) {
			return;
		}

		String url = baseUrl + "index.cgi";
		NameValuePair[] authenticationData = new NameValuePair[] {
				new NameValuePair("Bugzilla_login", userId),
				new NameValuePair("Bugzilla_password", password) };

		PostMethod post = new PostMethod(url);
		post.setRequestHeader("Content-Type",
				"application/x-www-form-urlencoded");
		post.setRequestBody(authenticationData);

		InputStream response = null;
		try {
			executeMethod(post);
			response = post.getResponseBodyAsStream();
			// Throws if the reply names bad credentials or if no login cookie was set.
			parseLoginResponse(response);
		} catch (IOException e) {
			// Network and stream failures reach callers only as BugzillaException.
			throw new BugzillaException(e);
		} finally {
			// A close failure is swallowed so it cannot replace the result or exception from the
			// try block.
			try {
				if (response != null) {
					response.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public void logout() throws BugzillaException {
		if (!isLoggedIn()) {
			return;
		}
		String url = baseUrl + "index.cgi?logout=1";
		GetMethod get = new GetMethod(url);
		try {
			executeMethod(get);
			// Cookies are dropped only after the request succeeds, so a failed logout leaves the
			// session marked as logged in.
			httpClient.getState().clearCookies();
		} catch (IOException e) {
			throw new BugzillaException(e);
		} finally {
			// Frees the connection whether or not the request failed.
			get.releaseConnection();
		}
	}		

	public boolean isLoggedIn() {
		// The session counts as logged in once the Bugzilla login cookie is present
		Cookie[] cookies = httpClient.getState().getCookies();
		for (Cookie cookie:cookies) {
			if ("Bugzilla_login".equals(cookie.getName())) {
				return true;
			}			
		}
		return false;
	}

	public CreateBugResult createBug(BugData bugData) throws BugzillaException {
		return createBug(bugData.asNameValuePairs());
	}
	
	private CreateBugResult createBug(NameValuePair[] bugData) throws BugzillaException {
		// Checked before building the request, so a missing session fails with no network traffic.
		mustBeLoggedIn();

		String url = baseUrl + "post_bug.cgi";
		PostMethod post = new PostMethod(url);
		post.setRequestHeader("Content-Type",
				"application/x-www-form-urlencoded");
		post.setRequestBody(bugData);

		InputStream response = null;
		try {
			executeMethod(post);
			response = post.getResponseBodyAsStream();
			// parseBugId either returns an id or throws, so a result is built only for a submitted
			// bug.
			int id = parseBugId(response);
			return new CreateBugResult(id, getBugUrl(id));
		} catch (IOException e) {
			throw new BugzillaException(e);
		} finally {
			try {
				if (response != null) {
					response.close();
				}
			} catch (IOException e) {
			}
		}
	}
	
	private String getBugUrl(int id) {
		// Built from the base URL, not read from the reply. For example, id 42 gives baseUrl
		// followed by show_bug.cgi?id=42.
		return baseUrl + "show_bug.cgi?id=" + id;
	}

	private void mustBeLoggedIn() throws BugzillaException {
		if (!isLoggedIn()) {
			throw new BugzillaException("Must be logged in.");
		}
	}
	
	/**
	 * FileNotFoundException comes from building the file part, before anything is sent. A page
	 * whose first title does not tell of the added attachment fails with that title.
	 */
	public void postAttachment(int bugId, String fileName, File file, String contentType, String description) throws FileNotFoundException, BugzillaException {
		mustBeLoggedIn();
		
		String url = baseUrl + "attachment.cgi";
		
		FilePart filePart = new FilePart("data", fileName, file);
		// contentType and description are sent as given, with no checks.
		Part[] parts = { 
				new StringPart("action", "insert"),
				new StringPart("bugid", String.valueOf(bugId)),
				new StringPart("description", description), 
				filePart, 
				new StringPart("contenttypemethod", "list"),
				new StringPart("contenttypeselection", contentType) };
		PostMethod post = new PostMethod(url);
		post.setRequestEntity(new MultipartRequestEntity(parts, post.getParams()));
		post.setDoAuthentication(true);
		
		InputStream response = null;
		try {
			executeMethod(post);
			response = post.getResponseBodyAsStream();
			parseAttachmentResponse(response);
		} catch (IOException e) {
			throw new BugzillaException(e);
		} finally {
			try {
				if (response != null) {
					response.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Reads the whole reply, because the version span and the title may sit on any line. Each
	 * pattern needs its tag on a single line. The cookie check comes last because a page without
	 * the error title can still fail to set the login cookie.
	 */
	private void parseLoginResponse(InputStream input) throws BugzillaException, IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		String line;
		Pattern titlePattern = Pattern.compile("^.*<title>(.*)</title>.*$", Pattern.CASE_INSENSITIVE);
		Pattern versionPattern = Pattern.compile("^.*<span id=\"information\" class=\"header_addl_info\">version ([^<]*)</span>.*$", Pattern.CASE_INSENSITIVE);
		while ((line = reader.readLine()) != null) {
			Matcher versionMatcher = versionPattern.matcher(line);
			if (versionMatcher.matches()) {
				// A later matching line overwrites an earlier one.
				bugzillaVersion = versionMatcher.group(1);
			}
			Matcher titleMatcher = titlePattern.matcher(line);
			if (titleMatcher.matches()) {
				String title = titleMatcher.group(1);
				// Only this wording, in any letter case, counts as bad credentials. Other titles
				// pass through to the cookie check.
				if ("Invalid Username Or Password".equalsIgnoreCase(title)) {
					throw new InvalidUserIdOrPasswordException(title);
				}				
			}
		}
		if (!isLoggedIn()) {
			throw new BugzillaException("Cannot log in.");
		}
	}
	
	/**
	 * Returns the number before Submitted in the first title, so a title of Bug 1234 Submitted
	 * gives 1234. Any other first title becomes the exception message.
	 */
	private int parseBugId(InputStream input) throws BugzillaException, IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		String line;
		Pattern titlePattern = Pattern.compile("^.*<title>(.*)</title>.*$", Pattern.CASE_INSENSITIVE);
		// Needs a space before the digits and Submitted at the very end of the title.
		Pattern submittedPattern = Pattern.compile("^.* (\\d+) Submitted$", Pattern.CASE_INSENSITIVE);
		// Only the first page title decides the outcome
		while ((line = reader.readLine()) != null) {
			Matcher titleMatcher = titlePattern.matcher(line);
			if (titleMatcher.matches()) {
				String title = titleMatcher.group(1);
				Matcher submittedMatcher = submittedPattern.matcher(title);
				if (submittedMatcher.matches()) {
					try {
						// Parses the matched digits with the default locale's number format.
						return NumberFormat.getNumberInstance().parse(submittedMatcher.group(1)).intValue(); 
					} catch (ParseException e) {
						throw new BugzillaException("Cannot parse bug id.", e);
					}
				}
				// Gets its own subclass so callers can tell a permission failure apart from other
				// titles.
				if ("Permission Denied".equalsIgnoreCase(title)) {
					throw new PermissionDeniedException(title);
				}				
				throw new BugzillaException(title);
			}
		}
		// Reached when no line holds a complete title tag, for example on an empty reply.
		throw new BugzillaException("Cannot find bug id.");
	}
	
	/**
	 * Works like parseBugId: the first title decides, success returns nothing, and any other title
	 * is thrown as the message.
	 */
	private void parseAttachmentResponse(InputStream input) throws BugzillaException, IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		String line;
		Pattern titlePattern = Pattern.compile("^.*<title>(.*)</title>.*$", Pattern.CASE_INSENSITIVE);
		// For example, "Attachment 12 added to Bug 1234".
		Pattern addedPattern = Pattern.compile("^Attachment \\d+ added to .*$", Pattern.CASE_INSENSITIVE);
		while ((line = reader.readLine()) != null) {
			Matcher titleMatcher = titlePattern.matcher(line);
			if (titleMatcher.matches()) {
				String title = titleMatcher.group(1);
				if (addedPattern.matcher(title).matches()) {
					return;
				}
				throw new BugzillaException(title);
			}
		}
		// Reached when no line holds a complete title tag.
		throw new BugzillaException("Cannot find attachment.");
	}
	
	/**
	 * Every caller ignores the status code and judges the outcome from the reply body.
	 */
	private int executeMethod(HttpMethod method) throws IOException {
		return httpClient.executeMethod(method);
	}
}
