/*
 * An image box that shows a JFreeChart as a JPEG picture rendered once, at the box's current width
 * and height.
 */
package net.solvevex.plum.lib.extra.view.chart;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.image.FileImage;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.ImageBox;

import org.jfree.chart.JFreeChart;

public class ChartView extends ImageBox {
	/**
	 * Width and height are read at call time, so they must be set before this call, and a later
	 * resize does not re-render the chart.
	 */
	public void setChart(JFreeChart chart) {
		BufferedImage bufferedImage = chart.createBufferedImage(this.getWidth()
				.getSize(), this.getHeight().getSize(),
				BufferedImage.TYPE_INT_BGR, null);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			ImageIO.write(bufferedImage, "jpg", os);
		} catch (IOException e) {
			e.printStackTrace();
			// An encoding failure is printed, then rethrown unchecked, so the image data stays
			// unchanged.
			throw new RuntimeException(e);
		}

		File file = new MemoryFile(os.toByteArray());

		this.setData(new FileImage(file));
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
