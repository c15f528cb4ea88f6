/*
 * Tree node for a module, delegating name, key and index to its ModuleVO.
 */
package net.solvevex.plum.interaction.action.builder;

/**
 * a single node in the tree structure representing a module
 * 
 */
public class ModuleTreeNode extends SortableTreeNode<ModuleVO> {

    public ModuleTreeNode(ModuleVO module) {
        super(module);

    }

    @Override
    public String getName() {
        // This name is the path segment that getNode matches, so it must equal the module name
        // used when discovery builds paths.
        return getData().getName();
    }

    @Override
    public String getKey() {
        return getData().getKey();
    }

    @Override
    public int getIndex() {
        return getData().getIndex();
    }

    @Override
    public String toString() {
        return getData().toString();
    }

}
