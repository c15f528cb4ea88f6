/*
 * Renders an image box as an img element, and streams the box's image bytes when the generated URL
 * is requested.
 */
package net.solvevex.plum.view.web.component.input;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.web.WebFileUtils;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Image element showing the box's image, which writeFile serves; without an image it has no
 * source.
 */
public class WebImageBox extends AbstractWebComponent {

    private final String INPUT_NAME = "image";

    public WebImageBox(String id, Component component) {
        super(id, component);
    }

    private ImageBox getImageBox() {
        return (ImageBox) component;
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("img"), "");
        if (getImageBox().getData() != null) {
            // The URL carries this component's id, the "image" input name and the model's data
            // version string. The src is only set when the box has an image.
            htmlOuterElement.attr("src", WebFileUtils.generateUrl(getId(), INPUT_NAME, getImageBox().getDataVersionAsString()));
        }
        htmlInnerElement = null;
    }

    /**
     * Nothing is written when there is no image; shortName is not used.
     */
    @Override
    public void writeFile(HttpServletRequest req, HttpServletResponse response, String shortName) throws IOException {
        // The image is read from the model when the request arrives, so the bytes served are the
        // ones current at that moment.
        Image image = getImageBox().getData();
        if (image != null) {
            // Delegates to the inherited writeFile with the image's file.
            writeFile(response, image.getFile());
        }
    }
}
