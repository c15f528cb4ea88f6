/*
 * Tests a configuration form built from a map-backed Config, with one row per item holding a name,
 * an editor, a description, an error label and a Save button. Save writes through the config's
 * item accessor into the store map only when the editor text converts to the item's type;
 * otherwise the error label gets a message and the store keeps its old value.
 */
package net.solvevex.plum.lib.extra.view.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.application.PlumFactory;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.TextBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConfigViewTest {

    private Plum plum;

    @Before
    public void setUp() {
        plum = new PlumFactory(null, null, null, null, null, null).create();
    }

    @After
    public void tearDown() {
        plum.destroy();
    }

    @Test
    public void savesValidValueAndShowsErrorForInvalid() {
        final Map<String, Object> store = new HashMap<String, Object>();
        store.put("port", 8080);
        // The config is built from a copy of store while the accessor reads and writes store
        // itself, so the checks on store see only what Save wrote.
        Config config = new AbstractMapConfig(new HashMap<String, Object>(store)) {
            public ConfigItemAccessor getConfigItemAccessor() {
                return new ConfigItemAccessor() {
                    public Object get(String name) {
                        return store.get(name);
                    }

                    public void set(String name, Object value) {
                        store.put(name, value);
                    }
                };
            }
        };
        ConfigView view = PlumApplicationContextUtils.getViewFactory().create(config, Config.class, ConfigView.class);
        // row: name, editor, description, error, Save
        List<Component> row = view.getChildrenComponents().get(0).getChildrenComponents();
        TextBox editor = (TextBox) row.get(1);
        Label error = (Label) row.get(3);
        // The Integer 8080 is shown as the text "8080".
        assertEquals("8080", editor.getText());

        Button save = (Button) row.get(4);
        editor.setText("abc");
        save.click();
        // "abc" is not an integer, so an error message appears and store still holds 8080.
        assertFalse(error.getText().isEmpty());
        assertEquals(8080, store.get("port"));

        editor.setText("9090");
        save.click();
        // A valid save clears the earlier error to an empty string and stores the Integer 9090.
        assertEquals("", error.getText());
        assertEquals(9090, store.get("port"));

        view.setResult("saved");
    }
}
