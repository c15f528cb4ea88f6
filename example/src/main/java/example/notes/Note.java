package example.notes;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.input.annotation.common.Hidden;
import net.solvevex.plum.jpa.FileByteArrayConverter;

/**
 * The example entity: a note with an optional attachment, whose bytes are stored in the note's row.
 */
@Entity
public class Note {

	/** Hidden in the note grid's create and edit forms: the database assigns it. */
	@Id
	@GeneratedValue
	@Hidden
	private Long id;
	private String title;
	private String text;
	@Lob
	@Convert(converter = FileByteArrayConverter.class)
	private File attachment;

	public Note() {
	}

	public Note(String title, String text, File attachment) {
		this.title = title;
		this.text = text;
		this.attachment = attachment;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public File getAttachment() {
		return attachment;
	}

	public void setAttachment(File attachment) {
		this.attachment = attachment;
	}

	/** An entry of this note's menu in the note grid. */
	@Interaction(name = "Title in capitals")
	public String capitals() {
		title = title.toUpperCase();
		NotesMenu.notes().merge(this);
		return "Renamed to " + title + ".";
	}

	@Override
	public String toString() {
		return "#" + id + " " + title;
	}
}
