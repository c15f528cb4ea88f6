/*
 * Renders one radio item as a label wrapping a radio input. The input's name and its change post
 * both belong to the item's radio box, so a choice in any item reaches WebRadioBox.
 */
package net.solvevex.plum.view.web.component.input;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.RadioItem;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * One option of a radio box: a label holding a radio and then the item's content. The radio is
 * named "<radioBoxId>_radio" and its value is the item's index in the box.
 */
public class WebRadioItem extends AbstractWebComponent {

    public static final String VALUE_CHANGE = "valueChange";

    public WebRadioItem(String id, Component component) {
        super(id, component);
    }

    protected RadioItem getRadioItem() {
        return (RadioItem) component;
    }

    @Override
    public void createHtmlElement() {
        RadioBox radioBox = getRadioItem().getRadioBox();
        // The item's position in its box becomes the radio value. For example, the third item
        // posts "2", which WebRadioBox parses back into an index.
        int index = radioBox.indexOf(getRadioItem());

        htmlOuterElement = new Element(Tag.valueOf("label"), "");
        Element radio = htmlOuterElement.appendElement("input");
        radio.attr("type", "radio");
        radio.attr("name", getFullInputName(radioBox.getId(), WebRadioBox.INPUT_NAME));
        radio.attr("value", String.valueOf(index));
        // Only the item at the box's selected index starts checked.
        if (index == radioBox.getSelectedIndex()) {
            radio.attr("checked", "checked");
        }
        // The listener is looked up on the radio box, not on the item, and the post is addressed
        // to the box's id.
        if (radioBox.containsListener(VALUE_CHANGE)) {
            String onChange = String.format("_plum_post('%s','%s','%s')", radioBox.getId(), WebRadioBox.INPUT_NAME, WebEvent.VALUE_SET.name());
            radio.attr("onChange", onChange);
        }
        // The label is also the inner element, so the item's content follows the radio inside the
        // same label.
        htmlInnerElement = htmlOuterElement;
    }
}
