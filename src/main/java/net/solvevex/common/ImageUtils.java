package net.solvevex.common;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class ImageUtils {

	/**
	 * Draws src stretched to width x height into a new RGB image; the aspect ratio is not kept.
	 */
	public static BufferedImage scale(BufferedImage src, int width, int height) {
		BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(src, 0, 0, width, height, null);
		g.dispose();
		return result;
	}
}
