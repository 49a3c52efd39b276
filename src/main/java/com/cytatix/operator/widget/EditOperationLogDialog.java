/*
 * Shows a list of operation log entries in a sheet anchored to the bottom of the screen. A tap on
 * the close icon or the empty area dismisses it. The constructor stores the list and type, and
 * onCreate hands them to an OperateDetailAdapter that backs the RecyclerView.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.biz.stockorder.log.OperateDetailAdapter;
import com.paifa.operator.R;

import java.util.List;

public class EditOperationLogDialog extends BaseDialog {
    private List list;
    private Context context;
    private int type;

    public EditOperationLogDialog(@NonNull Context context, List list, int type) {
        // The BottomDialog style together with bottom gravity places the sheet at the lower edge
        // of the screen.
        super(context, R.style.BottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_edit_opera_log);
        setCancelable(true);
        this.context = context;
        this.list = list;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is passed to the adapter unchanged; its meaning is decided there.
        OperateDetailAdapter operateDetailAdapter = new OperateDetailAdapter(list, type);
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(operateDetailAdapter);
        ImageView close = findViewById(R.id.iv_close);
        // The empty view acts as a tap-outside area and dismisses the dialog just like the close
        // icon.
        findViewById(R.id.v_empty).setOnClickListener(v -> onEmptyClick(v));
        close.setOnClickListener(v -> onCloseClick(v));
    }

    private void onEmptyClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
