/*
 * Checks that RequestParser turns a servlet request into a ListValueMap of field names to value
 * lists, for a URL-encoded form and for a multipart form built the way a container builds one.
 */
package net.solvevex.plum.integration.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import net.solvevex.common.ListValueMap;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPart;

public class RequestParserTest {

	@Test
	public void urlEncodedFieldsKeepAllValues() throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/plum");
		req.setContentType("application/x-www-form-urlencoded");
		req.addParameter("_plum_view_version", "3");
		// Two values under one name; the test expects both to be kept, in order, not just the
		// first.
		req.addParameter("c1_select", "a", "b");

		ListValueMap<String, Object> map = new RequestParser().parseRequest(req);

		assertEquals(Arrays.asList((Object) "3"), map.get("_plum_view_version"));
		assertEquals(Arrays.asList((Object) "a", "b"), map.get("c1_select"));
	}

	@Test
	public void emptyFileFieldIsSkipped() throws Exception {
		MockHttpServletRequest req = multipartRequest();
		// A part with an empty file name and no bytes; the test expects no entry at all, so
		// map.get gives null rather than an empty list.
		req.addPart(new MockPart("c2_input", "", new byte[0]));

		ListValueMap<String, Object> map = new RequestParser().parseRequest(req);

		assertNull(map.get("c2_input"));
	}

	/**
	 * As in a container: text fields are parameters and also parts without a file name.
	 */
	private MockHttpServletRequest multipartRequest() throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/plum");
		req.setContentType("multipart/form-data; boundary=x");
		req.addParameter("_plum_event", "CLICK");
		req.addPart(new MockPart("_plum_event", "CLICK".getBytes("utf-8")));
		return req;
	}
}
