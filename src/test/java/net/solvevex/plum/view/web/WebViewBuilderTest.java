/*
 * Builds a page from a main window whose body is a two-column grid of input components, parses the
 * generated markup with jsoup, and checks the page, the fields a browser would send back, and how
 * those fields reach the components. Every test goes through build, which makes a WebViewBuilder
 * with a listener that ignores events and renders the window manager's screen with the text box as
 * the active element. submit and post join the page to the model: fields are read out of the
 * parsed page, changed by the test as a user would, and replayed as component events. JUnit makes
 * a new test instance per method, so each test starts from fresh components.
 */
package net.solvevex.plum.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.solvevex.common.ListValueMap;
import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.lib.extra.view.OnOffSwitch;
import net.solvevex.plum.lib.extra.view.WebOnOffSwitch;
import net.solvevex.plum.view.client.ViewSyncMode;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;
import net.solvevex.plum.view.component.DateTimePickerMode;
import net.solvevex.plum.view.component.FilePicker;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.ListBox;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;
import net.solvevex.plum.view.component.containers.window.WindowManager;
import net.solvevex.plum.view.component.id.IdGenerationType;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.SelectionMode;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.component.menu.MenuItem;
import net.solvevex.plum.view.component.tab.Tab;
import net.solvevex.plum.view.component.tab.Tabs;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.ComponentEvent;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.layout.Layout;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.WebPanel;
import net.solvevex.plum.view.web.component.builder.WebViewBuilder;
import net.solvevex.plum.view.web.component.container.window.WebMainWindowTitlePanel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.junit.Before;
import org.junit.Test;

public class WebViewBuilderTest {

    /**
     * Both are set in setUp; build renders the window manager's screen, so the main window must be
     * registered there before any build.
     */
    private WindowManager windowManager;
    private MainWindow mainWindow;
    private TextBox textBox = new TextBox();
    private TextArea textArea = new TextArea();
    private CheckBox checkBox = new CheckBox();
    private DropdownList dropdown = new DropdownList();
    /**
     * Has options but no selected index; the post test expects it to still report -1 afterwards.
     */
    private DropdownList unselectedDropdown = new DropdownList();
    /**
     * Multiple selection, so its select carries the multiple attribute and submit posts nothing
     * for it once no option is selected.
     */
    private ListBox listBox = new ListBox(SelectionMode.MULTIPLE);
    private DateTimePicker datePicker = new DateTimePicker();
    private RadioBox radioBox = new RadioBox();
    private Button button = new Button("OK");
    private Label label = new Label("hello");
    private OnOffSwitch onOffSwitch = new OnOffSwitch();
    private ImageBox imageBox = new ImageBox();
    private Layout plainLayout = new Layout();
    /**
     * Counts runs of the button's click listener; it starts at 0 in every test.
     */
    private int clicks;

