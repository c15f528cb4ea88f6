package net.solvevex.common.nodelocator;

/**
 * Thrown when a path may not be navigated.
 */
public class ForbiddenException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
