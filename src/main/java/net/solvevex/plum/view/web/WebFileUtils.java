package net.solvevex.plum.view.web;

/**
 * URLs of the files a web component serves. They are relative queries, so the browser sends them
 * to the page URL, where WebViewAgent.doGet hands "_plum_file" to the component's writeFile.
 */
public class WebFileUtils {

  public static final String PARAMETER_FILE = "_plum_file";

  /**
   * For example id "comp45x7" and short name "file" give "?_plum_file=comp45x7_file".
   */
  public static String generateUrl(String componentId, String shortName) {
    return String.format("?%s=%s_%s", PARAMETER_FILE, componentId, shortName);
  }

  /**
   * The version only changes the URL, so a browser does not reuse a cached older file.
   */
  public static String generateUrl(String componentId, String shortName, String version) {
    return generateUrl(componentId, shortName) + "&v=" + version;
  }
}
