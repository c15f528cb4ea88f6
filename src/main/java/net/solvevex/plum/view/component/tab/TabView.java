/*
 * Builds a tabbed view from a header row of buttons above a bordered body panel that shows one
 * item at a time. addTabItem appends an item and a header button whose click calls setActiveTab
 * with the item's position. The first item added becomes active at once. setActiveTab swaps the
 * body's only child and restyles every header button, so items and header buttons must stay in the
 * same order and count.
 */
package net.solvevex.plum.view.component.tab;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;
import net.solvevex.plum.view.misc.BorderStyle;
import net.solvevex.plum.view.misc.Color;
import net.solvevex.plum.view.misc.Font;
import net.solvevex.plum.view.misc.FontWeight;

public class TabView extends VerticalLayout {

	private List<Component> items = new ArrayList<>();
	private HorizontalLayout header;
	private Panel body;
	/**
	 * Last index passed to setActiveTab; stays -1 until the first item is added.
	 */
	private int index = -1;
	private Border[] activeBtnBorders;
	private Border[] inactiveBtnBorders;

	public TabView() {
		this.header = new HorizontalLayout();
		this.body = new Panel();
		Border bodyBorder = new Border(1, BorderStyle.SOLID, Color.BLUE);
		body.setBorder(bodyBorder);
		body.setWidth(new Length(1.0F));
		this.addChild(header);
		this.addChild(body);

		Border border1 = new Border(1, BorderStyle.SOLID, Color.BLUE);
		Border border2 = new Border(0, BorderStyle.SOLID, Color.WHITE);
		// Active buttons get the blue border in the first three entries and a zero-width white one
		// in the fourth; inactive buttons get the reverse.
		this.activeBtnBorders = new Border[] { border1, border1, border1, border2 };
		this.inactiveBtnBorders = new Border[] { border2, border2, border2, border1 };
	}

	private void applyActiveStyle(Button btn) {
		btn.setBorders(activeBtnBorders);
		Font font = new Font();
		font.setWeight(FontWeight.BOLD);
		btn.setFont(font);
	}

	private void applyInactiveStyle(Button btn) {
		btn.setBorders(inactiveBtnBorders);
		btn.setFont(null);
	}

	public void addTabItem(Component item) {
		items.add(item);
		// Position of the new item, e.g. 0 for the first and 2 for the third; the click listener
		// reads it back from the button.
		Integer index = items.size() - 1;
		Button btn = new Button(item.getCaption());
		btn.setExtraAttribute("index", index);
		// each header button remembers the position of its tab
		btn.addClickListener(new ClickEventListener() {

			@Override
			public void onClick(Component source) {
				Integer tabIndex = (Integer) btn.getExtraAttribute("index");
				setActiveTab(tabIndex);
			}
		});

		this.header.addChild(btn);
		// The button is already in the header at this point, which setActiveTab needs because it
		// reads one header button per item.
		if (items.size() == 1) {
			setActiveTab(0);
		}
		this.markDirty();
	}

	public void setActiveTab(int index) {
		this.index = index;

		this.body.removeAllChildren();
		this.body.addChild(items.get(index));
		List<Component> headerButtons = header.getChildrenComponents();
		for (int i = 0; i < this.items.size(); i++) {
			// The cast assumes the header holds only Buttons. With three items and index 1, button
			// 1 gets the active borders and bold font, and buttons 0 and 2 get the inactive
			// borders and a null font.
			Button headerButton = (Button) headerButtons.get(i);
			if (i == index) {
				applyActiveStyle(headerButton);
			} else {
				applyInactiveStyle(headerButton);
			}
		}
		this.markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
