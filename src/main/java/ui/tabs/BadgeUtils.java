/*
 * Shapes a tab badge from an unread count, converting dp sizes with the screen density. The view's
 * layout params are cast directly, so its parent must supply RelativeLayout params.
 */
package ui.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeUtils {
   public static void setUnreadCount(MsgView view, int count) {
      if (view == null) {
         return;
      }

      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
      DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
      view.setVisibility(View.VISIBLE);
      float density;
      if (count <= 0) {
         // No count: show a small dot.
         view.setStrokeWidth(0);
         view.setText("");
         density = displayMetrics.density;
         // A 5 dp dot, for example 10 px at density 2.
         layoutParams.width = (int)(5.0F * density);
         layoutParams.height = (int)(5.0F * density);
         view.setLayoutParams(layoutParams);
      } else {
         density = displayMetrics.density;
         layoutParams.height = (int)(18.0F * density);
         // Counts from 1 to 9 get an 18 dp square, 10 to 99 wrap their text with 6 dp side
         // padding, and 100 and above show 99+ sized the same way. At density 2 the height is 36
         // px.
         if (count > 0 && count < 10) {
            layoutParams.width = (int)(18.0F * density);
            view.setText(count + "");
         } else if (count > 9 && count < 100) {
            // -2 is the wrap-content size.
            layoutParams.width = -2;
            view.setPadding((int)(6.0F * density), 0, (int)(6.0F * density), 0);
            view.setText(count + "");
         } else {
            layoutParams.width = -2;
            view.setPadding((int)(6.0F * density), 0, (int)(6.0F * density), 0);
            view.setText("99+");
         }

         view.setLayoutParams(layoutParams);
      }

   }
}
