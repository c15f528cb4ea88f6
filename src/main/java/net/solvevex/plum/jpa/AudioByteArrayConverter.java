package net.solvevex.plum.jpa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.persistence.AttributeConverter;

import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.audio.FileAudio;

import org.apache.commons.io.IOUtils;

/**
 * Stores an Audio as the raw bytes of its file in one binary column.
 */
public class AudioByteArrayConverter implements AttributeConverter<Audio, byte[]>{
	@Override
	public Audio convertToEntityAttribute(byte[] attribute) {
		if(attribute != null) {
			return new FileAudio(new MemoryFile(attribute));
		}
		return null;
	}

	@Override
	public byte[] convertToDatabaseColumn(Audio dbData) {
		if(dbData != null) {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try (InputStream input = dbData.getFile().getInputStream()) {
				IOUtils.copy(input, output);
				return output.toByteArray();
			} catch (IOException e) {
				// The converter methods cannot declare IOException, so a failed read surfaces
				// unchecked.
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
