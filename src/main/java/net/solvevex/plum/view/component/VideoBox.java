/*
 * Holds the playback settings for a video component, with controls on and autoplay, mute and loop
 * off by default. Each setter stores its flag and then marks the component dirty.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.view.ComponentVisitor;

/**
 * Plays its Video data, like AudioBox does for audio.
 */
public class VideoBox extends AbstractDataComponent<Video> {

    /**
     * No setter exists in this class, so this keeps its default of true.
     */
    private boolean showControls = true;

    private boolean autoPlay = false;

    private boolean muted = false;

    private boolean loop = false;

    public boolean isShowControls() {
        return this.showControls;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        markDirty();
    }

    public boolean isMuted() {
        return this.muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        markDirty();
    }

    public boolean isLoop() {
        return this.loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        markDirty();
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}
