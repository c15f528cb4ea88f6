/*
 * Builds a version string from the web application's manifest.
 */
package net.solvevex.plum.integration.servlet;

import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.servlet.ServletContext;

public class VersionUtils {

	public static final String IMPLEMENTATION_VERSION = "Implementation-Version";
	public static final String SPECIFICATION_VERSION = "Specification-Version";
	public static final String BUILD_DATE = "Build-Date";

	public static String getVersion(ServletContext servletContext) {
		try {
			InputStream inputStream = servletContext
					.getResourceAsStream("/META-INF/MANIFEST.MF");
			if(inputStream == null){
				// When the web app has no manifest, this fixed marker is returned instead of an
				// error.
				return "dev-mode";
			}
			Manifest manifest;
			try {
				manifest = new Manifest(inputStream);
			} finally {
				inputStream.close();
			}
			
			Attributes attributes = manifest.getMainAttributes();
			// For example, Specification-Version "1.2", Implementation-Version "34" and Build-Date
			// "b" give "1.2.34-b"; an absent attribute appears as "null" through string
			// concatenation.
			return attributes.getValue(SPECIFICATION_VERSION) + "."
					+ attributes.getValue(IMPLEMENTATION_VERSION) + "-"
					+ attributes.getValue(BUILD_DATE);
		} catch (Exception e) {
			// Read and parse failures, including IOException, come out as an unchecked
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}

}
