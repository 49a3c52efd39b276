// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.util.ScreenUtils): screen measures for placing guides.
package com.app.hubert.guide.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
