/*
 * Contract for a processor that applies annotation A to an input member of type I.
 */
package net.solvevex.plum.interaction.annotation.processor;

/**
 *processor 处理类型为I的输入成员的注解A，例如：对于TextField.value输入成员的NotNull注解
 * */
public interface InputAnnotationProcessor<A,I> {

	public void process(A annotation,I input);
}
