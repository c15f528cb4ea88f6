package net.solvevex.plum.hibernate;

import java.util.Set;

import org.hibernate.criterion.Criterion;

/**
 * A condition translated for Criteria: the criterion and the association paths that need an
 * alias.
 */
public class BuildResult {

	private Criterion criterion;
	private Set<String> aliases;

	public BuildResult(Criterion criterion, Set<String> aliases) {
		this.criterion = criterion;
		this.aliases = aliases;
	}

	public Criterion getCriterion() {
		return criterion;
	}

	public Set<String> getAliases() {
		return aliases;
	}
}
