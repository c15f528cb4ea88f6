package net.solvevex.plum.domain.repository.sort;

/**
 * 升序或降序。
 */
public enum Direction {
	/** 升序 */
	ASCENDING,
	/** 降序 */
	DESCENDING;
}
