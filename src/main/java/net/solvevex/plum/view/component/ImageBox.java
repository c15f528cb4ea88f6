/*
 * Data component holding an Image; visitors are sent to their ImageBox overload.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.view.ComponentVisitor;

public class ImageBox extends AbstractDataComponent<Image> {
	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
