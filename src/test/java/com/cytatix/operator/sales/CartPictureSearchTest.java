package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.Sales;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePickerActivity;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart's picture search (plan flag 0x200000 of the maker's platform): a photo taken from the cart
 * is searched on the platform; the company's product it shows goes into the cart, and an offer of the
 * platform's market found instead becomes a new product that then goes into the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPictureSearchTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** Taps the picture search entry, takes a photo with the device's camera; the picker hands it back to the main screen. */
    private static void searchByPhoto(MainActivity main, Runnable tap) {
        tap.run();
        Intent pickerIntent = SignedIn.started();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        ActivityController<ImagePickerActivity> pickerScreen = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup();
        ImagePickerActivity picker = pickerScreen.get();
        Intent camera = SignedIn.started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // the picker has finished: it closes, and the main screen gets its answer
        SignedIn.waitFor(picker::isFinishing);
        pickerScreen.pause().stop().destroy();
        shadowOf(main).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The platform gives the company its picture search (plan flag 0x200000); the person lets the app
     * use the camera and storage, the device has a camera app; the main screen's cart shows the search.
     */
    private static ActivityController<MainActivity> cartWithPictureSearch(SignedIn s) {
        Reports.offerPlanFlags(server.server(), s.corpId, 0x200000);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        // the person lets the app use the camera and storage, and the device has a camera app
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        ComponentName cameraApp = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btn_add_ai_product).getVisibility());
        return main;
    }

    @Test
    public void photoOfAProductPutsItInTheCart() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.teas(server, s)[0];
        ActivityController<MainActivity> main = cartWithPictureSearch(s);

        // the floating picture button (tapped, not dragged); nothing recognised on the platform yet: not found, the cart stays empty
        View floating = main.get().findViewById(R.id.dv_add_ai_product);
        searchByPhoto(main.get(), () -> {
            long t = SystemClock.uptimeMillis();
            floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            floating.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        });
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "PictureSearch").size() == 1
            && main.get().getString(R.string.not_found_product).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, SalesFixture.records(server, s, "CartLine").size());

        // the platform recognises the next photo, taken from the add area's button, as the green tea: it goes into the cart
        Sales.recognisePicture(server.server(), s.corpId, green);
        searchByPhoto(main.get(), main.get().findViewById(R.id.btn_add_ai_product)::performClick);
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1);
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), "Green tea") != null);
        List<JsonObject> searches = SalesFixture.records(server, s, "PictureSearch");
        assertEquals(2, searches.size());
        assertEquals(1, searches.get(1).get("bizType").getAsInt());
        assertEquals(green, SalesFixture.records(server, s, "CartLine").get(0).get("productId").getAsLong());
    }

    @Test
    public void photoOfAPlatformOfferOpensANewProductFilledFromIt() {
        SignedIn s = SignedIn.company(server);
        ActivityController<MainActivity> main = cartWithPictureSearch(s);
        // none of the company's products, but an offer of the platform's market: a new product is made from it
        Sales.recogniseOnPlatform(server.server(), s.corpId, 880001L, "茉莉花茶", "jasmine tea");
        searchByPhoto(main.get(), main.get().findViewById(R.id.btn_add_ai_product)::performClick);
        AddProductActivity editor = SignedIn.next(AddProductActivity.class, main);
        // the offer's translated title comes as words to build the name from
        SignedIn.waitFor(() -> SalesFixture.shown(editor, "Jasmine") != null && SalesFixture.shown(editor, "Tea") != null);
        SalesFixture.clickRow(SalesFixture.shown(editor, "Jasmine"));
        SignedIn.waitFor(() -> SalesFixture.shown(editor, "Tea") != null);
        SalesFixture.clickRow(SalesFixture.shown(editor, "Tea"));
        EditText name = editor.findViewById(R.id.et_product_name);
        assertEquals("Jasmine Tea", name.getText().toString().trim());
        assertEquals(1, SalesFixture.records(server, s, "PictureSearch").size());
        editor.findViewById(R.id.tv_save_and_placing).performClick();
        // no price typed: the app asks first, and the person saves anyway
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Product").size() == 1);
        JsonObject made = SalesFixture.records(server, s, "Product").get(0);
        assertEquals("Jasmine Tea", made.get("productName").getAsString());
        // then the new product's line screen: the quantity typed puts it in the cart
        OrderPlacingActivity placing = SignedIn.next(OrderPlacingActivity.class, null);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown());
        ((EditText) placing.findViewById(R.id.et_qty)).setText("2");
        placing.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1);
        JsonObject line = SalesFixture.records(server, s, "CartLine").get(0);
        assertEquals(made.get("productId").getAsLong(), line.get("productId").getAsLong());
        assertEquals(2.0, line.get("totalQty").getAsDouble(), 0.001);
    }
}
