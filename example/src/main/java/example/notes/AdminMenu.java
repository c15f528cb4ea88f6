package example.notes;

import net.solvevex.plum.interaction.action.annotation.Interaction;

/**
 * Entries for given roles only: the menu shows an entry when NotesSecurityService allows its roles.
 * Without parameters, each runs at once and shows its result in a dialog.
 */
public class AdminMenu {

	@Interaction(index = 1, name = "Count notes", roles = "editor")
	public String count() {
		return NotesMenu.notes().size() + " notes.";
	}

	@Interaction(index = 2, name = "Delete all notes", roles = "admin")
	public String deleteAll() {
		int count = 0;
		for (Note note : NotesMenu.notes().getAll()) {
			NotesMenu.notes().remove(note);
			count++;
		}
		return count + " notes deleted.";
	}
}
