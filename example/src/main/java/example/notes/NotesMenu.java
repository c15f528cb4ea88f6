/*
 * The notes menu, with each entry working on the Note collection of the repository that
 * RepositoryContextUtils returns. The repository is fetched again on every call and nothing is
 * cached in this object, so the menu holds no state of its own. Entries create, list, search,
 * attach to and rename notes, and one returns a paged grid for editing. fileUrl builds the
 * download path that NotesOgnlSecurityService allows for attachments.
 */
package example.notes;

import java.util.List;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Conditions;
import net.solvevex.plum.domain.repository.sort.Direction;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.domain.repository.sort.Sorts;
import net.solvevex.plum.input.value.File;
import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.input.InputMethod;
import net.solvevex.plum.interaction.input.annotation.type.RichEntity;
import net.solvevex.plum.interaction.input.annotation.type.RichString;
import net.solvevex.plum.interaction.input.validation.annotation.common.NotNull;
import net.solvevex.plum.interaction.input.validation.annotation.string.NotEmpty;
import net.solvevex.plum.interaction.interaction.annotation.Command;
import net.solvevex.plum.interaction.interaction.annotation.Query;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.interaction.annotation.View;
import net.solvevex.plum.lib.extra.entityGrid.model.EntityCollection;
import net.solvevex.plum.lib.extra.entityGrid.view.EntityGrid;
import net.solvevex.plum.lib.extra.listview.CollectionView;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.context.RepositoryContextUtils;

/**
 * The "Notes" menu. Each call runs in its own transaction (SpringTranactionExecutor).
 */
public class NotesMenu {

	/**
	 * The sort choices for search; a null choice sorts by title.
	 */
	public enum Order {
		TITLE, NEWEST_FIRST
	}

	/**
	 * Package-level so that AdminMenu and Note.capitals reach the same collection.
	 */
	static Collection<Note> notes() {
		return RepositoryContextUtils.getRepository().getCollection(Note.class);
	}

	static String fileUrl(Note note) {
		return "file/repository/note/" + note.getId() + "/attachment";
	}

	@Interaction(index = 1, name = "New note")
	public String newNote(@NotEmpty String title, @RichString(multiline = true) String text, File attachment) {
		Note note = new Note(title, text, attachment);
		notes().add(note);
		// getId is read after add: the constructor never sets the generated id, so before the note
		// is added it is null.
		return "Saved note #" + note.getId() + (attachment == null ? "." : ", attachment at " + fileUrl(note));
	}

	@Interaction(index = 2, name = "Add sample notes")
	@Command
	public String addSamples(@NotNull Integer count) {
		Collection<Note> notes = notes();
		// The collection is fetched once for the whole loop. A count of 3 adds "Sample 1" to
		// "Sample 3"; a count of 0 or less adds nothing, yet the message still reports count.
		for (int i = 1; i <= count; i++) {
			notes.add(new Note("Sample " + i, "Sample note number " + i, null));
		}
		return count + " notes added.";
	}

	@Interaction(index = 3, name = "All notes")
	@View
	@Result(modelClasses = Collection.class, viewClasses = CollectionView.class)
	public Collection<Note> all() {
		List<Sort> byId = new Sorts().add("id", Direction.ASCENDING).getList();
		// The null condition selects every note, and sorting by id puts them in creation order.
		return RepositoryContextUtils.getRepository().getCollection(Note.class, null, byId);
	}

	@Interaction(index = 4, name = "Search notes")
	@Query
	@Result(modelClasses = Collection.class, viewClasses = CollectionView.class)
	public Collection<Note> search(String word, Order order) {
		Condition condition = null;
		// With no word, the condition stays null and every note is returned. With a word such as
		// "tax", a note matches when "%tax%" is like its title or its text.
		if (word != null) {
			condition = Conditions.or(Conditions.like("title", "%" + word + "%"),
					Conditions.like("text", "%" + word + "%"));
		}
		// Only NEWEST_FIRST sorts by descending id; TITLE and null both sort by ascending title.
		Sorts sorts = order == Order.NEWEST_FIRST ? new Sorts().add("id", Direction.DESCENDING)
				: new Sorts().add("title", Direction.ASCENDING);
		return RepositoryContextUtils.getRepository().getCollection(Note.class, condition, sorts.getList());
	}

	@Interaction(index = 5, name = "Attach a file")
	public String attach(@NotNull Long noteId, @NotNull File file) {
		Note note = notes().get(noteId);
		// An unknown id changes nothing and returns a message instead of failing.
		if (note == null) {
			return "No note #" + noteId + ".";
		}
		note.setAttachment(file);
		// update writes the new attachment back. Without it, the file would stay only on the
		// object read by get.
		notes().update(note);
		return "Attached " + file.getName() + " (" + file.getSize() + " bytes) to note #" + noteId
				+ ": " + fileUrl(note);
	}

	/** Create, edit and delete notes in a paged grid. */
	@Interaction(index = 6, name = "Note grid")
	@View
	@Result(viewClasses = EntityGrid.class)
	public EntityCollection<Note> grid() {
		List<Sort> byId = new Sorts().add("id", Direction.ASCENDING).getList();
		// The grid gets the repository itself, not a fixed list, and pages over notes in ascending
		// id order.
		return new EntityCollection<Note>(RepositoryContextUtils.getRepository(), Note.class, null, byId);
	}

	/** KEYIN: the notes are picked in the entity selection dialog behind the field's "Change" button. */
	@Interaction(index = 7, name = "Prefix titles")
	public String prefixTitles(@NotEmpty String prefix,
			@NotNull @RichEntity(inputMethod = InputMethod.KEYIN) List<Note> picked) {
		for (Note note : picked) {
			note.setTitle(prefix + note.getTitle());
			// Each renamed note is merged on its own; for example, the prefix "Old " turns "Sample
			// 1" into "Old Sample 1". The returned text lists the notes through Note.toString, as
			// in "#1 Old Sample 1".
			notes().merge(note);
		}
		return picked.size() + " notes renamed: " + picked;
	}
}
