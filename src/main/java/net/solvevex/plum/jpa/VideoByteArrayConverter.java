/*
 * Maps a Video attribute to a byte array column and back for JPA: loading wraps the stored bytes
 * as an in-memory file inside a FileVideo, and saving drains the video's file stream into a new
 * array; a null value maps to null.
 */
package net.solvevex.plum.jpa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.persistence.AttributeConverter;

import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.video.FileVideo;
import net.solvevex.plum.input.value.video.Video;

import org.apache.commons.io.IOUtils;

public class VideoByteArrayConverter implements AttributeConverter<Video, byte[]>{
	@Override
	public Video convertToEntityAttribute(byte[] dbData) {
		if(dbData != null) {
			return new FileVideo(new MemoryFile(dbData));
		}
		return null;
	}

	@Override
	public byte[] convertToDatabaseColumn(Video attribute) {
		if(attribute != null) {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try (InputStream input = attribute.getFile().getInputStream()) {
				IOUtils.copy(input, output);
				return output.toByteArray();
			} catch (IOException e) {
				// Rethrown unchecked because the converter methods cannot declare IOException.
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
