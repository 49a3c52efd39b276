/*
 * Screen that lists product specs behind a switch that turns multi-spec mode on or off, stored as
 * bit value 8 of the product setting's productFlag. initData builds the views first, then fetches
 * the setting and the spec list. Each loaded spec gets uppercase pinyin fields and goes through
 * filterSpecs, which gives the inner adapter either the full list or a filtered copy. Row clicks
 * pass through the holder into onItemClick, which can toggle, delete or open the attribute screen;
 * successful changes set RESULT_OK. The switch listener is detached whenever code sets the switch
 * itself, so only a user toggle saves the setting.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;
import app.core.OperatorConfig;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySpecificationListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpecificationListActivity extends BaseBindingActivity<ActivitySpecificationListBinding>
        implements View.OnClickListener {

    /**
     * Set in initData before any dialog or launcher uses it.
     */
    private Activity mActivity;
    /**
     * Filled only when loadProductSetting succeeds; saveProductSetting copies it, so it is
     * expected to be loaded before the user toggles the switch.
     */
    private ProductSetting mProductSetting;
    /**
     * 勾选开启或停用多规格的监听器
     */
    CompoundButton.OnCheckedChangeListener mSwitchListener = this::onSwitchChanged;

    private SpecificationListAdapter mAdapter;
    /**
     * Full, unfiltered raw list from the server; it is null until the first load, and filterSpecs
     * returns early while it is null. With an empty keyword, the adapter's data is this same list
     * object.
     */
    private List mSpecList;

    /**
     * The position indexes the adapter's current list, which may be filtered. On success the spec
     * is removed from the visible list and from the full list, the empty label is updated, and
     * RESULT_OK is set so the caller knows something changed.
     */
    private void deleteSpec(final Spec spec, final int position) {
        showLoadingDialog("");
        DIProvider.getStockManager().getProductManager().deleteSpecInfo(spec, new ResultCallback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
                ApiException wrap = ApiException.wrap(throwable);
                // Only error code 200046 gets a dialog that can't be cancelled and shows the
                // server message; any other failure just closes the loading dialog.
                if (wrap.getCode() == 200046) {
                    OneButtonDialog dialog = new OneButtonDialog.Builder()
                            .setTitle(wrap.getMsg())
                            .setBottomText(getString(R.string.sure))
                            .create(mActivity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }

            @Override
            public void onResult(VoidResp result) {
                dismissDialog();
                StatisticsUtils.onEvent("Set_ProductManagement_MultiSpeSubmit");
                Spec removedSpec = (Spec) mAdapter.getData().remove(position);
                // When no filter is active, both names refer to one list, so the removal above has
                // already taken the spec out.
                mSpecList.remove(removedSpec);
                mAdapter.notifyDataSetChanged();
                // Unlike filterSpecs, this shows the empty label whenever the visible list ends up
                // empty, whether or not a keyword is set.
                binding.tvEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                setResult(Activity.RESULT_OK);
            }
        });
    }

    @Override
    protected ActivitySpecificationListBinding createBinding() {
        return ActivitySpecificationListBinding.inflate(getLayoutInflater());
    }

    private void hideSearch() {
        binding.llSearch.setVisibility(View.GONE);
        binding.cetSearch.setText("");
        EditTextUtils.hideKeyboardFor(binding.cetSearch);
    }

    private void initViews() {
        // The add button sits in the action bar's right area, which updateViewsVisibility hides
        // while the switch is off.
        binding.simpleTextActionBar.setRightOnClickListener(this::showAddSpecDialog);
        ProductSetting productSetting = DIProvider.getStockManager().getSyncManager().getProductSettingCopy();
        if (productSetting != null) {
            // The cached copy gives an early answer before the server replies. For example,
            // productFlag 5 gives 5 & 8 = 0, so the switch starts off and the list, search and add
            // button are hidden.
            if ((productSetting.productFlag & 8L) == 0) {
                binding.switchSpecification.setChecked(false);
                updateViewsVisibility();
            }
        }

        // The list reads mAdapter later, so it must be created here before either load can call
        // filterSpecs.
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new SpecificationListAdapter();
        mAdapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        binding.recycler.setAdapter(mAdapter);

        // Each text change in the search box refilters the list against the full spec list.
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                filterSpecs(text.toString());
            }
        });
    }

    /**
     * The name is trimmed, so "  Size " is saved as "Size". A blank name shows a toast and keeps
     * the dialog open; the dialog closes only after the create request starts.
     */
    private void saveNewSpec(EditDialog dialog, String text) {
        String name = text.trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortRes(R.string.input_specification_name);
            return;
        }
        SpecDetail newSDetail = DataManager.getInstance().newSpecDetail(name);
        createSpecDetail(newSDetail);
        dialog.dismiss();
    }

    private void showAddSpecDialog(Object view) {
        final EditDialog dialog = new EditDialog(this, getString(R.string.add_specification),
                getString(R.string.input_spec_name_hint), "");
        dialog.setOnConfirmListener(text -> {
            saveNewSpec(dialog, text);
        });
        dialog.show();
        // 40 matches the limit used for element names in SpecGroupManagerAdapter.
        dialog.setMaxLength(40);
    }

    /**
     * On success the whole list is reloaded rather than the new spec being inserted, so it gets
     * its pinyin fields and goes through the current filter. Errors only close the loading dialog.
     */
    public void createSpecDetail(SpecDetail specDetail) {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getProductManager().specInfoEdit(specDetail, new ResultCallback<SpecDetail>() {
            @Override
            public void onError(Throwable error) {
                dismissDialog();
            }

            @Override
            public void onResult(SpecDetail result) {
                dismissDialog();
                loadSpecList();
            }
        }));
    }

    /**
     * Only RESULT_OK from the attribute screen triggers a reload and passes RESULT_OK on to this
     * screen's caller.
     */
    private void onAttrResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            loadSpecList();
        }
    }

    private void onItemClick(final View view, final int position) {
        // A null entry ignores the click.
        final Spec spec = (Spec) mAdapter.getData().get(position);
        if (spec == null) return;
        if (view.getId() == R.id.tv_opt) {
            // Status 0 builds the "stop" prompt and any other value the "enable" prompt, with the
            // spec name wrapped by the msg_title format.
            TwoButtonDialog enableDialog =
                    new TwoButtonDialog.Builder()
                            .setTitle(String.format(getString(spec.specStatus == 0 ? R.string.confirm_stop_store : R.string.confirm_enable_store),
                                    String.format(getString(R.string.msg_title), spec.specName)))
                            .create(mActivity);
            enableDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    toggleSpecStatus(spec);
                }
            });
            enableDialog.show();
        } else if (view.getId() == R.id.tv_del) {
            TwoButtonDialog removeDialog =
                    new TwoButtonDialog.Builder()
                            .setTitle(getString(R.string.sure_del))
                            .create(mActivity);
            removeDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    deleteSpec(spec, position);
                }
            });
            removeDialog.show();
        } else {
            // Any other view id, such as the row content, opens the attribute screen for this
            // spec.
            Intent intent = new Intent(mActivity, SpecAttrManagerActivity.class);
            intent.putExtra("add_specification", false);
            intent.putExtra("using_local_cache", true);
            // The list and the chosen spec are handed over through OperatorConfig fields, not
            // extras; the full list is passed even while the display is filtered.
            OperatorConfig.getInstance().specs = mSpecList;
            OperatorConfig.getInstance().selectedSpec = spec;
            ActivityLauncher.forActivity(mActivity)
                    .startActivityForResult(intent, this::onAttrResult);
        }
    }

    /**
     * Reached only by user toggles. Visibility updates at once, before the save, and a failed save
     * flips the switch back.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean b) {
        updateViewsVisibility();
        saveProductSetting();
    }

    private void loadProductSetting() {
        addSubscription(DIProvider.getStockManager().getSyncManager().fetchProductSetting(new ResultCallback<ProductSetting>() {
            @Override
            public void onError(Throwable error) {
                // If the setting can't be fetched, the screen is closed.
                onBackPressed();
            }

            @Override
            public void onResult(ProductSetting result) {
                mProductSetting = result;
                // The listener is detached so that applying the server value doesn't start a save.
                // For example, productFlag 12 gives 12 & 8 = 8, so the switch is checked.
                binding.switchSpecification.setOnCheckedChangeListener(null);
                binding.switchSpecification.setChecked((result.productFlag & 8L) != 0);
                binding.switchSpecification.setOnCheckedChangeListener(mSwitchListener);
                updateViewsVisibility();
            }
        }));
    }

    private void loadSpecList() {
        addSubscription(DIProvider.getStockManager().getSyncManager().loadSpecList(new ResultCallback<List<Spec>>() {
            @Override
            public void onError(Throwable error) {
                // doNothing
            }

            @Override
            public void onResult(List<Spec> result) {
                // The current search text is applied again after the reload, so an active filter
                // still holds.
                mSpecList = result;
                for (Spec spec : (List<Spec>) mSpecList) {
                    spec.allPinYin = PinyinUtils.toPinyin(spec.specName).toUpperCase();
                    spec.firstPinYin = PinyinUtils.toPinyinInitials(spec.specName).toUpperCase();
                }
                // requireNonNull throws if the search box returns null text.
                filterSpecs(Objects.requireNonNull(binding.cetSearch.getText()).toString());
            }
        }));
    }

    /**
     * Matching is a case-insensitive substring test on the initials, the full pinyin or the name;
     * for example, keyword "hs" matches a spec whose initials are "HS". An empty keyword shows
     * mSpecList itself, not a copy, and the empty label appears only when a non-empty keyword
     * matches nothing.
     */
    private void filterSpecs(String keyword) {
        if (mSpecList == null) return;
        List data = new ArrayList();
        if (TextUtils.isEmpty(keyword)) {
            data = mSpecList;
        } else {
            for (Spec cs : (List<Spec>) mSpecList) {
                if (cs.firstPinYin.toUpperCase().contains(keyword.toUpperCase())
                        || cs.allPinYin.toUpperCase().contains(keyword.toUpperCase())
                        || cs.specName.toUpperCase().contains(keyword.toUpperCase())) {
                    data.add(cs);
                }
            }
        }
        mAdapter.setNewData(data);
        binding.tvEmpty.setVisibility(data.size() == 0 && !TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPostInit() {
        // Both search icons go to onClick.
        setClickListeners(this, binding.ivSearch, binding.ivExitSearch);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_exit_search) {
            hideSearch();
        } else if (id == R.id.iv_search) {
            binding.llSearch.setVisibility(View.VISIBLE);
            EditTextUtils.showKeyboard(binding.cetSearch);
        }
    }

    private void updateViewsVisibility() {
        // Turning the switch off while search is open closes the search and clears the keyword.
        if (!binding.switchSpecification.isChecked() && binding.llSearch.getVisibility() == View.VISIBLE) {
            hideSearch();
        }
        // The search icon, the list and the add button all follow the switch state.
        binding.ivSearch.setVisibility(binding.switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
        binding.recycler.setVisibility(binding.switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
        binding.simpleTextActionBar.getRightRelativeLayout()
                .setVisibility(binding.switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void toggleSpecStatus(final Spec spec) {
        showLoadingDialog("");
        // The second argument is true when the spec's status is currently 0. On success the status
        // flips locally (0 becomes 1, anything else becomes 0) without a reload, and the rows are
        // redrawn.
        DIProvider.getStockManager().getProductManager().optSpecStatus(spec.specId, spec.specStatus == 0, new ResultCallback<Boolean>() {
            @Override
            public void onError(Throwable error) {
                dismissDialog();
            }

            @Override
            public void onResult(Boolean result) {
                dismissDialog();
                spec.specStatus = spec.specStatus == 0 ? 1 : 0;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void saveProductSetting() {
        showLoadingDialog(R.string.saving);
        // Only the copy is changed, so mProductSetting keeps the last server value until the
        // reload. Switching on turns productFlag 5 into 13; switching off turns 13 back into 5.
        ProductSetting newSetting = (ProductSetting) SerializeUtils.copyObject(mProductSetting);
        if (binding.switchSpecification.isChecked()) {
            newSetting.productFlag |= 8;
        } else {
            newSetting.productFlag &= ~8L;
        }
        addSubscription(DIProvider.getStockManager().getSyncManager().updateProductFlag(newSetting, new ResultCallback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // 恢复Switch显示
                binding.switchSpecification.setOnCheckedChangeListener(null);
                // With the listener detached, the switch is inverted back to its state before the
                // user's toggle, and no second save starts.
                binding.switchSpecification.setChecked(!binding.switchSpecification.isChecked());
                binding.switchSpecification.setOnCheckedChangeListener(mSwitchListener);
                updateViewsVisibility();
            }

            @Override
            public void onResult(VoidResp result) {
                dismissDialog();
                StatisticsUtils.onEvent("Set_ProductManagement_MultiSpeSubmit");
                // On success the setting is fetched again, which refreshes mProductSetting and the
                // switch.
                loadProductSetting();
            }
        }));
    }

    @Override
    protected void initData() {
        // The order matters: mActivity and the adapter must exist before the two loads, whose
        // callbacks use them.
        mActivity = this;
        initViews();
        loadProductSetting();
        loadSpecList();
    }

    /**
     * Shows whatever list setNewData last received, without copying it; null data gives zero rows.
     */
    public class SpecificationListAdapter extends BaseRvAdapter<SpecificationListHolder> {

        /**
         * Raw list of Spec items; it may be the activity's full list or a filtered copy.
         */
        List mData;

        @Override
        protected SpecificationListHolder createViewHolder(View view, int viewType) {
            return new SpecificationListHolder(view);
        }

        @Override
        protected View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_specification_item, parent, false);
        }

        @Override
        public void onBindViewHolder(SpecificationListHolder holder, int position) {
            holder.bind((Spec) mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        public List getData() {
            return mData;
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        public void setNewData(List data) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * The constructor wires the opt and delete buttons to onViewClicked; getContentId gives the
     * base holder the id of the row root.
     */
    public class SpecificationListHolder extends BaseRvAdapter.BaseViewHolder {

        TextView mTvOpt;
        TextView mTvTitle;
        TextView mTvValue;
        TextView mTvStatus;
        SwipeMenuLayout mSwipeLayout;

        SpecificationListHolder(View itemView) {
            super(itemView);
            mTvOpt = (TextView) itemView.findViewById(R.id.tv_opt);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvValue = (TextView) itemView.findViewById(R.id.tv_value);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mSwipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_layout);
            mTvOpt.setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.tv_del).setOnClickListener(this::onViewClicked);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * Status 0 shows a black title, a trailing arrow and a "disable" action. Any other status
         * shows a gray title, the stopped text and an "enabled" action.
         */
        private void bind(Spec spec) {
            if (spec == null) return;

            mTvTitle.setText(spec.specName);

            if (spec.specStatus == 0) {
                mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                mTvStatus.setText("");
                Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.next);
                // setCompoundDrawables does not size the drawable, so the bounds are set here from
                // its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvStatus.setCompoundDrawables(null, null, drawable, null);

                mTvOpt.setText(R.string.disable);
                mTvOpt.setBackgroundResource(R.color.color_7F7F7F);
            } else {
                mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                mTvStatus.setText(R.string.is_stop_used);
                mTvStatus.setCompoundDrawables(null, null, null, null);

                mTvOpt.setText(R.string.enabled);
                mTvOpt.setBackgroundResource(R.color.color_0082FF);
            }

            // 显示前10个属性值
            int elemCount = Math.min(10, spec.specElements.size());
            // At most 10 names are joined with a full-width comma; a spec with 12 elements named A
            // to L shows "A，B，…，J". specElements must not be null.
            String customAttributes = "";
            for (int i = 0; i < elemCount; i++) {
                customAttributes = String.format("%s%s%s", customAttributes, i != 0 ? "，" : "", spec.specElements.get(i).elementName);
            }
            mTvValue.setText(customAttributes);
        }

        /**
         * The swipe menu closes first, then the click goes to the listener with the holder's
         * current adapter position.
         */
        public void onViewClicked(View view) {
            mSwipeLayout.smoothClose();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
