package example.notes;

import net.solvevex.plum.interaction.action.annotation.Application;
import net.solvevex.plum.interaction.action.annotation.Module;

/**
 * The Spring example application: notes kept in a database. One instance per user session; its
 * modules are the menus.
 */
@Application(name = "Notebook")
public class Notebook {

	@Module(name = "Notes", index = 1)
	private NotesMenu notes = new NotesMenu();

	@Module(name = "Admin", index = 2)
	private AdminMenu admin = new AdminMenu();

	public NotesMenu getNotes() {
		return notes;
	}

	public AdminMenu getAdmin() {
		return admin;
	}
}
