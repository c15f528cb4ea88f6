/*
 * Builds a sorted tree of module nodes and action nodes from an annotated model object for one
 * view. build() runs an InteractionEntryDiscover over the root model with an anonymous listener.
 * Each reported module becomes a ModuleTreeNode under the node its path names, and each reported
 * method becomes an InteractionEntryTreeNode wrapping an action whose click starts an interaction.
 * Methods are kept only when the current user passes the role check and the builder's position is
 * among the method's positions. The tree is sorted by index before being returned.
 */
package net.solvevex.plum.interaction.action.builder;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.solvevex.common.Context;
import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.action.annotation.InteractionConfig;
import net.solvevex.plum.interaction.action.annotation.InteractionConfigUtils;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.interaction.annotation.Command;
import net.solvevex.plum.interaction.interaction.annotation.CustomInteraction;
import net.solvevex.plum.interaction.interaction.annotation.Query;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.interaction.annotation.View;
import net.solvevex.plum.interaction.interaction.annotation.processor.AbstractMethodInteractionBuilder;
import net.solvevex.plum.interaction.interaction.annotation.processor.BlankInteractionBuilder;
import net.solvevex.plum.interaction.interaction.annotation.processor.CommandInteractionBuilder;
import net.solvevex.plum.interaction.interaction.annotation.processor.CustomInteractionBuilder;
import net.solvevex.plum.interaction.interaction.annotation.processor.InteractionAnnotationProcessor;
import net.solvevex.plum.interaction.interaction.annotation.processor.QueryInteractionBuilder;
import net.solvevex.plum.interaction.interaction.annotation.processor.SubViewInteractionBuilder;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.model.AbstractAction;
import net.solvevex.plum.security.SecurityService;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Class to build up the tree structure of modules and interaction entries
 */
public class InteractionEntryTreeBuilder {
    private static final Logger logger = Logger.getLogger(InteractionEntryTreeBuilder.class);
    private Object rootModel;
    private Component view;
    private String position;
    private Context context;
    /**
     * The root is named "root", but paths never include it: an empty path array resolves to this
     * node itself.
     */
    private ModuleTreeNode rootNode = new ModuleTreeNode(new ModuleVO("root", null, 0));

    /**
     * Defaults to the empty position and a null context.
     */
    public InteractionEntryTreeBuilder(Object model, Component view) {
        this(model, view, "");
    }

    public InteractionEntryTreeBuilder(Object model, Component view, String position) {
        this(model, view, position, null);
    }

    /**
     * position selects which methods appear, namely only those whose configured positions contain
     * it; context is handed unchanged to each interaction builder.
     */
    public InteractionEntryTreeBuilder(Object model, Component view, String position, Context context) {
        this.rootModel = model;
        this.view = view;
        this.position = position;
        this.context = context;
    }

    /**
     * Before build() runs this is the bare root with no children.
     */
    public ModuleTreeNode getRootNode() {
        return rootNode;
    }

