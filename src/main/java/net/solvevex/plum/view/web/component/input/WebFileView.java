/*
 * Renders a FileView from a shared template as a file input and a download link, serves the stored
 * file at that link, and hands an uploaded file to the component. createHtmlElement fills in the
 * elements found by the input and link classes and hides either one by adding the hide class.
 * processEvent reads the posted file and wraps it in an action.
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

public class WebFileView extends AbstractTemplateWebComponent {

    /**
     * Static, so every WebFileView instance shares one template.
     */
    private static Element componentHtmlTemplate;

    private final String INPUT = "input";

    private final String LINK = "link";
    Element inputElement;
    Element linkElement;


    public WebFileView(String id, Component component, Element pageTemplate) {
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

         ComponentElements componentElements = findAndCloneElement(getComponentHtmlTemplate(true), false);

        htmlOuterElement = componentElements.getOuter();

        inputElement = findElementByClass(INPUT);

        inputElement.attr("id", id);

        inputElement.attr("name", getFullInputName(INPUT));

        linkElement = findElementByClass(LINK);

        // The link points at a file URL for this component; writeFile answers it with the current
        // value.
        linkElement.attr("href", WebFileUtils.generateUrl(getId(), "file"));


        FileView fileView = getFileView();

        // A read-only view hides the input but keeps the link; a view without a value hides the
        // link.
        if (fileView.isReadOnly()) {
            inputElement.addClass("hide");
        }


        if (fileView.getValue() == null) {
            linkElement.addClass("hide");
        }

    }


    protected ViewAction onValueChange(final File newValue) {

        // The action sets the value on this wrapper's own component and does not use the view
        // passed to execute. Every VALUE_SET event sets the value, whether or not it changed.
        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {

            @Override
            public void execute(Component view) {
                getFileView().setValue(newValue, true);
            }
        };

    }


    /**
     * Only VALUE_SET is handled; any other event throws a RuntimeException.
     */
    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {


            File newValue = getParameterAsFile(parameters, INPUT);
            return onValueChange(newValue);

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
        return "file";
    }
}
