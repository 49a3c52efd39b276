/*
 * Shows a bottom-anchored dialog that lists quote prices and lets the user pick one. The
 * constructor stores the list, title and context and sets the layout. onCreate binds the
 * RecyclerView, the title and two dismiss targets. A row tap runs onItemSelected. It flags only
 * that QuotePrice as selected in the shared list, reports it to the listener if one is set,
 * refreshes the adapter and closes the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.customersetting.ChooseQuotePriceAdapter;
import com.cytatix.operator.pojo.QuotePrice;
import com.paifa.operator.R;

import java.util.List;

public class ChooseQuotePriceDialog extends BaseDialog {

    /**
     * Raw list whose elements are cast to QuotePrice. The same list object is handed to the
     * adapter, so the select flags written in onItemSelected are what the adapter renders.
     */
    private List prices;
    private String title;
    private ChooseQuotePriceAdapter adapter;
    private QuotePrice selectedPrice;
    private Context context;
    private PriceSelectListener selectListener;

    public ChooseQuotePriceDialog(@NonNull Context context, List prices, int theme) {
        // Falls back to the title from the choose_Default_price string resource.
        this(context, prices, context.getString(R.string.choose_Default_price), theme);
    }

    public ChooseQuotePriceDialog(@NonNull Context context, List prices, String title, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_bottom_recyclerview);
        setCancelable(true);

        this.prices = prices;
        this.title = title;
        this.context = context;
    }


    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Walks every row and sets select true only at the tapped index. For example, tapping
        // position 2 of 4 leaves only index 2 true. If position is outside the list, no row is
        // marked and selectedPrice keeps its earlier value.
        for (int i = 0; i < prices.size(); ++i) {
            QuotePrice price = (QuotePrice) prices.get(i);
            if (i == position) {
                price.select = true;
                selectedPrice = price;
            } else {
                price.select = false;
            }
            prices.set(i, price);
        }
        if (selectListener != null) {
            selectListener.onSelect(position, selectedPrice);
        }
        // The adapter field is used here, not the parameter of the same name, so the refresh goes
        // to the adapter built in onCreate.
        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onEmptyClick(View v) {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setHasFixedSize(true);
        rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));

        adapter = new ChooseQuotePriceAdapter(prices);
        // The click lambda's adapter parameter shadows the field; the raw position is passed
        // straight on.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));
        rvContent.setAdapter(adapter);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener((view) -> onCloseClick(view));

        View v_empty = findViewById(R.id.v_empty);
        v_empty.setOnClickListener((view) -> onEmptyClick(view));
    }

    public void setOnPriceSelectListener(PriceSelectListener itemSelectListener) {
        this.selectListener = itemSelectListener;
    }

    public interface PriceSelectListener {
        void onSelect(int position, QuotePrice quotePrice);
    }
}
