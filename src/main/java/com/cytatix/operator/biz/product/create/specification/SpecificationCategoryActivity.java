/*
 * Lets the user pick product specifications, order them and open each one to choose its elements,
 * then hands the chosen list back with result code 10011. onPreInit reads the chosen specs from
 * the intent and keeps a copy in originalSpecs. initData then asks the presenter to load every
 * spec, or, when not editable, shows the chosen list read-only; updateAllSpecs merges a loaded
 * list with the chosen one. The state lives in allSpecs, chosenSpecs and displaySpecs, and the
 * adapter holds the last two, so changes to them end in refreshList. switchMode moves between a
 * choose mode listing every spec and a confirm view listing only chosen ones, and onBackPressed
 * checks changes against a 1000-combination limit before returning them.
 */
package com.cytatix.operator.biz.product.create.specification;

import app.core.OperatorConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivitySpecificationCategoryBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择规格
 */

public class SpecificationCategoryActivity extends SpecificationCategoryActivityBase {

    /**
     * Created in initData and used by onPostInit to register the child-click listener, so initData
     * must run before onPostInit.
     */
    private SpecificationCategoryAdapter adapter;
    /**
     * 新建商品/编辑商品
     */
    private boolean addProduct = true;
    /**
     * 规格模板
     */
    private boolean specTemplate = false;
    /**
     * 是否可编辑
     */
    private boolean editable = true;
    /**
     * 不限制个数
     */
    private boolean infinite = false;
    /**
     * The list the adapter renders, passed to it by reference, so it must be refilled in place and
     * then refreshed, never replaced.
     */
    private List<Spec> displaySpecs;
    /**
     * 所有的商品规格
     */
    private List<Spec> allSpecs;
    /**
     * 已选中的规格
     */
    private List<Spec> chosenSpecs;
    /**
     * Copy of the incoming chosen specs, compared with chosenSpecs in onBackPressed to decide
     * whether anything changed.
     */
    private List<Spec> originalSpecs = new ArrayList<>();
    /**
     * Read from the intent and only passed on, re-serialized, to SpecSetActivity.
     */
    private List productSkus;
    /**
     * True means choose mode, where every spec is listed and can be selected; false means the
     * confirm view, which lists only the chosen specs.
     */
    private boolean editMode = true;

    @Override
    protected ActivitySpecificationCategoryBinding createBinding() {
        return ActivitySpecificationCategoryBinding.inflate(getLayoutInflater());
    }

    /**
     * Rebuilds allSpecs from a fresh load. When editable is false, chosen specs move to the front in
     * chosen order, e.g. all [A,B,C,D] with chosen [C,A] gives [C,A,B,D]. Chosen specs missing
     * from the load are skipped, and the view then switches to choose mode if editable or specTemplate is
     * set.
     */
    public void updateAllSpecs(boolean editable, List<Spec> list) {
        // The editable parameter shadows the field here: the reorder below uses the parameter,
        // while switchMode still checks the field editable.
        allSpecs.clear();
        binding.topBar.setTitle(R.string.choose_multi_spec);
        allSpecs.addAll(list);
        //调整已添加商品规格的顺序

        if (!editable) {
            // Next front slot: each chosen spec found is moved to it. The inner loop breaks right
            // after remove/add, so the shifted indexes never affect its iteration.
            int position = 0;
            for (int index = 0; index < chosenSpecs.size(); index++) {
                Spec spec = chosenSpecs.get(index);
                for (int i = 0; i < allSpecs.size(); i++) {
                    Spec spec2 = allSpecs.get(i);
                    if (spec.specId == spec2.specId) {
                        allSpecs.remove(spec2);
                        allSpecs.add(position++, spec2);
                        break;
                    }
                }
            }
        }
        //填充选中元素到所有规格列表中
        for (int i = 0; i < chosenSpecs.size(); i++) {
            // For each chosen spec, the loaded copy keeps all of its elements, with choose set
            // only on those whose elementId is in the chosen spec. For example, loaded Color [Red,
            // Blue, Green] with chosen Color [Red] gives Red true and Blue and Green false. The
            // chosen spec also takes the pinyin fields and the session corpId.
            Spec spec = chosenSpecs.get(i);
            for (int j = 0; j < allSpecs.size(); j++) {
                Spec spec2 = allSpecs.get(j);
                if (spec.specId == spec2.specId) {
                    spec.firstPinYin = spec2.firstPinYin;
                    spec.allPinYin = spec2.allPinYin;
                    spec.corpId = UserSession.getInstance().getSessionExt().getCorpId();
                    for (int k = 0; k < spec2.specElements.size(); k++) {
                        SpecElement specElement = spec2.specElements.get(k);
                        specElement.choose = false;//加载所有规格元素
                        specElement.corpId = spec.corpId;
                        for (int l = 0; l < spec.specElements.size(); l++) {
                            SpecElement specElement2 = spec.specElements.get(l);
                            if (specElement.elementId == specElement2.elementId) {
                                specElement.choose = true;
                                break;
                            }
                        }
                    }
                    allSpecs.set(j, spec2);
                    break;
                }
            }
        }
        //更新所有数据
        switchMode(editable || specTemplate);
    }

