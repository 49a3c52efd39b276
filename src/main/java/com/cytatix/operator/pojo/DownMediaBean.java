package com.cytatix.operator.pojo;

/**
 * One media item the web page asks the app to save (JS interface): a video or an image, given by
 * URL or, for an image, as base64 data in path.
 */
public class DownMediaBean {
    public boolean isVideo;
    public boolean isUrl;
    public String path;
}
