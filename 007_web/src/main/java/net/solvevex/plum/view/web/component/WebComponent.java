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
 * Web rendering of a view Component. Implementations keep the last stored own-markup hash and
 * child-id hash so they can be compared with freshly computed values.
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

}
