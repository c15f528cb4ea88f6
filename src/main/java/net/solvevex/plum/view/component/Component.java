/*
 * Base node of the component tree: each node carries style and state properties, a map of extra
 * attributes, a listener list per event name and two dirty flags. Property setters store the value
 * and set dirty. Changes to the child list set childDirty, and single adds and removes also fire
 * stateChange to this component's listeners; clean resets both flags. Lookups walk the tree, by
 * name or id downward depth first and by Window type upward through parents. updateModel and
 * updateView recurse through all descendants, firing on each component before its children.
 */
package net.solvevex.plum.view.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.solvevex.common.TreeNode;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.window.PackingCase;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.view.misc.Color;
import net.solvevex.plum.view.misc.Font;
import net.solvevex.plum.view.misc.TextDecoration;

import org.apache.log4j.Logger;

public abstract class Component extends TreeNode {
	private static Logger logger = Logger.getLogger(Component.class);
	public static final String EVENT_BEFORE_REFRESH_VIEW = "beforeRefresh";
	public static final String EVENT_BEFORE_UPDATE_VIEW = "beforeUpdateView";
	public static final String EVENT_NON_USER_CAUSED_VIEW_CHANGE = "nonUserCausedViewChange";
	public static final String EVENT_STATE_CHANGE = "stateChange";
	public static final String EVENT_VALUE_CHANGE = "valueChange";
	public static final String EVENT_KEY_PRESS = "keyPress";

	/**
	 * Extra-attribute key under which setPressKeys and getPressKeys store the key codes as an
	 * Integer array.
	 */
	public static final String EXTRA_ATTRIBUTE_KEY_PRESS_KEYS = "PRESS_KEYS";

	protected String id;
	protected String name;
	protected String caption;
	protected Font font;
	protected Color color;
	protected Color backgroundColor;
	protected TextDecoration textDecoration;
	/**
	 * The border for 4 sides
	 */
	protected Border border;
	/**
	 * The border for 0:top, 1:right, 2:bottom, 3:left
	 */
	protected Border[] borders;
	/**
	 * The margins for 0:top, 1:right, 2:bottom, 3:left
	 */
	protected int[] margins = null;

	protected Length width;
	protected Length height;

	protected boolean disabled = false;
	protected boolean readOnly = false;
	protected boolean visible = true;

	/**
	 * Set by property setters; cleared only by clean.
	 */
	protected boolean dirty;
	/**
	 * Set when the child list changes, separately from dirty; also cleared by clean.
	 */
	protected boolean childDirty;

	/**
	 * Free-form attributes. getExtraAttributes hands out this live map, and writes made through it
	 * do not call markDirty.
	 */
	private Map<String, Object> extraAttributes = new HashMap<>();

	/**
	 * Map structure: (event name, a list of listeners)
	 */
	private Map<String, List<EventListener>> eventListeners = new HashMap<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		markDirty();

	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
		markDirty();

	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {

		this.disabled = disabled;
		markDirty();

	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		markDirty();
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		markDirty();

	}

	/**
	 * Hook that show runs before making the component visible; empty here.
	 */
	protected void beforeShow() {

	}

	public void show() {
		beforeShow();
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		markDirty();
	}

	public Font getFont() {
		return font;
	}

	/**
	 * Creates an empty Font on demand without marking dirty, so callers can edit it in place.
	 */
	public Font getFont(boolean createIfNull) {
		if (font == null && createIfNull) {
			font = new Font();
		}
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
		markDirty();
	}

	public TextDecoration getTextDecoration() {
		return textDecoration;
	}

	public void setTextDecoration(TextDecoration textDecoration) {
		this.textDecoration = textDecoration;
		markDirty();
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
		markDirty();
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
		markDirty();
	}

	public Border getBorder() {
		return border;
	}

	public void setBorder(Border border) {
		this.border = border;
		markDirty();
	}

	public Border[] getBorders() {
		return borders;
	}

	public void setBorders(Border... borders) {
		// Exactly four borders are required, in the order top, right, bottom, left. The array is
		// kept by reference, not copied.
		if (borders.length != 4) {
			throw new RuntimeException("array size must be 4");
		}
		this.borders = borders;
		markDirty();
	}

	public int[] getMargins() {
		return margins;
	}

	/**
	 * @param margins
	 *            top, right, bottom, left
	 */
	public void setMargins(int... margins) {
		// Exactly four values are required; the array is kept by reference, not copied.
		if (margins.length != 4) {
			throw new RuntimeException("array size must be 4");
		}
		this.margins = margins;
		markDirty();
	}

	/**
	 * Replaces the margins with a new four-element array; e.g. setMargin(5) gives {5, 5, 5, 5}.
	 */
	public void setMargin(int margin) {
		margins = new int[4];
		for (int i = 0; i < 4; ++i) {
			margins[i] = margin;
		}
		markDirty();
	}