    @Before
    public void setUp() {
        dropdown.setOptions(new ObjectOptions(Arrays.asList("a", "b", "c")));
        dropdown.setSelectedIndex(0);
        unselectedDropdown.setOptions(new ObjectOptions(Arrays.asList("a", "b")));
        listBox.setOptions(new ObjectOptions(Arrays.asList("x", "y", "z")));
        // Selects index 1, so the page marks y as selected and the first test expects exactly that
        // value in the post.
        listBox.setSelectedIndices(new HashSet<Integer>(Arrays.asList(1)));
        datePicker.setFormat("yyyy-MM-dd");
        datePicker.setMode(DateTimePickerMode.DATE);
        radioBox.setOptions(new ObjectOptions(Arrays.asList("r0", "r1")));
        radioBox.setSelectedIndex(0);
        button.addClickListener(new ClickEventListener() {
            @Override
            public void onClick(Component source) {
                clicks++;
            }
        });
        // An OnOffSwitch inside a plain Layout: the page must map the switch to WebOnOffSwitch and
        // the Layout to WebPanel.
        plainLayout.addChild(onOffSwitch);
        checkBox.setCaption("Select all");
        // The label gets both a single border and, below, per-side borders; the first test reads
        // its style to see which the page uses.
        label.setBorder(new Border(2));
        label.setWidth(new Length(300));
        imageBox.setWidth(new Length(20));
        label.setBorders(new Border(1), new Border(1), new Border(1), new Border(1));

        MenuItem exit = new MenuItem();
        exit.setCaption("Exit");
        Menu file = new Menu();
        file.setCaption("File");
        file.addMenuItem(exit);
        MenuBar menuBar = new MenuBar();
        menuBar.addMenu(file);

        GridLayout grid = new GridLayout(2);
        // Every input the post tests touch sits in this one grid, so a single build renders all of
        // them.
        grid.setChildren(textBox, textArea, checkBox, dropdown, unselectedDropdown, listBox, datePicker, radioBox,
                button, label, plainLayout, imageBox);

        mainWindow = new MainWindow();
        mainWindow.setTitle("Main");
        mainWindow.getMenuPanel().addChild(menuBar);
        mainWindow.getBodyPanel().addChild(grid);
        windowManager = new WindowManager();
        // The first test expects the main window's element inside the screen's element, which
        // needs the window registered on the screen that build renders.
        windowManager.register(mainWindow);
    }

    private WebPageView build() {
        // The builder's own listener does nothing; the tests observe effects through component
        // state and their own listeners instead.
        WebViewBuilder builder = new WebViewBuilder("/topic/s/default", new AbstractEventListener() {
            @Override
            public void process(Component source, String eventName, Object... parameters) {
            }
        }, IdGenerationType.UNIQUE);
        // Renders with the text box as active element and PULL sync mode; the first test reads
        // both, and the push topic, back from data attributes on the body.
        return builder.build(windowManager.getScreen(), textBox, mainWindow.getTitle(), "/topic/s/default",
                ViewSyncMode.PULL, true);
    }

    /**
     * The fields a browser posts for the page's form.
     */
    private ListValueMap<String, Object> submit(Document page) {
        // Walks every named element inside the plum-form element in document order and adds its
        // values under its name, so a select with several chosen options yields several values for
        // one name.
        ListValueMap<String, Object> map = new ListValueMap<String, Object>();
        for (Element el : page.getElementById("plum-form").select("[name]")) {
            String name = el.attr("name");
            // A select posts the value of each selected option, which for a multiple select may be
            // several or none.
            if (el.tagName().equals("select")) {
                Elements selected = el.select("option[selected]");
                // A single select without a selected option submits its first option.
                if (selected.isEmpty() && !el.hasAttr("multiple")) {
                    selected = el.select("option:eq(0)");
                }
                for (Element option : selected) {
                    map.add(name, option.val());
                }
            } else if (el.tagName().equals("textarea")) {
                // A textarea posts its text content, not a value attribute.
                map.add(name, el.text());
            } else if (!el.attr("type").matches("checkbox|radio|file") || el.hasAttr("checked")) {
                map.add(name, el.val());
            }
        }
        return map;
    }

    /**
     * Looks up the web component the view built for a model component, keyed by the component's
     * id.
     */
    private WebComponent wc(WebPageView view, Component c) {
        return view.getWebComponentMap().get(c.getId());
    }

