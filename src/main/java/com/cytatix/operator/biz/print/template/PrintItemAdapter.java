/*
 * Drives a RecyclerView that edits which print elements appear on a print template and how each is
 * formatted. Each element's mode picks both the row layout and the view holder: the logo row picks
 * a logo image through a storage permission request and a cropping picker, the hint row shows
 * plain text, and info rows show a checkbox, an editable custom text and an optional picker value.
 * Edits are written straight back into the element objects and reported through the
 * content-changed, check and click listeners. setPageMode must be called before rows are created,
 * because the logo holder reads it in its constructor.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;

import com.cytatix.operator.biz.print.PrintElement;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.AdapterItemPrintHintBinding;
import com.cytatix.operator.databinding.AdapterItemPrintInfoBinding;
import com.cytatix.operator.databinding.AdapterItemPrintLogoBinding;
import com.cytatix.operator.databinding.AdapterItemPrintMergeColumnBinding;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;
import image.ImageLoader2;

import java.util.List;

public class PrintItemAdapter extends BaseRvAdapter {

    /**
     * Raw list whose entries are cast to PrintElement in getItem; setData must be called before
     * the list is laid out, because getItemCount calls size() on it.
     */
    private List data;
    /**
     * Defaults to a no-op method reference, so holders can call onContentChanged without a null
     * check unless null is passed to the setter.
     */
    private ContentChangeListener contentChangedListener = PrintItemAdapter::doNothing;
    private OnItemCheckListener checkListener;
    private OnItemClickListener2 clickListener;
    private int pageMode;
    private final Fragment fragment;

    public interface OnItemCheckListener {
        void onItemChecked(int pos, boolean isChecked);
    }

    public interface OnItemClickListener2 {
        void onItemClicked(int pos, PrintElement element);
    }

    public PrintItemAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        // Mode 0 gets the logo holder and mode 3 the hint holder; every other mode, including 1
        // and 2, is bound by InfoViewHolder, though createItemView inflates different layouts for
        // 1 and 2.
        if (viewType == 0) {
            return new LogoViewHolder(view);
        } else if (viewType == 3) {
            return new HintViewHolder(view);
        }
        return new InfoViewHolder(view);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = AdapterItemPrintInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        } else if (viewType == 2) {
            view = AdapterItemPrintMergeColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        } else if (viewType == 3) {
            view = AdapterItemPrintHintBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        } else {
            view = AdapterItemPrintLogoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        }
        return view;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // The element's mode is the view type, so createViewHolder and createItemView both branch
        // on the same value.
        return getItem(pos).getMode();
    }

    public PrintElement getItem(int pos) {
        return (PrintElement) data.get(pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, and a hint row only needs the element
        // text.
        if (holder instanceof LogoViewHolder) {
            ((LogoViewHolder) holder).bindLogo(getItem(position));
        } else if (holder instanceof InfoViewHolder) {
            ((InfoViewHolder) holder).bindInfo(getItem(position), position);
        } else if (holder instanceof HintViewHolder) {
            ((HintViewHolder) holder).hintView.setText(getItem(position).getText());
        }
    }

    /**
     * Read when a logo holder is constructed and again when a picked image is cropped; values
     * below 3 use the taller logo layout and a 4:3 crop.
     */
    public void setPageMode(int mode) {
        pageMode = mode;
    }

    public void setContentChangedListener(ContentChangeListener listener) {
        contentChangedListener = listener;
    }

    public void setCheckListener(OnItemCheckListener l) {
        checkListener = l;
    }

    public void setClickListener(OnItemClickListener2 l) {
        clickListener = l;
    }


    class LogoViewHolder extends BaseViewHolder {
        ImageView logoView;
        CheckBox checkBox;
        TextView recommendText;
        View contentView;

        LogoViewHolder(View contentView) {
            super(contentView);
            logoView = contentView.findViewById(R.id.iv_logo);
            checkBox = contentView.findViewById(R.id.cb_check);
            this.contentView = contentView.findViewById(R.id.rl_content);
            recommendText = contentView.findViewById(R.id.tv_recommend_size);
            // Below page mode 3 the logo view is fixed at dp_75 high and a second recommended-size
            // text is shown, matching the 600x450 crop used later.
            if (pageMode < 3) {
                ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();
                layoutParams.height = contentView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_75);
                logoView.setLayoutParams(layoutParams);
                recommendText.setText(R.string.logo_recommend_size2);
            }
            // Tapping the logo area starts the permission request; the picker opens only from the
            // permission callback.
            this.contentView.setOnClickListener(this::requestPermissionAndPick);

        }

        /**
         * Limits the picker to one image, with cropping on and the camera off. For example, page
         * mode 2 crops to 600x450 and page mode 3 crops to 600x300. When no fragment was given,
         * the picker starts from the activity unwrapped from this holder's context; otherwise it
         * starts from the fragment. A denied permission only shows a toast.
         */
        private void onStoragePermissionResult(boolean granted, List permissionsGranted, List permissionsDenied) {
            if (granted) {
                ImagePicker launcher = ImagePicker.getInstance();
                launcher.setSelectLimit(1);
                launcher.setCrop(true);
                launcher.setShowCamera(false);
                if (pageMode < 3) {
                    launcher.setCropSize(600, 450);
                } else {
                    launcher.setCropSize(600, 300);
                }
                launcher.setShowCamera(false);
                if (fragment == null) {
                    launcher.start((Activity) KpActivityManager.unwrapContext(getContext()), false);
                } else {
                    ImagePicker.getInstance().start(fragment, false);
                }
            } else {
                ToastUtils.showShortRes(R.string.external_storage_error);
            }
        }


        private void requestPermissionAndPick(View view) {
            // Uses the latest activity from KpActivityManager rather than this view's context, and
            // casts it to FragmentActivity, which PermissionX.init takes.
            FragmentActivity fragmentActivity = (FragmentActivity) KpActivityManager.getInstance().getLatestActivity();
            PermissionX.init(fragmentActivity)
                    .permissions(PermissionConfig.storagePermissions())
                    .request(this::onStoragePermissionResult);

        }

        /**
         * The listener is notified before the flag is stored; the underline flag serves as the
         * element's checked state throughout this adapter.
         */
        private void onCheckChanged(PrintElement element, View v) {
            contentChangedListener.onContentChanged();
            element.setUnderline(checkBox.isChecked());
        }

        public void bindLogo(PrintElement element) {

            // The logo comes from the header title saved in PrintSettingHelper, not from the
            // element, and is loaded with the encrypted-image loader only when a path exists.
            String logoPath = PrintSettingHelper.getInstance().getHeaderTitle();
            if (!TextUtils.isEmpty(logoPath)) {
                ImageLoader2.getInstance().displayEncryptedImage(logoPath, logoView);
            }
            checkBox.setChecked(element.isUnderline());
            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above does not write back into the element.
            checkBox.setOnClickListener(v -> onCheckChanged(element, v));
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    class HintViewHolder extends BaseViewHolder {
        TextView hintView;

        HintViewHolder(View contentView) {
            super(contentView);
            hintView = contentView.findViewById(R.id.tv_hint);
        }

        @Override
        public int getContentId() {
            // Returns 0 rather than a view id, unlike the other holders.
            return 0;
        }
    }


    class InfoViewHolder extends BaseViewHolder {
        CheckBox checkBox;
        SuperEditText contentEdit;
        ImageView hintIcon;
        TextView hintView;
        TextView pickValueView;
        ImageView rightArrow;
        LinearLayout rightLayout;
        ImageView qrCodeView;
        int blackColor;
        int grayColor;
        View lineView;

        /**
         * The colors are resolved once per holder so that each bind only swaps between them.
         */
        InfoViewHolder(View contentView) {
            super(contentView);
            hintView = contentView.findViewById(R.id.tv_hint);
            hintIcon = contentView.findViewById(R.id.iv_hint);
            rightLayout = contentView.findViewById(R.id.ll_right);
            checkBox = contentView.findViewById(R.id.cb_check);
            qrCodeView = contentView.findViewById(R.id.iv_qrcode);
            contentEdit = contentView.findViewById(R.id.edt_content);
            pickValueView = contentView.findViewById(R.id.tv_pick_value);
            rightArrow = contentView.findViewById(R.id.iv_right_arrow);
            lineView = contentView.findViewById(R.id.line_print);
            grayColor = contentView.getContext().getResources().getColor(R.color.color_7F7F7F);
            blackColor = contentView.getContext().getResources().getColor(R.color.black);
        }

        /**
         * Checked rows turn black and unchecked rows gray. For raw mode 280, checking replaces a
         * stored specs style of 0 with 1 and shows its label, and unchecking stores 0 again, so a
         * style of 0 means the option is off. After the checked state is stored, an attribute-type
         * element is also enabled when the logo field is checked.
         */
        private void applyChecked(PrintElement element, boolean isChecked) {
            if (isChecked) {
                contentEdit.setTextColor(blackColor);
                pickValueView.setTextColor(blackColor);
                if (element.getRawMode() == 280) {
                    int style = PrintSettingHelper.getInstance().getSpecsStyle();
                    if (style == 0) {
                        style = 1;
                    }
                    PrintSettingHelper.getInstance().setSpecsStyle(style);
                    pickValueView.setText(PrintSettingHelper.getInstance().getSpecsStyleLabelRes());
                }
            } else {
                contentEdit.setTextColor(grayColor);
                pickValueView.setTextColor(grayColor);
                if (element.getRawMode() == 280) {
                    PrintSettingHelper.getInstance().setSpecsStyle(0);
                }
            }
            element.setUnderline(isChecked);
            if (isChecked && PrintSettingHelper.getInstance().getLogoField().isUnderline() && PrintSettingHelper.isAttrType(element.getRawMode())) {
                element.setEnabled(Boolean.TRUE);
            }
        }


        /**
         * An alignment with no matching case gives an empty string, which then shows as an empty
         * picker value.
         */
        private String alignText(Template.Field.Align align) {
            String result = "";
            switch (align) {
                case LEFT:
                    result = getContext().getString(R.string.left);
                    break;
                case CENTER:
                    result = getContext().getString(R.string.center);
                    break;
                case RIGHT:
                    result = getContext().getString(R.string.right);
                    break;
            }
            return result;
        }

        /**
         * Code types without a case below map to an empty string.
         */
        private String codeTypeText(Template.Field.CodeType codeType) {
            String result = "";
            switch (codeType) {
                case ELECTRONIC_QRCODE:
                    result = getContext().getString(R.string.electronic_qrcode);
                    break;
                case DOCUMENT_CHECK_CODE:
                    result = getContext().getString(R.string.document_check_code);
                    break;
                case YUN_DIAN_QRCODE:
                    result = getContext().getString(R.string.yun_dian_qrcode);
                    break;
                case YUN_DIAN_CHRYSANTHEMUM_CODE:
                    result = getContext().getString(R.string.yun_dian_chrysanthemum_code);
                    break;

                case CUSTOM:
                    result = getContext().getString(R.string.user_define);
                    break;
            }
            return result;
        }

        /**
         * The picker only responds while the element is checked, whereas the right-side area in
         * onRightIconClick responds whatever the checked state.
         */
        private void onPickClick(PrintElement element, View v) {
            if (clickListener != null && element.isUnderline()) {
                clickListener.onItemClicked(getAdapterPosition(), element);
            }
        }

        private void onRightIconClick(PrintElement element, View v) {
            if (clickListener != null) {
                clickListener.onItemClicked(getAdapterPosition(), element);
            }
        }

        /**
         * Only on focus loss is the label hidden for empty custom text; while editing, the edit
         * box's own hint shows the element text instead.
         */
        private void onEditFocusChange(PrintElement element, View v, boolean hasFocus) {
            if (!hasFocus) {
                setViewHidden(hintView, TextUtils.isEmpty(element.getCustomText()));
            }
        }

        /**
         * For an element that is not visible, whose checkbox and edit box bind disabled, the
         * opposite of the checkbox state is applied to the element.
         */
        private void onCheckedChange(PrintElement element, CompoundButton buttonView, boolean isChecked) {
            if (!element.isVisible()) {
                applyChecked(element, !isChecked);
            } else {
                applyChecked(element, isChecked);
            }
        }

        /**
         * CompoundButton toggles and fires the checked-change listener before the click listener,
         * so applyChecked has already updated the element here. For example, checking a raw-mode-1
         * element leaves it underlined and sends nothing, while unchecking it notifies both
         * listeners with the new box state.
         */
        private void onContentClick(PrintElement element, View v) {
            if (element.getRawMode() != 1 || !element.isUnderline()) {
                contentChangedListener.onContentChanged();
                if (checkListener != null) {
                    checkListener.onItemChecked(getAdapterPosition(), checkBox.isChecked());
                }
            }
        }

        /**
         * The element's extra text becomes the dialog title; bindInfo only shows this icon when
         * that text is non-empty.
         */
        private void onHintIconClick(PrintElement element, View v) {
            Context context = hintIcon.getContext();
            showMessageDialog(context, element.getExtra());
        }

        public void bindInfo(PrintElement element, int pos) {

            // Pick value, arrow, QR code and right-side click are reset on every bind, so a
            // recycled holder keeps nothing from its previous element; the null checks let layouts
            // that lack a view still bind.
            if (pickValueView != null) {
                pickValueView.setVisibility(View.GONE);
            }
            if (rightArrow != null) {
                rightArrow.setVisibility(View.GONE);
            }
            if (qrCodeView != null) {
                qrCodeView.setVisibility(View.GONE);
            }
            if (rightLayout != null) {
                rightLayout.setOnClickListener(null);
            }
            if (lineView != null) {
                lineView.setVisibility(View.VISIBLE);
                // The separator line is hidden under the last row and under any row followed by an
                // element of raw mode 3.
                if (pos == PrintItemAdapter.this.getData().size() - 1) {
                    lineView.setVisibility(View.GONE);
                }
                if (pos + 1 <= PrintItemAdapter.this.getData().size() - 1 && PrintItemAdapter.this.getItem(pos + 1).getRawMode() == 3) {
                    lineView.setVisibility(View.GONE);
                }
            }
            // The bold flag decides whether the row has a picker value; its text depends on the
            // raw mode and is black or gray like the checkbox state.
            if (element.isBold()) {
                pickValueView.setVisibility(View.VISIBLE);
                pickValueView.setOnClickListener(v -> onPickClick(element, v));
                if (element.isUnderline()) {
                    pickValueView.setTextColor(blackColor);
                } else {
                    pickValueView.setTextColor(grayColor);
                }
                String pick = "";
                // For raw mode 320 the data is a decimal-place count that defaults to "2": an
                // empty value is stored as "2" and shown as 0.00%, 1 shows 0.0%, 0 shows 0%, and
                // any other count leaves the text empty.
                if (element.getRawMode() == 280) {
                    pick = itemView.getResources().getString(PrintSettingHelper.getInstance().getSpecsStyleLabelRes());
                } else if (element.getRawMode() == 320) {
                    if (TextUtils.isEmpty(element.getData())) {
                        element.setData("2");
                    }
                    int decimal = Integer.parseInt(element.getData());
                    if (decimal == 2) {
                        pick = "0.00%";
                    } else if (decimal == 1) {
                        pick = "0.0%";
                    } else if (decimal == 0) {
                        pick = "0%";
                    }
                } else if (element.getRawMode() == -1) {
                    pick = PrintSettingHelper.getAttrLabel(NumberUtils.parseInt(element.getData()));
                } else if (element.getRawMode() == 335) {
                    pick = getContext().getString(NumberUtils.parseInt(element.getData()) == 0 ? R.string.unit_conv_hint : R.string.unit_conv_hint1);
                } else if (element.getRawMode() == 210) {
                    pick = getContext().getString(NumberUtils.parseInt(element.getData()) == 0 ? R.string.not_includes_product_combine : R.string.includes_product_combine);
                } else if (element.getRawMode() == 311) {
                    pick = getContext().getString(NumberUtils.parseInt(element.getData()) == 0 ? R.string.currency_type1 : R.string.currency_type2);
                } else if (element.getRawMode() == 16 || element.getRawMode() == 17) {
                    pick = codeTypeText(element.getCodeType());
                } else if ((element.getRawMode() >= 220 && element.getRawMode() <= 240 && element.getRawMode() % 5 == 0) || element.getRawMode() == 245 || element.getRawMode() == 250 || element.getRawMode() == 255) {
                    pick = alignText(element.getAlign());
                } else if (element.getRawMode() == 305 || element.getRawMode() == 306) {
                    pick = getContext().getString(NumberUtils.parseInt(element.getData()) == 0 ? R.string.not_includes_product_unit : R.string.includes_product_unit);
                } else {
                    // The fallback reads width as a font weight: 0 gives the regular-font label
                    // and anything else the bold-font label.
                    pick = getContext().getString(element.getWidth() == 0 ? R.string.regular_font : R.string.bold_font);
                }
                pickValueView.setText(pick);
            }
            // These three modes open a right-side arrow that reports clicks whatever the checked
            // state; the QR image appears only once the element holds data.
            if (element.getRawMode() == 1075 || element.getRawMode() == 1080
                    || element.getRawMode() == 1085) {
                rightArrow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(element.getData())) {
                    qrCodeView.setVisibility(View.VISIBLE);
                }
                rightLayout.setOnClickListener(v -> onRightIconClick(element, v));
            }
            // Layouts without a hint label stop here, so none of the edit, checkbox or hint icon
            // binding below runs for them.
            if (hintView == null) {
                return;
            }
            hintView.setText(element.getText());
            // Watchers are removed before setText so that the previous element's watcher is not
            // fed this element's text, and the new watcher is added only after the text is set, so
            // binding itself does not report a change.
            contentEdit.removeAllWatchers();
            contentEdit.setText(element.getCustomText());
            contentEdit.setHint(element.getText());
            contentEdit.setEnabled(element.isVisible());
            contentEdit.setTextColor(element.isUnderline() ? blackColor : grayColor);
            contentEdit.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChange(element, v, hasFocus));
            contentEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    contentChangedListener.onContentChanged();
                    element.setCustomText(s.toString());
                }
            });
            //解决recyclerView复用 导致触发listener
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(element.isUnderline());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChange(element, buttonView, isChecked));
            checkBox.setOnClickListener(v -> onContentClick(element, v));
            checkBox.setEnabled(element.isVisible());
            // Enlarges the checkbox's touch area with the four offsets passed here.
            EditTextUtils.expandTouchArea(checkBox, 10, 10, 30, 10);
            setViewHidden(hintView, TextUtils.isEmpty(element.getCustomText()));

            // The listed modes get a dp_25 left margin on the checkbox; the else branch resets the
            // margin to 0 because the holder may be recycled from an indented row.
            if (element.getRawMode() == 1055 || element.getRawMode() == 1056 || element.getRawMode() == 2005
                    || element.getRawMode() == 2010 || element.getRawMode() == 2015 || element.getRawMode() == 2020
                    || element.getRawMode() == 2025 || element.getRawMode() == 2030 || element.getRawMode() == 1047
            ) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
                layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_25);
                checkBox.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
                layoutParams.leftMargin = 0;
                checkBox.setLayoutParams(layoutParams);
            }

            if (hintIcon != null) {
                if (!TextUtils.isEmpty(element.getExtra())) {
                    hintIcon.setVisibility(View.VISIBLE);
                    hintIcon.setOnClickListener(v -> onHintIconClick(element, v));
                } else {
                    hintIcon.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    /**
     * The message is shown as the dialog title, and the dialog cannot be cancelled by back or by
     * an outside touch, so only its button closes it.
     */
    private void showMessageDialog(Context context, String msg) {
        OneButtonDialog someCancelDialog = new OneButtonDialog.Builder().
                setTitle(msg).create(context);
        someCancelDialog.setCancelable(false);
        someCancelDialog.setCanceledOnTouchOutside(false);
        someCancelDialog.show();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden label frees its space in the row.
     */
    private static void setViewHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private static void doNothing() {
    }

}
