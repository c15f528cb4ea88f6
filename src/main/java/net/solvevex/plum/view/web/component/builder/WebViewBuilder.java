/*
 * Walks a tree of UI components as a visitor and builds the matching tree of web components inside
 * a fresh page view made from an HTML template. build sets up the template page and page view,
 * then sends the root through accept, which lands in one of the typed visit overloads. Most
 * overloads go through commonVisit: it assigns a missing id, lets at most one matching conditional
 * builder take over, otherwise creates the default web class by reflection, moves the dirty flag,
 * registers the result in the page view's maps and recurses into the children. The template page,
 * page view and static-resource flag are instance fields reset by each build and read by the visit
 * methods, so those methods rely on build having set them first. A static counter stamps each
 * finished view with a version string.
 */
package net.solvevex.plum.view.web.component.builder;

import java.lang.reflect.Constructor;
import java.util.List;

import net.solvevex.common.ListValueMap;
import net.solvevex.common.TreeNode;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.client.ViewSyncMode;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;
import net.solvevex.plum.view.component.FilePicker;
import net.solvevex.plum.view.component.FileView;
import net.solvevex.plum.view.component.HyperLink;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.component.ImageButton;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.ListBox;
import net.solvevex.plum.view.component.ListItemView;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.RadioItem;
import net.solvevex.plum.view.component.SpinBox;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.VideoBox;
import net.solvevex.plum.view.component.audiobox.AudioBox;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.Screen;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.grid.Cell;
import net.solvevex.plum.view.component.grid.Grid;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.view.component.id.IdGenerationType;
import net.solvevex.plum.view.component.id.IdGenerator;
import net.solvevex.plum.view.component.id.IdGeneratorFactory;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.component.menu.MenuItem;
import net.solvevex.plum.view.component.tab.Tab;
import net.solvevex.plum.view.component.tab.Tabs;
import net.solvevex.plum.view.component.tree.TreeNodeView;
import net.solvevex.plum.view.component.tree.TreeView;
import net.solvevex.plum.view.component.web.HtmlView;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.view.layout.FlowLayout;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;
import net.solvevex.plum.view.web.WebPageView;
import net.solvevex.plum.view.web.WebTemplatePage;
import net.solvevex.plum.view.web.component.AbstractTemplateWebComponent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.WebHyperLink;
import net.solvevex.plum.view.web.component.WebLabel;
import net.solvevex.plum.view.web.component.WebPanel;
import net.solvevex.plum.view.web.component.WebTab;
import net.solvevex.plum.view.web.component.WebTabs;
import net.solvevex.plum.view.web.component.container.WebScreen;
import net.solvevex.plum.view.web.component.container.window.WebMainWindowTitlePanel;
import net.solvevex.plum.view.web.component.container.window.WebWindow;
import net.solvevex.plum.view.web.component.container.window.dialog.WebDialog;
import net.solvevex.plum.view.web.component.grid.WebCell;
import net.solvevex.plum.view.web.component.grid.WebGrid;
import net.solvevex.plum.view.web.component.grid.WebRow;
import net.solvevex.plum.view.web.component.input.WebAudioBox;
import net.solvevex.plum.view.web.component.input.WebButton;
import net.solvevex.plum.view.web.component.input.WebCheckBox;
import net.solvevex.plum.view.web.component.input.WebDateTimePicker;
import net.solvevex.plum.view.web.component.input.WebDropdownList;
import net.solvevex.plum.view.web.component.input.WebFilePicker;
import net.solvevex.plum.view.web.component.input.WebFileView;
import net.solvevex.plum.view.web.component.input.WebImageBox;
import net.solvevex.plum.view.web.component.input.WebImageButton;
import net.solvevex.plum.view.web.component.input.WebListBox;
import net.solvevex.plum.view.web.component.input.WebRadioBox;
import net.solvevex.plum.view.web.component.input.WebRadioItem;
import net.solvevex.plum.view.web.component.input.WebSpinBox;
import net.solvevex.plum.view.web.component.input.WebTextArea;
import net.solvevex.plum.view.web.component.input.WebTextBox;
import net.solvevex.plum.view.web.component.input.WebVideoBox;
import net.solvevex.plum.view.web.component.listview.WebHListView;
import net.solvevex.plum.view.web.component.listview.WebHListViewItem;
import net.solvevex.plum.view.web.component.listview.WebVListView;
import net.solvevex.plum.view.web.component.listview.WebVListViewItem;
import net.solvevex.plum.view.web.component.menu.WebMenu;
import net.solvevex.plum.view.web.component.menu.WebMenuBar;
import net.solvevex.plum.view.web.component.menu.WebMenuItem;
import net.solvevex.plum.view.web.component.menu.WebSubMenu;
import net.solvevex.plum.view.web.component.tree.WebTreeNodeView;
import net.solvevex.plum.view.web.component.tree.WebTreeView;
import net.solvevex.plum.view.web.component.web.WebHtmlView;
import net.solvevex.plum.view.web.layout.WebFlowLayout;
import net.solvevex.plum.view.web.layout.WebGridLayout;
import net.solvevex.plum.view.web.layout.WebTableHorizontalLayout;
import net.solvevex.plum.view.web.layout.WebTableVerticalLayout;

