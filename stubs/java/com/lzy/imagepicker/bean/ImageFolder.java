// Stand-in for the image picker fork's com.lzy.imagepicker.bean.ImageFolder (served by no registry):
// a folder of picked media, under the fork's short field names.
package com.lzy.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    /** Name of the folder. */
    public String a;
    /** The item that stands for the folder. */
    public MediaItem c;
    /** The items in the folder. */
    public ArrayList<MediaItem> d = new ArrayList<>();
}
