/*
 * Receives a component after it is built, through afterBuild.
 */
package net.solvevex.plum.viewgeneration;

import net.solvevex.plum.view.component.Component;

//复合view build时，可以看到内部view对象时，使用链
public interface ViewBuildListener {
	void afterBuild(Component component);

}
