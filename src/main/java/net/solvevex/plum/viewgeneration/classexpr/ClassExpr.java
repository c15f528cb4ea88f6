/*
 * An ordered list of classes that can be extended by appending further expressions.
 */
package net.solvevex.plum.viewgeneration.classexpr;

import java.util.List;

public interface ClassExpr {
    public List<Class> getClasses();

    public ClassExpr append(ClassExpr expr);
}