    public ModuleTreeNode build() {
        InteractionEntryDiscover discover = new InteractionEntryDiscover(rootModel, new InteractionEntryDiscoverListener() {
            @Override
            public void onFoundField(String path, String moduleName, String moduleKey, int moduleIndex) {
                logger.debug(String.format("found module: path:%s, module:%s, index:%d", path, moduleName, moduleIndex));
                String[] parentPathNames = PathUtils.getPathNames(path);
                // The parent is looked up by path; it exists because discovery reports a module
                // before its contents, and with duplicate names under one parent the first child
                // of that name is used.
                SortableTreeNode parentTreeNode = rootNode.getNode(parentPathNames);
                SortableTreeNode moduleTreeNode = new ModuleTreeNode(new ModuleVO(moduleName, moduleKey, moduleIndex));
                parentTreeNode.addChild(moduleTreeNode);
            }

            @Override
            public void onFoundMethod(String path, Object model, Method method) {
                logger.debug(String.format("found action: path:%s, method:%s", path, method.getName()));
                InteractionConfig interactionConfig = InteractionConfigUtils.getInteractionConfig(method);
                Result resultAnnotation = method.getAnnotation(Result.class);
                Class<? extends Component>[] resultViewClasses = null;
                String[] resultStyles = null;
                if (resultAnnotation != null) {
                    resultViewClasses = resultAnnotation.viewClasses();
                    resultStyles = resultAnnotation.styles();
                }

                String[] modulePathNames = PathUtils.getPathNames(path);
                // Methods are attached to the module node their path names; the root model's
                // methods use path "" and land on the root.
                SortableTreeNode moduleTreeNode = rootNode.getNode(modulePathNames);
                if (moduleTreeNode == null) {
                    throw new RuntimeException("node not found:" + Arrays.toString(modulePathNames));
                }
                try {
                    InteractionAnnotationProcessor interactionBuilder = getInteractionBuilder(method);
                    if (interactionBuilder == null) {
                        throw new RuntimeException("cannot create interaction for method:" + method);
                    }
                    // The interaction is built for every discovered method, even one later dropped
                    // by the role or position check.
                    final Interaction interaction = interactionBuilder.build(model, view, method, context);
                    // Action whose name, key, caption and index come from the method and its
                    // interaction settings.
                    AbstractAction<Method> action = new AbstractAction<Method>() {
                        // Each click event starts the captured interaction; a failure from start
                        // is rethrown unchecked.
                        private EventListener clickListener = new AbstractEventListener() {

                            @Override
                            public void process(Component source, String eventName, Object[] parameters) {
                                try {
                                    interaction.start();
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }

                            }

                        };

                        public String getName() {
                            return getModel().getName();
                        }

                        @Override
                        public String getKey() {
                            // An empty configured key is exposed as null.
                            return "".equals(interactionConfig.getKey()) ? null : interactionConfig.getKey();
                        }

                        @Override
                        public String getCaption() {
                            // Caption is the configured name, or the humanized method name when
                            // none is set, with its first character upper-cased.
                            String title = getActionTitle(interactionConfig, getModel());
                            return StringUtils.capitalize(title);
                        }

                        @Override
                        public int getIndex() {
                            return interactionConfig.getIndex();
                        }

                        @Override
                        public EventListener getActionListener() {
                            return clickListener;
                        }

                    };
                    // init receives the method; getName and getCaption above read a Method back
                    // through getModel.
                    action.init(method);
                    SecurityService securityService = PlumApplicationContextUtils.getSecurityService();
                    // The session context is dereferenced unconditionally, so a null one fails
                    // here even for methods without roles.
                    SessionContext sessionContext = SessionUtils.getCurrentSessionContext();
                    String userId = sessionContext.getUserId();
                    boolean securityAllowed = true;
                    // With no roles configured the method is allowed for everyone; otherwise the
                    // security service decides for this user and role list.
                    if (interactionConfig.getRoles().length > 0) {
                        securityAllowed = securityService.isAllowed(userId, interactionConfig.getRoles());
                    }

                    Set<String> set = new HashSet<String>();
                    for (String s : interactionConfig.getPositions()) {
                        set.add(s);
                    }

                    // Positions default to {""}, so a method declaring none shows only in a
                    // builder created with the empty position; e.g. positions {"toolbar"} with
                    // builder position "" is excluded.
                    boolean positionAllowed = set.contains(position);

                    // Both checks must pass; a rejected method simply adds no node.
                    if (securityAllowed && positionAllowed) {
                        InteractionEntryTreeNode node = new InteractionEntryTreeNode(action);
                        moduleTreeNode.addChild(node);
                    }
                } catch (Exception e) {
                    // Failures in building the interaction or checking access are rethrown
                    // unchecked, ending the build.
                    throw new RuntimeException(e);
                }

            }
        });
        // The scan runs synchronously through the listener above, so the tree is complete when it
        // returns.
        discover.scan();
        // Children at every level are ordered by ascending index; Collections.sort is stable, so
        // equal indexes keep discovery order.
        rootNode.sort();
        return rootNode;
    }

    /**
     * get the interaction builder class
     * 
     * @param method
     *            the method to apply the interaction to
     * @return a processor class to decide the best interaction for building
     */
    private AbstractMethodInteractionBuilder getInteractionBuilder(Method method) {
        // Annotations are checked in a fixed order, so a method carrying several uses the first
        // match: Command, then Query, View, CustomInteraction.
        Command command = method.getAnnotation(Command.class);
        if (command != null) {
            return new CommandInteractionBuilder(method);
        }

        Query query = method.getAnnotation(Query.class);
        if (query != null) {
            return new QueryInteractionBuilder(method);
        }

        View subView = method.getAnnotation(View.class);
        if (subView != null) {
            return new SubViewInteractionBuilder(method);
        }

        CustomInteraction customInteraction = method.getAnnotation(CustomInteraction.class);
        if (customInteraction != null) {
            return new CustomInteractionBuilder(method);
        }

        // A method with none of these still gets a blank interaction, so this method never returns
        // null.
        return new BlankInteractionBuilder(method);

    }

    /**
     * Falls back to the method name passed through camelCaseToHumanReadable when the configured
     * name is empty.
     */
    private String getActionTitle(InteractionConfig interactionConfig, Method method) {
        String name = interactionConfig.getName();
        if (name.isEmpty()) {
            name = net.solvevex.util.StringUtils.camelCaseToHumanReadable(method.getName());
        }
        return name;
    }

}
