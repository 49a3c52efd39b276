package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Store;

/**
 * A store row of the offline sync: the whole store, kept as JSON and read back as a Store, plus
 * its sync status (0 kept, 1 deleted).
 */
public class SyncStore extends Store {
    public int sysStatus;
}
