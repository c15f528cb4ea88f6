/*
 * Lets JPA keep a File attribute as a byte array column: a loaded array is wrapped as a
 * MemoryFile, and a saved file is read fully through its input stream, which the try block closes
 * afterwards. Null maps to null in both directions.
 */
package net.solvevex.plum.jpa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.persistence.AttributeConverter;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.MemoryFile;

import org.apache.commons.io.IOUtils;

public class FileByteArrayConverter implements AttributeConverter<File, byte[]>{
	@Override
	public File convertToEntityAttribute(byte[] dbData) {
		if(dbData != null) {
			return new MemoryFile(dbData);
		}
		return null;
	}

	@Override
	public byte[] convertToDatabaseColumn(File attribute) {
		if(attribute != null) {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try (InputStream input = attribute.getInputStream()) {
				IOUtils.copy(input, output);
				return output.toByteArray();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
