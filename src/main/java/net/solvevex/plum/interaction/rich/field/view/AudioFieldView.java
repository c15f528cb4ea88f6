/*
 * File field view whose preview is an AudioBox, and accept hands this concrete type to the
 * visitor's matching overload.
 */
package net.solvevex.plum.interaction.rich.field.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.audiobox.AudioBox;

public class AudioFieldView extends AbstractFileFieldView<AudioBox> {

  @Override
  protected AudioBox createView() {
    return new AudioBox();
  }

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }

}