    @Override
    protected SpecificationCategoryPresenter createPresenter() {
        return new SpecificationCategoryPresenter();
    }

    /**
     * Reloads the spec list after a new spec has been saved, keeping the current mode.
     */
    public void onDetailLoaded(SpecDetail specDetail) {
        //加载规格
        presenter.loadSpecs(editMode);
    }

    /**
     * Runs before initData, so the lists and flags set here are ready when the adapter is built.
     */
    @Override
    protected void onPreInit() {
        displaySpecs = new ArrayList<>();
        allSpecs = new ArrayList<>();
        //初始化
        chosenSpecs = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        // A missing extra gives an empty list; specs that were passed in count as fully selected,
        // so each of their elements is flagged choose.
        if (chosenSpecs == null) {
            chosenSpecs = new ArrayList<>();
        } else if (chosenSpecs.size() > 0) {
            for (Spec spec : chosenSpecs) {
                if (spec.specElements.size() > 0) {
                    for (SpecElement element : spec.specElements) {
                        element.choose = true;
                    }
                }
            }
        }
        // The copy keeps later changes to chosenSpecs from altering the baseline used by
        // onBackPressed.
        originalSpecs.addAll((List<Spec>) SerializeUtils.copyObject(chosenSpecs));
        productSkus = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_product_skus"));
        // When true, the three-spec cap in the tv_sort branch of onItemChildClick is lifted.
        infinite = getIntent().getBooleanExtra("infinite", false);
        addProduct = getIntent().getBooleanExtra("add_product", true);
        editable = getIntent().getBooleanExtra("editable", true);
        specTemplate = getIntent().getBooleanExtra("spec_template", false);
        //没有已选规格时进入选择模式
        editMode = chosenSpecs.size() == 0 ? true : false;
    }

