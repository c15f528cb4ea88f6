/*
 * Keeps PhaseInfo per thread so that execute can pass the current phase to a MultiphaseMethod.
 */
package net.solvevex.plum.interaction.interaction.multiphase;

public class MultiphaseMethodUtils {

	private static ThreadLocal<PhaseInfo> threadLocal = new ThreadLocal<PhaseInfo>();

	public static void setPhaseInfo(PhaseInfo phaseInfo) {
		threadLocal.set(phaseInfo);
	}

	public static PhaseInfo getPhaseInfo() {
		return threadLocal.get();
	}

	public static void removePhaseInfo() {
		threadLocal.remove();
	}
	
	
	public static Object execute(MultiphaseMethod multiphaseMethod) {
		PhaseInfo info = getPhaseInfo();
		// Without stored info, the method gets the phase of a PhaseInfo built from two nulls.
		if (info == null) {
			info = new PhaseInfo(null, null);
		}
		return multiphaseMethod.invoke(info.getPhase());
	}
}
