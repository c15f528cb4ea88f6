package example.addressbook;

import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.input.annotation.common.Bind;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowserModelImpl;
import net.solvevex.plum.repository.biz.interafce.Collection;

/**
 * The object browser's model: its interactions fill the action bar, those at position "row" the
 * menu of each row, which gets the row's member bound as "rowModel".
 */
public class MemberBrowser extends ObjectBrowserModelImpl<Member> {

	public MemberBrowser(Collection<Member> members) {
		super(members);
	}

	@Interaction(index = 1, name = "Show selection")
	public String showSelection() {
		return getSelection().size() + " selected";
	}

	@Interaction(index = 2, name = "Add points", positions = "row")
	public String addPoints(@Bind("rowModel") Member member) {
		member.setPoints(member.getPoints() + 10);
		updateView();
		return member.getName() + " has " + member.getPoints() + " points.";
	}
}
