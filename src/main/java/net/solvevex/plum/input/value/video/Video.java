/*
 * Video value whose content is reached through a File.
 */
package net.solvevex.plum.input.value.video;

import net.solvevex.plum.input.value.File;

public interface Video {

	File getFile();
}
