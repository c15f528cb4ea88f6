/*
 * Gives typed get and set access to the meta entity kept in a shared Context under one fixed key.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.common.Context;
import net.solvevex.plum.lib.extra.entityGrid.model.Entity;

public class EntityGridRowViewBuildContextHelper {
    private static final String META_ENTITY = "metaEntity";


    private Context context;


    public EntityGridRowViewBuildContextHelper() {
    }

    public EntityGridRowViewBuildContextHelper(Context context) {
        this.context = context;
    }


    public Entity getMetaEntity() {
        // The cast throws if something other than an Entity was stored under that key.
        return (Entity) context.get(META_ENTITY);
    }

    public void setMetaEntity(Entity value) {
        context.set(META_ENTITY, value);
    }
}
