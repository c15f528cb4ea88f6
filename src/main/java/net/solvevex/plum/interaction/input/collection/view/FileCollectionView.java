/*
 * Supplies AbstractCollectionView's hooks for File elements: a fresh FileView per element, direct
 * value reads and writes, and visitor dispatch for this class.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.FileView;

/**
 * Each row holds a FileView, and values pass to and from it unchanged.
 */
public class FileCollectionView extends
		AbstractCollectionView<FileView, File> {

	@Override
	protected FileView createInputComponent() {
		return new FileView();
	}

	@Override
	protected File getInputValue(FileView input) {
		return input.getValue();
	}

	@Override
	protected void setInputValue(FileView input, File value) {
		input.setValue(value);
	}

	/**
	 * Passing this with its static type picks the visitor's FileCollectionView overload.
	 */
	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
