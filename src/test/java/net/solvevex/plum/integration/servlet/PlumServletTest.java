/*
 * Drives the servlet end to end with Spring's mock servlet objects. One context, listener and
 * servlet are started for the whole class, while each test gets a fresh mock session that is
 * destroyed after it. open() sends a GET, parses the page and remembers the view version. click()
 * finds the element whose own text is a caption and replays its _plum_post call as a multipart
 * POST carrying that version. It then rebuilds shown from the returned changes and keeps the
 * newest version. send() attaches the session and routes each request through target, which one
 * test replaces.
 */
package net.solvevex.plum.integration.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionEvent;

import net.solvevex.plum.integration.web.WebSessionContextUtils;
import net.solvevex.plum.integration.web.WebViewAgent;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.view.client.ViewSyncMode;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockPart;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs the example address book the way its web.xml does: the listener starts the Plum, the
 * servlet serves the page and takes the posts plum.js sends (multipart, with the hidden _plum_*
 * fields).
 */
public class PlumServletTest {
	/**
	 * Static, so startContext initialises the listener and servlet once for all tests.
	 */
	private static MockServletContext context = new MockServletContext();
	private static PlumServletListener listener = new PlumServletListener();
	private static PlumServlet servlet = new PlumServlet();

	/**
	 * A new session per test, since JUnit 4 creates a fresh instance for each test.
	 */
	private MockHttpSession session = new MockHttpSession(context);
	/**
	 * Receives every request; statelessPostActsOnTheSessionItCreated swaps in a subclass.
	 */
	private HttpServlet target = servlet;
	/**
	 * The version sent with each post. open() reads it from the page, and click() replaces it with
	 * any newVersion the changes carry.
	 */
	private String version;
	/** The page, then the content of the changes the last post returned. */
	private Document shown;

	@BeforeClass
	public static void startContext() throws Exception {
		// Names the example's model class; it is set before the listener and servlet start.
		context.addInitParameter("defaultSessionModelClassName", "example.addressbook.AddressBook");
		listener.contextInitialized(new ServletContextEvent(context));
		servlet.init(new MockServletConfig(context, "plum"));
	}

	@AfterClass
	public static void stopContext() {
		// Stops in the reverse order of startup.
		servlet.destroy();
		listener.contextDestroyed(new ServletContextEvent(context));
	}

	@After
	public void endSession() {
		// Ends this test's session through the listener, the way a container would.
		listener.sessionDestroyed(new HttpSessionEvent(session));
	}

	@Test
	public void firstGetReturnsThePageWithTitleAndMenu() throws Exception {
		open();
		assertEquals("Address Book", shown.title());
		assertTrue(shown.getElementById("plum-content").text().contains("Contacts"));
		// Exactly one clickable element has this caption as its own text, which click() relies on
		// to find it.
		assertEquals(1, shown.select("a[onclick]:containsOwn(Upload a file)").size());
	}

	@Test
	public void clickOnAMenuEntryOpensItsDialog() throws Exception {
		open();
		String pageVersion = version;
		JSONArray changes = click("Upload a file").getJSONArray("viewChanges");
		// plum.js applies them on the page version and takes the new one from the last change.
		JSONObject last = changes.getJSONObject(changes.length() - 1);
		assertEquals("update_version", last.getString("action"));
		// The changes are based on the version the page showed.
		assertEquals(pageVersion, last.getString("baseVersion"));
		assertEquals("Upload a file", shown.select(".modal .modal-title").text());
		assertEquals(1, shown.select(".modal input[type=file]").size());
	}

	@Test
	public void staleViewVersionIsRefused() throws Exception {
		open();
		String stale = version;
		// This post moves the server on to a new version.
		click("Upload a file");
		// Restores the old version that click() had replaced, so the next post carries a stale
		// one.
		version = stale;
		assertEquals("VIEW_VERSION_MISMATCH", click("Cancel").getString("result"));
	}

	@Test
	public void uploadedFileReachesTheMethod() throws Exception {
		open();
		click("Upload a file");
		// The file input's name is the field the server reads the upload from.
		String name = shown.select(".modal input[type=file]").attr("name");
		// The part has a file name, so it goes in as a file part only; "hello" is 5 bytes in
		// UTF-8, which matches the message.
		click("OK", new MockPart(name, "notes.txt", "hello".getBytes("utf-8")));
		assertTrue(shown.text().contains("notes.txt: 5 bytes received."));
	}

	@Test
	public void downloadedFileComesBackWhole() throws Exception {
		open();
		click("Download a file");
		String name = shown.select(".modal input[type=text]").attr("name");
		// The part has no file name, so click() sends it as a text field.
		click("OK", new MockPart(name, "hello".getBytes("utf-8")));
		// The link of the FileView the method informs: "?_plum_file=<id>_file".
		String href = shown.select("a[href*=_plum_file]").attr("href");
		MockHttpServletRequest req = new MockHttpServletRequest(context, "GET", "");
		// Sends back the id that follows '=' in the link.
		req.addParameter("_plum_file", href.substring(href.indexOf('=') + 1));
		MockHttpServletResponse resp = send(req);
		assertArrayEquals("hello".getBytes("utf-8"), resp.getContentAsByteArray());
		// The file has no name, so none is sent.
		assertNull(resp.getHeader("Content-Disposition"));
		// The request's thread is handed back without the session.
		assertNull(SessionUtils.getCurrentSession());
	}

