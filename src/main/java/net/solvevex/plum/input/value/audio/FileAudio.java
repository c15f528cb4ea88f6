package net.solvevex.plum.input.value.audio;

import net.solvevex.plum.input.value.File;

/**
 * An Audio whose data is a File.
 */
public class FileAudio implements Audio {

	private File file;

	public FileAudio(File file) {
		this.file = file;
	}

	@Override
	public File getFile() {
		return file;
	}
}
