package com.cytatix.operator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Joined address parts: empty parts are skipped with their separator, wherever they stand. */
public class CodecUtilsTest {

    @Test
    public void emptyPartsLeaveNoSeparator() {
        assertEquals("a-b", CodecUtils.joinNonEmptySeparated("-", "a", null, "b"));
        assertEquals("a-b", CodecUtils.joinNonEmptySeparated("-", "a", "b", "", null));
        assertEquals("b", CodecUtils.joinNonEmptySeparated("-", "", "b"));
    }
}
