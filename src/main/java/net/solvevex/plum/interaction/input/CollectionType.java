/*
 * Converts values between array, Set, List and Map forms by passing through a List: toList
 * flattens a collection into a list, and fromList builds the target form from it. convert picks
 * the source form from the runtime class with getType, so turning an array into a Set runs
 * ARRAY.toList and then SET.fromList. Input uses fromList to pack a list of initial values into
 * its declared collection type.
 */
package net.solvevex.plum.interaction.input;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;

public enum CollectionType {

    ARRAY {
        @Override
        public Object fromList(List<Object> list, Class itemClass, String indexFieldName) {
            int length = list.size();
            // The array's component type is itemClass, so toArray fills it in place when the list
            // fits: a list of two Strings with String.class gives a String[2].
            Object array = Array.newInstance(itemClass, length);
            return list.toArray((Object[])array);
        }

        @Override
        public List<Object> toList(Object obj) {
            Object [] array = (Object[])obj;
            List<Object> list = new ArrayList<>();
            for(Object o: array) {
                list.add(o);
            }

            return list;
        }
    },

    SET {
        @Override
        public Object fromList(List<Object> list, Class itemClass, String indexFieldName) {
            // A HashSet drops duplicates by equals and keeps no order.
            Set<Object> set = new HashSet<>();
            for(Object obj:list){
                set.add(obj);
            }

            return set;
        }

        @Override
        public List<Object> toList(Object obj) {
            Set<Object> set = (Set<Object>)obj;
            List<Object> list = new ArrayList<>();
            for(Object o: set) {
                list.add(o);
            }

            return list;
        }
    },

    LIST {
        @Override
        public Object fromList(List<Object> list, Class itemClass, String indexFieldName) {
            // Returns the same list without copying, so later changes to it show in the result.
            return list;
        }

        @Override
        public List<Object> toList(Object obj) {
            return (List<Object>) obj;
        }
    },

    MAP {
        @Override
        public Object fromList(List<Object> list, Class itemClass, String indexFieldName) {
            Map<String, Object> map = new HashMap<>();
            for(Object obj:list){
                try {
                    // Each element is keyed by its index property, read as a String; if two
                    // elements share the key "a", the later one replaces the earlier.
                    String indexValue = (String) PropertyUtils.getProperty(obj, indexFieldName);
                    map.put(indexValue, obj);
                } catch (Exception e) {
                    throw new RuntimeException("failed to read index field value:  " + indexFieldName, e);
                }
            }
            return map;
        }

        @Override
        public List<Object> toList(Object obj) {
            // Only the values are kept; keys are dropped and the order follows the map's
            // iteration.
            Map<String, Object> map = (Map<String, Object>)obj;
            List<Object> list = new ArrayList<>();
            for(Object o: map.values()) {
                list.add(o);
            }

            return list;
        }
    };

    public abstract Object fromList(List<Object> list, Class itemClass, String indexFieldName);

    public abstract List<Object> toList(Object obj);

    /**
     * Checks run array, Set, List, Map in that order, so a class that is both a Set and a List
     * maps to SET; any other class gives null.
     */
    public static CollectionType getType(Class clazz) {
        if (clazz.isArray()) {
            return ARRAY;
        }

        if (Set.class.isAssignableFrom(clazz)) {
            return SET;
        }

        if (List.class.isAssignableFrom(clazz)) {
            return LIST;
        }

        if (Map.class.isAssignableFrom(clazz)) {
            return MAP;
        }

        return null;

    }

    public static Object convert(Object collection, Class itemClass, CollectionType toType, String indexFieldName) {
        // A null collection converts to null whatever the target type.
        if (collection ==  null) {
            return null;
        }

        CollectionType fromType = getType(collection.getClass());
        List<Object> list = fromType.toList(collection);
        return toType.fromList(list, itemClass, indexFieldName);
    }

    public static <T> T convert(Object collection, Class itemClass, Class<T> toClass, String indexFieldName) {
        if (collection ==  null) {
            return null;
        }

        CollectionType fromType = getType(collection.getClass());
        // The target form comes from the class, e.g. ArrayList.class gives LIST.
        CollectionType toType = getType(toClass);
        List<Object> list = fromType.toList(collection);
        return (T)toType.fromList(list, itemClass, indexFieldName);
    }
}
