/*
 * Stand-in for a Bugzilla web server, for the Bugzilla client's tests and example: it is not
 * Bugzilla. JDK only; it listens on 127.0.0.1, keeps its sessions and bugs in memory and serves
 * only the pages the client uses: index.cgi (log in, log out), post_bug.cgi, attachment.cgi and
 * show_bug.cgi. Run: java stubs/bugzilla/BugzillaServer.java PORT LOGIN PASSWORD PRODUCT...
 */
package stubs.bugzilla;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BugzillaServer {
	public static final String VERSION = "3.4.6";

	record Attachment(String fileName, String contentType, String description, byte[] data) {
	}

	record Bug(Map<String, String> fields, List<Attachment> attachments) {
	}

	private final String login;
	private final String password;
	private final List<String> products;
	private final Set<String> sessions = ConcurrentHashMap.newKeySet();
	private final List<Bug> bugs = new ArrayList<>();
	private final HttpServer server;

	public BugzillaServer(int port, String login, String password, String... products) throws IOException {
		this.login = login;
		this.password = password;
		this.products = Arrays.asList(products);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/index.cgi", this::index);
		server.createContext("/post_bug.cgi", this::postBug);
		server.createContext("/attachment.cgi", this::attachment);
		server.createContext("/show_bug.cgi", this::showBug);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		BugzillaServer server = new BugzillaServer(Integer.parseInt(args[0]), args[1], args[2], Arrays.copyOfRange(args, 3, args.length));
		System.out.println("Bugzilla stand-in at " + server.getBaseUrl());
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public int getSessionCount() {
		return sessions.size();
	}

	public void stop() {
		server.stop(0);
	}

	private void index(HttpExchange exchange) throws IOException {
		if ("logout=1".equals(exchange.getRequestURI().getQuery())) {
			sessions.remove(sessionToken(exchange));
			exchange.getResponseHeaders().add("Set-Cookie", "Bugzilla_login=; Path=/; Max-Age=0");
			exchange.getResponseHeaders().add("Set-Cookie", "Bugzilla_logincookie=; Path=/; Max-Age=0");
			page(exchange, "Logged Out", "");
			return;
		}
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
		// Accepts only the single login and password given to the constructor; real Bugzilla
		// checks logins against its user accounts.
		if (login.equals(form.get("Bugzilla_login")) && password.equals(form.get("Bugzilla_password"))) {
			String token = UUID.randomUUID().toString();
			sessions.add(token);
			exchange.getResponseHeaders().add("Set-Cookie", "Bugzilla_login=1; Path=/");
			exchange.getResponseHeaders().add("Set-Cookie", "Bugzilla_logincookie=" + token + "; Path=/");
			page(exchange, "Bugzilla Main Page", "Logged in as " + escape(login));
		} else {
			page(exchange, "Invalid Username Or Password", "");
		}
	}

	private void postBug(HttpExchange exchange) throws IOException {
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
		if (!sessions.contains(sessionToken(exchange))) {
			page(exchange, "Log in to Bugzilla", "");
		} else if (!products.contains(form.get("product"))) {
			page(exchange, "Permission Denied", "");
		} else if (form.getOrDefault("short_desc", "").isBlank()) {
			page(exchange, "Summary Needed", "");
		} else {
			int id;
			synchronized (bugs) {
				bugs.add(new Bug(form, new ArrayList<>()));
				id = bugs.size();
			}
			page(exchange, "Bug " + id + " Submitted", "");
		}
	}

	private void attachment(HttpExchange exchange) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		Map<String, String> form = new HashMap<>();
		for (String part : body.split("\r\n--" + boundary)) {
			int headerEnd = part.indexOf("\r\n\r\n");
			int nameStart = part.indexOf("name=\"") + "name=\"".length();
			if (headerEnd < 0 || nameStart > headerEnd) {
				continue;
			}
			String name = part.substring(nameStart, part.indexOf('"', nameStart));
			int fileNameStart = part.indexOf("filename=\"");
			if (fileNameStart >= 0 && fileNameStart < headerEnd) {
				form.put("filename", part.substring(fileNameStart + "filename=\"".length(), part.indexOf('"', fileNameStart + "filename=\"".length())));
			}
			form.put(name, part.substring(headerEnd + 4));
		}
		Bug bug = sessions.contains(sessionToken(exchange)) && "insert".equals(form.get("action")) ? bug(form.get("bugid")) : null;
		if (bug == null) {
			page(exchange, "Invalid Bug ID", "");
			return;
		}
		synchronized (bugs) {
			bug.attachments().add(new Attachment(form.get("filename"), form.get("contenttypeselection"), form.get("description"), form.get("data").getBytes(StandardCharsets.ISO_8859_1)));
		}
		page(exchange, "Attachment " + bug.attachments().size() + " added to Bug " + form.get("bugid"), "");
	}

	private void showBug(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		Bug bug = query != null && query.startsWith("id=") ? bug(query.substring(3)) : null;
		if (bug == null) {
			page(exchange, "Invalid Bug ID", "");
			return;
		}
		StringBuilder body = new StringBuilder("<table>\n");
		synchronized (bugs) {
			bug.fields().forEach((name, value) -> body.append("<tr><th>").append(escape(name)).append("</th><td>").append(escape(value)).append("</td></tr>\n"));
			body.append("</table>\n<h2>Attachments</h2>\n<table>\n");
			for (Attachment attachment : bug.attachments()) {
				body.append("<tr><td>").append(escape(attachment.fileName())).append("</td><td>").append(escape(attachment.contentType()))
						.append("</td><td>").append(escape(attachment.description())).append("</td><td>").append(attachment.data().length).append(" bytes</td></tr>\n");
			}
		}
		page(exchange, "Bug " + query.substring(3) + " - " + escape(bug.fields().get("short_desc")), body.append("</table>").toString());
	}

	private Bug bug(String id) {
		synchronized (bugs) {
			try {
				return bugs.get(Integer.parseInt(id) - 1);
			} catch (RuntimeException e) {
				return null;
			}
		}
	}

	private static String sessionToken(HttpExchange exchange) {
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals("Bugzilla_logincookie")) {
					return pair[1].replace("\"", "");
				}
			}
		}
		return "";
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2) {
				form.put(URLDecoder.decode(nameValue[0], StandardCharsets.ISO_8859_1), URLDecoder.decode(nameValue[1], StandardCharsets.ISO_8859_1));
			}
		}
		return form;
	}

	private static String escape(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	private static void page(HttpExchange exchange, String title, String body) throws IOException {
		byte[] page = ("<!DOCTYPE html>\n<html>\n<head>\n<title>" + title + "</title>\n</head>\n<body>\n"
				+ "<div id=\"header\"><span id=\"information\" class=\"header_addl_info\">version " + VERSION + "</span></div>\n"
				+ "<h1>" + title + "</h1>\n" + body + "\n</body>\n</html>\n").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, page.length);
		exchange.getResponseBody().write(page);
		exchange.close();
	}
}
