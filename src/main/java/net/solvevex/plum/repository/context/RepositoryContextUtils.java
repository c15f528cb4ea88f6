/*
 * Stores and fetches the shared Repository in the application context under one fixed key.
 * setRepository must run before getRepository can return it, and the private get and set wrap the
 * context's search and set.
 */
package net.solvevex.plum.repository.context;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.repository.biz.interafce.Repository;

public class RepositoryContextUtils {
	// step1 在这里自定义KEY以及getter setter
	public final static String KEY_REPOSITORY = "Repository";

	// 统一的get与set方法
	// step2 定义 getter/setter
	private static Object get(String key) {
		return ApplicationContextUtils.getApplicationContext().search(key);
	}

	private static void set(String key, Object value) {
		ApplicationContextUtils.getApplicationContext().set(key, value);
	}

	public static Repository getRepository() {// step3.1 定义
		return (Repository) get(KEY_REPOSITORY);
	}

	public static void setRepository(Repository repository) {// step3.2 定义
		set(KEY_REPOSITORY, repository);
	}


}
