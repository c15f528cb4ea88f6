/*
 * File field view whose preview is an ImageBox, and accept hands this concrete type to the
 * visitor's overload.
 */
package net.solvevex.plum.interaction.rich.field.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.ImageBox;

public class ImageFieldView extends AbstractFileFieldView<ImageBox> {

  @Override
  protected ImageBox createView() {
    return new ImageBox();
  }

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }

}
