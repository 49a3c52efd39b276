/*
 * Full-screen PopupWindow that shows order types in a grid; one tap selects a single type, reports
 * it and closes the window. Builder collects the context, items and listener, and build creates
 * the window, whose constructor copies those fields, inflates the binding and wires the clicks.
 * Setters must therefore be called before build, and build before show. Selection is kept on the
 * OrderTypeBean items in the shared items list, which the adapter displays directly. A tap that
 * reaches the root view also closes the window.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.PopupwindowOrderTypeBinding;
import com.cytatix.operator.entity.OrderTypeBean;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

//订单类型 PopUpWindow
public class OrderTypePopupWindow extends PopupWindow {
    private final Context context;
    private PopupwindowOrderTypeBinding binding;
    private List items;
    private final OnItemSelectedListener listener;
    private int spanCount;
    private OrderTypeAdapter adapter;

    public interface OnItemSelectedListener {
        void onItemSelected(OrderTypeBean type, int position);
    }

    public static class Builder {
        private OrderTypePopupWindow popupWindow;
        Context context;
        List items = new ArrayList();
        /**
         * Fixed at three columns; Builder has no setter for it.
         */
        int spanCount = 3;
        OnItemSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Creates the window from the builder's current fields; setter calls made afterwards do
         * not reach it.
         */
        public Builder build() {
            popupWindow = new OrderTypePopupWindow(this);
            return this;
        }

        public Builder setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setItems(List items) {
            this.items = items;
            return this;
        }

        public void show(View view) {
            // The context must be an Activity, and build must have run first, because popupWindow
            // is assigned only there.
            popupWindow.show((Activity) context, view);
        }
    }

    public OrderTypePopupWindow(Builder builder) {
        super(builder.context);
        context = builder.context;
        items = builder.items;
        spanCount = builder.spanCount;
        listener = builder.listener;
        setupView();
        bindListeners();
    }

    private void bindListeners() {
        binding.root.setOnClickListener(v -> onRootClicked(v));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    private void setupView() {
        binding = PopupwindowOrderTypeBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With match-parent width and height, the background colour fills the space around the
        // grid.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_000000_25)));
        binding.ivMoreTab.setSelected(true);
        // The adapter gets the same list object as items, so positions in onItemClicked index the
        // data the grid shows.
        adapter = new OrderTypeAdapter(items);
        binding.rvOrderType.setLayoutManager(new GridLayoutManager(context, spanCount));
        binding.rvOrderType.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_16), context.getResources().getDimensionPixelOffset(R.dimen.dp_12), spanCount));
        binding.rvOrderType.setAdapter(adapter);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The tapped type is marked selected and every other item, compared by identity, is marked
        // unselected before the listener call, rebind and dismiss.
        OrderTypeBean type = (OrderTypeBean) items.get(position);
        type.setSelected(true);
        Stream.of(items)
                .filter(item -> item != type).forEach(item -> ((OrderTypeBean) item).setSelected(false));
        if (listener != null) {
            listener.onItemSelected(type, position);
        }
        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    private void onRootClicked(View v) {
        dismiss();
    }

    public void show(Activity activity, View anchor) {
        showAnchored(activity, anchor);
    }

    public void showAnchored(Activity activity, View anchor) {
        ScreenUtils2.showPopupWindow(activity, anchor, this);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24, the height is set to the screen height minus the anchor's bottom edge, so
        // the window covers only the area below the anchor. For example, a 2000 px screen with the
        // anchor's bottom at 300 gives a height of 1700.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect location = new Rect();
            anchor.getGlobalVisibleRect(location);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - location.bottom);
        }
        super.showAsDropDown(anchor);
    }

    public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {

        public OrderTypeAdapter(@Nullable List<OrderTypeBean> data) {
            super(R.layout.item_order_type_orange, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OrderTypeBean item) {
            helper.setText(R.id.tv_type, item.getTitle());
            helper.getView(R.id.tv_type).setSelected(item.getSelected());
            TextView tv_msg_count = helper.getView(R.id.tv_msg_count);
            // A count of zero or less hides the badge; a positive count shows the number.
            if (item.getMsgCount() <= 0) {
                tv_msg_count.setVisibility(View.GONE);
            } else {
                tv_msg_count.setVisibility(View.VISIBLE);
                tv_msg_count.setText(String.valueOf(item.getMsgCount()));
            }
        }
    }

}
