package net.solvevex.plum.input.value;

import java.io.IOException;
import java.io.InputStream;

/**
 * File content with its metadata; content type and name may be null.
 */
public interface File {

	String getContentType();

	long getSize();

	String getName();

	InputStream getInputStream() throws IOException;
}
