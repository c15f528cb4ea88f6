package net.solvevex.plum.view.web.component;

import java.util.Map;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.view.component.Component;

import org.jsoup.nodes.Element;

/**
 * A web component whose markup is cloned from a component template of the page template. The
 * template is the element of the page with data-plum-template="<getComponentType()>"; the element
 * inside it marked data-plum-inner is where children go.
 */
public abstract class AbstractTemplateWebComponent extends AbstractWebComponent {

  public static final String ATTR_TEMPLATE = "data-plum-template";
  public static final String ATTR_INNER = "data-plum-inner";

  private Element pageTemplate;

  public AbstractTemplateWebComponent(String id, Component component, Element pageTemplate) {
    super(id, component);
    this.pageTemplate = pageTemplate;
  }

  /**
   * The template cached by the subclass, usually in a static field.
   */
  public abstract Element getComponentHtmlTemplate();

  public abstract void setComponentHtmlTemplate(Element element);

  public abstract String getComponentType();

  /**
   * With loadIfAbsent, a template not cached yet is looked up in the page template and cached.
   */
  protected Element getComponentHtmlTemplate(boolean loadIfAbsent) {
    Element template = getComponentHtmlTemplate();
    if (template == null && loadIfAbsent) {
      template = pageTemplate.selectFirst(String.format("[%s=%s]", ATTR_TEMPLATE, getComponentType()));
      setComponentHtmlTemplate(template);
    }
    return template;
  }

  /**
   * Clones the template. Without hasInner the inner element is the outer one.
   */
  protected ComponentElements findAndCloneElement(Element template, boolean hasInner) {
    Element outer = template.clone();
    outer.removeAttr(ATTR_TEMPLATE);
    Element inner = outer;
    if (hasInner) {
      inner = outer.selectFirst(String.format("[%s]", ATTR_INNER));
      inner.removeAttr(ATTR_INNER);
    }
    return new ComponentElements(outer, inner);
  }

  protected Element findElementByClass(String cls) {
    return findElementByClass(htmlOuterElement, cls);
  }

  protected Element findElementByClass(Element root, String cls) {
    return root.getElementsByClass(cls).first();
  }

  /**
   * The uploaded file posted under shortName, or null.
   */
  protected File getParameterAsFile(Map<String, Object> parameters, String shortName) {
    return (File) parameters.get(shortName);
  }
}
