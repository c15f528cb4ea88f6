/*
 * Copies the six shared members once in a constructor and exposes only getters, so a config never
 * changes after it is built. The roles and positions getters return the stored arrays themselves
 * rather than copies.
 */
package net.solvevex.plum.interaction.action.annotation;

/**
 * The members of an Interaction or of the deprecated Action annotation, read the same way for
 * both.
 */
public class InteractionConfig {
    private int index;
    private String name;
    private String key;
    private String description;
    /**
     * Empty strings and empty arrays are kept as they are, not turned into null.
     */
    private String[] roles;
    private String[] positions;

    public InteractionConfig(Interaction interaction) {
        this.index = interaction.index();
        this.name = interaction.name();
        this.key = interaction.key();
        this.description = interaction.description();
        this.roles = interaction.roles();
        this.positions = interaction.positions();
    }

    public InteractionConfig(Action action) {
        this.index = action.index();
        this.name = action.name();
        this.key = action.key();
        this.description = action.description();
        this.roles = action.roles();
        this.positions = action.positions();
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public String[] getRoles() {
        return roles;
    }

    public String[] getPositions() {
        return positions;
    }
}
