package net.solvevex.plum.view.web;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The page template, a class path resource next to this class. It holds the page skeleton and the
 * component templates. Each resource is parsed once and shared, so callers must clone before
 * changing it.
 */
public class WebTemplatePage {

  private static Map<String, Document> cache = new ConcurrentHashMap<>();

  private Document document;

  public WebTemplatePage(String resourceName) {
    document = cache.get(resourceName);
    if (document == null) {
      document = load(resourceName);
      cache.put(resourceName, document);
    }
  }

  private Document load(String resourceName) {
    try (InputStream in = getClass().getResourceAsStream(resourceName)) {
      return Jsoup.parse(in, "utf-8", "");
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public Document getDocument() {
    return document;
  }
}