import org.apache.log4j.Logger;
import org.jsoup.nodes.Element;

/**
 * Also acts as the registry of conditional builders that commonVisit consults before creating the
 * default web component.
 */
public class WebViewBuilder implements ComponentVisitor<WebComponent>, ConditionalComponentBuilderCollection {
    private static Logger logger = Logger.getLogger(WebViewBuilder.class);

    /**
     * Template file name; each build loads a new WebTemplatePage from it.
     */
    private static String PAGE_FILE = "template-bootstrap.html";

    /**
     * Template of the current build; template-based web components are constructed against this
     * page's document, not against the clone held by webView.
     */
    private WebTemplatePage templatePage;
    /**
     * Conditional builders grouped by the class each reports from getComponentClass(); one class
     * may hold several builders.
     */
    private ListValueMap<Class, ConditionalWebComponentBuilder> componentBuilderMap = new ListValueMap<Class, ConditionalWebComponentBuilder>();
    /**
     * Page view of the current build; addComponentToMap writes into its maps, so it must exist
     * before the root is visited.
     */
    private WebPageView webView;
    /**
     * Listener added to components built through commonVisit under the event name
     * nonUserCausedViewChange, unless already present.
     */
    private EventListener nonUserCausedViewChangeEventListener;
    /**
     * Static, so one counter serves every instance; it is written only in getNextVersion, which is
     * synchronized on the class.
     */
    private static long version = 0;
    /**
     * Chooses the IdGenerator used for components that arrive without an id.
     */
    private IdGenerationType idGenerationType;
    /**
     * True when the current build uses ViewSyncMode.POST_REDIRECT_GET; passed to each web
     * component made by commonVisit.
     */
    private boolean staticResource;

    public WebViewBuilder(String topic, EventListener nonUserCausedViewChangeEventListener, IdGenerationType idGenerationType) {
        this.nonUserCausedViewChangeEventListener = nonUserCausedViewChangeEventListener;
        this.idGenerationType = idGenerationType;
        // Hands this instance, which is a ConditionalComponentBuilderCollection, to the static
        // registerBuilder hooks of WebDialog and WebMainWindowTitlePanel during construction.
        WebDialog.registerBuilder(this);
        WebMainWindowTitlePanel.registerBuilder(this);
    }

    /**
     * Builds one page view for a component tree and returns it; the view also stays in webView
     * until the next build. Synchronized because every build overwrites the instance fields
     * templatePage, webView and staticResource that the visit methods read.
     */
    public synchronized WebPageView build(final Component rootComponent, final Component activeComponent,
                                          final String title, final String pushTopic, ViewSyncMode viewSyncMode, boolean increaseVersion) {
        staticResource = viewSyncMode == ViewSyncMode.POST_REDIRECT_GET;
        templatePage = new WebTemplatePage(PAGE_FILE);
        // The view receives a clone of the template document, while templatePage keeps its own
        // document for template-based web components.
        webView = new WebPageView(templatePage.getDocument().clone(), pushTopic, viewSyncMode);

        // Dispatches to the visit overload for the root's type; the whole tree is built and
        // registered before this returns.
        WebComponent rootWebComponent = (WebComponent) rootComponent.accept(this);
        webView.setRootContentWebComponent(rootWebComponent, title);
        // A null activeComponent leaves the active element unset; otherwise its id is read after
        // the tree visit, so an id generated during the visit is the one used.
        if (activeComponent != null) {
            webView.setActiveElementId(activeComponent.getId());
        }

        // Example: with the counter at 4, increaseVersion true raises it to 5 and stamps "5";
        // false stamps "4". The counter is shared by all instances, so increments from another
        // builder show here too.
        String ver = increaseVersion ? getNextVersion() : getCurrentVersion();
        webView.setVersion(ver);

        if (logger.isDebugEnabled()) {
            logger.debug("build web view:" + webView + " version:" + version);
        }
        return webView;
    }

