/*
 * Holds one user's contacts in memory and offers four menu entries over them, one of each
 * interaction kind. addContact stores a new Contact in the list, and find and all read that same
 * list back, so anything added shows up in later searches and views. greet is separate and touches
 * no state.
 */
package example.addressbook;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.input.annotation.type.RichString;
import net.solvevex.plum.interaction.input.validation.annotation.common.NotNull;
import net.solvevex.plum.interaction.input.validation.annotation.string.Email;
import net.solvevex.plum.interaction.input.validation.annotation.string.NotEmpty;
import net.solvevex.plum.interaction.interaction.annotation.Command;
import net.solvevex.plum.interaction.interaction.annotation.Query;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.interaction.annotation.View;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.grid.datagrid.DataGrid;

/**
 * The "Contacts" menu: a dialog form, a command, a query and a view over the user's contacts.
 */
public class Contacts {

	/**
	 * The only store of contacts: it lives as long as this Contacts object, which AddressBook
	 * creates once for each session, so nothing is kept after the session ends.
	 */
	private List<Contact> contacts = new ArrayList<Contact>();

	/** No kind annotation: a form dialog with an editor per parameter. */
	@Interaction(index = 1, name = "Add contact")
	public Contact addContact(@NotEmpty String name, @Email String email, Integer age,
			Boolean favourite, Date birthday, @NotNull Kind kind,
			@RichString(multiline = true) String note, @RichString(masked = true) String pin,
			Long visits, Double rating, BigDecimal balance, List<String> phones, File card) {
		// Only name, email, age, favourite, birthday and kind go into the Contact; the other
		// parameters are not stored.
		Contact contact = new Contact(name, email, age, favourite, birthday, kind);
		contacts.add(contact);
		// The stored object itself is returned, so it is also the result shown for the form.
		return contact;
	}

	@Interaction(index = 2, name = "Greet")
	@Command
	public String greet(@NotEmpty String name) {
		return "Hello, " + name + "!";
	}

	@Interaction(index = 3, name = "Find contacts")
	@Query
	@Result(viewClasses = ListView.class)
	public List<Contact> find(String namePart) {
		// A fresh list on every call, so changing the result does not change the stored contacts.
		List<Contact> found = new ArrayList<Contact>();
		for (Contact c : contacts) {
			// A null namePart matches every contact. Otherwise the match is an exact-case
			// substring test: "An" finds "Anna" but not "anna".
			if (namePart == null || c.getName().contains(namePart)) {
				found.add(c);
			}
		}
		return found;
	}

	@Interaction(index = 4, name = "All contacts")
	@View
	@Result(viewClasses = { DataGrid.class, ListView.class })
	public List<Contact> all() {
		// The live list, not a copy, so contacts added later are part of what a reopened view
		// shows.
		return contacts;
	}
}
