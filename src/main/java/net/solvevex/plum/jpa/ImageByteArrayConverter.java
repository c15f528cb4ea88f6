/*
 * Maps an Image attribute to a byte array column and back for JPA: loading wraps the stored bytes
 * as an in-memory file inside a FileImage, and saving copies the whole stream of the image's file
 * into a new array; null stays null.
 */
package net.solvevex.plum.jpa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.persistence.AttributeConverter;

import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.image.FileImage;
import net.solvevex.plum.input.value.image.Image;

import org.apache.commons.io.IOUtils;

public class ImageByteArrayConverter implements AttributeConverter<Image, byte[]>{
	@Override
	public Image convertToEntityAttribute(byte[] dbData) {
		if(dbData != null) {
			return new FileImage(new MemoryFile(dbData));
		}
		return null;
	}

	@Override
	public byte[] convertToDatabaseColumn(Image attribute) {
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