    /**
     * Reads the counter under the class lock and formats it as a plain decimal string.
     */
    private static synchronized String getCurrentVersion() {
        return String.format("%d", version);
    }

    /**
     * Increment and read happen inside one class-level lock, so two builders cannot receive the
     * same new number.
     */
    private static synchronized String getNextVersion() {
        version++;
        return String.format("%d", version);
    }

    /**
     * Indexes a built web component by its id and by its source component; WebCheckBox instances
     * also go into a separate id map. Called before children are visited, so a parent is
     * registered ahead of its descendants.
     */
    private void addComponentToMap(Component abstractComp, WebComponent webComp) {
        webView.getWebComponentMap().put(webComp.getId(), webComp);
        webView.getComponentToWebComponentMap().put(abstractComp, webComp);
        if (webComp instanceof WebCheckBox) {
            webView.getWebCheckBoxMap().put(webComp.getId(), (WebCheckBox) webComp);
        }
    }

    /**
     * Builds each child in the order getChildren returns them and appends it to the parent web
     * component. Every child must be a Component and must yield an AbstractWebComponent; a null
     * result stops the whole build with a RuntimeException naming the child's class.
     */
    protected void visitChildren(WebComponent htmlParent, Component uicomponent) {
        for (TreeNode node : uicomponent.getChildren()) {
            Component comp = (Component) node;
            AbstractWebComponent htmlComp = (AbstractWebComponent) comp.accept(this);
            if (htmlComp == null) {
                throw new RuntimeException("web component not created:" + comp.getClass().getSimpleName());
            }

            htmlParent.addChild(htmlComp);
        }
    }

    //catch undeclared UI component
    @Override
    public WebComponent visit(Component component) {
        // Fallback for component types without a dedicated overload. The factory's builder goes
        // through commonVisitWithoutPreprocess, which sets the id, moves the dirty flag, registers
        // the component and visits its children.
        return WebComponentFactory.getInstance().create(this, component);
    }

    /**
     * Each typed overload passes the web class to build by default and the UI class used as the
     * key for conditional builders; the key is the overload's declared class, not
     * component.getClass().
     */
    @Override
    public WebComponent visit(TextBox component) {
        return commonVisit(WebTextBox.class, TextBox.class, component);
    }

    @Override
    public WebComponent visit(TextArea component) {
        return commonVisit(WebTextArea.class, TextArea.class, component);
    }

    @Override
    public WebComponent visit(CheckBox component) {
        return commonVisit(WebCheckBox.class, CheckBox.class, component);
    }

    @Override
    public WebComponent visit(RadioBox component) {
        return commonVisit(WebRadioBox.class, RadioBox.class, component);
    }

    @Override
    public WebComponent visit(RadioItem component) {
        return commonVisit(WebRadioItem.class, RadioItem.class, component);
    }

    @Override
    public WebComponent visit(FilePicker component) {
        return commonVisit(WebFilePicker.class, FilePicker.class, component);
    }

    @Override
    public WebComponent visit(FileView component) {
        return commonVisit(WebFileView.class, FileView.class, component);
    }

    @Override
    public WebComponent visit(ImageBox component) {
        return commonVisit(WebImageBox.class, ImageBox.class, component);
    }

    @Override
    public WebComponent visit(AudioBox component) {
        return commonVisit(WebAudioBox.class, AudioBox.class, component);
    }

    @Override
    public WebComponent visit(VideoBox component) {
        return commonVisit(WebVideoBox.class, VideoBox.class, component);
    }

    @Override
    public WebComponent visit(DateTimePicker component) {
        return commonVisit(WebDateTimePicker.class, DateTimePicker.class, component);
    }

    @Override
    public WebComponent visit(SpinBox component) {
        return commonVisit(WebSpinBox.class, SpinBox.class, component);
    }

    @Override
    public WebComponent visit(Button component) {
        return commonVisit(WebButton.class, Button.class, component);
    }

    @Override
    public WebComponent visit(ImageButton component) {
        return commonVisit(WebImageButton.class, ImageButton.class, component);
    }

    @Override
    public WebComponent visit(Label component) {
        return commonVisit(WebLabel.class, Label.class, component);
    }

    @Override
    public WebComponent visit(DropdownList component) {
        return commonVisit(WebDropdownList.class, DropdownList.class, component);
    }

    @Override
    public WebComponent visit(ListBox component) {
        return commonVisit(WebListBox.class, ListBox.class, component);
    }

    @Override
    public WebComponent visit(Screen component) {
        return commonVisit(WebScreen.class, Screen.class, component);
    }

