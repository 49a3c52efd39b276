package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Selectable;

/**
 * A small black menu under its anchor, with an arrow pointing at it. Each row shows an item's
 * title; the selected item shows highlighted. A tap closes the menu and hands the row's position
 * and item to the listener. Built through ConfigBuilder.
 */
public class MenuPopup extends PopupWindow {

    /** Something that shows a menu at an anchor view. */
    public interface Menu {
        void show(View anchor);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Selectable item);
    }

    private final View rootView;
    private final TriangleView arrowView;
    private final int offsetX;
    private final int offsetY;
    private final int style;

    MenuPopup(Context context, List<? extends Selectable> items, int offsetX, int offsetY, int style,
              OnItemClickListener listener) {
        super(context);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.style = style;
        rootView = LayoutInflater.from(context).inflate(R.layout.popupwindow_black_window, null);
        arrowView = rootView.findViewById(R.id.arrow);
        FrameLayout contentLayout = rootView.findViewById(R.id.fl_content);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_191919));
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context)
                .inflate(R.layout.popupwindow_black_list, contentLayout, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MenuAdapter(new ArrayList<>(items), (position, item) -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        }));
        contentLayout.addView(recyclerView);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the menu under the anchor, shifted by the offset: style 1 lines its right edge up with
     * the anchor's, any other style its left edge. The arrow points at the anchor's middle.
     */
    public void show(View anchor) {
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = rootView.getMeasuredWidth();
        int x = style == 1 ? anchor.getWidth() - width - offsetX : offsetX;
        float arrowX = anchor.getWidth() / 2f - x - arrowView.getMeasuredWidth() / 2f;
        arrowView.setTranslationX(Math.max(0, Math.min(arrowX, width - arrowView.getMeasuredWidth())));
        showAsDropDown(anchor, x, offsetY);
    }

    private static class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
        private final List<Selectable> items;
        private final OnItemClickListener listener;

        MenuAdapter(List<Selectable> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Selectable item = items.get(position);
            holder.titleView.setText(item.getTitle());
            holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    item.getSelected() ? R.color.kpOrange : R.color.white));
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView titleView;

            Holder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
