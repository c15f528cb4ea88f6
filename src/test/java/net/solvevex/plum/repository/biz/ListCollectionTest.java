/*
 * Tests paging and merging on a ListCollection over three Items with ids 1 to 3, keyed by the "id"
 * property.
 */
package net.solvevex.plum.repository.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ListCollectionTest {

    public static class Item {
        private Long id;
        private String name;

        public Item() {
        }

        Item(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private final Item a = new Item(1, "a");
    private final Item b = new Item(2, "b");
    private final Item c = new Item(3, "c");
    private final ListCollection<Item> collection = new ListCollection<Item>(
            new ArrayList<Item>(Arrays.asList(a, b, c)), "id", Item.class);

    @Test
    public void pagesCountFromZero() {
        // getByPage takes the page size and then a zero-based page: size 2 gives [a, b], then [c],
        // then an empty page past the end.
        assertEquals(Arrays.asList(a, b), collection.getByPage(2, 0));
        assertEquals(Arrays.asList(c), collection.getByPage(2, 1));
        assertEquals(0, collection.getByPage(2, 2).size());
    }

    @Test
    public void mergeCopiesDetachedValuesIntoStoredEntity() {
        Item detached = new Item(2, "changed");
        // merge finds the stored entity with the same id, 2, copies the detached values into it
        // and returns the stored instance, not the detached one.
        Item merged = collection.merge(detached);

        assertSame(b, merged);
        assertEquals("changed", b.getName());
    }
}
