/*
 * Holds a title that starts as "memo" and a list of lines that starts null, each with a plain
 * getter and setter.
 */
package net.solvevex.plum.interaction.testapp;

import java.util.List;

import net.solvevex.plum.interaction.input.annotation.type.RichString;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;

/**
 * A bean whose multiline list starts empty.
 */
public class Memo {
    private static final long serialVersionUID = 1L;
    private String title = "memo";
    /**
     * The annotation marks this list for multiline collection input.
     */
    @RichString(collectionInputType = CollectionInputType.MULTILINE)
    private List<String> lines;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }
}
