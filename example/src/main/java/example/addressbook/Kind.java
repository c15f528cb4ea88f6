/*
 * The three kinds a contact can have; addContact requires one.
 */
package example.addressbook;

public enum Kind {
	FRIEND, FAMILY, WORK
}
