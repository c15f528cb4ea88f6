/*
 * Renders a Tabs component as a nav-tabs list above a tab-content div that receives the tab pages
 * as children. A posted CHANGE becomes a setActiveTab call. The header reflects the items and
 * active index only as of the last createHtmlElement, so setDirty merges each tab's dirty flag
 * into the Tabs' own.
 */
package net.solvevex.plum.view.web.component;

import java.util.List;
import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.tab.Tab;
import net.solvevex.plum.view.component.tab.Tabs;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * A header with one entry per tab, and a content div holding the tab pages. Clicking an entry posts
 * CHANGE with "index=<n>".
 */
public class WebTabs extends AbstractWebComponent {

  private final String INPUT_NAME = "tab";

  public WebTabs(String id, Component component) {
    super(id, component);
  }

  private Tabs getTabs() {
    return (Tabs) component;
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("div"), "");

    Element header = new Element(Tag.valueOf("ul"), "");
    header.addClass("nav").addClass("nav-tabs");
    List<Tab> tabs = getTabs().getItems();
    for (int i = 0; i < tabs.size(); i++) {
      Element li = new Element(Tag.valueOf("li"), "");
      // The entry whose position equals the active index gets class active; for example, active
      // index 2 marks the third li.
      if (i == getTabs().getActiveIndex()) {
        li.addClass("active");
      }
      Element a = new Element(Tag.valueOf("a"), "");
      a.attr("href", "#");
      // Each onclick posts this component's id, "tab", CHANGE and "index=<i>", then returns false
      // so the "#" href does not navigate; the second tab sends index=1.
      a.attr("onclick", String.format("_plum_post('%s','%s','%s','index=%d');return false;",
              getId(), INPUT_NAME, WebEvent.CHANGE.name(), i));
      a.text(null2Empty(tabs.get(i).getCaption()));
      li.appendChild(a);
      header.appendChild(li);
    }
    htmlOuterElement.appendChild(header);

    htmlInnerElement = new Element(Tag.valueOf("div"), "");
    htmlInnerElement.addClass("tab-content");
    htmlOuterElement.appendChild(htmlInnerElement);
  }

  /**
   * The header shows every tab's caption and the active tab, so a changed tab redraws the Tabs.
   */
  @Override
  public void setDirty(boolean dirty) {
    for (Tab tab : getTabs().getItems()) {
      // OR-ing keeps a true argument true and turns a false one true if any tab is dirty, so the
      // flag cannot be cleared while a tab stays dirty.
      dirty |= tab.isDirty();
    }
    super.setDirty(dirty);
  }

  @Override
  public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
    if (event == WebEvent.CHANGE) {
      // A missing or non-numeric index throws NumberFormatException here, before any action is
      // built.
      final int index = Integer.parseInt((String) parameters.get("index"));
      return new AbstractViewAction(WebEvent.CHANGE.name()) {
        @Override
        public void execute(Component view) {
          ((Tabs) view).setActiveTab(index, true);
        }
      };
    }
    // Only CHANGE is handled; any other event throws.
    throw new RuntimeException("unknow event:" + event);
  }
}
