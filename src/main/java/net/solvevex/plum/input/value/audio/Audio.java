/*
 * Audio value whose content is reached through a File.
 */
package net.solvevex.plum.input.value.audio;

import net.solvevex.plum.input.value.File;

public interface Audio {

	File getFile();
}
