/*
 * Fetches Plum's transaction executor and repository beans from a Spring ApplicationContext.
 */
package net.solvevex.plum.integration.spring;

import java.util.Map;

import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.repository.biz.interafce.Repository;

import org.springframework.context.ApplicationContext;

public class SpringContextUtils {

	private static final String SPRING_CONTEXT = "SPRING_CONTEXT";

	public static TransactionExecutor
			getTransactionExecutor(ApplicationContext springCtx) {
		// getBean(Class) throws when there is no bean of this type or more than one.
		return springCtx.getBean(TransactionExecutor.class);
	}

	/**
	 * Exactly one Repository bean is expected; none or more than one is rejected with an exception.
	 */
	public static Repository getRepository(
			ApplicationContext springCtx) {
		// Beans are collected by type, so their bean names play no part.
		Map<String, Repository> map = springCtx.getBeansOfType(Repository.class);

		if (map.isEmpty()) {
			throw new RuntimeException("no Plum Repository found in Spring context, please check");
		}
		if (map.size() > 1) {
			throw new RuntimeException(
					"more than one Plum Repository found in Spring context, please check");
		}
		// The map holds exactly one entry at this point, so the first array element is that bean.
		return map.values().toArray(new Repository[0])[0];
	}

}
