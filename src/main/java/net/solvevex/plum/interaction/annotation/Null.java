package net.solvevex.plum.interaction.annotation;

/**
 * 表示未设置的占位类,用作注解中Class类型属性的缺省值
 */
public class Null {
}
