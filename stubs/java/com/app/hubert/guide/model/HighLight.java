// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.model.HighLight): a highlighted area of a guide page.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    /** The area in the coordinates of {@code target}, usually the guide layout. */
    RectF getRectF(View target);
}
