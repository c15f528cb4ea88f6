package net.solvevex.plum.view.web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.common.ListValueMap;

/**
 * A posted page form. The fields named "_plum_..." say which event the browser fires (filled in by
 * _plum_post, see template-bootstrap.html); every other field is a component input
 * "<componentId>_<shortName>".
 */
public class PlumForm {

  public static final String RESERVED_PREFIX = "_plum_";
  public static final String VIEW_VERSION = "_plum_view_version";
  public static final String COMPONENT_ID = "_plum_component_id";
  public static final String TAG = "_plum_tag";
  public static final String EVENT = "_plum_event";
  public static final String EVENT_PARAMETER = "_plum_event_parameter";
  public static final String ACTIVE_COMPONENT_ID = "_plum_active_component_id";

  private ListValueMap<String, Object> parameterMap;
  private Map<String, ListValueMap<String, Object>> componentParameters = new HashMap<>();

  public PlumForm(ListValueMap<String, Object> parameterMap) {
    this.parameterMap = parameterMap;
    for (String name : parameterMap.keySet()) {
      // Reserved fields, and "_plum_" parameters of the page URL, are no component inputs.
      if (name.startsWith(RESERVED_PREFIX)) {
        continue;
      }
      InputTagName tagName = InputTagName.valueOf(name);
      ListValueMap<String, Object> parameters = componentParameters.get(tagName.getComponentId());
      if (parameters == null) {
        parameters = new ListValueMap<String, Object>();
        componentParameters.put(tagName.getComponentId(), parameters);
      }
      parameters.put(tagName.getWebTagName(), parameterMap.get(name));
    }
  }

  private String getFirst(String name) {
    List<Object> values = parameterMap.get(name);
    if (values == null) {
      return null;
    }
    return (String) values.get(0);
  }

  public String getViewVersion() {
    return getFirst(VIEW_VERSION);
  }

  /**
   * "_screen" addresses the root content component.
   */
  public String getComponentId() {
    return getFirst(COMPONENT_ID);
  }

  public String getTag() {
    return getFirst(TAG);
  }

  public String getEvent() {
    return getFirst(EVENT);
  }

  /**
   * "k1=v1;k2=v2", or empty.
   */
  public String getEventParameter() {
    return getFirst(EVENT_PARAMETER);
  }

  /**
   * Empty when no component has the focus.
   */
  public String getActiveComponentId() {
    return getFirst(ACTIVE_COMPONENT_ID);
  }

  /**
   * Component id to its inputs, keyed by short name.
   */
  public Map<String, ListValueMap<String, Object>> getComponentParameters() {
    return componentParameters;
  }
}
