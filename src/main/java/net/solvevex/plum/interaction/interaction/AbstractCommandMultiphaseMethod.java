/*
 * Base for command methods run in phases. invoke(String) maps a phase name onto CommandPhase. It
 * then either runs prepare with the inputs from the current PhaseInfo or runs the subclass's
 * invoke.
 */
package net.solvevex.plum.interaction.interaction;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.interaction.multiphase.MultiphaseMethod;
import net.solvevex.plum.interaction.interaction.multiphase.MultiphaseMethodUtils;
import net.solvevex.plum.interaction.interaction.multiphase.PhaseInfo;

public abstract class AbstractCommandMultiphaseMethod implements MultiphaseMethod {


    public Object invoke(String phase) {

        Object result = null;
        CommandPhase commandPhase = CommandPhase.INVOKE;
        // A null phase means INVOKE; any other string must match a CommandPhase name exactly, or
        // valueOf throws IllegalArgumentException.
        if (phase != null) {
            commandPhase = CommandPhase.valueOf(phase);
        }
        PhaseInfo phaseInfo = MultiphaseMethodUtils.getPhaseInfo();
        switch (commandPhase) {
            // The prepare phase yields null as its result.
            case PREPARE:
                prepare(phaseInfo.getInputs());
                break;
            case INVOKE:
            default:
                result = invoke();
        }
        return result;
    }

    protected void prepare(List<Input> fields) {
    }

    abstract protected Object invoke();

    protected void onSuccess(Object result) {
    }

    protected void onError(Exception e) {
    }
}
