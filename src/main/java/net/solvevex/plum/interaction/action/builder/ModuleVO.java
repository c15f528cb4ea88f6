package net.solvevex.plum.interaction.action.builder;

/**
 * Name, i18n key and order of a module found on a Module field.
 */
public class ModuleVO {
    private String name;
    private String key;
    private int index;

    public ModuleVO(String name, String key, int index) {
        this.name = name;
        this.key = key;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return name;
    }
}
