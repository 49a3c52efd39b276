/*
 * Shows a list of timeline entries in a bottom-anchored dialog. The constructor sets the window
 * gravity, layout and cancelable flag and stores the list and flag. onCreate then builds a
 * vertical RecyclerView over them, and both the close icon and the empty area dismiss the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.biz.delivery.ExpressTimeLineAdapter;
import com.paifa.operator.R;

import java.util.List;

public class ExpressTimeLineDialog extends BaseDialog {
    private Context context;
    private List timeLines;
    private boolean flag;


    /**
     * The flag is passed unchanged to the timeline adapter. The list is read in onCreate, not
     * here.
     */
    public ExpressTimeLineDialog(Context context, List timeLines, int themeResId, boolean flag) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_express_time_line);
        setCancelable(true);
        this.context = context;
        this.timeLines = timeLines;
        this.flag = flag;

    }

    private void onEmptyClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExpressTimeLineAdapter timeLineAdapter = new ExpressTimeLineAdapter(R.layout.item_of_express_time_line, timeLines, flag);

        RecyclerView contentRv = (RecyclerView) findViewById(R.id.rv_content);
        contentRv.setLayoutManager(new LinearLayoutManager(context));
        contentRv.setAdapter(timeLineAdapter);

        ImageView closeView = (ImageView) findViewById(R.id.iv_close);

        // Tapping the empty area outside the content dismisses the dialog, the same as the close
        // icon.
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);
        closeView.setOnClickListener(this::onCloseClick);
    }
}
