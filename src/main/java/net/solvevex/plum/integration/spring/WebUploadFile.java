package net.solvevex.plum.integration.spring;

import java.io.IOException;
import java.io.InputStream;

import net.solvevex.plum.input.value.File;

import org.springframework.web.multipart.MultipartFile;

/**
 * A file uploaded in a multipart request, seen as a Plum File. Its name is the file name the
 * client sent.
 */
public class WebUploadFile implements File {

	private MultipartFile multipartFile;

	public WebUploadFile(MultipartFile multipartFile) {
		this.multipartFile = multipartFile;
	}

	@Override
	public String getContentType() {
		return multipartFile.getContentType();
	}

	@Override
	public long getSize() {
		return multipartFile.getSize();
	}

	@Override
	public String getName() {
		return multipartFile.getOriginalFilename();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return multipartFile.getInputStream();
	}
}
