/*
 * Builds text editors for string inputs. A single value becomes a TextArea when the input is
 * multiline and a TextBox otherwise. Each editor has an anonymous controller that shows null as
 * empty text and stores the text back as the view returns it. Pressing Enter in a text box submits
 * the nearest enclosing FormDialog. For collections, the input's CollectionInputType extra
 * attribute chooses between single-line and multiline string collection views.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.common.TreeNode;
import net.solvevex.common.TreeNodeMatcher;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.StringInput;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.StringCollectionView;
import net.solvevex.plum.interaction.input.collection.view.multiline.StringMutilineCollectionView;
import net.solvevex.plum.interaction.view.component.containers.window.FormDialog;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.event.AbstractEventListener;

public class StringInputViewBuilder extends AbstractInputViewBuilder {

	  @Override
	  protected Component createSingleKeyinView(Input input)
	  {

		StringInput stringField=(StringInput)input;
		
		Component component = null;
		
		if(stringField.isMultiline())
			component=this.createTextArea(input);
		else
		{
			component=this.createTextBox(input);
		}
		// Width is applied after either component is built, and only when the input sets one.
		if(stringField.getWidth()!=null)
			component.setWidth(new Length(stringField.getWidth()));
		return component;
	  }
	  
	  
	  private Component createTextBox(Input input)
	  {
		  
		  StringInput stringField=(StringInput)input;
		  TextBox component = new TextBox();
		  component.setMasked(stringField.isMasked());
		  
		  // Enter key submits the enclosing form dialog
		  component.setPressKeys(new Integer[]{13});
		  
		  
		  component.addEventListener("keyPress", new AbstractEventListener(){

			@Override
			public void process(Component source, String eventName,
					Object... parameters) {

				
				// Walks up the component tree to the first ancestor whose class is FormDialog or a
				// subclass of it; a box outside any dialog ignores the key.
				FormDialog dialog = (FormDialog)source.findFirstAncestor(new TreeNodeMatcher() {
					@Override
					public boolean match(TreeNode node) {
						return FormDialog.class.isAssignableFrom(node.getClass());
					}
				});
				if (dialog != null) {
					dialog.submit();
				}				
				
			}});
		  
		  
		  
		AbstractController controller = new AbstractController<Input, TextBox>(
				input, component) {

			@Override
			public void updateViewState() {
				Object val = this.getModel().getUIValue();
				// Null becomes empty text, and any other value is shown through toString, so a
				// non-string UI value appears in its string form.
				String modelStr = (val == null ? "" : val.toString());
				this.getView().setText(modelStr);
			}

			@Override
			public void updateModelState() {
				// The text is stored exactly as the view returns it, with no trimming or
				// conversion.
				this.getModel().setUIValue(this.getView().getText());
			}
		};
	  
	  return component;
  }
  
  private Component createTextArea(Input input)
  {
	  TextArea component = new TextArea();
	  
		AbstractController controller = new AbstractController<Input, TextArea>(
				input, component) {

			@Override
			public void updateViewState() {
				Object val = this.getModel().getUIValue();
				String modelStr = (val == null ? "" : val.toString());
				this.getView().setText(modelStr);
			}

			@Override
			public void updateModelState() {
				this.getModel().setUIValue(this.getView().getText());
			}
		};
	  return component;
  }
  
  private Component createTextAreaForArray(Input input)
  {
	  TextArea textArea=new TextArea();
	  
	  AbstractController controller = new AbstractController<Input,TextArea>(input,
				textArea) {


			@Override
			public void updateViewState() {
				
				// Each element is written followed by CRLF, so {"a","b"} becomes "a\r\nb\r\n"; a
				// null array gives empty text.
				StringBuilder sb = new StringBuilder();
				if (this.getModel().getUIValue() != null) {
					String strs[] = (String[]) this.getModel().getUIValue();
					for (String str : strs) {
						sb.append(str);
						sb.append("\r\n");
					}
				}
				this.getView().setText(sb.toString());
			}

			@Override
			public void updateModelState() {
				String strs[] = null;
				String str =this.getView().getText();
				if (str != null) {
					// Splits on LF with an optional preceding CR. String.split drops trailing
					// empty strings, so "a\r\nb\r\n" returns {"a","b"}. Empty text gives a
					// one-element array holding an empty string, and null text stores null.
					strs = str.split("\\r?\\n");
				}
				this.getModel().setUIValue(strs);
				

			}
		};
		return textArea;
  }

	@Override
	public Class getModelClass() {
		return StringInput.class;
	}

	@Override
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		
		CollectionInputType type=(CollectionInputType)field.getExtraAttribute(CollectionInputType.class);
		// An input without the extra attribute is treated as NORMAL, and any type other than
		// NORMAL selects the multiline view.
		if(type==null)
			type=CollectionInputType.NORMAL;
		
		AbstractFieldView view=null;
		
		if(type==CollectionInputType.NORMAL)
			view=new StringCollectionView();
		else
			view=new StringMutilineCollectionView();
		
		return view;
	}


}
