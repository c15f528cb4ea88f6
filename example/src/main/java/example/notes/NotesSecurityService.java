package example.notes;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.plum.security.AbstractSecurityService;

/**
 * The example has no login: every user holds the roles set on this bean in applicationContext.xml.
 */
public class NotesSecurityService extends AbstractSecurityService {

	private Set<String> grantedRoles = new HashSet<String>();

	@Override
	public boolean checkPassword(String username, String password) {
		return false;
	}

	@Override
	public boolean isAllowed(String username, String[] requiredRoles) {
		return isAllowed(grantedRoles, requiredRoles);
	}

	public void setGrantedRoles(Set<String> grantedRoles) {
		this.grantedRoles = grantedRoles;
	}
}
