/*
 * Lets a Spring container build the Plum. Values set through the setters are handed to a
 * PlumFactory in getObject, and the result of its create call becomes the bean. Because
 * isSingleton returns true, Spring keeps and shares the first object instead of calling getObject
 * on each lookup.
 */
package net.solvevex.plum.integration.spring;

import java.util.Set;

import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumFactory;
import net.solvevex.plum.interaction.session.SessionManager;
import net.solvevex.plum.ognl.OgnlRoot;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.security.SecurityService;
import net.solvevex.plum.viewgeneration.ViewFactory;

import org.springframework.beans.factory.FactoryBean;

public class PlumFactoryBean implements FactoryBean<Plum> {

	/**
	 * Package names handed to PlumFactory as the view builder base packages.
	 */
	private Set<String> viewBuilderBasePackages;
	private String defaultModelClassName;
	private TransactionExecutor transactionExecutor;
	private ViewFactory viewFactory;
	private Repository repository;
	private SessionManager sessionManager;
	private SecurityService securityService; 
	private OgnlRoot ognlRoot;
	
	@Override
	public Plum getObject() throws Exception {
		// Constructor order is base packages, default model class name, transaction executor,
		// repository, security service, then OGNL root; any property left unset goes in as null.
		PlumFactory factory = new PlumFactory(viewBuilderBasePackages, defaultModelClassName, transactionExecutor, repository, securityService, ognlRoot);
		
		return factory.create();
	}

	@Override
	public Class<?> getObjectType() {
		// Reported without running getObject, so Spring can match this bean by type before
		// creating it.
		return Plum.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	/**
	 * Plain bean accessors follow; Spring fills the properties through these setters before it
	 * calls getObject.
	 */
	public Set<String> getViewBuilderBasePackages() {
		return viewBuilderBasePackages;
	}

	public void setViewBuilderBasePackages(Set<String> viewBuilderBasePackages) {
		this.viewBuilderBasePackages = viewBuilderBasePackages;
	}

	public String getDefaultModelClassName() {
		return defaultModelClassName;
	}

	public void setDefaultModelClassName(String defaultModelClassName) {
		this.defaultModelClassName = defaultModelClassName;
	}

	public TransactionExecutor getTransactionExecutor() {
		return transactionExecutor;
	}

	public void setTransactionExecutor(TransactionExecutor transactionExecutor) {
		this.transactionExecutor = transactionExecutor;
	}

	public ViewFactory getViewFactory() {
		return viewFactory;
	}

	public void setViewFactory(ViewFactory viewFactory) {
		this.viewFactory = viewFactory;
	}

	public Repository getRepository() {
		return repository;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	public OgnlRoot getOgnlRoot() {
		return ognlRoot;
	}

	public void setOgnlRoot(OgnlRoot ognlRoot) {
		this.ognlRoot = ognlRoot;
	}
}
