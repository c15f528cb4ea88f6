/*
 * Mirrors a view Component as a jsoup element tree and keeps that tree in step with the TreeNode
 * hierarchy, so adding a child both links the node and appends its outer element. A subclass
 * builds its elements in createHtmlElement, and init then sets the id, the inline style derived
 * from the component's font, colors, size, borders, margins and visibility, and the disabled
 * attribute. Events arrive as multi-value parameter maps, are reduced to single values and go to a
 * processEvent that subclasses override. Hashes of the markup and of the child ids, the dirty flag
 * and a static-resource flag are only stored and returned here.
 */
package net.solvevex.plum.view.web.component;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.common.ListValueMap;
import net.solvevex.common.TreeNode;
import net.solvevex.plum.input.value.File;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.attribute.Direction;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.misc.Color;
import net.solvevex.plum.view.misc.Font;
import net.solvevex.plum.view.misc.FontWeight;
import net.solvevex.plum.view.misc.TextDecoration;
import net.solvevex.plum.view.web.CSSAttribute;
import net.solvevex.plum.view.web.CSSAttributes;

import org.apache.commons.codec.digest.DigestUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Web-side peer of a view Component. It owns the jsoup elements that render the component and
 * carries the component's dirty flag, which tells whether its markup has changed.
 */
public abstract class AbstractWebComponent extends TreeNode implements WebComponent {

  protected String id;

  protected Element styleElement;
  /**
   * Root element built by createHtmlElement; it carries the id, the style and the disabled
   * attribute, so it must exist before init's later steps or setId with a non-null id.
   */
  protected Element htmlOuterElement;
  /**
   * Container that new children's outer elements are appended to; it may be the outer element
   * itself, in which case hasChildWrapper is false.
   */
  protected Element htmlInnerElement;

  protected Component component;

  /**
   * The dirty flag.
   */
  protected boolean changed = false;

  private String ownHash;
  private String childrenIdsHash;

  /**
   * Only stored and returned in this class.
   */
  private boolean staticResource;

  public AbstractWebComponent(String id, Component component) {
    this.id = id;
    this.component = component;
  }

