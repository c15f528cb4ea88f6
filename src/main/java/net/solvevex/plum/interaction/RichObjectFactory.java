/*
 * Wraps a bean in a RichObject together with the RichFields built from the given class, with each
 * field bound to that same bean instance.
 */
package net.solvevex.plum.interaction;

import java.util.List;

import net.solvevex.plum.interaction.rich.RichObject;
import net.solvevex.plum.interaction.rich.field.RichField;

import org.apache.log4j.Logger;

/**
 * convert object to rich object
 *
 */
public class RichObjectFactory {
	private static final Logger logger = Logger.getLogger(RichObjectFactory.class);
	
	public static RichObject createRichObject(Class clazz, Object obj) {
		// create richField
		List<RichField> richFields = RichFieldFactory.create(clazz, obj);
		return new RichObject(obj, richFields);
	}
}
