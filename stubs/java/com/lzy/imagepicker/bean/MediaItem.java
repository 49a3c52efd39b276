// Stand-in for the image picker fork's com.lzy.imagepicker.bean.MediaItem (the fork is served by no
// registry): one picked photo or video. The app reads these fields under the fork's short names.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class MediaItem implements Serializable {
    /** MediaStore id of the item, or null when it is only a file (see {@link #c}). */
    public String a;
    /** Path of the file. */
    public String c;
    /** Size in bytes. */
    public long d;
    /** MIME type, such as "image/jpeg" or "video/mp4". */
    public String g;
    /** Duration of a video in milliseconds. */
    public long i;
}
