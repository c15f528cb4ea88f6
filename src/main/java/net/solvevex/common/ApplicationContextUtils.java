package net.solvevex.common;

/**
 * Holds the application context, the root of all session contexts. It is created on first use.
 */
public class ApplicationContextUtils {

	private static final String KEY_VERSION = "version";
	private static final String KEY_TRANSACTION_EXECUTOR = "transactionExecutor";

	private static Context applicationContext;

	public static synchronized Context getApplicationContext() {
		if (applicationContext == null) {
			applicationContext = new ContextImpl();
		}
		return applicationContext;
	}

	public static void setVersion(String version) {
		getApplicationContext().set(KEY_VERSION, version);
	}

	/**
	 * A repository.biz.TransactionExecutor, or null when none is set; callers then use a
	 * SimpleExecutor.
	 */
	public static Object getTransactionExecutor() {
		return getApplicationContext().get(KEY_TRANSACTION_EXECUTOR);
	}

	public static void setTransactionExecutor(Object transactionExecutor) {
		getApplicationContext().set(KEY_TRANSACTION_EXECUTOR, transactionExecutor);
	}
}