	public Length getWidth() {
		return width;
	}

	public void setWidth(Length width) {
		this.width = width;
		markDirty();
	}

	public Length getHeight() {
		return height;
	}

	public void setHeight(Length height) {
		this.height = height;
		markDirty();
	}

	public Map<String, Object> getExtraAttributes() {
		return extraAttributes;
	}

	public Object getExtraAttribute(String name) {
		return extraAttributes.get(name);
	}

	public void setExtraAttribute(String name, Object value) {
		extraAttributes.put(name, value);
		markDirty();
	}

	public void removeExtraAttribute(String name) {
		extraAttributes.remove(name);
		markDirty();
	}

	@Override
	public String toString() {
		// Left-aligned fixed columns: the window flag in 10 characters, then the class simple
		// name, name and caption in 30 each. A null name or caption prints as null.
		return String.format("%-10s%-30s%-30s%-30s", isWindow(), this.getClass().getSimpleName(), name,
				caption);
	}

	/**
	 * Fires stateChange on this parent, not on the child, and sets childDirty rather than dirty.
	 */
	public void addChild(Component comp) {

		super.addChild(comp);
		notifyEventListeners(EVENT_STATE_CHANGE);
		markChildDirty();
	}

	/**
	 * Clears first, so the old children are dropped; each new child then fires its own stateChange
	 * through addChild.
	 */
	public void setChildren(Component... children) {
		this.clear();
		this.addChildren(children);
	}

	@Override
	public void clear() {
		super.clear();
		markChildDirty();
	}

	public void addChild(Component uic, boolean autoremovePackingCase) {
		// With the flag set, a PackingCase is unpacked: its children are added here one by one and
		// the case itself is not added.
		if (autoremovePackingCase && uic instanceof PackingCase) {
			for (Component c : uic.getChildrenComponents()) {
				addChild(c);
			}
		} else {
			addChild(uic);
		}
		markDirty();
	}

	public void addChildren(Component[] uics) {
		for (Component uic : uics) {
			addChild(uic);
		}
		markChildDirty();
	}

	public void removeChild(Component uic) {
		super.removeChild(uic);
		notifyEventListeners(EVENT_STATE_CHANGE);
		markChildDirty();
	}

	/**
	 * Searches depth first, starting with this component itself, and returns the first match in
	 * child order. Components with a null name never match. Throws a RuntimeException instead of
	 * returning null when nothing matches.
	 */
	public Component getChildComponentByName(final String name) {

		Component rslt = traverse(new Find() {

			@Override
			public boolean find(Component uic, int depth) {
				if (uic.name != null) {
					return uic.name.equals(name);
				} else {
					return false;
				}
			}
		}, 0);
		if (rslt != null) {
			return rslt;
		} else {
			throw new RuntimeException("getChildComponentByName not found name:" + name);
		}

	}

	/**
	 * Builds a new list on each call, so changing the list does not change the tree. Every child
	 * must be a Component or the cast fails.
	 */
	public List<Component> getChildrenComponents() {
		List<Component> rslt = new ArrayList<>();

		for (TreeNode tn : this.getChildren()) {
			Component uic = (Component) tn;
			rslt.add(uic);
		}

		return rslt;
	}

	public Component getParentComponent() {
		return (Component) this.getParent();
	}

	/**
	 * Same search as by name, matching on id; the error message also gives this component's id.
	 */
	public Component getChildComponentById(final String id) {
		Component rslt = traverse(new Find() {

			@Override
			public boolean find(Component uic, int depth) {
				if (uic.id != null) {
					return uic.id.equals(id);
				} else {
					return false;
				}
			}
		}, 0);
		if (rslt != null) {
			return rslt;
		} else {
			throw new RuntimeException("getChildComponentById not found id:" + id + " under component:" + this.id);
		}

	}

	interface Find {
		boolean find(Component uic, int depth);
	}

	/**
	 * Pre-order search in which depth is 0 at the starting node and grows by one per level.
	 * Returns null when no node matches.
	 */
	protected Component traverse(Find find, int depth) {
		if (find.find(this, depth)) {
			return this;
		}

		for (TreeNode tn : this.getChildren()) {
			Component uic = (Component) tn;
			Component rslt = uic.traverse(find, depth + 1);
			if (rslt != null) {
				return rslt;
			}
		}
		return null;
	}

	/**
	 * Returns null when no ancestor-or-self is a Window; getWindow does the same walk but throws
	 * instead.
	 */
	public Window findWindow() {
		if (isWindow()) {
			return (Window) this;
		} else {
			Component parent = (Component) getParent();
			if (parent != null) {
				return parent.findWindow();
			} else {
				return null;
			}
		}
	}

	public boolean isWindow() {
		// Uses isInstance, so subclasses of Window count as windows too.
		return Window.class.isInstance(this);
	}

