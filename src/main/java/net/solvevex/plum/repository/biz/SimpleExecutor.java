package net.solvevex.plum.repository.biz;

import java.util.concurrent.Callable;

/**
 * Runs the work directly, without a transaction.
 */
public class SimpleExecutor implements TransactionExecutor {

	@Override
	public Object execute(Callable callable) {
		try {
			return callable.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
