/*
 * Implements the Bulletin2 model as a small entry that holds only a title, a type and an unread
 * count. The title getter returns the stored title and the unread flag is worked out from the
 * count. Every other getter, getType included, returns whatever the matching DefaultValues helper
 * gives for this instance.
 */
package com.cytatix.operator.biz.bulletin;

import app.model.Bulletin2;
import app.model.DefaultValues;

public class BulletinItem implements Bulletin2 {
    public String title;
    public int type;
    /**
     * Only the sign matters: isUnRead is true for any value above zero, so zero or a negative
     * count reads as already read.
     */
    public long unreadCount;

    /**
     * The unread count starts at zero, so a new item reads as read until the count is set.
     */
    public BulletinItem(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public static BulletinItem create(String title, int type) {
        return new BulletinItem(title, type);
    }

    @Override
    public long getBulletinId() {
        return DefaultValues.defaultBulletinId(this);
    }

    @Override
    public String getContent() {
        return DefaultValues.defaultContent(this);
    }

    @Override
    public String getDetailImage() {
        return DefaultValues.defaultDetailImage(this);
    }

    @Override
    public String getDetailUri() {
        return DefaultValues.defaultDetailUri(this);
    }

    @Override
    public String getRemark() {
        return DefaultValues.defaultRemark(this);
    }

    @Override
    public int getSubType() {
        return DefaultValues.defaultSubType(this);
    }

    @Override
    public String getThumbnailImage() {
        return DefaultValues.defaultThumbnailImage(this);
    }

    @Override
    public long getTime() {
        return DefaultValues.defaultTime(this);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int getType() {
        return DefaultValues.defaultType(this);
    }

    @Override
    public boolean isUnRead() {
        return this.unreadCount > 0;
    }
}
