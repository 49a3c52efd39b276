package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonArray;
import com.lzy.imagepicker.ImagePickerActivity;
import com.paifa.operator.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A product's rich details: pictures picked from the gallery, uploaded, ordered and saved with the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductRichDetailsTest {
    @Rule public ServerRule server = new ServerRule();

    /** A small picture file, as the gallery hands it over. */
    private static Uri picture(String name) throws IOException {
        File f = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(f);
    }

    /**
     * The product editor's rich details: add → album, the gallery hands over pictures, which are uploaded and
     * listed; then {@code then} works the list, and back hands the pictures to the editor. Returns their names.
     */
    @SuppressWarnings("unchecked")
    private static List<String> details(AddProductActivity product, Consumer<RecyclerView> then, Uri... pictures) {
        product.findViewById(R.id.sji_graphic_details).performClick();
        Intent detailsIntent = SignedIn.started();
        AddGraphicDetailsActivity details = Robolectric.buildActivity(AddGraphicDetailsActivity.class, detailsIntent).setup().get();
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        int before = rows.getAdapter().getItemCount();
        ((SimpleActionBar) details.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo_album_choose).performClick();
        Intent pickerIntent = SignedIn.started();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        Intent gallery = SignedIn.started();
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, picked);
        assertTrue(picker.isFinishing());
        shadowOf(details).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == before + pictures.length);
        then.accept(rows);
        details.onBackPressed();
        assertTrue(details.isFinishing());
        shadowOf(product).receiveResult(detailsIntent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        return (List<String>) SerializeUtils.deserialize(shadowOf(details).getResultIntent().getByteArrayExtra("product_image_list"));
    }

    @Test
    public void addsPicturesInTwoGoesPutsTheLastFirstAndSavesThem() throws IOException {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // the device's chooser for the gallery
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, choose);

        AddProductActivity product = s.open(AddProductActivity.class);
        ((EditText) product.findViewById(R.id.et_product_name)).setText("Tea gift box");
        List<String> first = details(product, rows -> { }, picture("front.jpg"), picture("side.jpg"));
        assertEquals(2, first.size());
        // again: the two kept, a third added and moved up to the top
        List<String> second = details(product, rows -> {
            for (int i = 2; i > 0; i--) {
                int at = i;
                SignedIn.waitFor(() -> SignedIn.laidOut(rows).findViewHolderForAdapterPosition(at) != null);
                rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_up).performClick();
                SignedIn.waitFor(() -> true);
            }
        }, picture("back.jpg"));
        assertEquals(3, second.size());
        assertEquals(first, second.subList(1, 3));

        product.findViewById(R.id.tv_confirm).performClick();
        ProductBatchTest.confirm();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1 && product.isFinishing());
        JsonArray saved = server.server().records(s.corpId, "Product").get(0).getAsJsonArray("detailImageList");
        assertEquals(3, saved.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(second.get(i), saved.get(i).getAsString());
            assertTrue(saved.get(i).getAsString().startsWith("product_img/" + s.corpId + "/"));
        }
    }
}
