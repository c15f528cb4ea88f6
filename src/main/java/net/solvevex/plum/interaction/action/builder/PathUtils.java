/*
 * Turns a slash-separated path into its non-empty segments.
 */
package net.solvevex.plum.interaction.action.builder;

import java.util.ArrayList;
import java.util.List;

public class PathUtils {
    public static String[] getPathNames(String path) {
        // Example: "/sales/orders" splits to "", "sales", "orders"; dropping empties leaves
        // [sales, orders], and "" gives an empty array meaning the root.
        String[] array = path.split("/");
        List<String> list = new ArrayList<String>();
        for (String name : array) {
            addName(list, name);
        }
        return list.toArray(new String[0]);
    }

    public static void addName(List<String> list, String name) {
        if (!name.isEmpty()) {
            list.add(name);
        }
    }

}