  /**
   * createHtmlElement must run first, because every later step writes to htmlOuterElement and
   * would fail on null.
   */
  public void init() {
    createHtmlElement();
    updateIdInHtml(this.id);

    CSSAttributes attrs = createCommonStyles();
    applyStyle(htmlOuterElement, attrs);

    if (getComponent().isDisabled()) {
      htmlOuterElement.attr("disabled", "disabled");
    }

  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public void setId(String id) {
    this.id = id;
    updateIdInHtml(id);
  }

  /**
   * A null id leaves any existing id attribute in place rather than clearing it.
   */
  protected void updateIdInHtml(String id) {
    if (id != null) {
      htmlOuterElement.attr("id", id);
    }
  }

  @Override
  public Component getComponent() {
    return component;
  }

  @Override
  public abstract void createHtmlElement();

  public Element getStyleElement() {
    return styleElement;
  }

  @Override
  public Element getHtmlOuterElement() {
    return htmlOuterElement;
  }

  protected Element getHtmlInnerElementForNewChild() {
    return htmlInnerElement;
  }

  /**
   * Form input names are scoped by component id, e.g. id "form1" and short name "email" give
   * "form1_email".
   */
  protected String getFullInputName(String shortName) {
    return String.format("%s_%s", getId(), shortName);
  }

  protected String getFullInputName(String id, String shortName) {
    return String.format("%s_%s", id, shortName);
  }

  @Override
  public void addChild(TreeNode node) {
    // The child's outer element goes into the inner container, so the DOM nesting follows the
    // TreeNode nesting; the node must be a WebComponent or the cast throws.
    Element container = getHtmlInnerElementForNewChild();

    super.addChild(node);

    WebComponent child = (WebComponent) node;
    container.appendChild(child.getHtmlOuterElement());
  }

  protected String null2Empty(String str) {
    if (str == null) {
      str = "";
    }
    return str;
  }

  /**
   * The name is resolved against the runtime subclass's package unless it starts with a slash; the
   * stream is parsed as UTF-8 with an empty base URI, and an IOException is rethrown unchecked.
   */
  protected Document loadFromResource(String name) {
    InputStream stream = getClass().getResourceAsStream(name);
    try {
      return Jsoup.parse(stream, "utf-8", "");
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public ViewAction processEvent(WebEvent event, ListValueMap<String, Object> parameters) {
    return processEvent(event, parameters.toSingleValueMap());
  }

  /**
   * Default for components that handle no events.
   */
  public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public void writeFile(HttpServletRequest req, HttpServletResponse response, String shortName) throws IOException {
    throw new RuntimeException("not supported");
  }

  /**
   * A null file writes nothing, not even headers; otherwise the content type, the length cast to
   * int and the attachment header are set before the body.
   */
  protected void writeFile(HttpServletResponse response, File file) throws IOException {
    if (file == null) {
      return;
    }

    response.setContentType(file.getContentType());
    response.setContentLength((int) file.getSize());
    String headerKey = "Content-Disposition";
    String headerValue = String.format("attachment; filename=\"%s\"", file.getName());
    // A file without a name is sent without a name, as the file controllers do.
    if (file.getName() != null) {
      response.setHeader(headerKey, headerValue);
    }

    OutputStream outStream = response.getOutputStream();
    byte[] buffer = new byte[4096];
    int bytesRead = -1;

    // Copies in 4096-byte chunks; the finally block closes both streams even when a read or write
    // throws.
    InputStream inStream = file.getInputStream();
    try {
      while ((bytesRead = inStream.read(buffer)) != -1) {
        outStream.write(buffer, 0, bytesRead);
      }
    } finally {
      inStream.close();
      outStream.close();
    }
  }

  @Override
  public WebComponent getParentWebComponent() {
    return (WebComponent) getParent();
  }

  @Override
  public List<WebComponent> getChildrenWebComponents() {
    // A new list on each call, so changes to it do not touch the children.
    List<WebComponent> webComponentList = new ArrayList<>();
    for (TreeNode node : getChildren()) {
      webComponentList.add((WebComponent) node);
    }
    return webComponentList;
  }

  @Override
  public void replaceChild(WebComponent oldChild, WebComponent newChild) {
    // oldChild must already be a child; only the TreeNode list entry is swapped, at the same
    // position.
    int index = getChildren().indexOf(oldChild);
    getChildren().set(index, (TreeNode) newChild);
  }

  protected CSSAttributes createCommonStyles() {
    Component comp = getComponent();
    CSSAttributes attrs = new CSSAttributes();

    // A hidden component is still rendered, only with display:none, so it can be shown again by a
    // style change.
    if (!comp.isVisible()) {
      attrs.add(new CSSAttribute("display", "none"));
    }

    // font
    Font font = comp.getFont();
    if (font != null) {
      // Only bold is mapped; any other weight adds no font-weight.
      if (font.getWeight() == FontWeight.BOLD) {
        attrs.add(new CSSAttribute("font-weight", "bold"));
      }
      if (font.getSize() != null) {
        attrs.add(new CSSAttribute("font-size", font.getSize()));
      }
    }

    // text-decoration:
    TextDecoration textDecoration = comp.getTextDecoration();
    if (textDecoration != null) {
      attrs.add(new CSSAttribute("text-decoration", textDecoration.getCssValue()));
    }

    // color:
    Color color = comp.getColor();
    if (color != null) {
      attrs.add(new CSSAttribute("color", "#" + color.getAsHex()));
    }

    // background-color:
    Color backgroundColor = comp.getBackgroundColor();
    if (backgroundColor != null) {
      attrs.add(new CSSAttribute("background-color", "#" + backgroundColor.getAsHex()));
    }

    // Width and height are fixed sizes, except an image's, which are its max-width and max-height
    // so that it keeps its aspect ratio.
    String sizePrefix = comp instanceof ImageBox ? "max-" : "";
    Length width = comp.getWidth();
    if (width != null) {
      attrs.add(new CSSAttribute(sizePrefix + "width", width.getCssExpr()));
    }

    Length height = comp.getHeight();
    if (height != null) {
      attrs.add(new CSSAttribute(sizePrefix + "height", height.getCssExpr()));
    }

    // border
    Border[] borders = comp.getBorders();
    if (borders != null) {
      if (borders.length != 4) {
        throw new RuntimeException("length of borders must be 4 if not null");
      }
      attrs.add(createBorderAttribute(Direction.LEFT, borders[0]));
      attrs.add(createBorderAttribute(Direction.TOP, borders[1]));
      attrs.add(createBorderAttribute(Direction.RIGHT, borders[2]));
      attrs.add(createBorderAttribute(Direction.BOTTOM, borders[3]));
    } else {
      Border border = comp.getBorder();
      if (border != null) {
        attrs.add(createBorderAttribute(null, border));
      }
    }

    // margins
    int[] margins = comp.getMargins();
    if (margins != null) {
      if (margins.length != 4) {
        throw new RuntimeException("length of margins must be 4 if not null");
      }
      attrs.add(createMarginAttribute(Direction.LEFT, margins[0]));
      attrs.add(createMarginAttribute(Direction.TOP, margins[1]));
      attrs.add(createMarginAttribute(Direction.RIGHT, margins[2]));
      attrs.add(createMarginAttribute(Direction.BOTTOM, margins[3]));
    }

    return attrs;
  }

  private CSSAttribute createBorderAttribute(Direction direction, Border border) {
    // Width 2, a style constant named SOLID and a color whose hex is ff0000 give "2px solid
    // #ff0000"; the style's enum name is lowercased.
    String value = String.format("%dpx %s #%s",
            border.getWidth(),
            border.getStyle().name().toLowerCase(),
            border.getColor().getAsHex());

    String name;
    // A null direction gives the shorthand property; otherwise the lowercased direction is
    // appended, e.g. LEFT gives border-left.
    if (direction == null) {
      name = "border";
    } else {
      name = "border-" + direction.name().toLowerCase();
    }

    return new CSSAttribute(name, value);
  }

  private CSSAttribute createMarginAttribute(Direction direction, int size) {
    String value = String.format("%dpx", size);

    String name;
    if (direction == null) {
      name = "margin";
    } else {
      name = "margin-" + direction.name().toLowerCase();
    }

    return new CSSAttribute(name, value);
  }

  /**
   * The whole style attribute is replaced; with no attributes, whatever style the element already
   * had stays.
   */
  protected void applyStyle(Element element, CSSAttributes attrs) {
    if (!attrs.isEmpty()) {
      element.attr("style", attrs.toCssText());
    }
  }

  /**
   * Only a "click" listener adds a handler; e.g. id "btn1", input name "btn1_ok" and event "click"
   * give onclick _plum_post('btn1','btn1_ok','click').
   */
  protected void applyEvents(Element element, String inputName, String event) {
    Component comp = getComponent();

    if (comp.containsListener("click")) {
      String onclick = String.format("_plum_post('%s','%s','%s')",
              getId(), inputName, event);
      element.attr("onclick", onclick);
    }
  }

  public String calcHash() {
    // outerHtml includes descendants, so a change in the id, in this element or in any child's
    // markup changes the digest.
    return DigestUtils.md5Hex(getId() + htmlOuterElement.outerHtml());
  }

  public String calcHashOfChildrenId() {
    StringBuilder sb = new StringBuilder();
    // Ids are joined in child order without a separator, so reordering children changes the
    // digest; each child must be an AbstractWebComponent or the cast throws.
    for (TreeNode node : getChildren()) {
      AbstractWebComponent awc = (AbstractWebComponent) node;
      sb.append(awc.getId());
    }
    return DigestUtils.md5Hex(sb.toString());
  }

  @Override
  public String getOwnHash() {
    return ownHash;
  }

  @Override
  public void setOwnHash(String ownHash) {
    this.ownHash = ownHash;
  }

  @Override
  public String getChildrenIdsHash() {
    return childrenIdsHash;
  }

  @Override
  public void setChildrenIdsHash(String childrenIdsHash) {
    this.childrenIdsHash = childrenIdsHash;
  }

  @Override
  public boolean isDirty() {
    return changed;
  }

  @Override
  public void setDirty(boolean dirty) {
    this.changed = dirty;
  }

  /**
   * By default children sit in an inner container that differs from the outer element. Components
   * that wrap each child override this.
   */
  @Override
  public boolean hasChildWrapper() {
    return htmlInnerElement != null && htmlInnerElement != htmlOuterElement;
  }

  public boolean isStaticResource() {
    return staticResource;
  }

  public void setStaticResource(boolean staticResource) {
    this.staticResource = staticResource;
  }
}
