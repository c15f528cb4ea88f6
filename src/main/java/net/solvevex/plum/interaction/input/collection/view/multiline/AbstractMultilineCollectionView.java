/*
 * Edits a list of values as one text area with one element per line, and subclasses convert each
 * line through toObject and toText. init creates the text area, so it must run before getValue or
 * setValue. It also re-raises the area's state changes as this view's own stateChange event.
 */
package net.solvevex.plum.interaction.input.collection.view.multiline;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.event.StateChangeListener;

public abstract class AbstractMultilineCollectionView<V> extends AbstractFieldView {

	private TextArea textArea;
	
	@Override
	public void init() {
		textArea = new TextArea();
		
		this.textArea.addEventListener("stateChange", new StateChangeListener() {
			public void onStateChange() {
				notifyEventListeners("stateChange");
			}
			
		});
		
		this.addChild(textArea);
	}
	
	protected abstract V toObject(String text);
	protected abstract String toText(V obj);

	@Override
	public Object getValue() {
		List<V> list = new ArrayList<V>();
		
		String multilines = textArea.getText();
		
		// Empty or null text gives an empty list, not a one-element list built from a blank line.
		if ( multilines == null || multilines.isEmpty()) {
			return list;
		}
		
		// one element per line
		String[] parts = multilines.split("\\r?\\n");
		
		// split drops trailing empty strings, so "1\n2\n\n" yields two elements.
		for ( String str : parts ) {
			V obj = toObject(str);

			list.add(obj);
		}
		
		return list;
	}

	@Override
	public void setValue(Object value) {
		StringBuilder sb = new StringBuilder();
		
		List<V> list = (List<V>)value;
		for ( int i = 0 ; list != null && i < list.size(); i++ ) {
			// The separator goes only between elements, so [1, 2] is written as "1\n2".
			if (i>0) {
				sb.append("\n");
			}
			
			V obj = list.get(i);
			
			sb.append(toText(obj));
		}
		
		textArea.setText(sb.toString());
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
