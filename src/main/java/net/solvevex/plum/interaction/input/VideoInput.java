/*
 * An input whose values are Video objects and whose input type is VIDEO, optionally over a
 * collection kind. Three playback flags, autoPlay, muted and loop, start false and change only
 * through their setters.
 */
package net.solvevex.plum.interaction.input;

import net.solvevex.plum.input.value.video.Video;

public class VideoInput extends Input {

    private boolean autoPlay = false;
    private boolean muted = false;
    private boolean loop = false;

    public VideoInput(String name) {
        super(name, Video.class, InputType.VIDEO);
    }

    /**
     * The collection kind goes to the base constructor as given.
     */
    public VideoInput(String name, CollectionType complexValueType) {
        super(name, Video.class, InputType.VIDEO, complexValueType);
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
