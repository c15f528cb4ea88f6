package net.solvevex.plum.interaction.input.validation.validator.string;

import java.util.regex.Pattern;

public class EmailValidator extends AbstractStringValidator {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	public EmailValidator(){
		this.errorMessage = "Not a valid e-mail address.";
	}

	@Override
	protected boolean validateString(String value) {
		// Null and "" pass; NotNull and NotEmpty are there to reject them.
		return value == null || value.isEmpty() || EMAIL.matcher(value).matches();
	}
}
