/*
 * Holds playback flags for an audio component bound to Audio data: controls are shown by default,
 * and autoplay, mute and loop start off. Each setter stores the new flag and then calls markDirty.
 * Listeners for the end of playback are registered under the "ended" event name.
 */
package net.solvevex.plum.view.component.audiobox;

import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.AbstractDataComponent;

public class AudioBox extends AbstractDataComponent<Audio> {

    public static final String EVENT_ENDED = "ended";

    private boolean showControls = true;

    private boolean autoPlay = false;

    private boolean muted = false;

    private boolean loop = false;

    public AudioBox() {}

    public boolean isShowControls() {
        return this.showControls;
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
        markDirty();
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

    public void addEndedListener(EndedEventListener listener) {
        super.addEventListener(EVENT_ENDED, listener);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}
