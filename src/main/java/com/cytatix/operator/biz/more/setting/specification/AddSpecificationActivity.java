/*
 * Screen for creating or editing a spec, which is a name plus an ordered list of named elements,
 * and submitting it through the sync manager. initData reads the mode and an optional serialized
 * spec from the intent, falling back to a new spec when none is given. It then calls initViews,
 * which builds the draggable list and its adapter, and after that showSpec, which fills them;
 * showSpec needs the adapter that initViews creates. The edit, drag, add and delete handlers all
 * work on the adapter's data, and save checks and numbers spec.specElements before sending it. The
 * isSubmitted flag decides whether back navigation closes the screen or first asks for
 * confirmation.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityAddSpecificationBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import app.base.ResultCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;


@Deprecated
public class AddSpecificationActivity extends BaseBindingActivity<ActivityAddSpecificationBinding> implements
    View.OnClickListener {

    /**
     * Holds this activity, set in initData, and is used as the context for the error dialog.
     */
    private Activity activity;
    /**
     * Read from the "add_specification" intent extra, which defaults to true when the extra is
     * missing.
     */
    private boolean isAddMode;
    private Spec spec;
    private AddSpecificationAdapter adapter;

    /**
     * Set to true after a successful save or a confirmed discard; until then onBackPressed shows a
     * confirmation dialog instead of closing.
     */
    private boolean isSubmitted;
    private RecyclerScroller dragHelper;

    private void onSaveClick(Object unused) {
        save();
    }

    /**
     * Bound to child clicks on ll_del in each row; i is the clicked row's data index.
     */
    private void onDeleteItem(BaseQuickAdapter adapter, View view, int i) {
        SpecElement specElement = this.adapter.getData().get(i);
        // only elements that have not been saved yet can be removed
        if (specElement != null && specElement.elementId != 0L) {
            return;
        }
        // notifyDataSetChanged rebinds every row, so hints and positions in the rows after the
        // removed one are refreshed too.
        this.adapter.getData().remove(i);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Runs 50 ms after initViews; the keyboard opens only in add mode, while edit mode only places
     * the cursor.
     */
    private void focusNameInput() {
        EditTextUtils.moveCursorToEnd(binding.seSpecificationName.getEditText());
        if (isAddMode) {
            EditTextUtils.showKeyboard(binding.seSpecificationName.getEditText());
        }
    }

    private void scrollToNewItem() {
        dragHelper.scrollToPosition(adapter.getData().size() - 1);
    }

    private void scrollToLastItem() {
        dragHelper.scrollToPosition(adapter.getData().size() - 1);
    }

    private static void dismissDialog(OneButtonDialog oneButtonDialog, View view) {
        oneButtonDialog.dismiss();
    }

    /**
     * In add mode one blank element is appended first, so the list starts with one empty input
     * row.
     */
    private void showSpec() {
        binding.seSpecificationName.setText(spec.specName);

        if (isAddMode) {
            spec.specElements.add(DataManager.getInstance().newSpecElement());
        }

        adapter.setNewData(spec.specElements);

        EditTextUtils.moveCursorToEnd(binding.seSpecificationName.getEditText());
    }

    private void showErrorDialog(String content) {
        OneButtonDialog create = new OneButtonDialog.Builder().setTitle(content)
            .setBottomText(getString(R.string.sure))
            .create(activity);
        create.setListener(view -> AddSpecificationActivity.dismissDialog(create, view));
        create.show();
    }

    /**
     * Checks run in this order, and each stops the save with its own toast: empty spec name, no
     * elements, any element with a blank name, then duplicate element names.
     */
    private void save() {
        String text = binding.seSpecificationName.getText();
        if (TextUtils.isEmpty(text)) {
            showToastResId(R.string.add_specelement_error_hint2);
            return;
        }

        if (spec.specElements.size() < 1) {
            showToastResId(R.string.add_specelement_error_hint3);
            return;
        }

        Set<String> specElement = new HashSet<>();

        for (int i = 0; i < spec.specElements.size(); ++i) {
            SpecElement element = spec.specElements.get(i);
            if (TextUtils.isEmpty(element.elementName)) {
                showToastResId(R.string.add_specelement_error_hint1);
                return;
            }
            // Levels are 1-based list positions, so an order changed by dragging becomes the saved
            // order.
            element.elementLevel = i + 1;
            specElement.add(element.elementName);
        }

        // The set drops repeated names, so its size falls below the list size when a name repeats;
        // for example "S", "M", "S" gives 2 against 3.
        if (specElement.size() != spec.specElements.size()) {
            showToastResId(R.string.add_specelement_error_hint);
            return;
        }

        // The name is written into the spec only after every check has passed.
        spec.specName = text;
        showLoadingDialog("");

        DIProvider.getStockManager()
            .getSyncManager()
            .addOrUpdateSpec2(spec,
                new ResultCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        onSubmitSuccess((VoidResp) o);
                    }

                    public void onSubmitSuccess(VoidResp voidResp) {
                        dismissDialog();
                        StatisticsUtils.onEvent("Set_ProductManagement_MultiSpeSubmit");
                        // The flag must be set before onBackPressed, so that call skips the
                        // discard dialog and closes the screen.
                        isSubmitted = true;
                        setResult(RESULT_OK);
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable th) {
                        dismissDialog();

                        ApiException wrap = ApiException.wrap(th);
                        // Only error code 200051 shows a dialog with the server's message; any
                        // other error just closes the loading dialog.
                        if (wrap.getCode() == 200051) {
                            AddSpecificationActivity.this.showErrorDialog(wrap.getMsg());
                        }
                    }
                });
    }

    private void initViews() {
        immersionBar.keyboardEnable(true).init();
        // Only edit mode sets the title here.
        if (!isAddMode) {
            binding.simpleTextActionBar.setTitle(R.string.edit_specification);
        }

        binding.simpleTextActionBar.setRightOnClickListener(this::onSaveClick);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        // Long-pressing a row starts a drag, and onItemMove below decides whether each move is
        // accepted.
        binding.recycler.setLongPressDragEnabled(true);
        binding.recycler.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // A row can be moved only onto a row of the same view type.
                if (viewHolder.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                // Adapter positions include header rows, so the header count is subtracted to get
                // data indices.
                int srcIndex = viewHolder.getAdapterPosition() - binding.recycler.getHeaderCount();
                int tarIndex = target.getAdapterPosition() - binding.recycler.getHeaderCount();
                SpecElement src = adapter.getItem(srcIndex);
                SpecElement tar = adapter.getItem(tarIndex);

                // Both rows must have a name, so a blank row, such as a newly added one, can
                // neither be dragged nor receive a drop.
                if (!TextUtils.isEmpty(src.elementName) && !TextUtils.isEmpty(tar.elementName)) {
                    EditTextUtils.moveItem(adapter.getData(), srcIndex, tarIndex);
                    adapter.notifyItemMoved(srcIndex, tarIndex);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
            }
        });

        // The adapter starts with no data; showSpec gives it the spec's elements.
        adapter = new AddSpecificationAdapter(R.layout.adapter_add_specification_item, null);
        adapter.setOnItemChildClickListener(this::onDeleteItem);
        binding.recycler.setAdapter(adapter);

        dragHelper = new RecyclerScroller(binding.recycler, true, this);

        // The spec name is limited to 40 characters, the same limit convert sets on each element
        // field.
        EditTextUtils.limitInputLength(binding.seSpecificationName.getEditText(), 40);
        binding.seSpecificationName.postDelayed(this::focusNameInput, 50);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvAddAttribute);
    }

    @Override
    protected void initData() {
        activity = this;

        Intent intent = getIntent();
        isAddMode = intent.getBooleanExtra("add_specification", true);

        if (!isAddMode) {
            byte[] array = intent.getByteArrayExtra("spec");

            // A null result from deserializing is handled below by falling back to a new spec.
            spec = (Spec) SerializeUtils.deserialize(array);
        }

        if (spec == null) {
            spec = DataManager.getInstance().newSpec();
        }
        initViews();
        showSpec();
    }

    @Override
    public void onBackPressed() {
        // Until a save or a confirmed discard, back navigation only hides the keyboard and asks
        // the user to confirm.
        if (!isSubmitted) {
            EditTextUtils.hideKeyboard(this);
            TwoButtonDialog create = new TwoButtonDialog.Builder()
                .setTitle(isAddMode ? getString(R.string.cancel_add_spec) :
                    getString(R.string.cancel_edit_spec))
                .create(this);
            create.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    // 不保存，确定
                    isSubmitted = true;
                    setResult(RESULT_CANCELED);
                    onBackPressed();
                }

                @Override
                public void onLeftClick(View view) {
                    // 取消
                }
            });
            create.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The click comes from the add-attribute view registered in onPostInit; if the last row is
        // still blank, no row is added and the list only scrolls to it.
        if (adapter.getData().size() != 0 &&
            TextUtils.isEmpty(adapter.getData().get(adapter.getData().size() - 1).elementName)) {
            binding.recycler.postDelayed(this::scrollToNewItem, 100L);
            return;
        }
        adapter.getData().add(DataManager.getInstance().newSpecElement());
        adapter.notifyDataSetChanged();
        // The 100 ms delay gives the list time to lay out the new row before it scrolls.
        binding.recycler.postDelayed(this::scrollToLastItem, 100L);
    }

    @Override
    protected ActivityAddSpecificationBinding createBinding() {
        return ActivityAddSpecificationBinding.inflate(getLayoutInflater());
    }

    /**
     * Binds each element to a row with a delete area and a text field that writes edits back into
     * the element.
     */
    public class AddSpecificationAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

        AddSpecificationAdapter(int layoutResId, @Nullable List<SpecElement> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, SpecElement item) {
            holder.addOnClickListener(R.id.ll_del);
            // The delete icon's visibility follows whether elementId is 0, the same test
            // onDeleteItem uses to allow removal.
            holder.setGone(R.id.iv_del, item.elementId == 0L);

            final EditText editText = holder.getView(R.id.et_value);
            // A recycled row keeps its previous watcher in the view tag; removing it before
            // setText keeps exactly one watcher on the field.
            Object oldWatcher = editText.getTag(R.id.et_value);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setText(item.elementName);
            SimpleTextWatcher watcher = new SimpleTextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is read when the text changes, not at bind time, so edits go to
                    // the element the row shows now, even after a drag.
                    SpecElement element = getData().get(holder.getAdapterPosition());
                    element.elementName = s.toString();
                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.et_value, watcher);
            // 最后一项，并且名字为空
            if (getItemCount() - 1 == holder.getAdapterPosition() && TextUtils.isEmpty(item.elementName)) {
                editText.setHint(String.format("%s%s", getString(R.string.add_attribute), holder.getAdapterPosition() +
                    1));
                EditTextUtils.moveCursorToEnd(editText);
                editText.postDelayed(() -> EditTextUtils.showKeyboard(editText), 50);
            } else {
                // Other rows have their hint cleared so a recycled row does not keep a hint from
                // its previous position.
                editText.setHint("");
            }

            EditTextUtils.limitInputLength(editText, 40);
        }
    }
}
