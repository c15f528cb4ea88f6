/*
 * Builds an HTML audio element for an AudioBox from a shared template, streams the box's audio
 * data on request, and turns posted events back into actions on the component. createHtmlElement
 * copies the model's playback flags onto the cloned element and points its single source at a file
 * URL for this component. writeFile later answers that URL. Only the ENDED event changes anything:
 * it makes the component notify its ended listeners.
 */
package net.solvevex.plum.view.web.component.input;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.audiobox.AudioBox;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.WebFileUtils;
import net.solvevex.plum.view.web.component.AbstractTemplateWebComponent;
import net.solvevex.plum.view.web.component.ComponentElements;

import org.jsoup.nodes.Element;

public class WebAudioBox extends AbstractTemplateWebComponent {

    /**
     * Static, so every WebAudioBox instance shares one template, and the setter replaces it for
     * all of them.
     */
    private static Element componentHtmlTemplate;

    private final String INPUT_NAME = "audio";

    private Element audioElement;
    private Element source;


    public WebAudioBox(String id, Component component, Element pageTemplate) {
        super(id, component, pageTemplate);
    }

    private AudioBox getAudiobox() {
        return (AudioBox) getComponent();
    }


    @Override
    public void createHtmlElement() {

         ComponentElements componentElements = findAndCloneElement(getComponentHtmlTemplate(true), false);

        htmlOuterElement = componentElements.getOuter();
        htmlInnerElement = componentElements.getInner();

        // The source element is detached and the rest of the template body is dropped. The inner
        // element ends up holding only this source, filled in below, and the fallback text.
        source = htmlInnerElement.getElementsByClass("audio-source").first();
        source.remove();
        htmlInnerElement.empty();

        // The playback attributes below are all set on the outer element.
        audioElement = htmlOuterElement;

        AudioBox audioBox = getAudiobox();

        if (audioBox.isShowControls()) {
            audioElement.attr("controls", "controls");
        } else {
            // Removed explicitly so that a controls attribute carried by the template does not
            // remain when the model turns controls off.
            audioElement.removeAttr("controls");
        }

        if (audioBox.isAutoPlay()) {
            audioElement.attr("autoplay", "autoplay");
        }

        if (audioBox.isMuted()) {
            audioElement.attr("muted", "muted");
        }

        if (audioBox.isLoop()) {
            audioElement.attr("loop", "loop");
        }

        // the source url is always set, even without audio data
        source.attr("src", WebFileUtils.generateUrl(getId(), INPUT_NAME, audioBox.getDataVersionAsString()));
            // The type attribute is set only when data exists; without data the source has a URL
            // but no content type.
            Audio audio = audioBox.getData();
            if (audio != null) {
                source.attr("type", audioBox.getData().getFile().getContentType());
            }

        if (audioBox.containsListener("ended")) {
            // For id a1 this gives _plum_post('a1','audio','ENDED',''); the attribute is added
            // only when an ended listener is registered.
            String onEnded = String.format("_plum_post('%s','%s','%s','');", getId(), INPUT_NAME, WebEvent.ENDED.name());
            audioElement.attr("onEnded", onEnded);
        }

        htmlInnerElement.appendChild(source);

        htmlInnerElement.appendText("Your browser not support audio element");
    }

    /**
     * Answers the source URL with the current audio file; when the box has no data, nothing is
     * written to the response.
     */
    @Override
    public void writeFile(HttpServletRequest req, HttpServletResponse response, String shortName) throws IOException {
        //no version checking

            Audio audio = getAudiobox().getData();
            if (audio != null) {
                writeFile(response, audio.getFile());
            }
    }


    protected ViewAction onValueChange( final String newValue) {

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {

            @Override
            public void execute(Component view) {
                AudioBox box = (AudioBox) view;
                //do nothing
            }
        };
    }

    protected ViewAction onEnded() {

        return new AbstractViewAction(WebEvent.ENDED.name()) {
            @Override
            public void execute(Component view) {
                AudioBox box = (AudioBox) view;
                box.notifyEventListeners("ended");

            }
        };
    }

    /**
     * VALUE_SET yields an action that leaves the box unchanged, and ENDED yields one that notifies
     * the box's ended listeners. Any other event throws a RuntimeException.
     */
    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {

            String newValue = (String) parameters.get(INPUT_NAME);
            return onValueChange(newValue);

        } else if (event == WebEvent.ENDED) {
            return onEnded();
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
        return "audiobox";
    }
}
