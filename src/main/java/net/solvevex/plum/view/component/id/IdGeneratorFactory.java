/*
 * Hands out one shared instance per strategy; UNIQUE gets the unique generator, and any other
 * value, null included, gets the repeatable one.
 */
package net.solvevex.plum.view.component.id;

public class IdGeneratorFactory {
	private static final IdGenerator uniqueIdGenerator = new UniqueIdGenerator();
	private static final IdGenerator repeatableIdGenerator = new RepeatableIdGenerator();
	public static IdGenerator getGenerator(IdGenerationType type) {
		IdGenerator generator;
		if(type==IdGenerationType.UNIQUE){
			generator = uniqueIdGenerator;
		}else{
			generator = repeatableIdGenerator;
		}
		return generator;
	}
}
