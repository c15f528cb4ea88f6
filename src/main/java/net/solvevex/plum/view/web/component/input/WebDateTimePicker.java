/*
 * Renders a DateTimePicker as a text input from a shared template and maps posted text back to a
 * Date on the component. The constructor reads the model's format and mode once. createHtmlElement
 * writes them as data attributes along with the current text. onValueChange compares each posted
 * text with the last one kept in dateStr, parses it with the same model format, and updates the
 * model only when the text changed.
 */
package net.solvevex.plum.view.web.component.input;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import net.solvevex.common.ObjectHolder;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;
import net.solvevex.plum.view.component.DateTimePickerMode;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractTemplateWebComponent;
import net.solvevex.plum.view.web.component.ComponentElements;

import org.apache.log4j.Logger;
import org.jsoup.nodes.Element;

public class WebDateTimePicker extends AbstractTemplateWebComponent {

   static Logger logger = Logger.getLogger(WebDateTimePicker.class);

    private static Element componentHtmlTemplate;

    private final String INPUT = "input";


    private Element text;

    /**
     * format is the model's SimpleDateFormat pattern and is used for parsing; webFormat is the
     * same pattern rewritten for the data-date-format attribute.
     */
    private String format;
    private DateTimePickerMode mode;
    private String webFormat;
    /**
     * Last text rendered or posted; a null from the model is stored as an empty string.
     */
    private String dateStr;

    public WebDateTimePicker(String id, Component component, Element pageTemplate) {
        super(id, component, pageTemplate);
        format = getDateTimePicker().getFormat();
        webFormat = toWebFormat(format);
        mode = getDateTimePicker().getMode();
    }

    /**
     * Uppercases every y and d, so yyyy-MM-dd HH:mm becomes YYYY-MM-DD HH:mm; all other letters
     * are left as they are.
     */
    private String toWebFormat(String format) {
        return format.replaceAll("y", "Y").replaceAll("d", "D");

    }

    public DateTimePicker getDateTimePicker() {
        return (DateTimePicker) getComponent();
    }

    @Override
    public void createHtmlElement() {

         ComponentElements componentElements = findAndCloneElement(getComponentHtmlTemplate(true), true);

        htmlOuterElement = componentElements.getOuter();
        htmlInnerElement = componentElements.getInner();


        text = findElementByClass(INPUT);

        text.attr("id", id);

        text.attr("data-date-format", webFormat);

        // DATE sets data-pick-time to false and TIME sets data-pick-date to false; any other mode
        // leaves both attributes unset.
        if (mode == DateTimePickerMode.DATE) {
            text.attr("data-pick-time", "false");

        } else if (mode == DateTimePickerMode.TIME) {
            text.attr("data-pick-date", "false");

        }

        text.attr("name", getFullInputName(INPUT));

        if (getDateTimePicker().containsListener("valueChange")) {
            // For id d1 this gives _plum_post('d1','input','VALUE_SET'); the attribute is added
            // only when a valueChange listener is registered.
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT, WebEvent.VALUE_SET.name());
            text.attr("onChange", onChange);

        }


        DateTimePicker dateTimePicker = getDateTimePicker();
        dateStr = dateTimePicker.getDateTimeString();
        if(dateStr == null){
            dateStr="";
        }
        text.attr("value",dateStr );

    }


    protected ViewAction onValueChange(final String newValue) {
        // The model is only set when the posted text differs from the last one seen, since every
        // post sends every input. The posted text is kept, so a re-render shows what the user
        // typed even when it does not parse.
        final boolean stateChanged = !Objects.equals(dateStr, newValue);
        if (stateChanged) {
            dateStr = newValue;
            text.attr("value", newValue);
        }

        final ObjectHolder<Date> dateTimeHolder = new ObjectHolder<Date>();
        // A new SimpleDateFormat is built on each call. Its parse reads from the start of the text
        // and need not consume all of it, so characters after a full match are ignored.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        Date dateTime;
        try {
            dateTime = sdf.parse(newValue);
        } catch (ParseException e) {
            //unparsable input sets the date to null, no exception is thrown
            dateTime = null;
        }
        dateTimeHolder.setObject(dateTime);

        // The action captures stateChanged and the parsed date at event time, so an unchanged post
        // leaves the model alone even though the text was parsed.
        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {

            @Override
            public void execute(Component view) {
                DateTimePicker picker = (DateTimePicker) view;
                if (stateChanged) {
                    picker.setDatetime(dateTimeHolder.getObject(), true);
                }
            }
        };

    }

    /**
     * Only VALUE_SET is handled, reading the posted text under the input name; any other event
     * throws a RuntimeException.
     */
    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {
            String newValue = (String) parameters.get(INPUT);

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
        return "DateTimePicker";
    }
}
