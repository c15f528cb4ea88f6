/*
 * Stores the configuration given to its constructor. On each create it assembles a fresh view
 * factory and session manager around that configuration, fills in an OGNL root if none was given,
 * and passes everything to a new Plum.
 */
package net.solvevex.plum.interaction.application;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.plum.interaction.session.SessionManagerImpl;
import net.solvevex.plum.ognl.BaseOgnlSecurityService;
import net.solvevex.plum.ognl.OgnlRoot;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.security.SecurityService;
import net.solvevex.plum.viewgeneration.ViewFactoryImpl;

/**
 * Builds a Plum. Every argument may be null.
 */
public class PlumFactory {
	/**
	 * Always put in the scanned set, so the framework package is scanned even when no extra
	 * packages are given.
	 */
	private static final String FRAMEWORK_PACKAGE = "net/solvevex/plum";

	private Set<String> viewBuilderBasePackages;
	private String defaultModelClassName;
	private TransactionExecutor transactionExecutor;
	private Repository repository;
	private SecurityService securityService;
	private OgnlRoot ognlRoot;

	public PlumFactory(Set<String> viewBuilderBasePackages, String defaultModelClassName,
			TransactionExecutor transactionExecutor, Repository repository,
			SecurityService securityService, OgnlRoot ognlRoot) {
		this.viewBuilderBasePackages = viewBuilderBasePackages;
		this.defaultModelClassName = defaultModelClassName;
		this.transactionExecutor = transactionExecutor;
		this.repository = repository;
		this.securityService = securityService;
		this.ognlRoot = ognlRoot;
	}

	/**
	 * The view factory scans the framework's package and the given ones. Without an OGNL root, one
	 * whose security service allows nothing is made. The Plum comes back registered and started.
	 */
	public Plum create() {
		// A set, so a caller-supplied duplicate of the framework package appears in it only once.
		Set<String> basePackages = new HashSet<String>();
		basePackages.add(FRAMEWORK_PACKAGE);
		if (viewBuilderBasePackages != null) {
			basePackages.addAll(viewBuilderBasePackages);
		}
		ViewFactoryImpl viewFactory = new ViewFactoryImpl();
		viewFactory.setBasePackages(basePackages);
		viewFactory.scanDomainObjects();

		SessionManagerImpl sessionManager = new SessionManagerImpl();
		// Passed through unchanged, including null.
		sessionManager.setDefaultModelClassName(defaultModelClassName);

		// The new root is stored in the field, so a later create reuses it instead of making
		// another.
		if (ognlRoot == null) {
			ognlRoot = new OgnlRoot();
			ognlRoot.init(repository, new BaseOgnlSecurityService());
		}

		Plum plum = new Plum(viewFactory, sessionManager, transactionExecutor, repository,
				securityService, ognlRoot);
		plum.start();
		return plum;
	}
}
