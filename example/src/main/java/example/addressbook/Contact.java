/*
 * A plain bean for one address book entry: Contacts.addContact builds it from the form's values
 * and keeps it in its list, and find and all hand it back to the views. All fields start as null
 * when the no-argument constructor is used.
 */
package example.addressbook;

import java.util.Date;

public class Contact {

	private String name;
	private String email;
	/**
	 * Boxed, like favourite, so that a contact with no age given holds null rather than zero.
	 */
	private Integer age;
	private Boolean favourite;
	private Date birthday;
	private Kind kind;

	public Contact() {
	}

	public Contact(String name, String email, Integer age, Boolean favourite, Date birthday, Kind kind) {
		this.name = name;
		this.email = email;
		this.age = age;
		this.favourite = favourite;
		this.birthday = birthday;
		this.kind = kind;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public Boolean getFavourite() {
		return favourite;
	}

	public void setFavourite(Boolean favourite) {
		this.favourite = favourite;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Kind getKind() {
		return kind;
	}

	public void setKind(Kind kind) {
		this.kind = kind;
	}

	@Override
	public String toString() {
		// A null email shows as the text null, for example "Ann <null>", because string
		// concatenation prints null that way.
		return name + " <" + email + ">";
	}
}
