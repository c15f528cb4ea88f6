/*
 * An image value: its content as a File, plus a settable OgnlLocator.
 */
package net.solvevex.plum.input.value.image;

import net.solvevex.common.OgnlLocator;
import net.solvevex.plum.input.value.File;

public interface Image {

	File getFile();

	void setLocator(OgnlLocator locator);
}
