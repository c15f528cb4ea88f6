/*
 * Renders a RadioField as HTML radio items cloned from one shared template, and maps posted
 * browser events back to the field. createHtmlElement converts the field's options into
 * ViewOptions, copies its selected index, then clones one item element per option. Each item gets
 * a common input name, an indexed value and, when the option has an image, a per-index file URL.
 * writeFile serves those images by the index in the short name, so it needs the options that
 * createHtmlElement builds. processEvent turns a VALUE_SET post into a ViewAction that writes the
 * chosen index into the RadioField.
 */
package net.solvevex.plum.view.web.component.input;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.view._abstract.components.listbox.option.Options;
import net.solvevex.plum.view._abstract.components.listbox.option.ViewOption;
import net.solvevex.plum.view._abstract.components.listbox.option.converter.OptionConverter;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.listbox.RadioField;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.WebFileUtils;
import net.solvevex.plum.view.web.component.AbstractTemplateWebComponent;
import net.solvevex.plum.view.web.component.ComponentElements;

import org.jsoup.nodes.Element;

public class WebRadioField extends AbstractTemplateWebComponent {

	public static final String VALUE_CHANGE = "valueChange";
	/**
	 * Joins "input" and the option index in image file names; writeFile splits on the same "-"
	 * literal.
	 */
	public static final String IMAGE_NUMBER_SEPARATOR = "-";
	
	private final String INPUT = "input"; 
	
	/**
	 * Static, so every instance shares one template, and setComponentHtmlTemplate replaces it for
	 * all of them.
	 */
	private static Element componentHtmlTemplate;
	
	private Element inputElement;
	private Element itemOuterElement;
	
	private List<ViewOption> options; 
	
	//State property
	private int selectedIndex = -1;
	
	public WebRadioField(String id, Component component, Element htmlTemplate) {
		super(id, component, htmlTemplate);
	}
	
	private RadioField getRadioBox() {
		return (RadioField) this.getComponent();
	}
	
	@Override
	public void createHtmlElement() {
		RadioField radioBox = this.getRadioBox();
		this.createViewOptions(radioBox);
		
		this.selectedIndex = radioBox.getSelectedIndex();
				
		ComponentElements componentElements = this.findAndCloneElement(getComponentHtmlTemplate(true), false);
		this.htmlOuterElement = componentElements.getOuter();
		this.htmlInnerElement = componentElements.getInner();
		this.itemOuterElement = this.findElementByClass("item-outer");
				
		// The item prototype was captured just above, so emptying the inner element leaves only
		// the generated items.
		this.htmlInnerElement.empty();
		int i = 0;
		for(ViewOption option : this.options) {
			Element itemElement = this.itemOuterElement.clone();
			Element inputElement = this.findElementByClass(itemElement, "item-input");
			Element imageElement = this.findElementByClass(itemElement, "item-image");
			Element textElement = this.findElementByClass(itemElement, "item-text");
			
			inputElement.attr("name", getFullInputName(INPUT));
			// Option 2, for example, gets the full name of "input_2", whose trailing number
			// onValueChange parses back.
			inputElement.attr("value", getFullInputName(String.format("%s_%d", INPUT, i)));
						
			if(option.getImage() != null) {
				// Option 2 gets the short name "input-2", which writeFile splits to find index 2.
				imageElement.attr("src", WebFileUtils.generateUrl(getId(), "input" + IMAGE_NUMBER_SEPARATOR + i));
			} else {
				// Options without an image or text lose that element, so the item shows only what
				// exists.
				imageElement.remove();
			}
			
			if(option.getText() != null) {
				textElement.text(option.getText());
			} else {
				textElement.remove();
			}
			
			this.htmlInnerElement.appendChild(itemElement);
			i++;
		}
			
		this.htmlInnerElement = null;
	}
	
	private void createViewOptions(RadioField radioBox) {
		
		this.options = new ArrayList<>();
		Options inputOptions = radioBox.getOptions();
		OptionConverter optionConverter = inputOptions.getOptionConveter();
		
		for(int i = 0; i< inputOptions.size(); i ++) {
			Object obj = inputOptions.get(i);
			String value = optionConverter.toText(obj);
			String text = optionConverter.toText(obj);
			Image image = optionConverter.toImage(obj);
			
			ViewOption option = new ViewOption(value, text ,image);
			this.options.add(option);
		}
	}
	
	@Override
	public void writeFile(HttpServletRequest req, HttpServletResponse response, String shortName) throws IOException {
		
		// "input-3" splits into "input" and "3", giving index 3. A name without "-" throws
		// ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
		int index = Integer.valueOf(shortName.split("-")[1]);
		Image image = options.get(index).getImage();
		
		writeFile(req, response, image.getFile());
	}
	
	protected ViewAction onValueChange(Object newValue) {
		// The chosen item posts its value "<id>_input_<index>", so the index follows the last "_".
		String value = (String) newValue;
		final int newIndex = Integer.parseInt(value.substring(value.lastIndexOf('_') + 1));
		// The local index changes at once, but the RadioField changes only when the returned
		// action is executed.
		selectedIndex = newIndex;
		
		return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
			
			public void execute(Component view) {
				
				RadioField radioBox  = (RadioField) view;
				radioBox.setSelectedIndex(newIndex);
			}
		};
	}
	
	@Override
	public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {

		if(event == WebEvent.VALUE_SET) {
			// A missing "input" parameter yields null, which casts without error but throws
			// NullPointerException in onValueChange.
			Object newValue = parameters.get(INPUT);
			return this.onValueChange(newValue);
		}
		
		// Every event other than VALUE_SET is rejected.
		throw new RuntimeException("unknow event:" + event);
	}
	
	@Override
	public Element getComponentHtmlTemplate() {
		return this.componentHtmlTemplate;
	}
	
	@Override
	public void setComponentHtmlTemplate(Element element) {
		componentHtmlTemplate = element;
	}
	
	@Override
	public String getComponentType() {
		return "radiobox";
	}
}
