/*
 * Holds one bulletin per app slot plus a list for navigation entries; appNavigation starts as an
 * empty list, so it is non-null unless overwritten.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class BulletinConfig {

    public Bulletin homeBulletin;
    public Bulletin systemBulletin;
    public Bulletin flashBulletin;
    public List<Bulletin> appNavigation = new ArrayList<>();
    public Bulletin layerBulletin;
    public Bulletin cartBulletin;
    public Bulletin cartBannerBulletin;
    public Bulletin reportBulletin;

    public static class ConfigChange {

    }
}