	protected Component getComponentByClass(Class clazz) {
		// Logs at info level on every step of the upward walk.
		logger.info("getComponentByClass()" + this);
		if (clazz.isInstance(this)) {
			logger.debug("getComponentByClass() -- Found");
			return this;
		} else {
			logger.debug("getComponentByClass() -- Keep looking for");
			Component p = (Component) this.getParent();
			if (p == null) {
				logger.debug("getComponentByClass() -- not found until parent null");
				return null;
			} else {
				logger.debug("getComponentByClass() -- try to find its parent");
				return p.getComponentByClass(clazz);
			}
		}
	}

	public Window getWindow() {
		Component uic = getComponentByClass(Window.class);
		if (uic != null) {
			return (Window) uic;
		} else {
			throw new RuntimeException("the root node is not a Window.");
		}
	}

	/**
	 * Fires stateChange on this component before recursing, so parents are notified before their
	 * children.
	 */
	public void updateModel() {
		notifyEventListeners(EVENT_STATE_CHANGE);
		for (TreeNode tn : this.getChildren()) {
			Component comp = (Component) tn;
			comp.updateModel();
		}
	}

	public void updateView() {
		updateView(false);
	}

	/**
	 * force clears only this component's id, which also marks it dirty; children are always
	 * updated without force. beforeUpdateView fires here before any child is visited.
	 */
	public void updateView(boolean force) {
		if (force) {
			this.setId(null);
		}
		notifyEventListeners(EVENT_BEFORE_UPDATE_VIEW);
		for (Component child : getChildrenComponents()) {
			child.updateView();
		}
	}

	public abstract Object accept(ComponentVisitor visitor);

	/**
	 * Creates the event's list on first use. The same listener added twice is kept twice and
	 * called twice.
	 */
	public void addEventListener(String event, EventListener listener) {
		List<EventListener> list = eventListeners.get(event);
		if (list == null) {
			list = new ArrayList<EventListener>();
			eventListeners.put(event, list);
		}
		list.add(listener);
	}

	/**
	 * Removes one occurrence per call; unknown events or listeners are ignored.
	 */
	public void removeEventListener(String event, EventListener listener) {
		List<EventListener> list = eventListeners.get(event);
		if (list != null) {
			list.remove(listener);
		}
	}

	public boolean existsEventListener(String event, EventListener listener) {
		List<EventListener> list = eventListeners.get(event);
		return list != null && list.contains(listener);

	}

	public void clearEventListener() {
		eventListeners.clear();
	}

	/**
	 * Whether at least one listener is registered for the event.
	 * 
	 * @return
	 */
	public boolean containsListener(String event) {
		List<EventListener> list = eventListeners.get(event);
		if (list != null && !list.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Passes an empty array, so listeners see zero parameters rather than null.
	 */
	public void notifyEventListeners(String event) {
		notifyEventListeners(event, new Object[0]);
	}

	/**
	 * Calls listeners in registration order, with this component as the source. An exception from
	 * one listener stops the rest, and an event with no listeners is ignored.
	 */
	public void notifyEventListeners(String event, Object... parameters) {
		List<EventListener> list = eventListeners.get(event);
		if (list != null) {
			Iterator<EventListener> it = list.iterator();
			while (it.hasNext()) {
				EventListener el = it.next();
				el.process(this, event, parameters);
			}
		}
	}

	/**
	 * Only fires nonUserCausedViewChange; any syncing is left to that event's listeners.
	 */
	public void syncRemoteView() {
		notifyEventListeners(EVENT_NON_USER_CAUSED_VIEW_CHANGE);
	}

	/**
	 * Returns null if no keys were set; anything other than an Integer array stored under this key
	 * fails the cast.
	 */
	public Integer[] getPressKeys() {
		return (Integer[]) getExtraAttribute(EXTRA_ATTRIBUTE_KEY_PRESS_KEYS);
	}

	public void setPressKeys(Integer... keys) {
		setExtraAttribute(EXTRA_ATTRIBUTE_KEY_PRESS_KEYS, keys);
	}

	/**
	 * Makes this component the enclosing window's active component when there is a window; dirty
	 * is set either way.
	 */
	public void focus() {
		Window win = findWindow();
		if (win != null) {
			win.setActiveComponent(this);
		}
		markDirty();
	}

	/**
	 * Clears the window's active component even if a different component holds it.
	 */
	public void blur() {
		Window win = findWindow();
		if (win != null) {
			win.setActiveComponent(null);
		}
		markDirty();
	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isChildDirty() {
		return childDirty;
	}

	public void markDirty() {
		dirty = true;
	}

	public void markChildDirty() {
		childDirty = true;
	}

	/**
	 * Resets only this component's flags; children keep theirs.
	 */
	public void clean() {
		dirty = false;
		childDirty = false;
	}

	/**
	 * Release Resources
	 */
	public void destroy() {
	}
}
