/*
 * Maps an Audio attribute to a byte array column and back for JPA: a loaded array is wrapped as an
 * in-memory file inside a FileAudio, and a saved audio has its file's stream copied fully into a
 * new array; null stays null both ways.
 */
package net.solvevex.plum.jpa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.persistence.AttributeConverter;

import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.audio.FileAudio;

import org.apache.commons.io.IOUtils;

public class AudioByteArrayConverter implements AttributeConverter<Audio, byte[]>{
	@Override
	public Audio convertToEntityAttribute(byte[] dbData) {
		if(dbData != null) {
			return new FileAudio(new MemoryFile(dbData));
		}
		return null;
	}

	@Override
	public byte[] convertToDatabaseColumn(Audio attribute) {
		if(attribute != null) {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try (InputStream input = attribute.getFile().getInputStream()) {
				IOUtils.copy(input, output);
				return output.toByteArray();
			} catch (IOException e) {
				// Wrapped unchecked, since the converter methods declare no checked exceptions.
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
