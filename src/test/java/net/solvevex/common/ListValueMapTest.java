/*
 * Checks that ListValueMap keeps several values under one key.
 */
package net.solvevex.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListValueMapTest {

    @Test
    public void putReplacesAddAppendsAndSingleValueMapTakesFirst() {
        List<Object> posted = Arrays.<Object>asList("x", "y");
        ListValueMap<String, Object> map = new ListValueMap<String, Object>();
        // Stores the values of the list; the later add must leave the caller's list alone, as the
        // second assertion checks.
        map.put("field", posted);
        map.add("field", "z");
        map.add("other", "o");
        map.put("tag", "old");
        map.put("tag", "new");

        assertEquals(Arrays.asList("x", "y", "z"), map.get("field"));
        assertEquals(Arrays.asList("x", "y"), posted);
        assertEquals(Arrays.asList("new"), map.get("tag"));
        // Each key keeps its first value, and the expected string fixes the order field, other,
        // tag.
        assertEquals("{field=x, other=o, tag=new}", map.toSingleValueMap().toString());
    }
}