    @Override
    protected void onPostInit() {
        // Each click and text listener forwards to a private handler below, and search text goes
        // through filterSpecs.
        binding.ivSearch.setOnClickListener(view -> showSearchBar(view));
        binding.ivExitSearch.setOnClickListener(view -> hideSearchBar(view));
        binding.tvSave.setOnClickListener(view -> onSaveClick(view));
        binding.tvPreview.setOnClickListener(view -> openPreview(view));
        binding.ivEdit.setOnClickListener(view -> onEditClick(view));
        // Relies on adapter already existing, which initData sets up.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSpecs(s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter gets displaySpecs and chosenSpecs themselves, so it sees every change made
        // to them here; dp_24 becomes the padding that enlarges the sort badge's touch area.
        adapter = new SpecificationCategoryAdapter(R.layout.item_of_sepecification_category, displaySpecs, chosenSpecs, hostActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24));
        binding.rvSpecificationCategory.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSpecificationCategory.setHasFixedSize(true);
        binding.rvSpecificationCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvSpecificationCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvSpecificationCategory.setAdapter(adapter);
        // Only editable screens load from the presenter; read-only screens show just the passed-in
        // chosen specs.
        if (editable) {
            presenter.loadSpecs(editMode);
        } else {
            allSpecs.addAll(chosenSpecs);
            switchMode(editMode);
        }
    }

    /**
     * 搜索框
     */
    private void filterSpecs(String keyword) {
        // The source is the merged list from Spec.getNewAllList in choose mode and only
        // chosenSpecs otherwise, the same split switchMode uses.
        List<Spec> searchResults = new ArrayList<>();
        // An empty keyword restores the full list for the current mode.
        if (TextUtils.isEmpty(keyword)) {
            searchResults.addAll(editMode ? Spec.getNewAllList(allSpecs, chosenSpecs) : chosenSpecs);
        } else {
            List<Spec> filterSpecSet = new ArrayList<>();
            filterSpecSet.addAll(editMode ? Spec.getNewAllList(allSpecs, chosenSpecs) : chosenSpecs);
            if (filterSpecSet.size() > 0) {
                for (Spec spec : filterSpecSet) {
                    // Case-insensitive substring match on firstPinYin, allPinYin or specName; for
                    // example "co" matches the name "Color". Null pinyin fields are skipped, but
                    // specName is read without a null check.
                    if (spec.firstPinYin != null && spec.firstPinYin.toUpperCase().contains(keyword.toUpperCase())
                            || (spec.allPinYin != null && spec.allPinYin.toUpperCase().contains(keyword.toUpperCase()))
                            || spec.specName.toUpperCase().contains(keyword.toUpperCase())) {
                        searchResults.add(spec);
                    }
                }
            }
        }
        displaySpecs.clear();
        displaySpecs.addAll(searchResults);
        refreshList();
        // The empty hint shows only when a non-empty keyword matched nothing, so an empty list
        // with no keyword shows no hint.
        binding.tvEmpty.setVisibility(searchResults.size() == 0 && !TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
    }

    /**
     * A true argument selects choose mode and false the confirm view, unless the field editable is
     * false, which forces the read-only view whatever is passed.
     */
    private void switchMode(boolean isExitEditMode) {
        displaySpecs.clear();
        //不可编辑时只显示已选规格
        if (!editable) {
            // Read-only view: every action bar and icon is hidden and only the chosen specs are
            // listed.
            editMode = false;
            binding.topBar.setTitle(R.string.spec_cate_title);
            binding.ivEdit.setVisibility(View.GONE);
            binding.ivEdit.setImageResource(R.mipmap.edit);
            binding.ivSearch.setVisibility(View.GONE);
            binding.lySaveWrap.setVisibility(View.GONE);
            binding.lyConfirmWrap.setVisibility(View.GONE);
            binding.cetSearch.setText("");
            displaySpecs.addAll(chosenSpecs);
        } else {
            // In choose mode the search text is cleared, the save bar is shown, and the list holds
            // all specs merged with the chosen ones.
            editMode = isExitEditMode;
            binding.ivEdit.setVisibility(View.VISIBLE);
            if (isExitEditMode) {
                binding.cetSearch.setText("");
                binding.lySaveWrap.setVisibility(View.VISIBLE);
                binding.lyConfirmWrap.setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.choose_multi_spec);
                // With language id 5 the title is set to 15sp.
                if (LocaleUtils.resolveLanguageId() == 5) {
                    binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
                // Permission 2L decides whether the add icon appears; without it the icon is
                // hidden and no new spec can be created.
                if (AuthorityChecker.hasProductAuthority(2L)) {
                    binding.ivEdit.setImageResource(R.mipmap.add);
                } else {
                    binding.ivEdit.setVisibility(View.GONE);
                }
                binding.ivSearch.setVisibility(View.VISIBLE);
                // In confirm mode, preview is offered only when more than one spec is chosen.
                displaySpecs.addAll(Spec.getNewAllList(allSpecs, chosenSpecs));
            } else {
                binding.lySaveWrap.setVisibility(View.GONE);
                binding.lyConfirmWrap.setVisibility(View.VISIBLE);
                binding.topBar.setTitle(R.string.spec_cate_title);
                binding.ivEdit.setImageResource(R.mipmap.edit);
                binding.ivSearch.setVisibility(View.GONE);
                binding.tvPreview.setVisibility(chosenSpecs.size() > 1 ? View.VISIBLE : View.GONE);
                displaySpecs.addAll(chosenSpecs);
            }
        }
        // The plus picture of choose mode has no word.
        findViewById(R.id.tv_edit_label).setVisibility(editMode ? View.GONE : View.VISIBLE);
        // The edit label shows only outside choose mode.
        refreshList();
    }

    /**
     * 刷新列表，并且更新已选的过滤规格
     */
    private void refreshList() {
        // Spec.filterStopSpecs runs on displaySpecs against chosenSpecs before every redraw, so
        // each refresh path gets the same filtering.
        Spec.filterStopSpecs(displaySpecs, chosenSpecs);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示搜索框
     */
    private void showSearchBar(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        EditTextUtils.showKeyboard(binding.cetSearch);
    }

    /**
     * 退出搜索
     */
    private void hideSearchBar(View view) {
        // Clearing the text fires the search listener, which restores the unfiltered list.
        binding.llSearch.setVisibility(View.GONE);
        binding.cetSearch.setText("");
        EditTextUtils.hideKeyboardFor(binding.cetSearch);
    }

    /**
     * 点击完成
     */
    private void onSaveClick(View view) {
        // Outside template mode, Done moves to the confirm view; in template mode it goes to
        // onBackPressed, which may return the result.
        if (!specTemplate) {
            switchMode(false);
        } else {
            onBackPressed();
        }
    }

    /**
     * 打开预览
     */
    private void openPreview(View view) {
        Intent intent = new Intent(this, PlaceOrderPreviewActivity.class);
        // The preview receives the chosen specs serialized under the "intent" key.
        intent.putExtra("intent", SerializeUtils.serialize(chosenSpecs));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * 编辑模式下，新增规格
     */
    private void addSpecName(EditDialog specEditDialog, String arg) {
        // Blank or whitespace-only names show a toast and leave the dialog open; otherwise the
        // presenter saves the new spec and the dialog closes.
        String trimArg = arg.trim();
        if (TextUtils.isEmpty(trimArg)) {
            ToastUtils.showShortRes(R.string.input_specification_name);
            return;
        }
        SpecDetail specDetail = DataManager.getInstance().newSpecDetail(trimArg);
        presenter.saveSpecDetail(specDetail);
        specEditDialog.dismiss();
    }

    /**
     * 编辑按钮——点击
     *
     * @param view 编辑按钮
     */
    private void onEditClick(View view) {
        // Outside choose mode the button enters choose mode; inside it, the button adds a new
        // spec, but only with permission 2L.
        if (!editMode) {//进入编辑模式
            switchMode(true);
        } else {
            if (AuthorityChecker.hasProductAuthority(2L)) {
                final EditDialog specEditDialog = new EditDialog(this, getString(R.string.add_specification), getString(R.string.input_specification_name), "");
                specEditDialog.setOnConfirmListener((arg) -> addSpecName(specEditDialog, arg));
                specEditDialog.show();
                // Names are capped at 40 characters.
                specEditDialog.setMaxLength(40);
            }
        }
    }

    /**
     * 编辑回调
     */
    private void onSpecSetResult(int resultCode, Intent data) {
        // The list is reloaded whatever the result; only RESULT_OK also merges the returned spec.
        presenter.loadSpecs(editMode);
        if (resultCode == RESULT_OK) {
            applySpecResult(data);
        }
    }

    /**
     * 规格选中和编辑
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes displaySpecs, the adapter's data, so the two must stay the same list.
        Spec clickSpec = displaySpecs.get(position);
        // The tv_sort badge toggles selection, but only in choose mode; outside it the click falls
        // to the last branch and opens the spec editor.
        if (view.getId() == R.id.tv_sort && editMode) {
            //选中 与取消
            boolean canChoose = false;
            // A spec can be selected only if at least one element is already chosen or has status
            // 0.
            for (SpecElement specElement : clickSpec.specElements) {
                if (specElement.choose || specElement.elementStatus == 0) {
                    canChoose = true;
                    break;
                }
            }
            if (!canChoose) {
                ToastUtils.showShortRes(R.string.spec_no_attr_tip);
                return;
            }
            // If the spec is already chosen, it is removed and its elements unflagged; the
            // immediate return ends the loop before the removal can upset the iteration.
            for (Spec chooseSpec : chosenSpecs) {
                if (clickSpec.specId == chooseSpec.specId) {
                    chosenSpecs.remove(chooseSpec);
                    for (SpecElement element : clickSpec.specElements) {
                        element.choose = false;
                    }
                    //更新过滤至不可选列表中
                    displaySpecs.clear();
                    displaySpecs.addAll(Spec.getNewAllList(allSpecs, chosenSpecs));
                    refreshList();
                    return;
                }
            }

            // Unless infinite is set, a fourth spec is refused with a dialog.
            if (!infinite && chosenSpecs.size() >= 3) {
                ChooseDialog.createBuilder(this)
                        .setTitle(getResources().getString(R.string.choose_spec_limit_close))
                        .hideLeftButton()
                        .setMessageRes(R.string.choose_spec_limit_hint)
                        .buildAndShow();
                return;
            }

            // The selected version is a copy with its status-0 elements flagged; it replaces the
            // original in allSpecs and displaySpecs and is added to chosenSpecs with all of its
            // elements.
            Spec copySpecCopy = (Spec) SerializeUtils.copyObject(clickSpec);
            for (SpecElement element : copySpecCopy.specElements) {
                if (element.elementStatus == 0) {
                    element.choose = true;
                }
            }
            Spec.resetAllList(allSpecs, clickSpec, copySpecCopy);
            displaySpecs.set(position, copySpecCopy);
            chosenSpecs.add(copySpecCopy);

            refreshList();
        } else if (view.getId() == R.id.tv_top && editMode) {
            // The tv_top badge moves a chosen spec to the front of both lists; for example, chosen
            // [A,B,C] with C clicked gives [C,A,B], and C's badge then shows 1. A spec already
            // first, or not chosen, changes nothing.
            for (int i = 0; i < chosenSpecs.size(); i++) {
                Spec chooseSpec = chosenSpecs.get(i);
                if (i == 0 && clickSpec.specId == chooseSpec.specId) {
                    return;
                }
                if (clickSpec.specId == chooseSpec.specId) {
                    chosenSpecs.remove(chooseSpec);
                    chosenSpecs.add(0, chooseSpec);
                    for (int j = 0; j < displaySpecs.size(); j++) {
                        Spec spec2 = displaySpecs.get(j);
                        if (spec2.specId == chooseSpec.specId) {
                            displaySpecs.remove(spec2);
                            displaySpecs.add(0, spec2);
                            break;
                        }
                    }
                    refreshList();
                    return;
                }
            }
        } else {
            // Any other click opens SpecSetActivity, starting from the chosen version of the spec
            // when there is one.
            for (Spec chosenSpec : chosenSpecs) {
                if (clickSpec.specId == chosenSpec.specId) {
                    clickSpec = chosenSpec;
                    break;
                }
            }
            Spec copySpec = (Spec) SerializeUtils.copyObject(clickSpec);
            Intent intent = new Intent(hostActivity, SpecSetActivity.class);
            intent.putExtra("editable", editable);
            intent.putExtra("using_local_cache", true);
            // The config now points at this very displaySpecs list, so later changes here stay
            // visible through it.
            OperatorConfig.getInstance().specs = displaySpecs;
            boolean hasChose = false;
            for (Spec chosenSpec : chosenSpecs) {
                if (copySpec.specId == chosenSpec.specId) {
                    hasChose = true;
                    break;
                }
            }
            // With three specs chosen, only chosen ones can be opened. Unlike the tv_sort branch,
            // this check does not consult infinite.
            if (chosenSpecs.size() >= 3) {//已选择的规格不能在追加规格
                if (!hasChose) {
                    return;
                }
            }
            // An unchosen spec is sent with no elements.
            if (!hasChose) {//未选择的规格没有选择项
                copySpec.specElements = new ArrayList<>();
            }
            intent.putExtra("spec", SerializeUtils.serialize(copySpec));
            intent.putExtra("product_product_skus", SerializeUtils.serialize(productSkus));
            // The result comes back through onSpecSetResult.
            ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (this::onSpecSetResult));
        }
    }

    /**
     * 取得编辑的回调数据
     */
    private void applySpecResult(Intent data) {
        // The returned spec takes the matching slot in displaySpecs and, through
        // Spec.resetAllList, in allSpecs.
        Spec chooseSpec = (Spec) SerializeUtils.deserialize(data.getByteArrayExtra("spec"));
        //更新所有规格
        for (int i = 0; i < displaySpecs.size(); i++) {
            Spec spec2 = displaySpecs.get(i);
            if (spec2.specId == chooseSpec.specId) {
                displaySpecs.set(i, chooseSpec);
                Spec.resetAllList(allSpecs, displaySpecs.get(i), chooseSpec);
                break;
            }
        }
        //更新选择过得规格
        boolean update = false;
        // For the chosen list, only elements flagged choose are kept; for example, a returned Size
        // [S chosen, M, L] is stored as Size [S].
        for (int i = 0; i < chosenSpecs.size(); i++) {
            Spec spec1 = chosenSpecs.get(i);
            if (spec1.specId == chooseSpec.specId) {
                //更新规格
                Spec changeSpec = (Spec) SerializeUtils.copyObject(chooseSpec);
                // Copied first so the stripping does not change the full spec now in displaySpecs.
                for (Iterator<SpecElement> iterator = changeSpec.specElements.iterator(); iterator.hasNext(); ) {
                    SpecElement element = iterator.next();
                    if (!element.choose) {
                        iterator.remove();
                    }
                }
                // A spec left with no chosen elements is dropped from chosenSpecs.
                if (changeSpec.specElements.isEmpty()) {
                    chosenSpecs.remove(i);
                } else {
                    chosenSpecs.set(i, changeSpec);
                }
                update = true;
                break;
            }
        }
        // A spec that was not chosen before is added only if it now has at least one chosen
        // element.
        if (!update) {
            Spec changeSpec = (Spec) SerializeUtils.copyObject(chooseSpec);
            for (Iterator<SpecElement> iterator = changeSpec.specElements.iterator(); iterator.hasNext(); ) {
                SpecElement element = iterator.next();
                if (!element.choose) {
                    iterator.remove();
                }
            }
            if (!changeSpec.specElements.isEmpty()) {
                chosenSpecs.add(changeSpec);
            }
        }
        //更新列表
        refreshList();
    }

    /**
     * 计算多规格的组合个数
     */
    private int countSpecCombinations() {
        // The result is the product of the element counts of the chosen specs, skipping specs with
        // none; for example, sizes 3, 0 and 2 give 6. With no chosen specs it returns 0.
        int combinationsNo = 0;
        for (Spec spec : chosenSpecs) {
            int specElementSize = spec.specElements.size();
            if (specElementSize == 0) {
                continue;
            }
            if (combinationsNo == 0) {
                combinationsNo = specElementSize;
            } else {
                combinationsNo *= specElementSize;
            }
        }
        return combinationsNo;
    }

    /**
     * Leaving with no edit rights or no change exits with no result, so the caller keeps its old
     * specs.
     */
    @Override
    public void onBackPressed() {
        if (!editable || !Spec.checkSpecChange(originalSpecs, chosenSpecs)) {
            super.onBackPressed();
            return;
        }
        //如果规格组合大于1000
        if (countSpecCombinations() > 1000) {
            // Over 1000 combinations, a dialog blocks leaving until the selection is reduced.
            ChooseDialog.createBuilder(this)
                    .setTitle(getString(R.string.choose_spec_limit_close))
                    .hideLeftButton()
                    .setMessage(String.format(getString(R.string.multi_spec_limit_tips), 1000))
                    .buildAndShow();
            return;
        }
        // New products, templates and screens that started with no specs return the result at
        // once, without confirmation.
        if (specTemplate || addProduct || originalSpecs.size() == 0) {
            returnResult();
            return;
        }

        // If this second check finds a change, a confirm dialog appears: the left button does
        // nothing and keeps the screen open, and the right one returns the result.
        if (Spec.checkSpecChange(originalSpecs, chosenSpecs, false)) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.multi_spec_update_tips))
                    .setTitleGravity(Gravity.START)
                    .create(this);
            dialog.show();
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    returnResult();
                }
            });
        } else {
            returnResult();
        }

    }

    /**
     * Sends the chosen specs back serialized under "spec".
     */
    private void returnResult() {
        //返回选择的规格数据
        Intent intent = new Intent();
        intent.putExtra("spec", SerializeUtils.serialize(chosenSpecs));
        setResult(10011, intent);
        // Calls super so the checks in the overridden onBackPressed are not run again.
        super.onBackPressed();
    }
}
