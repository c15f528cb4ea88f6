/*
 * Declares an application named "Shop" whose annotated methods and modules the session tests drive
 * as interactions. Most interaction methods store their arguments in the static lastCall list so a
 * test can check what reached the method, and some also return a value or throw. A ToolModule with
 * two interactions and a plain Object serve as modules. The nested RowActions class offers one
 * row-positioned interaction bound to a view model's name.
 */
package net.solvevex.plum.interaction.testapp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.interaction.InteractionUtils;
import net.solvevex.plum.interaction.action.annotation.Application;
import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.action.annotation.Module;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.StringInput;
import net.solvevex.plum.interaction.input.annotation.common.Bind;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;
import net.solvevex.plum.interaction.input.annotation.type.RichString;
import net.solvevex.plum.interaction.input.validation.annotation.common.NotNull;
import net.solvevex.plum.interaction.input.validation.annotation.string.Email;
import net.solvevex.plum.interaction.input.validation.annotation.string.NotEmpty;
import net.solvevex.plum.interaction.interaction.AbstractCommandMultiphaseMethod;
import net.solvevex.plum.interaction.interaction.NoParameterInteraction;
import net.solvevex.plum.interaction.interaction.annotation.Command;
import net.solvevex.plum.interaction.interaction.annotation.CustomInteraction;
import net.solvevex.plum.interaction.interaction.annotation.Query;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.interaction.annotation.View;
import net.solvevex.plum.interaction.interaction.multiphase.MultiphaseMethod;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.containers.window.ModalResult;

/**
 * Application model used by the session tests. Every method records its arguments in lastCall.
 */
@Application(name = "Shop")
public class ShopApp {
    /**
     * Volatile so a test thread sees a list written by another thread, and each call replaces the
     * list instead of appending to it, so only the latest call is visible.
     */
    public static volatile List<Object> lastCall;

    @Module(name = "Tools", index = 2, key = "menu.tools")
    private ToolModule tools = new ToolModule();

    /**
     * A bare Object with only an index, so this module carries no interaction methods of its own.
     */
    @Module(index = 1)
    private Object customers = new Object();

    @Interaction(index = 1, description = "greets")
    public String sayHello(@NotEmpty String name, @Email String email, @NotNull Integer age) {
        lastCall = Arrays.<Object>asList(name, email, age);
        // The annotations check the name, email and age presence; the negative-age rule lives only
        // here, so an age of -1 reaches the method and throws after lastCall is already set.
        if (age < 0) {
            throw new IllegalArgumentException("age below zero");
        }
        return "Hello " + name;
    }

    @Interaction(name = "Add numbers", index = 3)
    @Command
    public Integer add(int a, Integer b) {
        lastCall = Arrays.<Object>asList(a, b);
        // Unboxing b means a null b throws NullPointerException here, after lastCall has recorded
        // the pair; a=2, b=3 returns 5.
        return a + b;
    }

    @Interaction(index = 4)
    @Query
    public String find(String prefix) {
        lastCall = Arrays.<Object>asList(prefix);
        // For prefix "ab" the result is "ab-found"; a null prefix gives "null-found" through
        // string concatenation.
        return prefix + "-found";
    }

    @Interaction(index = 5)
    @View
    @Result(viewClasses = ListView.class)
    public List<String> listColors() {
        // Each call builds a new mutable list, so a caller that changes one result does not change
        // later results.
        return new ArrayList<String>(Arrays.asList("red", "green"));
    }

    @Interaction(index = 6)
    @CustomInteraction(NoParameterInteraction.class)
    public void talk() {
        Input answer = new StringInput("answer", null);
        // The answer is read only when scan's modal result is OK, so any other result leaves
        // scanned null.
        String scanned = InteractionUtils.scan("Ask", answer).getModalResult() == ModalResult.OK
                ? (String) answer.getValue() : null;
        ModalResult confirmed = InteractionUtils.confirm("Sure?");
        // lastCall is written after confirm has returned and before inform is called.
        lastCall = Arrays.<Object>asList(scanned, confirmed);
        InteractionUtils.inform("Said " + scanned);
    }

    @Interaction(index = 7)
    @Command(multiphase = true)
    public MultiphaseMethod rename(final String newName) {
        // prepare receives the field inputs and sets an initial value on the first one; invoke
        // records the newName captured from the call and returns the message.
        return new AbstractCommandMultiphaseMethod() {
            @Override
            protected void prepare(List<Input> fields) {
                // Requires at least one input: on an empty list get(0) throws
                // IndexOutOfBoundsException.
                fields.get(0).setInitValue("old name");
            }

            @Override
            protected Object invoke() {
                lastCall = Arrays.<Object>asList(newName);
                return "renamed to " + newName;
            }
        };
    }

    /**
     * One parameter of each simple and collection type under test, including a primitive int, an
     * enum, a string limited to the options x and y, and a multiline list.
     */
    @Interaction(index = 8)
    public String allTypes(String s, Integer i, int p, Long l, Double d, Float f, BigDecimal bd,
            Boolean b, Date date, Color color, @RichString(options = {"x", "y"}) String choice,
            List<String> tags, Integer[] numbers,
            @RichString(collectionInputType = CollectionInputType.MULTILINE) List<String> lines) {
        // numbers is wrapped by Arrays.asList so the recorded list compares by element; a null
        // array makes Arrays.asList throw here.
        lastCall = Arrays.<Object>asList(s, i, p, l, d, f, bd, b, date, color, choice, tags,
                Arrays.asList(numbers), lines);
        return null;
    }

    @Interaction(index = 9)
    public String media(File file, Image image, Audio audio, Video video, Item item) {
        lastCall = Arrays.<Object>asList(file, image, audio, video, item);
        return null;
    }

    public enum Color {
        RED, GREEN
    }

    /**
     * Not a module of ShopApp; its one interaction sits at the "row" position and binds its
     * argument to viewModel.name with the display name "Name".
     */
    public static class RowActions {
        @Interaction(positions = "row")
        public void rename(@Bind("viewModel.name") @RichString(displayName = "Name") String name) {
            lastCall = Arrays.<Object>asList(name);
        }
    }

    /**
     * The indexes run against declaration order: second has index 2, while first has index 1 and
     * the name "First tool".
     */
    public static class ToolModule {
        @Interaction(index = 2)
        public void second() {
        }

        @Interaction(name = "First tool", index = 1)
        public void first() {
        }
    }
}
