package labelprint;

import android.content.Context;
import android.text.TextUtils;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sample texts a label preview shows for a template's items, with the item's name in front
 * when the template prints field names.
 */
public final class LabelTextFormatter {
    static final String SAMPLE_PRODUCT_NO = "AD528369";
    static final String SAMPLE_BARCODE = "1239488920048";
    static final String SAMPLE_PRICE = "8.88";
    static final String SAMPLE_SPEC = "M";
    static final String SAMPLE_UNIT = "PCS";
    static final String SAMPLE_ATTRIBUTE = "ABC";

    private LabelTextFormatter() {
    }

    /**
     * The sample of an item (product number, price, spec, unit or barcode); an unknown key gives
     * "".
     */
    public static String formatItem(Context context, String itemKey, boolean withName) {
        int nameRes;
        String sample;
        if (LabelPrintTemplate.ItemKey.PRODUCT_NO.equals(itemKey)) {
            nameRes = R.string.product_number;
            sample = SAMPLE_PRODUCT_NO;
        } else if (LabelPrintTemplate.ItemKey.PRICE.equals(itemKey)) {
            nameRes = R.string.price;
            sample = SAMPLE_PRICE;
        } else if (LabelPrintTemplate.ItemKey.SPEC.equals(itemKey)) {
            nameRes = R.string.specification;
            sample = SAMPLE_SPEC;
        } else if (LabelPrintTemplate.ItemKey.UNIT.equals(itemKey)) {
            nameRes = R.string.unit;
            sample = SAMPLE_UNIT;
        } else if (LabelPrintTemplate.ItemKey.BARCODE.equals(itemKey)) {
            nameRes = R.string.barcode;
            sample = SAMPLE_BARCODE;
        } else {
            return "";
        }
        return withName ? context.getString(nameRes) + ": " + sample : sample;
    }

    /** A sample product name long enough to fill the given number of lines. */
    public static String formatProductName(int lines) {
        String name = KpApp.getApp().getString(R.string.product_name);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines) * 2; i++) {
            words.add(name);
        }
        return TextUtils.join(" ", words);
    }

    /** The sample of a product attribute, after the attribute's name when field names print. */
    public static String formatAttribute(long attrId, boolean withName) {
        String name = getAttributeName(attrId);
        return withName && !TextUtils.isEmpty(name) ? name + ": " + SAMPLE_ATTRIBUTE : SAMPLE_ATTRIBUTE;
    }

    /** The sample value of a product attribute. */
    public static String getAttributeValue(long attrId) {
        return SAMPLE_ATTRIBUTE;
    }

    /** The name the corporation gave the attribute, or "" when it has none. */
    private static String getAttributeName(long attrId) {
        ProductSetting setting = StoreDataUtils.getProductSetting();
        if (setting != null && setting.attrList != null) {
            for (ProductSetting.Attr attr : setting.attrList) {
                if (attr.attrId == attrId) {
                    return attr.attrKeyValue;
                }
            }
        }
        return "";
    }
}
