package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class BulletinRecord {
    public int activeEvent;
    public long corpId;
    public List<BulletinItem> items = new ArrayList<>();
    public int position;
    public long skimDuration;
    public long staffId;
    public int staffRole;

    public static class BulletinItem {
        public long bulletinId;
        public int type;
    }
}
