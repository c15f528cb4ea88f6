/*
 * Builds a video element from the "videobox" template, sets its playback attributes from the model
 * and points its source at a generated URL. It streams the video bytes when that URL is requested.
 * The template sits in a static field, so every WebVideoBox shares the one passed to
 * setComponentHtmlTemplate. An ENDED post becomes an action that notifies the component's "ended"
 * listeners.
 */
package net.solvevex.plum.view.web.component.input;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.VideoBox;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.WebFileUtils;
import net.solvevex.plum.view.web.component.AbstractTemplateWebComponent;
import net.solvevex.plum.view.web.component.ComponentElements;

import org.jsoup.nodes.Element;

/**
 * Video player built from the "videobox" template, whose outer element is the video element
 * holding an element of class "video-source". With an "ended" listener, the end of playback posts
 * ENDED.
 */
public class WebVideoBox extends AbstractTemplateWebComponent {

    private static Element componentHtmlTemplate;

    private final String INPUT_NAME = "video";

    public WebVideoBox(String id, Component component, Element pageTemplate) {
        super(id, component, pageTemplate);
    }

    private VideoBox getVideoBox() {
        return (VideoBox) getComponent();
    }

    @Override
    public void createHtmlElement() {
        ComponentElements componentElements = findAndCloneElement(getComponentHtmlTemplate(true), false);

        htmlOuterElement = componentElements.getOuter();
        // The video takes no child components.
        htmlInnerElement = null;

        Element source = findElementByClass("video-source");

        VideoBox videoBox = getVideoBox();

        // Controls are removed explicitly when off, so a controls attribute already in the
        // template is dropped. Autoplay, muted and loop are only ever added, so any of them the
        // template carries stay.
        if (videoBox.isShowControls()) {
            htmlOuterElement.attr("controls", "controls");
        } else {
            htmlOuterElement.removeAttr("controls");
        }

        if (videoBox.isAutoPlay()) {
            htmlOuterElement.attr("autoplay", "autoplay");
        }

        if (videoBox.isMuted()) {
            htmlOuterElement.attr("muted", "muted");
        }

        if (videoBox.isLoop()) {
            htmlOuterElement.attr("loop", "loop");
        }

        // The source URL carries the id, the "video" input name and the model's data version. It
        // is set even without a video, and in that case writeFile sends no bytes for it.
        source.attr("src", WebFileUtils.generateUrl(getId(), INPUT_NAME, videoBox.getDataVersionAsString()));
        Video video = videoBox.getData();
        if (video != null) {
            // The content type comes from the video file. With no video, the source keeps whatever
            // type the template gives it.
            source.attr("type", video.getFile().getContentType());
        }

        if (videoBox.containsListener("ended")) {
            // The post carries the id, the "video" input name and ENDED, with an empty fourth
            // argument.
            String onEnded = String.format("_plum_post('%s','%s','%s','');", getId(), INPUT_NAME, WebEvent.ENDED.name());
            htmlOuterElement.attr("onEnded", onEnded);
        }
    }

    /**
     * Serves the video bytes; nothing is written when there is no video, and shortName is not
     * used.
     */
    @Override
    public void writeFile(HttpServletRequest req, HttpServletResponse response, String shortName) throws IOException {
        Video video = getVideoBox().getData();
        if (video != null) {
            writeFile(response, video.getFile());
        }
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.ENDED) {
            return new AbstractViewAction(WebEvent.ENDED.name()) {
                @Override
                public void execute(Component view) {
                    // The "ended" name matches the listener name checked in createHtmlElement.
                    view.notifyEventListeners("ended");
                }
            };
        }
        throw new RuntimeException("unknow event:" + event);
    }

    @Override
    public Element getComponentHtmlTemplate() {
        return componentHtmlTemplate;
    }

    @Override
    public void setComponentHtmlTemplate(Element element) {
        componentHtmlTemplate = element;
    }

    @Override
    public String getComponentType() {
        // Names the template this component is built from.
        return "videobox";
    }
}
