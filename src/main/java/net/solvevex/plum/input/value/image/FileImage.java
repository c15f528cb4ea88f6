/*
 * Wraps a File as an Image. setLocator stores an OgnlLocator next to it, and getFile returns the
 * file given to the constructor.
 */
package net.solvevex.plum.input.value.image;

import net.solvevex.common.OgnlLocator;
import net.solvevex.plum.input.value.File;

/**
 * An Image whose data is a File.
 */
public class FileImage implements Image {

	private File file;
	private OgnlLocator locator;

	public FileImage(File file) {
		this.file = file;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setLocator(OgnlLocator locator) {
		this.locator = locator;
	}
}
