/*
 * One row of a RadioBox holding one option's content. It keeps a back reference to its owning box,
 * which the no-argument constructor leaves null.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

public class RadioItem extends Component {
    private RadioBox radioBox;

    public RadioItem() {

    }

    public RadioItem(RadioBox radioBox) {
        this.radioBox = radioBox;
    }

    public RadioBox getRadioBox() {
        return radioBox;
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}
