/*
 * Turns an abstract component tree into a web page view by visiting each component and creating a
 * matching web component for it. build makes a fresh template page and page view, then starts
 * double dispatch from the root. Most visits go through commonVisit, which assigns an id, lets at
 * most one registered conditional builder take over, or else constructs the web class by
 * reflection, registers it in the view's maps, hashes it, recurses into the children and finally
 * hashes the children's ids. templatePage, webView and staticResource are per-build instance state
 * that the visit methods read, so build must set them before any visit runs.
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
import net.solvevex.plum.view.layout.Box;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.layout.HorizontalBox;
import net.solvevex.plum.view.layout.VerticalBox;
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
import net.solvevex.plum.view.web.component.input.WebFileField;
import net.solvevex.plum.view.web.component.input.WebFilePicker;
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
import net.solvevex.plum.view.web.layout.WebBox;
import net.solvevex.plum.view.web.layout.WebGridLayout;
import net.solvevex.plum.view.web.layout.WebTableHBox;
import net.solvevex.plum.view.web.layout.WebTableVBox;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.log4j.Logger;
import org.jsoup.nodes.Element;

public class WebViewBuilder implements ComponentVisitor<WebComponent>,
    ConditionalComponentBuilderCollection {

  private static Logger logger = Logger.getLogger(WebViewBuilder.class);

  /**
   * Template file name; a new WebTemplatePage is created from it on every build.
   */
  private static String PAGE_FILE = "template-bootstrap.html";

  /**
   * Replaced on each build; template-based web components and menus are constructed against its
   * document.
   */
  private WebTemplatePage templatePage;

  /**
   * Conditional builders keyed by abstract component class; a key may hold several builders, but
   * preprocess accepts at most one match per component.
   */
  private ListValueMap<Class, ConditionalWebComponentBuilder> componentBuilderMap =
      new ListValueMap<Class, ConditionalWebComponentBuilder>();

  /**
   * Page view under construction; addComponentToMap writes every created web component into its
   * maps.
   */
  private WebPageView webView;

  /**
   * Attached under the event name "nonUserCausedViewChange" to each component that passes through
   * commonVisit; the existence check stops a component in a rebuilt tree from getting it twice.
   */
  private EventListener nonUserCausedViewChangeEventListener;

  /**
   * Shared by all builder instances and guarded by the class lock of the two static synchronized
   * accessors; the debug log in build reads it outside that lock.
   */
  private static long version = 0;

  /**
   * Selects the IdGenerator used by setIdIfNull for components that have no id yet.
   */
  private IdGenerationType idGenerationType;
  
  /**
   * True only when the sync mode is POST_REDIRECT_GET; copied onto every web component that
   * commonVisit constructs.
   */
  private boolean staticResource;

  /**
   * Registration with WebDialog and WebMainWindowTitlePanel happens once per instance, before any
   * build can run.
   */
  public WebViewBuilder(String topic, EventListener nonUserCausedViewChangeEventListener,
      IdGenerationType idGenerationType) {

    this.nonUserCausedViewChangeEventListener = nonUserCausedViewChangeEventListener;
    this.idGenerationType = idGenerationType;

    WebDialog.registerBuilder(this);
    WebMainWindowTitlePanel.registerBuilder(this);

  }

  /**
   * Synchronized because every call overwrites the instance fields that the visitors share.
   * Version example: with the counter at 4, increaseVersion true sets and returns "5", false
   * returns "4".
   */
  public synchronized WebPageView build(Component rootComponent, Component activeComponent,
      String title, String pushTopic, ViewSyncMode viewSyncMode, boolean increaseVersion) {
    // Must be set before the root is visited, since commonVisit copies it into each new web
    // component.
    staticResource = (viewSyncMode == ViewSyncMode.POST_REDIRECT_GET);

    templatePage = new WebTemplatePage(PAGE_FILE);
    // The view gets a clone, so changes made to the page do not touch the template document that
    // components are built from.
    webView = new WebPageView(templatePage.getDocument().clone(), pushTopic, viewSyncMode);
    // Recurses through the whole tree; on return the view's maps hold every created component.
    WebComponent rootWebComponent = rootComponent.accept(this);
    webView.setRootContentWebComponent(rootWebComponent, title);

    // A null active component leaves the active element id unset.
    if (activeComponent != null) {
      webView.setActiveElementId(activeComponent.getId());
    }

    String ver = increaseVersion ? getNextVersion() : getCurrentVersion();

    webView.setVersion(ver);

    if (logger.isDebugEnabled()) {
      logger.debug("build web view:" + webView + " version:" + version);
    }
    return webView;
  }

  /**
   * Formatting with %d yields the plain decimal counter, for example "12".
   */
  private static synchronized String getCurrentVersion() {
    return String.format("%d", version);
  }

  /**
   * Increment and read happen under one lock, so two concurrent builds never receive the same new
   * version.
   */
  private static synchronized String getNextVersion() {
    version++;
    return String.format("%d", version);
  }

  /**
   * Indexes the web component by its id and by its abstract component, and also by id in a
   * separate map when it is a checkbox.
   */
  private void addComponentToMap(Component abstractComp, WebComponent webComp) {
    webView.getWebComponentMap().put(webComp.getId(), webComp);
    webView.getComponentToWebComponentMap().put(abstractComp, webComp);

    if (webComp instanceof WebCheckBox) {
      webView.getWebCheckBoxMap().put(webComp.getId(), (WebCheckBox) webComp);
    }


  }

  /**
   * Children are visited in the order getChildren returns them and appended to the parent in that
   * order. Each child visitor must return an AbstractWebComponent, or the cast fails with a
   * ClassCastException; a null result aborts the build with the child's class name in the message.
   */
  protected void visitChildren(WebComponent htmlParent, Component uicomponent) {

    for (TreeNode node : uicomponent.getChildren()) {
      Component comp = (Component) node;
      AbstractWebComponent htmlComp = (AbstractWebComponent) comp.accept(this);
      if (htmlComp == null) {
        throw new RuntimeException("web component not created:"
            + comp.getClass().getSimpleName());
      }
      htmlParent.addChild(htmlComp);
    }

  }

  /**
   * Fallback for component types without a dedicated overload; creation is left to
   * WebComponentFactory, which receives this builder.
   */
  @Override
  public WebComponent visit(Component component) {
    return WebComponentFactory.getInstance().create(this, component);
  }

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
    return commonVisit(WebFileField.class, FileView.class, component);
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
   * Both directions pass ListView.class, so conditional builders registered for ListView are
   * consulted whichever web class is chosen.
   */
  @Override
  public WebComponent visit(ListView component)
  {
    WebComponent wc;
    if (component.getDirection() == ListView.Direction.HORIZONTAL)
    {
       wc = commonVisit(WebHListView.class, ListView.class, component); 
    }
    else
    {
       wc = commonVisit(WebVListView.class, ListView.class, component);
    }
    return wc;
  }

  /**
   * The item's web class follows its parent's direction, so the parent must be a ListView or the
   * cast fails.
   */
  @Override
  public WebComponent visit(ListItemView component)
  {
    ListView listView = (ListView)component.getParentComponent();
    WebComponent wc;
    if (listView.getDirection() == ListView.Direction.HORIZONTAL)
    {
       wc = commonVisit(WebHListViewItem.class, ListItemView.class, component); 
    }
    else
    {
       wc = commonVisit(WebVListViewItem.class, ListItemView.class, component);
    }
    return wc;
  }

  @Override
  public WebComponent visit(GridLayout component) {
    return commonVisit(WebGridLayout.class, GridLayout.class, component);
  }

  @Override
  public WebComponent visit(Box component) {
    return commonVisit(WebBox.class, Box.class, component);
  }

  @Override
  public WebComponent visit(HorizontalBox component) {
    return commonVisit(WebTableHBox.class, HorizontalBox.class, component);
  }

  @Override
  public WebComponent visit(VerticalBox component) {
    return commonVisit(WebTableVBox.class, VerticalBox.class, component);
  }

  @Override
  public WebComponent visit(MenuBar component) {
    return commonVisit(WebMenuBar.class, MenuBar.class, component);
  }

  /**
   * Builds menus directly instead of through commonVisit, so no conditional builder,
   * static-resource flag or nonUserCausedViewChange listener is applied here. Depth 1 yields a
   * WebMenu; any other depth yields a WebSubMenu.
   */
  @Override
  public WebComponent visit(Menu component) {
    setIdIfNull(component);   
    AbstractWebComponent awc;
    int depth = component.getMenuDepth();
    
    if (depth == 1)
    {
      awc = new WebMenu(component.getId(), component, templatePage.getDocument());
    }
    else
    {
      awc = new WebSubMenu(component.getId(), component, templatePage.getDocument());
    }
    awc.init();
    addComponentToMap(component, awc);
    // Own hash is taken before the children are attached, matching the order commonVisit uses.
    String hashOfOwn = awc.calcHash();
    awc.setOwnHash(hashOfOwn);
    visitChildren(awc, component);
    
    String hashOfChildren = awc.calcHashOfChildrenId();
    awc.setChildrenIdsHash(DigestUtils.md5Hex(hashOfChildren));
        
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

  /**
   * Setting the id here makes the second check inside commonVisit a no-op.
   */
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
   * With preprocess off no conditional builder is consulted, so a builder invoked from preprocess
   * can call this to get the default web component without being matched again and recursing.
   */
  public WebComponent commonVisitWithoutPreprocess(
      Class<? extends WebComponent> webComponentClass, Component component) {
    return commonVisit(webComponentClass, null, component, false);
  }

  /**
   * Entry point for the typed visit methods; conditional builders are always consulted.
   */
  protected WebComponent commonVisit(Class<? extends WebComponent> webComponentClass,
      Class<? extends Component> componentClass, Component component) {

    return commonVisit(webComponentClass, componentClass, component, true);
  }

  /**
   * Only a null id is replaced; an id already set, even an empty one, is kept.
   */
  private void setIdIfNull(Component component) {
    if (component.getId() == null) {
      IdGenerator idGenerator = IdGeneratorFactory.getGenerator(idGenerationType);
      String id = idGenerator.generate(component);
      component.setId(id);
    }
  }

  /**
   * Order matters: the id must exist before preprocess and construction, which use it; the
   * component is registered and its own hash taken before the children are visited; the
   * children-id hash can only be computed after they are attached.
   */
  private WebComponent commonVisit(Class<? extends WebComponent> webComponentClass,
      Class<? extends Component> componentClass, Component component, boolean preprocess) {

    // if id is null generate one
    setIdIfNull(component);
  

    // A component returned by a conditional builder is handed back as is, skipping registration,
    // hashing and child traversal here.
    if (preprocess) {
      WebComponent wc = this.preprocess(componentClass, component);
      if (wc != null) {
        return wc;
      }
    }


    AbstractWebComponent awc =
        newComponent(webComponentClass, component.getId(), component);
    
    // Set before init so that init can rely on the flag.
    awc.setStaticResource(staticResource);

    awc.init();

    // Adds the shared listener only if this exact listener is not already attached under that
    // event name.
    if (!component.existsEventListener("nonUserCausedViewChange",
        nonUserCausedViewChangeEventListener)) {
      component.addEventListener("nonUserCausedViewChange",
          nonUserCausedViewChangeEventListener);
    }


    // The parent enters the view's maps before any of its children.
    addComponentToMap(component, awc);

    // hash
    String hashOfOwn = awc.calcHash();
    // Own hash is stored before the children are attached, so it cannot reflect them.
    awc.setOwnHash(hashOfOwn);


    // children are visited after setting hash
    visitChildren(awc, component);

    // calc hash of children ids and set
    String hashOfChildren = awc.calcHashOfChildrenId();
    // The concatenated children-id string is reduced to a 32-character hex MD5, so the stored hash
    // stays the same length however many children there are.
    awc.setChildrenIdsHash(DigestUtils.md5Hex(hashOfChildren));

    return awc;
  }

  /**
   * Template-based classes need a public (String, Component, Element) constructor and receive the
   * template document; all others need a public (String, Component) constructor. A missing
   * constructor or a failure while constructing is rethrown wrapped in a RuntimeException.
   */
  protected AbstractWebComponent newComponent(Class clazz, String id,
      Component abstractComponent) {
    try {

      if (AbstractTemplateWebComponent.class.isAssignableFrom(clazz)) {
        Constructor<AbstractWebComponent> ctor =
            clazz.getConstructor(String.class, Component.class, Element.class);
        return ctor.newInstance(id, abstractComponent, templatePage.getDocument());
      } else {
        Constructor<AbstractWebComponent> ctor =
            clazz.getConstructor(String.class, Component.class);
        return ctor.newInstance(id, abstractComponent);
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Looks up builders by the class passed in, not the component's runtime class, so a builder
   * registered for Panel is consulted for anything that reaches visit(Panel). No builders for the
   * class, or none matching, gives null and commonVisit takes its default path.
   */
  WebComponent preprocess(Class<? extends Component> clazz, Component component) {
    WebComponent clientComp = null;

    List<ConditionalWebComponentBuilder> list = componentBuilderMap.get(clazz);
    if (list == null) {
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

    // Example: if two builders both answer isMatch for the same component, the build fails rather
    // than picking one of them.
    if (count > 1) {
      throw new RuntimeException("only one component builder should be matched");
    }

    if (count == 1) {
      // A null from the chosen builder also falls through to default creation in commonVisit.
      clientComp = candidate.visit(this, component);
    }

    return clientComp;

  }

@Override
public void add(ConditionalWebComponentBuilder componentBuilder) {
    // Appends to the list for the builder's component class; the same builder added twice is kept
    // twice, so both entries would match together and preprocess would throw.
    componentBuilderMap.add(componentBuilder.getComponentClass(), componentBuilder);
  }
}
