/*
 * Binds a RichField to Video values and the VIDEO value type, either alone or in a CollectionType
 * shape, and adds three playback flags that the getters and setters read and write.
 */
package net.solvevex.plum.interaction.rich.field;

import net.solvevex.plum.input.value.video.Video;

/**
 * The playback flags all start false and change only through their setters.
 */
public class VideoField extends RichField{
	private boolean autoPlay = false;
	private boolean muted = false;
	private boolean loop = false;
	public VideoField(String name) {
		super(name, Video.class, ValueType.VIDEO);
	}
	/**
	 * ValueType.VIDEO calls this constructor and drops its itemClass, since the item class is
	 * always Video.
	 */
	public VideoField(String name, CollectionType complexValueType) {
		super(name, Video.class, ValueType.VIDEO, complexValueType);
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
