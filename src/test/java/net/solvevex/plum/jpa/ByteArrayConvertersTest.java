/*
 * Checks that converting file-backed values to database columns returns the file's bytes and
 * closes the streams opened on it. The same MemoryFile feeds the plain, image, audio and video
 * converters, and each call to its getInputStream returns a new stream that adds one to closed
 * when closed.
 */
package net.solvevex.plum.jpa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.audio.FileAudio;
import net.solvevex.plum.input.value.image.FileImage;
import net.solvevex.plum.input.value.video.FileVideo;

import org.junit.Test;

public class ByteArrayConvertersTest {

	private int closed;

	/** A file whose every stream counts its close. */
	private MemoryFile file = new MemoryFile("data".getBytes()) {
		@Override
		public InputStream getInputStream() {
			return new ByteArrayInputStream("data".getBytes()) {
				@Override
				public void close() {
					closed++;
				}
			};
		}
	};

	@Test
	public void savingAFileBackedValueReadsItWholeAndClosesTheStream() {
		assertArrayEquals("data".getBytes(), new FileByteArrayConverter().convertToDatabaseColumn(file));
		new ImageByteArrayConverter().convertToDatabaseColumn(new FileImage(file));
		new AudioByteArrayConverter().convertToDatabaseColumn(new FileAudio(file));
		new VideoByteArrayConverter().convertToDatabaseColumn(new FileVideo(file));
		// The four conversions together must close exactly four streams; a conversion that skips
		// or repeats a close changes the count.
		assertEquals(4, closed);
	}
}
