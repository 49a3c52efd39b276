/*
 * Builds the editable rows for a product's text attributes, each pairing the translated value with
 * the original. setProTranslation fills the translation from a copy of the original when none
 * exists, then adds the product-name row, then one row per enabled attribute from the stored
 * product setting, and hands the rows to the list. convert binds each row and attaches a watcher
 * that writes every edit by key straight into the shared ProTranslationRes.translation object,
 * which is the object the activity later submits.
 */
package com.cytatix.operator.biz.product.correction;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.TranAttrCustomBean;
import com.cytatix.operator.pojo.ProTranslationRes;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class TranAttrAdapter extends BaseQuickAdapter<TranAttrCustomBean, BaseViewHolder> {

    /**
     * Backing list passed to setNewData; rows are appended in display order.
     */
    private final List<TranAttrCustomBean> mAttrBeanList = new ArrayList<>();
    /**
     * The same instance the activity holds, so edits written here are already in the object the
     * activity submits.
     */
    private ProTranslationRes productTranslation;

    public TranAttrAdapter() {
        // Starts with no data; the rows arrive through setNewData in setProTranslation.
        super(R.layout.adapter_tran_attr_item, null);
    }

    /**
     * Each row carries its attribute definition, the current translated text for the editor, and
     * the original text for the label.
     */
    private void addAttrBean(ProductSetting.Attr attr, String content, String original) {
        TranAttrCustomBean bean = new TranAttrCustomBean(attr);
        bean.setContent(content);
        bean.setOriginal(original);
        mAttrBeanList.add(bean);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TranAttrCustomBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_original_title, bean.getOriginal());
        SuperEditText etValue = holder.getView(R.id.et_value);
        LinearLayout llContent = holder.getView(R.id.ll_content);

        // Recycled holders still carry the previous row's watcher, which would otherwise write
        // this row's text under another key. Setting the text before the new watcher is added also
        // keeps the initial fill from being written back.
        etValue.removeAllWatchers();
        etValue.setText(bean.getContent());

        // Highlights the row container while its field has focus.
        etValue.setOnFocusChangeListener((v, hasFocus) -> llContent.setSelected(hasFocus));

        etValue.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stored value is trimmed, so "  Red " in the field is saved as "Red".
                String value = s.toString().trim();
                // Keys with no case here change nothing; the supplierName key writes to
                // supplierCompany.
                switch (bean.getKey()) {
                    case "productName":
                        productTranslation.translation.productName = value;
                        break;
                    case "productBrand":
                        productTranslation.translation.productBrand = value;
                        break;
                    case "productManufacturer":
                        productTranslation.translation.productManufacturer = value;
                        break;
                    case "sellingPoint":
                        productTranslation.translation.sellingPoint = value;
                        break;
                    case "productAttr1":
                        productTranslation.translation.productAttr1 = value;
                        break;
                    case "productAttr2":
                        productTranslation.translation.productAttr2 = value;
                        break;
                    case "productAttr3":
                        productTranslation.translation.productAttr3 = value;
                        break;
                    case "productAttr4":
                        productTranslation.translation.productAttr4 = value;
                        break;
                    case "productAttr5":
                        productTranslation.translation.productAttr5 = value;
                        break;
                    case "productAttr6":
                        productTranslation.translation.productAttr6 = value;
                        break;
                    case "productAttr7":
                        productTranslation.translation.productAttr7 = value;
                        break;
                    case "productAttr8":
                        productTranslation.translation.productAttr8 = value;
                        break;
                    case "supplierName":
                        productTranslation.translation.supplierCompany = value;
                        break;
                }
            }
        });

        // Tapping anywhere on the row moves the cursor to the end of its field.
        llContent.setOnClickListener(v -> EditTextUtils.moveCursorToEnd(etValue));
    }

    public void setProTranslation(ProTranslationRes pro) {
        this.productTranslation = pro;
        // With no translation yet, the value returned by SerializeUtils.copyObject from the
        // original becomes the editable starting point.
        if (productTranslation.translation == null) {
            productTranslation.translation = (ProTranslationRes.ProTranslationDto) SerializeUtils.copyObject(this.productTranslation.original);
        }
        // The product-name row is built here rather than taken from the setting, and it always
        // comes first and is always enabled.
        ProductSetting.Attr productName = new ProductSetting.Attr();
        productName.attrStatus = true;
        productName.attrKey = "productName";
        productName.setTitle(KpApp.getAppResources().getString(R.string.product_name));
        addAttrBean(productName, pro.translation.productName, pro.original.productName);
        // 产品属性加载
        ProductSetting productSetting = StoreDataUtils.getProductSetting();
        List<ProductSetting.Attr> attrList = productSetting.attrList;
        // Only attributes with attrStatus set and a key matched below get a row, in the setting's
        // order. For example, productAttr2 (on), sellingPoint (off), productAttr1 (on) give the
        // rows productName, productAttr2, productAttr1.
        for (int i = 0; i < attrList.size(); i++) {
            ProductSetting.Attr filed = attrList.get(i);
            if (filed.attrStatus) {
                switch (filed.attrKey) {
                    case "sellingPoint":
                        addAttrBean(filed, pro.translation.sellingPoint, pro.original.sellingPoint);
                        break;
                    case "productAttr1":
                        addAttrBean(filed, pro.translation.productAttr1, pro.original.productAttr1);
                        break;
                    case "productAttr2":
                        addAttrBean(filed, pro.translation.productAttr2, pro.original.productAttr2);
                        break;
                    case "productAttr3":
                        addAttrBean(filed, pro.translation.productAttr3, pro.original.productAttr3);
                        break;
                    case "productAttr4":
                        addAttrBean(filed, pro.translation.productAttr4, pro.original.productAttr4);
                        break;
                    case "productAttr5":
                        addAttrBean(filed, pro.translation.productAttr5, pro.original.productAttr5);
                        break;
                    case "productAttr6":
                        addAttrBean(filed, pro.translation.productAttr6, pro.original.productAttr6);
                        break;
                    case "productAttr7":
                        addAttrBean(filed, pro.translation.productAttr7, pro.original.productAttr7);
                        break;
                    case "productAttr8":
                        addAttrBean(filed, pro.translation.productAttr8, pro.original.productAttr8);
                        break;
                    // Any other key gets no row.
                    default:
                        break;
                }
            }
        }
        // Shows all collected rows at once.
        setNewData(mAttrBeanList);
    }
}
