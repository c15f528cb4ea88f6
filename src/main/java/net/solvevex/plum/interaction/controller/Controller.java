package net.solvevex.plum.interaction.controller;

/**
 * Two-way binding between one model object and one widget.
 */
public interface Controller {

    /**
     * Model to widget.
     */
    void updateViewState();

    /**
     * Widget to model.
     */
    void updateModelState();
}