	@Test
	public void depositWithoutAmountIsRefused() throws Exception {
		open();
		click("Deposit");
		// Confirms the dialog without filling in the amount.
		click("OK");
		assertTrue(shown.text().contains("Can not be null."));
	}

	/**
	 * A stateless agent ends the GET's session with the page; the next post starts a session of its
	 * own and acts on it, so the deposit lands in the balance that the session shows later.
	 */
	@Test
	public void statelessPostActsOnTheSessionItCreated() throws Exception {
		// Keeps one WebViewAgent per session. It is made with the arguments shown on the first
		// request and stored, so later requests in that session reuse it.
		target = new PlumServlet() {
			@Override
			protected WebViewAgent prepareAgent(HttpServletRequest req) {
				WebViewAgent agent = WebSessionContextUtils.getWebViewAgent(req.getSession());
				// Only the first request of a session creates the agent.
				if (agent == null) {
					agent = new WebViewAgent(5000, null, req.getSession().getId(), "default", false, null,
							ViewSyncMode.PULL);
					WebSessionContextUtils.setWebViewAgent(req.getSession(), agent);
				}
				return agent;
			}
		};
		open();
		click("Deposit");
		// The amount is typed into the dialog's text input and sent as a plain field.
		click("OK", new MockPart(shown.select("input[type=text]").attr("name"), "50".getBytes("utf-8")));
		assertTrue(shown.text().contains("Deposited 50"));
		click("Deposit");
		// A balance of 150 after depositing 50 means the session started from 100.
		assertTrue(shown.text().contains("Balance: 150"));
	}

	private void open() throws Exception {
		// A GET without parameters returns the whole page.
		MockHttpServletResponse resp = send(new MockHttpServletRequest(context, "GET", ""));
		shown = Jsoup.parse(resp.getContentAsString());
		// The hidden _plum_view_version field holds the version the next post must carry.
		version = shown.getElementById("_plum_view_version").val();
	}

	/** Posts what _plum_post sends for the element showing the caption. */
	private JSONObject click(String caption, MockPart... inputs) throws Exception {
		// containsOwn matches only an element's own text, so the element holding the caption is
		// picked rather than its ancestors; the first match wins.
		Element element = shown.select("[onclick]:containsOwn(" + caption + ")").first();
		// Captures the first three quoted arguments in order: component id, tag and event.
		Matcher call = Pattern.compile("_plum_post\\('(.*?)','(.*?)','(.*?)'\\)").matcher(element.attr("onclick"));
		assertTrue(call.find());
		MockHttpServletRequest req = new MockHttpServletRequest(context, "POST", "");
		// A multipart post, with every hidden field sent even when it is empty.
		req.setContentType("multipart/form-data; boundary=x");
		field(req, "_plum_view_version", version);
		field(req, "_plum_component_id", call.group(1));
		field(req, "_plum_tag", call.group(2));
		field(req, "_plum_event", call.group(3));
		// Both are sent empty for a plain click.
		field(req, "_plum_event_parameter", "");
		field(req, "_plum_active_component_id", "");
		for (MockPart input : inputs) {
			// A part without a submitted file name is treated as a text field; one that has a name
			// is attached only as a file part.
			if (input.getSubmittedFileName() == null) {
				field(req, input.getName(), IOUtils.toString(input.getInputStream(), "utf-8"));
			} else {
				req.addPart(input);
			}
		}
		JSONObject answer = new JSONObject(send(req).getContentAsString());
		// shown now holds only the content this post returned, so later selects search that
		// content alone.
		shown = Jsoup.parse("");
		JSONArray changes = answer.optJSONArray("viewChanges");
		// A reply without viewChanges leaves shown empty and the version unchanged.
		for (int i = 0; changes != null && i < changes.length(); i++) {
			JSONObject change = changes.getJSONObject(i);
			shown.body().append(change.optString("content"));
			if (change.has("newVersion")) {
				// The last change that carries newVersion wins; the update_version change checked
				// earlier comes last.
				version = change.getString("newVersion");
			}
		}
		return answer;
	}

	/** A container gives a multipart text field both as a parameter and as a part. */
	private static void field(MockHttpServletRequest req, String name, String value) throws Exception {
		// This way the value is found whether the servlet reads it as a parameter or as a part.
		req.addParameter(name, value);
		req.addPart(new MockPart(name, value.getBytes("utf-8")));
	}

	private MockHttpServletResponse send(MockHttpServletRequest req) throws Exception {
		// Every request carries the test's session, so the server sees one user across open() and
		// the clicks.
		req.setSession(session);
		MockHttpServletResponse resp = new MockHttpServletResponse();
		target.service(req, resp);
		return resp;
	}
}
