package net.solvevex.plum.integration.servlet;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

import net.solvevex.common.ListValueMap;
import net.solvevex.plum.input.value.MemoryFile;

import org.apache.commons.io.IOUtils;

/**
 * Turns a posted form, url-encoded or multipart, into the parameter map WebViewAgent reads: every
 * field name with its String values, and each uploaded file as a File under its field name. Empty
 * file fields are skipped. Multipart needs a multipart config on the servlet (PlumServlet has one).
 */
public class RequestParser {

	public ListValueMap<String, Object> parseRequest(HttpServletRequest req)
			throws IOException, ServletException {
		// Browsers send multipart text without a charset; the page is utf-8.
		if (req.getCharacterEncoding() == null) {
			req.setCharacterEncoding("utf-8");
		}
		ListValueMap<String, Object> parameterMap = new ListValueMap<String, Object>();
		// The container gives text fields of both encodings as parameters.
		for (Map.Entry<String, String[]> entry : req.getParameterMap().entrySet()) {
			for (String value : entry.getValue()) {
				parameterMap.add(entry.getKey(), value);
			}
		}

		String contentType = req.getContentType();
		if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
			for (Part part : req.getParts()) {
				// Parts without a file name are the text fields read above.
				if (part.getSubmittedFileName() == null || part.getSize() == 0) {
					continue;
				}
				parameterMap.add(part.getName(), new UploadFile(IOUtils.toByteArray(part
						.getInputStream()), part.getSubmittedFileName(), part.getContentType()));
			}
		}
		return parameterMap;
	}

	/**
	 * The bytes are copied, since the part's storage goes with the request.
	 */
	private static class UploadFile extends MemoryFile {
		private String name;
		private String contentType;

		UploadFile(byte[] data, String name, String contentType) {
			super(data);
			this.name = name;
			this.contentType = contentType;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getContentType() {
			return contentType;
		}
	}
}
