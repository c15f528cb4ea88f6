package example.addressbook;

import net.solvevex.plum.interaction.action.annotation.Application;
import net.solvevex.plum.interaction.action.annotation.Module;

/**
 * The example application: one instance per user session. Its modules are the menus.
 */
@Application(name = "Address Book")
public class AddressBook {

	@Module(name = "Contacts", index = 1)
	private Contacts contacts = new Contacts();

	@Module(name = "Tools", index = 2)
	private Tools tools = new Tools();

	@Module(name = "Views", index = 3)
	private Views views = new Views();

	public Contacts getContacts() {
		return contacts;
	}

	public Tools getTools() {
		return tools;
	}

	public Views getViews() {
		return views;
	}
}
