package filter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.test.dialog.DialogListener;
import com.cytatix.operator.test.dialog.FilterDialogApi;
import com.cytatix.operator.test.dialog.FilterItemProvider;

import java.util.List;

/**
 * Base of a filter dialog row that keeps a list of entries: it follows the dialog's events. On show
 * the entries are backed up, clear puts the selection back to its start, confirm hands the
 * selection on, and leaving without confirming restores the backup.
 */
public abstract class BaseFilterItem implements DialogItem, FilterItemProvider {
    public static final int TYPE_LIST = 1;

    private final ItemCallback callback;

    /** The dialog holds its listeners weakly, so the item keeps its own alive. */
    private final DialogListener dialogListener = new DialogListener() {
        @Override
        public void onClear() {
            initSelection();
        }

        @Override
        public boolean canConfirm() {
            return callback == null || callback.canSelectItems(getItems());
        }

        @Override
        public void onShow() {
            backupItems();
        }

        @Override
        public void onCancel() {
            BaseFilterItem.this.onCancel();
        }

        @Override
        public void onComplete() {
            BaseFilterItem.this.onComplete();
        }

        @Override
        public void onDismiss() {
            BaseFilterItem.this.onDismiss();
        }
    };

    protected BaseFilterItem(ItemCallback callback) {
        this.callback = callback;
    }

    protected abstract List getItems();

    public abstract void bindView(BaseViewHolder holder);

    @Override
    public abstract int getItemType();

    @Override
    public abstract int getLayout();

    @Override
    public DialogItem getItem() {
        return this;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        bindView(holder);
    }

    @Override
    public void attachTo(FilterDialogApi api) {
        attach(api);
    }

    public void attach(FilterDialogApi api) {
        api.addListener(dialogListener);
    }

    public void initSelection() {
        if (callback != null) callback.onClearItems(getItems());
    }

    public void backupItems() {
    }

    public void onCancel() {
        if (callback != null) callback.onRestoreItems(getItems());
    }

    public void onComplete() {
        if (callback != null) callback.onSelectItems(getItems());
    }

    public void onDismiss() {
        if (callback != null) callback.onDismissItems(getItems());
    }
}
