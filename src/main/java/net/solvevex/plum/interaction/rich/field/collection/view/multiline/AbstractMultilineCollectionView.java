/*
 * Edits a list of values as plain text with one item per line, in a single TextArea. Subclasses
 * supply toObject and toText, which turn one line into one item and back. getValue splits the text
 * and parses each line, and setValue joins the items' texts with "\n". init must run first,
 * because it creates the TextArea that both methods read and write. Each state change of the text
 * area is raised again on this view as "stateChange".
 */
package net.solvevex.plum.interaction.rich.field.collection.view.multiline;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.event.StateChangeListener;

public abstract class AbstractMultilineCollectionView<V> extends AbstractFieldView {
  private TextArea textArea;

  @Override
  public void init() {
    textArea = new TextArea();

    // Forwarding the event lets listeners on this view, such as a controller, react to typing
    // without knowing the inner TextArea.
    textArea.addEventListener("stateChange", new StateChangeListener() {
      @Override
      public void onStateChange() {
        AbstractMultilineCollectionView.this.notifyEventListeners("stateChange");
      }
    });

    this.addChild(textArea);
  }

  protected abstract V toObject(String text);

  protected abstract String toText(V value);

  @Override
  public Object getValue() {
    List<V> list = new ArrayList<V>();
    String multilines = textArea.getText();
    // Empty or null text gives an empty list, not a list holding one empty line.
    if (multilines == null || multilines.isEmpty()) {
      return list;
    }

    // one item per line
    String[] parts = multilines.split("\\r?\\n");
    // The split accepts both "\n" and "\r\n", so "1\r\n2" gives items for "1" and "2".
    // String.split drops trailing empty strings, so "1\n\n" yields a single item.
    for (String str : parts) {
      V obj = this.toObject(str);
      list.add(obj);
    }

    return list;
  }

  @Override
  public void setValue(Object value) {
    StringBuilder sb = new StringBuilder();
    // The cast is unchecked. A null value writes empty text.
    List<V> list = (List<V>) value;
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        // For [a, b], toText(a) + "\n" + toText(b) is written, with no trailing newline.
        if (i > 0) {
          sb.append("\n");
        }

        V obj = list.get(i);
        sb.append(this.toText(obj));

      }
    }

    textArea.setText(sb.toString());
  }

  @Override
  public Object accept(ComponentVisitor visitor) {
    // Passing the concrete type lets the visitor choose its overload for multiline views.
    return visitor.visit(this);
  }

}
