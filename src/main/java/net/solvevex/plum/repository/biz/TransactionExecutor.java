package net.solvevex.plum.repository.biz;

import java.util.concurrent.Callable;

/**
 * Runs work in a transaction, if the implementation has one.
 */
public interface TransactionExecutor {

	/**
	 * Returns what callable returns. Checked exceptions come out wrapped in a RuntimeException.
	 */
	Object execute(Callable callable);
}
