/*
 * Filter dialog that opens at the right edge at full height and lists filter items with clear,
 * close and confirm controls. The constructor turns each raw item into a DialogItem through
 * FilterItemProvider, attaches each to the dialog, registers the given callback, then builds views
 * and click handlers. Listeners are held weakly and told of events through notifyListeners. A
 * confirm sends COMPLETE before dismissing, any other dismissal sends CANCEL, and both end with
 * DISMISS.
 */
package com.cytatix.operator.test.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import filter.DialogItem;

import com.annimon.stream.Stream;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.databinding.DialogFilterBinding;
import com.cytatix.operator.utils.DeviceProperties.DeviceChecks;
import com.cytatix.operator.widget.BaseDialog;
import com.paifa.operator.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterDialog extends BaseDialog implements FilterDialogApi {
    private final String title;
    private final DialogFilterBinding binding;
    private final Activity activity;
    private DialogAdapter adapter;
    /**
     * WeakReference entries, each wrapping a DialogListener; notification removes entries whose
     * listener was collected.
     */
    private List listeners;
    /**
     * True only between confirm() and the dismiss it triggers, which reads it to skip CANCEL and
     * then resets it.
     */
    private boolean confirmed;
    private final int type;
    /**
     * Strong reference to the constructor's listener, which listeners holds only weakly, so it
     * lives as long as the dialog.
     */
    private final DialogListener callback;

    /**
     * 通知监听者的事件
     */
    private interface DialogEvent {
        int DISMISS = 1;
        int COMPLETE = 2;
        int CONFIRM = 3;
        int CLEAR = 4;
        int SHOW = 5;
        int CANCEL = 6;
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private List items;

        /**
         * Every item must implement FilterItemProvider, because the dialog casts each one. The
         * title defaults to the filteren string resource and the type to 1.
         */
        public Builder(Activity activity, List items) {
            this.items = items;
            this.activity = activity;
            this.title = activity.getResources().getString(R.string.filteren);
        }


        private int type = 1;
        private ResultCallback resultCallback;

        /**
         * The listener always allows confirming. On completion it passes the list given to the
         * Builder, not the DialogItems, to the result callback when one is set.
         */
        public FilterDialog build() {
            DialogListener listener = new DialogListener() {
                @Override
                public void onClear() {
                    //empty
                }

                @Override
                public boolean canConfirm() {
                    return true;
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onComplete() {
                    if (resultCallback != null) {
                        resultCallback.onResult(items);
                    }
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onCancel() {

                }
            };
            return new FilterDialog(activity, type, title, items, listener, null);
        }


        public Builder setResultCallback(ResultCallback callback) {
            this.resultCallback = callback;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Null hides the title view.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


    }

    /**
     * The items field is initialised before this body runs, so addItem can fill it here. callback
     * must be assigned before initData registers it, and title, type and activity before initViews
     * reads them.
     */
    FilterDialog(Activity context, int type, String title, List rawItems, DialogListener listener, final DialogHost host) {
        super(context, R.style.RightDialog);
        getWindow().setGravity(Gravity.END);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        binding = DialogFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        // An item that is not a FilterItemProvider throws ClassCastException here.
        Stream.of(rawItems).forEach(rawItem -> addItem((FilterItemProvider) rawItem));
        this.activity = context;
        this.type = type;
        this.callback = listener;
        this.title = title;

        initData(callback);
        initViews();
        bindClicks();
    }

    /**
     * 数据初始化
     */
    private void initData(DialogListener listener) {
        listeners = new ArrayList();
        Stream.of(items).forEach(item -> attachItem((DialogItem) item));
        addListener(listener);
    }

    private void bindClicks() {
        binding.tvClear.setOnClickListener(this::onClearClick);
        binding.viewDismiss.setOnClickListener(this::onCloseClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Confirms only if every live listener's canConfirm returns true.
     */
    private void onConfirmClick(View v) {
        if (notifyListeners(DialogEvent.CONFIRM)) {
            confirm();
        }
    }

    private void initViews() {
        if (title == null) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
        }

        adapter = new DialogAdapter(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(binding.recyclerView);

        // Type 1 gives an orange confirm button; any other type gives a blue one.
        binding.tvConfirm.setBackgroundResource(type == 1 ? R.drawable.selector_orange_radius : R.drawable.selector_blue_radius);
        if (!DeviceChecks.isVendorBrand()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1f)
                    .init();
            int top = ImmersionBar.getStatusBarHeight(activity);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            // Places the title below the status bar: for example, a 63 px status bar plus dp_22
            // resolving to 66 px gives a 129 px top margin.
            layoutParams.setMargins(0, top + activity.getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
            binding.tvTitle.setLayoutParams(layoutParams);
            // Lifts the bottom bar by the navigation bar height only when that bar sits at the
            // bottom.
            if (ImmersionBar.isNavigationAtBottom(activity)) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.llBottom.getLayoutParams();
                layoutParams1.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.llBottom.setLayoutParams(layoutParams1);
            }
        }
    }


    private void addItem(FilterItemProvider rawItem) {
        final DialogItem item = rawItem.getItem();
        items.add(item);
    }

    private final List items = new ArrayList();


    private void attachItem(DialogItem item) {
        item.attachTo(this);
    }


    private void onClearClick(View v) {
        notifyListeners(DialogEvent.CLEAR);
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Walks listeners in registration order. CONFIRM returns false as soon as one listener's
     * canConfirm is false, so later listeners are not asked and stale entries past that point
     * stay. Every other event reaches each live listener and returns true.
     */
    private boolean notifyListeners(int event) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference ref = (WeakReference) iterator.next();
            DialogListener listener = (DialogListener) ref.get();

            if (listener == null) {
                iterator.remove();
            } else {
                switch (event) {
                    case DialogEvent.CANCEL:
                        listener.onCancel();
                        break;

                    case DialogEvent.CLEAR:
                        listener.onClear();
                        break;

                    case DialogEvent.CONFIRM:
                        if (!listener.canConfirm()) return false;
                        break;

                    case DialogEvent.DISMISS:
                        listener.onDismiss();
                        break;

                    case DialogEvent.COMPLETE:
                        listener.onComplete();
                        break;

                    case DialogEvent.SHOW:
                        listener.onShow();
                        break;
                }
            }
        }
        return true;
    }

    private final DialogHost.HostListener hostListener = new DialogRefListener(this);

    /**
     * COMPLETE goes out while the dialog is still showing. Setting confirmed before dismiss keeps
     * dismiss from reporting CANCEL.
     */
    private void confirm() {
        notifyListeners(DialogEvent.COMPLETE);
        confirmed = true;
        dismiss();
    }

    /**
     * Releases ImmersionBar state except on vendor-brand devices, then closes the window. It sends
     * CANCEL unless confirmed, resets confirmed for the next showing, then sends DISMISS. So the
     * dismiss view yields CANCEL then DISMISS.
     */
    @Override
    public void dismiss() {
        if (!DeviceChecks.isVendorBrand()) {
            ImmersionBar.destroy(activity, this);
        }
        super.dismiss();
        if (!confirmed) notifyListeners(DialogEvent.CANCEL);
        confirmed = false;
        notifyListeners(DialogEvent.DISMISS);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void addListener(DialogListener listener) {
        // Only a weak reference is kept, so a listener held nowhere else can be collected and
        // skipped.
        listeners.add(new WeakReference(listener));
    }

    @Override
    public void show() {
        super.show();
        notifyListeners(DialogEvent.SHOW);
    }
}
