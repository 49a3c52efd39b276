package remark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.databinding.AdapterItemHistoryBinding;
import com.cytatix.operator.databinding.DialogHistoryBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.widget.BottomViewBindingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing the texts saved earlier under a cache key (remarks, units ...), in the order
 * DataManager keeps them; a tap hands the cache key and the text to the listener and closes it.
 */
public class RemarkDialog extends BottomViewBindingDialog<DialogHistoryBinding> {

    public interface OnRemarkSelectedListener {
        void onRemarkSelected(String cacheKey, String remark);
    }

    private final List<String> remarks = new ArrayList<>();
    private OnRemarkSelectedListener listener;
    private String cacheKey;

    /**
     * The int that callers pass (the screen width in most, 2 in the payment screens) is not needed:
     * the dialog spans the screen's width.
     */
    public RemarkDialog(Context context, int width) {
        super(context);
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerView.setAdapter(new RemarkAdapter());
        binding.tvCancel.setOnClickListener(v -> dismissDialog());
    }

    @Override
    protected DialogHistoryBinding inflateBinding(LayoutInflater inflater) {
        return DialogHistoryBinding.inflate(inflater);
    }

    public void setOnRemarkSelectedListener(OnRemarkSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the title and the texts saved under cacheKey for this corporation. */
    @SuppressWarnings("unchecked")
    public void setTitleAndCacheKey(String title, String cacheKey) {
        this.cacheKey = cacheKey;
        binding.tvTitle.setText(title);
        remarks.clear();
        remarks.addAll(DataManager.getInstance().getStringList(cacheKey, false));
        binding.rvRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onRemarkClick(String remark) {
        if (listener != null) {
            listener.onRemarkSelected(cacheKey, remark);
        }
        dismissDialog();
    }

    private class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final AdapterItemHistoryBinding item;

            Holder(AdapterItemHistoryBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AdapterItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String remark = remarks.get(position);
            holder.item.tvName.setText(remark);
            holder.item.listItem.setOnClickListener((View v) -> onRemarkClick(remark));
        }

        @Override
        public int getItemCount() {
            return remarks.size();
        }
    }
}