    @Override
    public WebComponent visit(Window component) {
        return commonVisit(WebWindow.class, Window.class, component);
    }

    @Override
    public WebComponent visit(Dialog component) {
        return commonVisit(WebDialog.class, Dialog.class, component);
    }

    @Override
    public WebComponent visit(Grid component) {
        return commonVisit(WebGrid.class, Grid.class, component);
    }

    @Override
    public WebComponent visit(Row component) {
        return commonVisit(WebRow.class, Row.class, component);
    }

    @Override
    public WebComponent visit(Cell component) {
        return commonVisit(WebCell.class, Cell.class, component);
    }

    /**
     * Direction picks the web class: anything other than HORIZONTAL, including null, gives the
     * vertical list. Both cases look up conditional builders under ListView.
     */
    @Override
    public WebComponent visit(ListView component) {
        WebComponent wc;
        if (component.getDirection() == ListView.Direction.HORIZONTAL) {
            wc = commonVisit(WebHListView.class, ListView.class, component);
        } else {
            wc = commonVisit(WebVListView.class, ListView.class, component);
        }
        return wc;
    }

    @Override
    public WebComponent visit(ListItemView component) {
        // The parent component must be a ListView, because the item's web class follows the
        // parent's direction; any other parent fails this cast.
        ListView listView = (ListView) component.getParentComponent();

        WebComponent wc;
        if (listView.getDirection() == ListView.Direction.HORIZONTAL) {
            wc = commonVisit(WebHListViewItem.class, ListItemView.class, component);
        } else {
            wc = commonVisit(WebVListViewItem.class, ListItemView.class, component);
        }
        return wc;
    }

    @Override
    public WebComponent visit(GridLayout component) {
        return commonVisit(WebGridLayout.class, GridLayout.class, component);
    }

    @Override
    public WebComponent visit(FlowLayout component) {
        return commonVisit(WebFlowLayout.class, FlowLayout.class, component);
    }

    @Override
    public WebComponent visit(HorizontalLayout component) {
        return commonVisit(WebTableHorizontalLayout.class, HorizontalLayout.class, component);
    }

    @Override
    public WebComponent visit(VerticalLayout component) {
        return commonVisit(WebTableVerticalLayout.class, VerticalLayout.class, component);
    }

    @Override
    public WebComponent visit(MenuBar component) {
        return commonVisit(WebMenuBar.class, MenuBar.class, component);
    }

    /**
     * Built directly instead of through commonVisit, so no conditional builder is consulted,
     * setStaticResource is not called and the nonUserCausedViewChange listener is not added. A
     * menu depth of exactly 1 gives a WebMenu; any other depth gives a WebSubMenu.
     */
    @Override
    public WebComponent visit(Menu component) {
        setIdIfNull(component);
        int depth = component.getMenuDepth();

        AbstractWebComponent awc;
        if (depth == 1) {
            awc = new WebMenu(component.getId(), component, templatePage.getDocument());
        } else {
            awc = new WebSubMenu(component.getId(), component, templatePage.getDocument());
        }
        awc.init();

        moveDirty(component, awc);
        addComponentToMap(component, awc);

        visitChildren(awc, component);
        return awc;
    }

    @Override
    public WebComponent visit(MenuItem component) {
        return commonVisit(WebMenuItem.class, MenuItem.class, component);
    }

    @Override
    public WebComponent visit(HyperLink component) {
        return commonVisit(WebHyperLink.class, HyperLink.class, component);
    }

    @Override
    public WebComponent visit(HtmlView component) {
        return commonVisit(WebHtmlView.class, HtmlView.class, component);
    }

    @Override
    public WebComponent visit(Panel component) {
        setIdIfNull(component);
        return commonVisit(WebPanel.class, Panel.class, component);
    }

    @Override
    public WebComponent visit(Tab component) {
        return commonVisit(WebTab.class, Tab.class, component);
    }

    @Override
    public WebComponent visit(Tabs component) {
        return commonVisit(WebTabs.class, Tabs.class, component);
    }

    @Override
    public WebComponent visit(TreeNodeView component) {
        return commonVisit(WebTreeNodeView.class, TreeNodeView.class, component);
    }

    @Override
    public WebComponent visit(TreeView component) {
        return commonVisit(WebTreeView.class, TreeView.class, component);
    }

    /**
     * Builds the default web class without looking up conditional builders. A conditional builder
     * that calls back here gets the default component without preprocess running again, which
     * would otherwise offer the component to the same builder anew.
     */
    public WebComponent commonVisitWithoutPreprocess(Class<? extends WebComponent> webComponentClass, Component component) {
        return commonVisit(webComponentClass, null, component, false);
    }

