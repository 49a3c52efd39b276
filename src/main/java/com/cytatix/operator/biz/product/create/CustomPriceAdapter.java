/*
 * Binds a list of PriceCustomBean rows to a RecyclerView. Visible rows become editable price
 * inputs and hidden rows become a spacer layout, and each bean's isVisible flag picks the view
 * type. Typed text is written back into the bean and passed to the AddProductActivity listener
 * with the row position. The list given to setData is shared state: the adapter edits it in place
 * and getDataList returns it.
 */
package com.cytatix.operator.biz.product.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.ContentItem;

import com.cytatix.operator.entity.PriceCustomBean;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

import java.util.List;

public class CustomPriceAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {

    public enum ITEM_TYPE {
        ITEM_TYPE_VISIBLE,
        ITEM_TYPE_GONE,
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, int viewType) {
        // Any view type other than the VISIBLE ordinal, including GONE, gets the empty holder.
        return viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal() ? new PriceViewHolder(itemView) : new EmptyViewHolder(itemView);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        // Uses the same test as createViewHolder, so each holder always receives the layout whose
        // ids it looks up.
        int resId = viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal() ? R.layout
                .adapter_price_item : R.layout.empty_view;
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    /**
     * Stored as given by setData. Edits made in bind go into this same list.
     */
    private List<PriceCustomBean> data;
    private AddProductActivity listener;
    /**
     * Passed with 8 to EditTextUtils.setDecimalFilter on every bind. It stays 0 until setMaxLength
     * is called.
     */
    private int maxLength;

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        PriceCustomBean priceCustomBean = getItemAt(position);
        // A null bean, for example from an out-of-range position, maps to GONE, so such rows bind
        // as empty spacers.
        if (priceCustomBean != null && priceCustomBean.isVisible()) {
            return ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_GONE.ordinal();
        }
    }

    public PriceCustomBean getItemAt(int position) {
        // Returns null for -1, for a null list, or for a position at or past the end.
        if (position != -1 && data != null && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    public List<PriceCustomBean> getDataList() {
        return data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder's class, fixed by the view type, decides which bind runs.
        if (holder instanceof PriceViewHolder) {
            ((PriceViewHolder) holder).bind(getItemAt(position), position, holder.getContext());
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind(getItemAt(position), position);
        }
    }

    public void setListener(AddProductActivity listener) {
        this.listener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    class PriceViewHolder extends BaseViewHolder {

        SuperEditText inputView;
        TextView nameView;
        TextView priceView;
        ImageView arrowView;
        View divider;

        PriceViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
            priceView = itemView.findViewById(R.id.tv_price);
            nameView = itemView.findViewById(R.id.tv_price_name);
            inputView = itemView.findViewById(R.id.et_price);
            arrowView = itemView.findViewById(R.id.iv_right_icon);
        }

        public void bind(PriceCustomBean bean, int position, Context context) {
            // The arrow is shown first, so a null bean leaves it visible. For a real bean it is
            // hidden again below.
            arrowView.setVisibility(View.VISIBLE);
            if (bean == null) return;

            // The divider shows only when the next row is also visible. For example, rows
            // [visible, visible, hidden] give a divider under row 0 only.
            if (position + 1 < data.size() && data.get(position + 1).isVisible()) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            // Runs before setText and before this bean's watcher is added, so the setText below
            // does not fire a watcher attached during an earlier bind.
            inputView.removeAllWatchers();
            inputView.setEnabled(bean.getId() != 999);
            inputView.setHint(context.getString(R.string.input_format, bean.getTitle()));
            nameView.setText(bean.getTitle());
            priceView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            inputView.setSelectAllOnFocus(true);
            inputView.setText(bean.getContent());
            // Reapplied on every bind, so a later setMaxLength takes effect at the next bind.
            EditTextUtils.setDecimalFilter(inputView, 8, maxLength);
            // On known POS devices the soft keyboard is turned off for this field.
            if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                EditTextUtils.disableSoftInput(inputView);
            }
            inputView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes into the shared list's bean, so getDataList reflects the typed text
                    // even without a listener.
                    bean.setContent(s.toString());
                    if (listener == null) return;
                    // Reads the position when the text changes rather than the bind-time position,
                    // so it follows later moves of the row.
                    listener.onPriceChanged(bean.getContent(), getAdapterPosition());
                }
            });
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    class EmptyViewHolder extends BaseViewHolder {
        View divider;

        EmptyViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
        }

        public void bind(ContentItem bean, int position) {
            if (bean == null) return;
            // Hidden rows reach this holder, so bean.isVisible() is normally false here and the
            // white branch runs. getColor uses the listener as its Context, so setListener must be
            // called before any hidden row is bound.
            if (position + 1 < data.size() && data.get(position + 1).isVisible() && bean.isVisible()) {
                divider.setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
            } else {
                divider.setBackgroundColor(ContextCompat.getColor(listener, R.color.white));
            }
        }

        @Override
        public int getContentId() {
            return 0;
        }
    }

    /**
     * The raw List is kept as is and the whole list is refreshed. Its elements must be
     * PriceCustomBean for getItemAt to work.
     */
    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
