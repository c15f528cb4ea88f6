/*
 * Renders a file-upload field from an HTML template that every instance shares, filling in a
 * per-instance input and a download link. When the browser sends a VALUE_SET event, processEvent
 * reads the uploaded file from the event parameters. It returns an action that stores that file on
 * the backing FileView. writeFile sends the view's current file, which is what the link's URL
 * leads to.
 */
package net.solvevex.plum.view.web.component.input;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.FileView;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.WebFileUtils;
import net.solvevex.plum.view.web.component.AbstractTemplateWebComponent;
import net.solvevex.plum.view.web.component.ComponentElements;

import org.jsoup.nodes.Element;

public class WebFileField extends AbstractTemplateWebComponent {
    /**
     * Static, so calling setComponentHtmlTemplate on any instance replaces the template for all of
     * them.
     */
    private static Element componentHtmlTemplate;
    private final String INPUT = "input";
    private final String LINK = "link";
    Element inputElement;
    Element linkElement;

    public WebFileField(String id, Component component, Element pageTemplate) {
        super(id, component, pageTemplate);
    }

    private FileView getFileView() {
        return (FileView) getComponent();
    }

    @Override
    public void writeFile(HttpServletRequest req, HttpServletResponse response, String shortName) throws IOException {
        File file = getFileView().getValue();
        writeFile(response, file);
    }

    @Override
    public void createHtmlElement() {
        // The template must hold elements with the classes "input" and "link", or the lookups
        // below find nothing to set attributes on.
        ComponentElements componentElements = findAndCloneElement(getComponentHtmlTemplate(true), false);
        htmlOuterElement = componentElements.getOuter();
        inputElement = findElementByClass(INPUT);
        inputElement.attr("id", id);
        inputElement.attr("name", getFullInputName(INPUT));
        linkElement = findElementByClass(LINK);
        // The URL is built from this component's id and "file", and it is answered by writeFile
        // with the FileView's current value.
        linkElement.attr("href", WebFileUtils.generateUrl(getId(), "file"));

        // no file yet, so there is nothing to download
        if (getFileView().getValue() == null) {
            // This check runs only when the element is created, and nothing in this class removes
            // "hide" after a file is later set.
            linkElement.addClass("hide");
        }

    }

    /**
     * The value is not applied here: it is applied only when the returned action's execute runs.
     * The view passed to execute is ignored, and this field's own FileView is updated.
     */
    protected ViewAction onValueChange(final File newValue) {
        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
            @Override
            public void execute(Component view) {
                getFileView().setValue(newValue, true);
            }
        };
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        // VALUE_SET is the only event handled, and any other event throws a RuntimeException.
        if (event == WebEvent.VALUE_SET) {
            File newValue = getParameterAsFile(parameters, INPUT);
            return onValueChange(newValue);
        }
        else {
            throw new RuntimeException("unknow event:"+event);
        }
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
        return "file";
    }


}