    /**
     * Standard path for the typed overloads, with conditional builders checked first.
     */
    protected WebComponent commonVisit(Class<? extends WebComponent> webComponentClass, Class<? extends Component> componentClass, Component component) {
        return commonVisit(webComponentClass, componentClass, component, true);
    }

    /**
     * Keeps any existing id; only a null id is replaced, using a generator fetched for
     * idGenerationType on each call.
     */
    private void setIdIfNull(Component component) {
        if (component.getId() == null) {
            IdGenerator idGenerator = IdGeneratorFactory.getGenerator(idGenerationType);
            String id = idGenerator.generate(component);
            component.setId(id);
        }
    }

    /**
     * The id is set first so a conditional builder and the default constructor both see it. If a
     * conditional builder returns a web component, it is returned as is and none of the later
     * steps runs here; if the matched builder returns null, the default class is built instead.
     */
    private WebComponent commonVisit(Class<? extends WebComponent> webComponentClass, Class<? extends Component> componentClass, Component component, boolean preprocess) {
        setIdIfNull(component);

        if (preprocess) {
            WebComponent wc = preprocess(componentClass, component);
            if (wc != null) {
                return wc;
            }
        }

        AbstractWebComponent awc = newComponent(webComponentClass, component.getId(), component);
        // Copies the current build's POST_REDIRECT_GET flag onto the component before init runs.
        awc.setStaticResource(staticResource);

        awc.init();

        moveDirty(component, awc);

        //register the nonUserCausedViewChangeEventListener on the component unless it is already registered
        if (!component.existsEventListener("nonUserCausedViewChange", nonUserCausedViewChangeEventListener)) {
            component.addEventListener("nonUserCausedViewChange", nonUserCausedViewChangeEventListener);
        }

        addComponentToMap(component, awc);

        // Children are built only after this component is registered and initialised.
        visitChildren(awc, component);
        return awc;
    }

    /**
     * Creates the web component by reflection. Subclasses of AbstractTemplateWebComponent need a
     * public constructor taking (String, Component, Element) and receive the current template
     * document; every other class needs a public (String, Component) constructor. A missing or
     * failing constructor ends in a RuntimeException wrapping the cause.
     */
    @SuppressWarnings("unchecked")
    protected AbstractWebComponent newComponent(Class clazz, String id, Component abstractComponent) {
        try {
            if (AbstractTemplateWebComponent.class.isAssignableFrom(clazz)) {
                Constructor<AbstractWebComponent> ctor = clazz.getConstructor(String.class, Component.class, Element.class);
                return ctor.newInstance(id, abstractComponent, templatePage.getDocument());
            } else {
                Constructor<AbstractWebComponent> ctor = clazz.getConstructor(String.class, Component.class);
                return ctor.newInstance(id, abstractComponent);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Offers the component to every builder registered under the given class by calling isMatch on
     * each. With no list, or with no match, it returns null and the caller builds the default.
     * Each builder is asked even after a match so the count is complete.
     */
    WebComponent preprocess(Class<? extends Component> clazz, Component component) {
        WebComponent clientComp = null;
        List<ConditionalWebComponentBuilder> list = componentBuilderMap.get(clazz);
        if (list == null) {
            //no corresponding WebComponentBuilder exists
            return null;
        }

        ConditionalWebComponentBuilder candidate = null;
        int count = 0;
        for (ConditionalWebComponentBuilder componentBuilder : list) {
            if (componentBuilder.isMatch(component)) {
                candidate = componentBuilder;
                count++;
            }
        }
        // Example: two builders registered for Dialog.class that both accept the same dialog give
        // count 2 and stop the build here.
        if (count > 1) {
            throw new RuntimeException("only one component builder should be matched");
        }

        if (count == 1) {
            // The single match receives this WebViewBuilder, so it can build nested parts or fall
            // back through commonVisitWithoutPreprocess.
            clientComp = candidate.visit(this, component);
        }
        return clientComp;
    }

    @Override
    public void add(ConditionalWebComponentBuilder componentBuilder) {
        // Files the builder under its getComponentClass(); preprocess then offers it components
        // visited through the overload that passes that exact class.
        componentBuilderMap.add(componentBuilder.getComponentClass(), componentBuilder);
    }

    /**
     * Hands the dirty state to the web component and then cleans the source, so the flag set on
     * the UI component is carried by the web component built now.
     */
    private void moveDirty(Component comp, WebComponent wc) {
        //move component dirty to target component
        wc.setDirty(comp.isDirty());
        comp.clean();
    }
}
