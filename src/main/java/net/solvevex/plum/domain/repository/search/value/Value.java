package net.solvevex.plum.domain.repository.search.value;

/*
 * Value只有两种类型
 * 1. 常数，即在分析时就已经知道结果的值
 * 2. 字段，即需要根据每个实例的每个字段的值才能求出结果的值
 */
public abstract class Value {

}
