package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Category;

/**
 * A category row of the offline sync: the whole category, kept as JSON and read back as a
 * Category, plus its sync status (0 kept, 1 deleted).
 */
public class SyncCategory extends Category {
    public int sysStatus;
}
