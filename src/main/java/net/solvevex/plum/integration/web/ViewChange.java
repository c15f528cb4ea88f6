/*
 * Describes one change to apply to a rendered view: the target element, the action, and the
 * version it is based on. It serializes that change to a JSON object for the client. The
 * component's outer HTML supplies the content, and the action decides whether that content is
 * kept, blanked, or joined by a new version.
 */
package net.solvevex.plum.integration.web;

import net.solvevex.plum.view.web.component.WebComponent;

import org.json.JSONObject;
import org.jsoup.nodes.Element;

public class ViewChange {
    private ViewChangeActions action;
    private String id;
    private WebComponent webComponent;
    /**
     * Sent as baseVersion with every action, while newVersion is sent only for UPDATE_VERSION.
     */
    private String baseVersion;
    private String newVersion;

    public ViewChange(ViewChangeActions action, String id, WebComponent webComponent, String baseVersion, String newVersion) {
        this.action = action;
        this.id = id;
        this.webComponent = webComponent;
        this.baseVersion = baseVersion;
        this.newVersion = newVersion;
    }

    public ViewChangeActions getAction() {
        return action;
    }

    public void setAction(ViewChangeActions action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public WebComponent getWebComponent() {
        return webComponent;
    }

    public void setWebComponent(WebComponent webComponent) {
        this.webComponent = webComponent;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public JSONObject toJson() {
        WebComponent webComponent = getWebComponent();
        String id = getId();
        String baseVersion = getBaseVersion();
        String newVersion = getNewVersion();
        String html = null;
        // The component is optional. With none, content stays null, and org.json's put with a null
        // value removes the key, so no content field is sent.
        if (webComponent != null) {
            Element ele = webComponent.getHtmlOuterElement();
            html = ele.toString();
        }
        JSONObject jsonViewChange = new JSONObject();
        // Action names are sent in lower case, so UPDATE_VERSION becomes "update_version".
        // getAction must not be null here.
        String action = getAction().name().toLowerCase();
        jsonViewChange.put("action", action);
        jsonViewChange.put("id", id);
        jsonViewChange.put("baseVersion", baseVersion);
        jsonViewChange.put("content", html);
        // REPLACE and APPEND keep the HTML content set above, while REMOVE and FOCUS overwrite it
        // with an empty string so no markup is sent.
        if (getAction() == ViewChangeActions.REPLACE) {

        } else if (getAction() == ViewChangeActions.REMOVE) {
            jsonViewChange.put("content", "");
        } else if (getAction() == ViewChangeActions.APPEND) {

        } else if (getAction() == ViewChangeActions.FOCUS) {
            jsonViewChange.put("content", "");
        }else if(getAction()==ViewChangeActions.UPDATE_VERSION){
            jsonViewChange.put("newVersion", newVersion);
        }
        return jsonViewChange;

    }

}
