/*
 * Shows the view produced by calling the interaction's method on its model. A returned Component
 * is used as it is; any other object is turned into a view by the application's ViewFactory,
 * guided by the method's Result annotation when present. After the postProcess hook, the chosen
 * main-window region is cleared and filled with a vertical layout of the bold name, the
 * description and that view.
 */
package net.solvevex.plum.interaction.interaction;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;
import net.solvevex.plum.view.layout.VerticalLayout;
import net.solvevex.plum.view.misc.Font;
import net.solvevex.plum.view.misc.FontWeight;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;

import org.apache.log4j.Logger;

public class SubViewInteraction extends AbstractSimpleInteraction {


    private FormView subView;
    private static Logger logger = Logger.getLogger(SubViewInteraction.class);

    public void start() {
        Result resultAnnotation = method.getAnnotation(Result.class);
        try {
            // The method is invoked without arguments; a null return stops the interaction with an
            // exception.
            Object result = method.invoke(model);
            if (result == null) {
                throw new RuntimeException("subView is null.");
            }
            ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
            Component subView = null;
            if (result instanceof Component) {
                subView = (Component) result;
            } else {
                ViewBuildContext ctx = new ViewBuildContext();
                if (resultAnnotation != null) {
                    ctx.addStyle(resultAnnotation.styles());
                    // With no model classes in the annotation, only the view classes guide the
                    // factory; otherwise both model and view class expressions are passed. Either
                    // way the annotation's styles go into the build context.
                    if(resultAnnotation.modelClasses().length==0){
                        subView = viewFactory.create(result, ClassExpressions.many(resultAnnotation.viewClasses()),ctx);
                    }else{
                        subView = viewFactory.create(result,
                                ClassExpressions.many(resultAnnotation.modelClasses()),
                                ClassExpressions.many(resultAnnotation.viewClasses()),ctx);
                    }


                } else {
                    // Without a Result annotation the factory is asked for a view of class
                    // Component.
                    subView = viewFactory.create(result,
                            ClassExpressions.single(Component.class),ctx);
                }
                if (subView == null) {
                    throw new RuntimeException("failed to create view for modeclass:" + result.getClass().getName());
                }
            }

            postProcess(subView);

            MainWindow mainWindow = SessionUtils.getCurrentSessionContext().getView();
            MainWindowRegion region = getRegion();
            // A null region falls back to MAIN_CONTENT.
            if (region == null) {
                region = MainWindowRegion.MAIN_CONTENT;
            }
            Component regionComp = mainWindow.getRegion(region);
            regionComp.clear();
            Font fontLarge = new Font("large");
            fontLarge.setWeight(FontWeight.BOLD);

            Label nameLabel = new Label(getName());
            nameLabel.setFont(fontLarge);
            Label descLabel = new Label(getDescription());

            VerticalLayout vbox = new VerticalLayout();
            vbox.addChild(nameLabel);
            vbox.addChild(descLabel);
            vbox.addChild(subView);

            regionComp.addChild(vbox);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Hook called with the finished view before it is placed in the window; does nothing here.
     */
    protected void postProcess(Component subView) {

    }
}
