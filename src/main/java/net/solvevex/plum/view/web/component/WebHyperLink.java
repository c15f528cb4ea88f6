/*
 * Renders a HyperLink as an anchor whose href and text come from the component's URL and title. A
 * posted CLICK is turned into a view action that later calls the component's "click" listeners.
 */
package net.solvevex.plum.view.web.component;

import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.HyperLink;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * A link to the component's URL, showing its title. With a click listener it also posts CLICK.
 */
public class WebHyperLink extends AbstractWebComponent {

  private final String INPUT_NAME = "link";

  public WebHyperLink(String id, Component component) {
    super(id, component);
  }

  private HyperLink getHyperLink() {
    return (HyperLink) component;
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("a"), "");
    htmlOuterElement.attr("href", null2Empty(getHyperLink().getUrl()));
    htmlOuterElement.text(null2Empty(getHyperLink().getTitle()));
    applyEvents(htmlOuterElement, INPUT_NAME, WebEvent.CLICK.name());
    // A null inner element, since a link holds no child components.
    htmlInnerElement = null;
  }

  @Override
  public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
    if (event == WebEvent.CLICK) {
      // The action only captures the event; the listeners run when execute is called on the view,
      // not while the post is being read.
      return new AbstractViewAction(WebEvent.CLICK.name()) {
        @Override
        public void execute(Component view) {
          view.notifyEventListeners("click");
        }
      };
    }
    // Any event other than CLICK is rejected with a RuntimeException.
    throw new RuntimeException("unknow event:" + event);
  }
}
