/*
 * Hint dialog about adding products with AI. It sets a transparent window background and inflates
 * its layout in the constructor. In onCreate it wires the close area to dismiss the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

/**
 * AI 添加商品提示框
 */
public class AIAddProductHintDialog extends BaseDialog {
    private Activity activity;

    public AIAddProductHintDialog(Activity context) {
        super(context);
        Window window = getWindow();
        // The window background is made transparent, so only the layout's own drawing shows around
        // the content.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_ai_add_product_hint);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, after the constructor has set the content view, so the close view can
        // be found.
        findViewById(R.id.fl_close).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
