package net.solvevex.plum.interaction.interaction.multiphase;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;

/**
 * The phase being run and the inputs of the interaction running it. Both may be null.
 */
public class PhaseInfo {
	private String phase;
	private List<Input> inputs;

	public PhaseInfo(String phase, List<Input> inputs) {
		this.phase = phase;
		this.inputs = inputs;
	}

	public String getPhase() {
		return phase;
	}

	public List<Input> getInputs() {
		return inputs;
	}
}
