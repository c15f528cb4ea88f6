package net.solvevex.plum.view.web;

import java.util.HashMap;
import java.util.Map;

import net.solvevex.plum.view.client.ViewSyncMode;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.input.WebCheckBox;

import org.jsoup.nodes.Document;

/**
 * One rendered page: the document sent on GET and the web components built for it. Every setter
 * writes into the document at once, for the browser script to read (see template-bootstrap.html).
 */
public class WebPageView {

  public static final String CONTENT_ID = "plum-content";
  public static final String TEMPLATES_ID = "plum-templates";
  public static final String VERSION_ID = "_plum_view_version";
  public static final String ATTR_PUSH_TOPIC = "data-plum-push-topic";
  public static final String ATTR_SYNC_MODE = "data-plum-sync-mode";
  public static final String ATTR_ACTIVE_ELEMENT = "data-plum-active-element";

  private Document doc;
  private String version;
  private String activeElementId;
  private WebComponent rootContentWebComponent;

  private Map<String, WebComponent> webComponentMap = new HashMap<>();
  private Map<Component, WebComponent> componentToWebComponentMap = new HashMap<>();
  private Map<String, WebCheckBox> webCheckBoxMap = new HashMap<>();

  /**
   * doc must be a copy of the template page. Its component templates are removed, so the page
   * carries no template inputs.
   */
  public WebPageView(Document doc, String pushTopic, ViewSyncMode viewSyncMode) {
    this.doc = doc;
    doc.getElementById(TEMPLATES_ID).remove();
    doc.body().attr(ATTR_PUSH_TOPIC, pushTopic);
    doc.body().attr(ATTR_SYNC_MODE, viewSyncMode.name());
  }

  public Document getDoc() {
    return doc;
  }

  public Map<String, WebComponent> getWebComponentMap() {
    return webComponentMap;
  }

  public Map<Component, WebComponent> getComponentToWebComponentMap() {
    return componentToWebComponentMap;
  }

  public Map<String, WebCheckBox> getWebCheckBoxMap() {
    return webCheckBoxMap;
  }

  /**
   * The root's element goes into the content container inside the page's form.
   */
  public void setRootContentWebComponent(WebComponent root, String title) {
    this.rootContentWebComponent = root;
    doc.getElementById(CONTENT_ID).appendChild(root.getHtmlOuterElement());
    if (title != null) {
      doc.title(title);
    }
  }

  public WebComponent getRootContentWebComponent() {
    return rootContentWebComponent;
  }

  public void setActiveElementId(String activeElementId) {
    this.activeElementId = activeElementId;
    doc.body().attr(ATTR_ACTIVE_ELEMENT, activeElementId);
  }

  public String getActiveElementId() {
    return activeElementId;
  }

  /**
   * The version goes into the hidden form field that every POST sends back.
   */
  public void setVersion(String version) {
    this.version = version;
    doc.getElementById(VERSION_ID).val(version);
  }

  public String getVersion() {
    return version;
  }
}
