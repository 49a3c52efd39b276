package com.cytatix.operator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cytatix.operator.pojo.Category;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The copies screens edit instead of the cached records, and the bytes records are stored as. */
public class SerializeUtilsTest {

    private static Category category(long id, String name, Category parent) {
        Category category = new Category();
        category.categoryId = id;
        category.categoryName = name;
        category.parentCategory = parent;
        return category;
    }

    @Test
    public void copyIsDeepAndKeepsSharedRecordsShared() {
        Category parent = category(1, "Drinks", null);
        List<Category> list = new ArrayList<>();
        list.add(category(2, "Tea", parent));
        list.add(category(3, "Juice", parent));

        List<Category> copy = SerializeUtils.copyObject(list);
        copy.get(0).categoryName = "Coffee";
        copy.get(0).parentCategory.categoryName = "Hot drinks";

        assertEquals("Tea", list.get(0).categoryName);
        assertEquals("Drinks", parent.categoryName);
        assertNotSame(parent, copy.get(0).parentCategory);
        assertSame(copy.get(0).parentCategory, copy.get(1).parentCategory);
        assertEquals(3, copy.get(1).categoryId);
    }

    @Test
    public void bytesReadBackIntoAnEqualRecord() {
        Category tea = category(2, "Tea", category(1, "Drinks", null));
        Category read = SerializeUtils.deserialize(SerializeUtils.serialize(tea));
        assertEquals("Tea", read.categoryName);
        assertEquals("Drinks", read.parentCategory.categoryName);
        assertNull(SerializeUtils.deserialize(null));
    }
}
