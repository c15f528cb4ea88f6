/*
 * Runs a callable inside a Spring-managed transaction, because the class-level @Transactional
 * wraps execute.
 */
package net.solvevex.plum.integration.spring.tx;

import java.util.concurrent.Callable;

import net.solvevex.plum.repository.biz.TransactionExecutor;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class SpringTranactionExecutor implements TransactionExecutor {

    @Override
    public Object execute(Callable callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            // Any exception, checked or not, is rethrown as a RuntimeException, which by default
            // makes Spring roll the transaction back.
            throw new RuntimeException(e);
        }
    }
}
