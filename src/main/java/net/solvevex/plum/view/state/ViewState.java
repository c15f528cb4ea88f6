package net.solvevex.plum.view.state;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;

/**
 * Used to save state of a view element as key/value pairs using separator and
 * equal mark tokens; keys and values are URL-encoded, so they may contain either token
 */
public class ViewState implements Serializable {

  private String separator = "&";

  private String equalMark = ":";

  private Map<String, String> map = new HashMap<>();

  public ViewState() {

  }

  public ViewState(String separator, String equalMark) {
    this.separator = separator;
    this.equalMark = equalMark;
  }

  /**
   * Value must be non-null; only its toString() form is kept.
   */
  public void put(String key, Object value) {
    map.put(key, value.toString());
  }

  @SuppressWarnings("unchecked")
  public <T> T get(String key, Class<T> clazz) {
    String strValue = map.get(key);
    return (T) ConvertUtils.convert(strValue, clazz);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    int i = 0;

    // HashMap order is unspecified, so pair order can vary; an empty map yields "".
    for (String key : map.keySet()) {
      if (i > 0) {
        sb.append(separator);
      }
      String value = map.get(key);

      sb.append(URLEncoder.encode(key, StandardCharsets.UTF_8) + equalMark
          + URLEncoder.encode(value, StandardCharsets.UTF_8));
      i++;
    }

    return sb.toString();
  }

  /**
   * Builds the entire view state from a string.
   * 
   * @param str : the string to build the view state from
   */
  public void fromString(String str) {
    map.clear();

    // split treats separator and mark as regular expressions, so tokens like "|" need escaping.
    String[] parts = str.split(separator);
    for (String part : parts) {
      String[] keyValue = part.split(equalMark, -1);

      // Parts without exactly one mark are dropped. For example, "a:1&b&c:2:3" keeps only a=1, and
      // "a:" gives a the empty value.
      if (keyValue.length == 2) {
        String key = URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8);
        String value = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
        map.put(key, value);
      }
    }
  }
}
