/*
 * Describes an audio input whose values are Audio objects, adding three playback flags that start
 * false and are only stored and returned here.
 */
package net.solvevex.plum.interaction.input;

import net.solvevex.plum.input.value.audio.Audio;

public class AudioInput extends Input {

    private boolean autoPlay = false;
    private boolean muted = false;
    private boolean loop = false;

    /**
     * Single-value form: no collection type is set, so the input holds one Audio rather than a
     * collection of them.
     */
    public AudioInput (String name) {
        super(name, Audio.class, InputType.AUDIO);
    }

    public AudioInput(String name , CollectionType complexValueType) {
        super(name, Audio.class, InputType.AUDIO, complexValueType);
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
