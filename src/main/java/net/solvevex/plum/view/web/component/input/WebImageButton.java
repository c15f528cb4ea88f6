package net.solvevex.plum.view.web.component.input;

import net.solvevex.plum.view.component.Component;

/**
 * An image button. The model carries no image, so it renders as a button with the caption and the
 * class "image-button".
 */
public class WebImageButton extends WebButton {

    public WebImageButton(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        super.createHtmlElement();
        htmlOuterElement.addClass("image-button");
    }
}
