package net.solvevex.plum.input.value;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A File held in a byte array, without content type or name.
 */
public class MemoryFile implements File {

	private byte[] data;

	public MemoryFile(byte[] data) {
		this.data = data;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public long getSize() {
		return data.length;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public InputStream getInputStream() {
		return new ByteArrayInputStream(data);
	}
}
