/*
 * Abstract component type with no members of its own beyond Component.
 */
package net.solvevex.plum.view.component;

public abstract class OptionContent extends Component {

}
