/*
 * File field view whose preview is a VideoBox, and accept hands this concrete type to the
 * visitor's overload.
 */
package net.solvevex.plum.interaction.rich.field.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.VideoBox;

public class VideoFieldView extends AbstractFileFieldView<VideoBox> {

  @Override
  protected VideoBox createView() {
    return new VideoBox();
  }

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }
}
