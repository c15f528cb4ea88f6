package net.solvevex.plum.input.value.video;

import net.solvevex.plum.input.value.File;

/**
 * A Video whose data is a File.
 */
public class FileVideo implements Video {

	private File file;

	public FileVideo(File file) {
		this.file = file;
	}

	@Override
	public File getFile() {
		return file;
	}
}
