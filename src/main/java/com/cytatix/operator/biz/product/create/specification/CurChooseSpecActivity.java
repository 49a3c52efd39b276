/*
 * Lets the user reorder a spec's chosen elements by long-press drag and attach one uploaded image
 * to each, then hands the edited spec back to the caller. The spec arrives serialized in the
 * launching intent. initElements splits it into two lists: allElements, filled from copyObject of
 * every element, and chosenElements, the elements whose choose flag is set, which the adapter
 * displays. Image edits are written to both lists by matching elementName. A drag moves the item
 * in both lists and points spec.specElements at allElements, and pressing back serializes spec
 * into the result and finishes.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;

import app.base.ResultCallback;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityCurChooseSpecBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SelectImageDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public class CurChooseSpecActivity extends BaseBindingActivity<ActivityCurChooseSpecBinding> implements
        CurChooseSpecAdapter.SpecItemListener {

    /**
     * Edited in place and returned to the caller on back; its uploadImage flag is set true after
     * each upload and false once no chosen element keeps a uri.
     */
    private Spec spec;
    /**
     * chosenElements backs the adapter and holds elements of spec.specElements itself; allElements
     * holds every element, comes from copyObject, and gives the order written back after a drag.
     */
    private List<SpecElement> chosenElements, allElements;
    private CurChooseSpecAdapter adapter;
    /**
     * Element whose upload button was pressed last; onActivityResult sends the picked image to it,
     * so a later tap replaces the pending target.
     */
    private SpecElement mCurrentImageElement;
    //上传规格图片
    private SelectImageDialog selectImageDialog;

    @Override
    public void onPreInit() {

        chosenElements = new ArrayList<>();
        allElements = new ArrayList<>();
        // The caller must put a serialized Spec under "spec"; the same key carries the edited spec
        // back in saveResultAndFinish.
        spec = (Spec) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        initElements();
    }

    @Override
    public void onPostInit() {
        // Needs the dialog already created in initData; each choice in it goes through the storage
        // permission check before the picker opens.
        selectImageDialog.setOnClickTypeListener(this::checkPhotoPermission);
    }

    @Override
    protected void initData() {
        binding.topBar.setTitle(getString(R.string.selected_));

        selectImageDialog = new SelectImageDialog(this, R.style.BottomDialog);

        adapter = new CurChooseSpecAdapter(R.layout.adapter_cur_choose_spec_item, chosenElements);

        adapter.setShowIcon(true);
        adapter.setSpecItemListener(this);

        binding.rvSpecification.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSpecification.setItemAnimator(new DefaultItemAnimator());
        binding.rvSpecification.setHasFixedSize(true);
        binding.rvSpecification.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvSpecification.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        binding.rvSpecification.addItemDecoration(decoration);

        // Long-press drag reorders rows; onItemMove below decides whether each swap is allowed.
        binding.rvSpecification.setLongPressDragEnabled(true);
        binding.rvSpecification.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                //不同的viewType不支持拖拽处理
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // Adapter positions count header rows, so subtracting the header count gives the
                // data index; with one header, adapter position 3 becomes data index 2.
                int fromPosition = srcHolder.getAdapterPosition() - binding.rvSpecification.getHeaderCount();
                int toPosition = targetHolder.getAdapterPosition() - binding.rvSpecification.getHeaderCount();

                SpecElement fromData = adapter.getItem(fromPosition);
                SpecElement toData = adapter.getItem(toPosition);

                // Rows with an empty name refuse to move, since allElements is matched by name.
                if (TextUtils.isEmpty(fromData.elementName) || TextUtils.isEmpty(toData.elementName)) {
                    return false;
                }

                // allElements is reordered through name lookup because unchosen elements can sit
                // between chosen ones; dragging chosen row 0 onto row 1 may move allElements index
                // 2 to index 4.
                EditTextUtils.moveItem(allElements, indexOfElement(fromData), indexOfElement(toData));

                EditTextUtils.moveItem(adapter.getData(), fromPosition, toPosition);
                // From the first drag on, spec carries allElements, so the returned order holds
                // the new positions of chosen items among all elements.
                spec.specElements = allElements;

                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });
    }

    @Override
    public void deleteImage(SpecElement element) {
        // The uri is cleared on the displayed element and on its name match in allElements, so the
        // change holds whichever list ends up in spec.specElements.
        element.uri = null;
        SpecElement resultElement = findElement(element);
        if (resultElement != null) {
            resultElement.uri = null;
        }
        // uploadImage drops to false only when no chosen element still has a uri; deleting one of
        // two images leaves it true.
        boolean showDialog = true;

        for (SpecElement specElement : chosenElements) {
            if (!TextUtils.isEmpty(specElement.uri)) {
                showDialog = false;
                break;
            }
        }
        if (showDialog) {
            spec.uploadImage = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void chooseImage(SpecElement element) {
        mCurrentImageElement = element;
        selectImageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only request code 1 with result code 1004 is handled; the first returned item is used,
        // matching the select limit of 1 set before the picker opens.
        if (requestCode == 1) {
            if (resultCode == 1004) {
                ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                if (mediaItems != null && !mediaItems.isEmpty()) {
                    uploadImage(mediaItems.get(0), mCurrentImageElement);
                }
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(MediaItem mediaItem, SpecElement element) {
        // When field a is empty the file is built from path c; otherwise copyMediaToCache(a)
        // supplies it.
        File compressFile;
        if (TextUtils.isEmpty(mediaItem.a)) {
            compressFile = new File(mediaItem.c);
        } else {
            compressFile = FileUtil.copyMediaToCache(mediaItem.a);
        }

        // A file that does not exist ends the upload silently, leaving the element unchanged.
        if (!compressFile.exists()) {
            return;
        }

        List<File> files = new ArrayList<>();
        files.add(compressFile);
        // Sends the single file under the "product_img" group, the same group the adapter uses to
        // display images.
        addSubscription(DIProvider.getStockManager().getFileManager().addFiles("product_img", files, new ResultCallback<List<String>>() {
            @Override
            public void onResult(List<String> list) {
                SpecElement resultElement = findElement(element);
                // The first returned string becomes the uri in both lists, and the refresh swaps
                // the row to the image and re-upload label.
                element.uri = list.get(0);
                resultElement.uri = element.uri;
                spec.uploadImage = true;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    private void checkPhotoPermission(SelectImageDialog.ClickType clickType) {
        // Nothing opens unless every storage permission is granted; otherwise a toast reports it.
        PermissionX.init(this).permissions(PermissionConfig.storagePermissions()).request(
                (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Each start is set to one image with no camera tile and no crop, which
                        // matches onActivityResult reading only the first item.
                        ImagePicker.getInstance().setSelectLimit(1);
                        ImagePicker.getInstance().setShowCamera(false);
                        ImagePicker.getInstance().setCrop(false);

                        switch (clickType) {
                            case PHOTO:
                                ImagePicker.getInstance().start(CurChooseSpecActivity.this, false);
                                break;
                            case CAMERA:
                                ImagePicker.getInstance().start(CurChooseSpecActivity.this, true);
                                break;
                        }
                    } else {
                        showToastResId(R.string.external_storage_error);
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with the current spec, so edits are kept without a
        // separate confirm step.
        saveResultAndFinish();
    }

    private void saveResultAndFinish() {
        Intent data = new Intent();
        data.putExtra("spec", SerializeUtils.serialize(spec));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Returns the first element in allElements with an equal elementName, or null when none
     * matches; duplicate names all resolve to the first.
     */
    private SpecElement findElement(SpecElement what) {
        SpecElement result = null;
        for (SpecElement e : allElements) {
            if (e.elementName.equals(what.elementName)) {
                result = e;
                break;
            }
        }

        return result;
    }

    /**
     * Counts the elements before the first name match; with no match it returns
     * allElements.size().
     */
    private int indexOfElement(SpecElement what) {
        int result = 0;
        for (SpecElement e : allElements) {
            if (e.elementName.equals(what.elementName)) {
                break;
            }
            result++;
        }

        return result;
    }

    private void initElements() {
        // Pinyin is set on spec.specElements before copyObject runs, so allElements is built from
        // elements that already carry the upper-case full and initial forms.
        computePinYin();
        chosenElements.clear();
        allElements.clear();
        allElements.addAll(SerializeUtils.copyObject(spec.specElements));
        // chosenElements keeps the elements of spec.specElements, in their original order.
        for (SpecElement element : spec.specElements) {
            if (element.choose) {
                chosenElements.add(element);
            }
        }
    }

    private void computePinYin() {
        for (SpecElement element : spec.specElements) {
            element.allPinYin = PinyinUtils.toPinyin(element.elementName).toUpperCase();
            element.firstPinYin = PinyinUtils.toPinyinInitials(element.elementName).toUpperCase();
        }
    }

    @Override
    protected ActivityCurChooseSpecBinding createBinding() {
        return ActivityCurChooseSpecBinding.inflate(getLayoutInflater());
    }
}
