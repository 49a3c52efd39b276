/*
 * Binds each PayType to a row showing its name and a select icon, which is selected when the
 * lowest status bit is set. The adapter keeps the list reference it is given, so the owner's
 * in-place changes appear once a notify method is called. A bind with any payload redraws only the
 * select icon.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.pojo.PayType;
import com.paifa.operator.R;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder> {
    private LayoutInflater inflater;
    /**
     * The caller's list itself, read on every bind and count.
     */
    private List payTypes;

    static class PayTypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView selectView;

        PayTypeViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_title);
            this.selectView = (ImageView) itemView.findViewById(R.id.iv_select);
        }

        public void bind(PayType item) {
            this.nameView.setText(item.payTypeName);
            this.selectView.setSelected((item.payTypeStatus & 1) != 0);
        }

        /**
         * Updates only the icon and leaves the name as it was bound.
         */
        public void bindSelection(PayType item) {
            this.selectView.setSelected((item.payTypeStatus & 1) != 0);
        }
    }

    public PayTypeAdapter(Context context, List payTypes) {
        this.payTypes = payTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(PayTypeViewHolder holder, int position) {
        holder.bind((PayType) this.payTypes.get(position));
    }

    @Override
    public void onBindViewHolder(PayTypeViewHolder holder, int position, List payloads) {
        // With no payload, the base adapter falls back to the two-argument onBindViewHolder for a
        // full bind; any non-empty payload, whatever it holds, refreshes only the selection.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bindSelection((PayType) this.payTypes.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for positions 0 to 5 and 0 from position 6 on; onCreateViewHolder ignores the
        // type, so every row uses the same layout.
        return position > 5 ? 0 : 1;
    }

    @Override
    public PayTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new PayTypeViewHolder(this.inflater.inflate(R.layout.item_of_receive_way, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.payTypes.size();
    }
}
