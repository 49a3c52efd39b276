/*
 * Describes one media entry by its path, a video flag, an add flag and a description. path and
 * desc start as empty strings rather than null, and toString returns only the path.
 */
package com.cytatix.operator.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class MediaBean implements Serializable {

    public String path = "";
    public boolean video;
    public boolean add;
    public String desc = "";

    public MediaBean() {
    }

    public MediaBean(String path, boolean video) {
        this.path = path;
        this.video = video;
    }

    public MediaBean(String path, String desc, boolean video) {
        this(path, video);
        this.desc = desc;
    }

    @NonNull
    @Override
    public String toString() {
        return path;
    }
}
