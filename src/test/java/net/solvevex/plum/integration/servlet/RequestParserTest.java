package net.solvevex.plum.integration.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import net.solvevex.common.ListValueMap;
import net.solvevex.plum.input.value.File;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPart;

public class RequestParserTest {

	@Test
	public void urlEncodedFieldsKeepAllValues() throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/plum");
		req.setContentType("application/x-www-form-urlencoded");
		req.addParameter("_plum_view_version", "3");
		req.addParameter("c1_select", "a", "b");

		ListValueMap<String, Object> map = new RequestParser().parseRequest(req);

		assertEquals(Arrays.asList((Object) "3"), map.get("_plum_view_version"));
		assertEquals(Arrays.asList((Object) "a", "b"), map.get("c1_select"));
	}

	/**
	 * As in a container: text fields are parameters and also parts without a file name.
	 */
	@Test
	public void multipartUploadArrivesAsFile() throws Exception {
		MockHttpServletRequest req = multipartRequest();
		MockPart upload = new MockPart("c2_input", "notes.txt", "hello".getBytes("utf-8"));
		upload.getHeaders().setContentType(MediaType.TEXT_PLAIN);
		req.addPart(upload);

		ListValueMap<String, Object> map = new RequestParser().parseRequest(req);

		assertEquals(Arrays.asList((Object) "CLICK"), map.get("_plum_event"));
		File file = (File) map.get("c2_input").get(0);
		assertEquals(1, map.get("c2_input").size());
		assertEquals("notes.txt", file.getName());
		assertEquals("text/plain", file.getContentType());
		assertArrayEquals("hello".getBytes("utf-8"), IOUtils.toByteArray(file.getInputStream()));
	}

	@Test
	public void emptyFileFieldIsSkipped() throws Exception {
		MockHttpServletRequest req = multipartRequest();
		req.addPart(new MockPart("c2_input", "", new byte[0]));

		ListValueMap<String, Object> map = new RequestParser().parseRequest(req);

		assertNull(map.get("c2_input"));
	}

	private MockHttpServletRequest multipartRequest() throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/plum");
		req.setContentType("multipart/form-data; boundary=x");
		req.addParameter("_plum_event", "CLICK");
		req.addPart(new MockPart("_plum_event", "CLICK".getBytes("utf-8")));
		return req;
	}
}
