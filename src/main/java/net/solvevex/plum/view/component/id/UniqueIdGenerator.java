package net.solvevex.plum.view.component.id;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;

import net.solvevex.plum.view.component.Component;

/**
 * each id is unique between comp and comp, for example
 * del button for th and button echo row. make sure id is unique 
 */
public class UniqueIdGenerator implements IdGenerator {
	private static final AtomicLong idSequence=new AtomicLong();
	
	@Override
	public String generate(Component comp) {
		Calendar cal = Calendar.getInstance();

		int day = cal.get(Calendar.DAY_OF_YEAR);

		// Day of year plus a process-wide counter: day 45, sequence 7 gives "comp45x7".
		return String.format("comp%dx%d", day,idSequence.getAndIncrement());
	}

}
