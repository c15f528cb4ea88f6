package net.solvevex.plum.view.web.component;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.common.ListValueMap;
import net.solvevex.common.TreeNode;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;

import org.jsoup.nodes.Element;

/**
 * Web rendering of a view Component. The dirty flag tells the view diff whether the element must be
 * replaced. Implementations also keep an own-markup hash and a child-id hash, which nothing reads.
 */
public interface WebComponent {

  String getId();

  void setId(String id);

  Component getComponent();

  void createHtmlElement();

  Element getHtmlOuterElement();

  WebComponent getParentWebComponent();

  List<WebComponent> getChildrenWebComponents();

  /**
   * This replaces the entry in the child list at oldChild's position.
   */
  void replaceChild(WebComponent oldChild, WebComponent newChild);

  void addChild(TreeNode child);

  ViewAction processEvent(WebEvent event, ListValueMap<String, Object> parameters);

  void writeFile(HttpServletRequest request, HttpServletResponse response, String fileName) throws IOException;

  String getOwnHash();

  void setOwnHash(String hash);

  String getChildrenIdsHash();

  void setChildrenIdsHash(String hash);

  /**
   * True when the source component changed since the previous build, so the client must replace
   * this element.
   */
  boolean isDirty();

  void setDirty(boolean dirty);

  /**
   * True when a child's element is not a direct child of this component's element, e.g. when each
   * child is wrapped in a td or sits in an inner container. The client then cannot append a new
   * child into this element.
   */
  boolean hasChildWrapper();

}
