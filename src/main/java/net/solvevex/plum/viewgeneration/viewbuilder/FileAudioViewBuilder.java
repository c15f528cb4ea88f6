/*
 * Applies AudioViewBuilder's audio views to FileAudio models by changing only the model class.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.input.value.audio.FileAudio;

public class FileAudioViewBuilder extends AudioViewBuilder {
    @Override
    public Class getModelClass() {
        return FileAudio.class;
    }
}