    /**
     * Runs a post the way WebViewAgent does: VALUE_SET for every posted component and for every
     * check box missing from the post, then the action event.
     */
    private void post(WebPageView view, ListValueMap<String, Object> fields) {
        // PlumForm splits field names such as an id followed by _text into a map from component id
        // to its keyed values, and reads the _plum_ fields as action target, tag and event; a post
        // built for another view version fails the assertion.
        PlumForm form = new PlumForm(fields);
        assertEquals(view.getVersion(), form.getViewVersion());
        for (Map.Entry<String, ListValueMap<String, Object>> e : form.getComponentParameters().entrySet()) {
            WebComponent wc = view.getWebComponentMap().get(e.getKey());
            // processEvent turns the posted values into the component's event, which is then
            // executed against the model component.
            new ComponentEvent(wc.getComponent(), wc.processEvent(WebEvent.VALUE_SET, e.getValue())).execute();
        }
        // A browser leaves unchecked boxes out of the post, so each check box the view knows but
        // the form lacks gets a VALUE_SET with no values; that is the only way unchecking reaches
        // the model.
        for (String id : view.getWebCheckBoxMap().keySet()) {
            if (!form.getComponentParameters().containsKey(id)) {
                WebComponent wc = view.getWebComponentMap().get(id);
                new ComponentEvent(wc.getComponent(),
                        wc.processEvent(WebEvent.VALUE_SET, new ListValueMap<String, Object>())).execute();
            }
        }
        WebComponent wc = view.getWebComponentMap().get(form.getComponentId());
        ListValueMap<String, Object> parameters = form.getComponentParameters().get(form.getComponentId());
        // The action target may have posted no value of its own, as the button does, so it starts
        // from an empty map before the tag is added.
        if (parameters == null) {
            parameters = new ListValueMap<String, Object>();
        }
        parameters.put("tag", form.getTag());
        // The event name is upper-cased to name a WebEvent constant, so a posted click and a
        // posted VALUE_SET both resolve.
        new ComponentEvent(wc.getComponent(),
                wc.processEvent(WebEvent.valueOf(form.getEvent().toUpperCase()), parameters)).execute();
    }

    @Test
    public void windowBuildsIntoPageWhoseInputsParseToTheirComponents() {
        WebPageView view = build();
        // Parsing the page's string form makes the checks see the markup a browser would receive.
        Document page = Jsoup.parse(view.getDoc().toString());

        assertEquals("Main", page.title());
        assertNull(page.getElementById("plum-templates"));
        assertEquals(textBox.getId(), page.body().attr("data-plum-active-element"));
        assertEquals("PULL", page.body().attr("data-plum-sync-mode"));
        assertEquals("/topic/s/default", page.body().attr("data-plum-push-topic"));
        assertEquals("plumresources/plum.js", page.select("script").attr("src"));
        // The form must be multipart so files can be posted, and the window's element must sit
        // inside the screen's element inside the content element.
        assertNotNull(page.select("#plum-form[enctype=multipart/form-data] #plum-content > #"
                + windowManager.getScreen().getId() + " #" + mainWindow.getId()).first());
        assertNotNull(page.select("#" + mainWindow.getId() + " .navbar-brand:contains(Main)").first());
        assertNotNull(page.select("li.dropdown > a:contains(File) + ul.dropdown-menu > li > a:contains(Exit)").first());
        // The header region gets its own title panel type rather than a generic panel.
        assertTrue(wc(view, mainWindow.getRegion(MainWindowRegion.HEADER)) instanceof WebMainWindowTitlePanel);
        assertTrue(wc(view, onOffSwitch) instanceof WebOnOffSwitch);
        assertTrue(wc(view, plainLayout) instanceof WebPanel);
        // Per-side borders win over the single border, also when there are no margins.
        String labelStyle = page.getElementById(label.getId()).attr("style");
        assertTrue(labelStyle.contains("border-left:1px"));
        assertFalse(labelStyle.contains("border:"));
        // Sizes are fixed, except an image's, which are its maximum sizes.
        assertTrue(labelStyle.contains("width:300px") && !labelStyle.contains("max-width"));
        assertTrue(page.getElementById(imageBox.getId()).attr("style").contains("max-width:20px"));

        // Posts the untouched page: only components with a value appear, so the button, label,
        // check box, image, layout and switch are missing, while the unselected dropdown is
        // present through submit's first-option rule.
        PlumForm form = new PlumForm(submit(page));
        assertEquals(view.getVersion(), form.getViewVersion());
        Map<String, ListValueMap<String, Object>> params = form.getComponentParameters();
        assertEquals(new HashSet<>(params.keySet()), new HashSet<>(Arrays.asList(textBox.getId(), textArea.getId(),
                dropdown.getId(), unselectedDropdown.getId(), listBox.getId(), datePicker.getId(), radioBox.getId())));
        assertEquals(Arrays.asList((Object) "y"), params.get(listBox.getId()).get("select"));
        // The radio posts the index of its selected option as text, whereas the select boxes post
        // option values such as y.
        assertEquals("0", params.get(radioBox.getId()).get("radio").get(0));
        // An unchecked box posts nothing, so it is found through the view's check box map instead,
        // and its input must sit inside a label that holds the caption.
        assertTrue(view.getWebCheckBoxMap().containsKey(checkBox.getId()));
        assertNotNull(page.select("label:containsOwn(Select all) > input[type=checkbox][name=" + checkBox.getId()
                + "_check]").first());
    }

