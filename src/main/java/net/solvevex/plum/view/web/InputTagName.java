package net.solvevex.plum.view.web;

/**
 * A form field or file name "<componentId>_<shortName>", as written by
 * AbstractWebComponent.getFullInputName and WebFileUtils.generateUrl. It is split at the last "_",
 * since short names contain none.
 */
public class InputTagName {

  private String componentId;
  private String webTagName;

  public InputTagName(String componentId, String webTagName) {
    this.componentId = componentId;
    this.webTagName = webTagName;
  }

  public static InputTagName valueOf(String tagName) {
    int idx = tagName.lastIndexOf('_');
    return new InputTagName(tagName.substring(0, idx), tagName.substring(idx + 1));
  }

  public String getComponentId() {
    return componentId;
  }

  public String getWebTagName() {
    return webTagName;
  }
}
