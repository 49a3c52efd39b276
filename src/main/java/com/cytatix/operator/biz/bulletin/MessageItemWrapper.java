package com.cytatix.operator.biz.bulletin;

import app.model.Bulletin2;

public class MessageItemWrapper implements Bulletin2 {
    private Bulletin2 wrappedItem;
    private String remarkSuffix = "";
    private String remarkPrefix = "";

    private MessageItemWrapper(Bulletin2 item) {
        wrappedItem = item;
        if (item.getType() == 3) {
            if (item.getSubType() == 6 || item.getSubType() == 3 || item.getSubType() == 1) {
                if (item.getRemark().contains("@")) {
                    remarkPrefix = item.getRemark().substring(0, item.getRemark().indexOf("@"));
                    remarkSuffix = item.getRemark().substring(item.getRemark().indexOf("@") + 1);
                }
            } else {
                remarkPrefix = item.getRemark();
            }
        }
    }

    public static MessageItemWrapper wrap(Bulletin2 item) {
        return new MessageItemWrapper(item);
    }

    public String getRemarkPrefix() {
        return remarkPrefix;
    }

    public String getRemarkSuffix() {
        return remarkSuffix;
    }

    @Override
    public long getBulletinId() {
        return wrappedItem.getBulletinId();
    }

    @Override
    public String getContent() {
        return wrappedItem.getContent();
    }

    @Override
    public String getDetailImage() {
        return wrappedItem.getDetailImage();
    }

    @Override
    public String getDetailUri() {
        return wrappedItem.getDetailUri();
    }

    @Override
    public String getRemark() {
        return wrappedItem.getRemark();
    }

    @Override
    public int getSubType() {
        return wrappedItem.getSubType();
    }

    @Override
    public String getThumbnailImage() {
        return wrappedItem.getThumbnailImage();
    }

    @Override
    public long getTime() {
        return wrappedItem.getTime();
    }

    @Override
    public String getTitle() {
        return wrappedItem.getTitle();
    }

    @Override
    public int getType() {
        return wrappedItem.getType();
    }

    @Override
    public boolean isUnRead() {
        return wrappedItem.isUnRead();
    }
}