    @Test
    public void postedFormReachesEachComponentAsEvents() throws Exception {
        WebPageView view = build();
        Document page = Jsoup.parse(view.getDoc().toString());

        // Starts from what the page would post, then sets fields the way a user's edits would.
        ListValueMap<String, Object> fields = submit(page);
        fields.put(textBox.getId() + "_text", "typed");
        fields.put(textArea.getId() + "_text", "line1\nline2");
        fields.put(checkBox.getId() + "_check", "on");
        fields.put(dropdown.getId() + "_select", "c");
        // A multiple select posts one value per chosen option, here x and z, which the model must
        // turn into indices 0 and 2.
        fields.put(listBox.getId() + "_select", Arrays.asList((Object) "x", "z"));
        fields.put(datePicker.getId() + "_input", "2024-03-05");
        fields.put(radioBox.getId() + "_radio", "1");
        // These three fields name the action, a click on the button, which must run its listener
        // once.
        fields.put("_plum_component_id", button.getId());
        fields.put("_plum_tag", "button");
        fields.put("_plum_event", "click");
        post(view, fields);

        assertEquals("typed", textBox.getText());
        assertEquals("line1\nline2", textArea.getText());
        assertTrue(checkBox.isChecked());
        // Posting the value c selects index 2 of a, b, c.
        assertEquals(2, dropdown.getSelectedIndex());
        assertEquals(-1, unselectedDropdown.getSelectedIndex());
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), listBox.getSelectedIndices());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05"), datePicker.getDatetime());
        assertEquals(1, radioBox.getSelectedIndex());
        assertEquals(1, clicks);

        // The check box is unchecked and the list box cleared: the browser posts neither value.
        page.select("select[name=" + listBox.getId() + "_select] option").removeAttr("selected");
        // The check box needs no edit: the parsed markup never showed it checked, so submit leaves
        // it out and post sends it an empty VALUE_SET.
        fields = submit(page);
        // The list box is now the action target with a VALUE_SET event, so the click count must
        // stay at 1.
        fields.put("_plum_component_id", listBox.getId());
        fields.put("_plum_tag", "select");
        fields.put("_plum_event", "VALUE_SET");
        post(view, fields);

        assertFalse(checkBox.isChecked());
        assertTrue(listBox.getSelectedIndices().isEmpty());
        assertEquals(1, clicks);
    }

    @Test
    public void onlyComponentsChangedSinceTheLastBuildAreDirty() {
        // A list view's item child gets its own web component, so marking the item dirty must
        // reach that component.
        ListView listView = new ListView();
        Component item = listView.addItemChild(new Label("item"));
        plainLayout.addChild(listView);
        // The first build sets the baseline that the dirty flags of the second build are measured
        // against.
        build();
        // setText marks the label through its own change, while the switch and the list item are
        // marked by hand.
        label.setText("changed");
        onOffSwitch.markDirty();
        item.markDirty();

        WebPageView view = build();

        assertTrue(wc(view, label).isDirty());
        assertTrue(wc(view, onOffSwitch).isDirty());
        assertTrue(wc(view, item).isDirty());
        assertFalse(wc(view, textBox).isDirty());
        // A child's change does not mark its parent: the layout holding the switch and the root
        // content stay clean.
        assertFalse(wc(view, plainLayout).isDirty());
        assertFalse(view.getRootContentWebComponent().isDirty());
    }

    /**
     * The picker widget reads its options from data- attributes.
     */
    @Test
    public void datePickerHandsItsFormatToTheWidget() {
        // The model format uses Java pattern letters, while the widget expects upper-case ones, so
        // yyyy-MM-dd must come out as YYYY-MM-DD.
        Document page = Jsoup.parse(build().getDoc().toString());
        Element input = page.selectFirst("input[name=" + datePicker.getId() + "_input]");
        assertEquals("YYYY-MM-DD", input.attr("data-date-format"));
    }

    /**
     * Every post sends every input again, and the input that posts its change comes both as a value
     * and as the action: only a real change reaches the model, and once.
     */
    @Test
    public void inputsFireOnlyOnARealChange() {
        // Records each valueChange as the source's simple class name and the event's second
        // parameter; for the file picker that parameter is the uploaded file, as the assertion
        // below compares.
        final List<String> fired = new ArrayList<String>();
        AbstractEventListener record = new AbstractEventListener() {
            @Override
            public void process(Component source, String eventName, Object... parameters) {
                fired.add(source.getClass().getSimpleName() + ":" + parameters[1]);
            }
        };
        FilePicker filePicker = new FilePicker();
        plainLayout.addChild(filePicker);
        // The text area already holds a LF break, so the CRLF post below carries the same text and
        // must not count as a change.
        textArea.setText("a\nb");
        for (Component input : new Component[] { textArea, datePicker, filePicker }) {
            // The date picker is posted with its current value unchanged, so it must stay silent
            // like the text area.
            input.addEventListener("valueChange", record);
        }
        WebPageView view = build();

        ListValueMap<String, Object> fields = submit(Jsoup.parse(view.getDoc().toString()));
        // Browsers post line breaks as CRLF.
        fields.put(textArea.getId() + "_text", "a\r\nb");
        // A one-byte upload is a real change, and the file picker is also the action target, yet
        // it must fire exactly once.
        MemoryFile upload = new MemoryFile(new byte[] { 1 });
        fields.put(filePicker.getId() + "_input", upload);
        fields.put("_plum_component_id", filePicker.getId());
        fields.put("_plum_tag", "input");
        fields.put("_plum_event", "VALUE_SET");
        post(view, fields);

        assertEquals(Arrays.asList("FilePicker:" + upload), fired);
        assertEquals("a\nb", textArea.getText());
    }

    @Test
    public void tabsShowOnlyTheActiveTabAndTheirHeaderFollowsTheTabs() {
        Tabs tabs = new Tabs();
        for (String name : new String[] { "A", "B", "C" }) {
            Tab tab = new Tab();
            tab.setCaption(name);
            tab.addChild(new Label("content " + name));
            tabs.addChild(tab);
        }
        plainLayout.addChild(tabs);
        Document page = Jsoup.parse(build().getDoc().toString());
        List<String> shown = new ArrayList<String>();
        // A pane counts as shown unless its style hides it; after the first build only the first
        // tab's pane must be visible.
        for (Element pane : page.select(".tab-pane")) {
            if (!pane.attr("style").contains("display:none")) {
                shown.add(pane.text());
            }
        }
        assertEquals(Arrays.asList("content A"), shown);

        // Neither change marks the Tabs itself.
        tabs.setActiveTab(1);
        tabs.getTab(2).setCaption("Renamed");
        // The test expects the Tabs' web component to be dirty anyway, with its header showing B
        // active and the new caption in tab order.
        WebPageView view = build();
        assertTrue(wc(view, tabs).isDirty());
        Element header = Jsoup.parse(view.getDoc().toString()).getElementById(tabs.getId()).selectFirst("ul");
        assertEquals("B", header.select("li.active").text());
        assertEquals("A B Renamed", header.text());
    }
}
