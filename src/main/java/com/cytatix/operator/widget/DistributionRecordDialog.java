/*
 * Shows one distribution operation record in a bottom dialog built on a view binding. The
 * constructor works on the object returned by SerializeUtils.copyObject. It first rewrites each
 * modify sub-operation (type 9) that has content on only one side into an add (8) or a delete
 * (10). It then walks the sub-operations to fill the mode, address and remark sections. The bind
 * methods read type to pick titles and to decide whether after views appear, so normalization must
 * run first.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.annimon.stream.Stream;
import com.cytatix.operator.databinding.DialogDistributionBinding;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

public class DistributionRecordDialog extends BottomViewBindingDialog<DialogDistributionBinding> implements
    View.OnClickListener {

  private final OperationRecord operationRecord;

  public DistributionRecordDialog(Context context, OperationRecord operationRecord) {
    super(context);
    this.operationRecord = (OperationRecord) SerializeUtils.copyObject(operationRecord);
    // Must run before bindSubOperations, because it changes the type and content fields that
    // decide which titles and after views are shown.
    normalizeSubOperations();
    bindSubOperations();
  }

  /**
   * 显示修改前的图片。
   */
  private void loadBeforeImage(int index, String url) {
    // Indexes 0 to 2 map to the three before image views; any later URL in the comma list is
    // dropped.
    if (index == 0) {
      binding.ivBefore1.setVisibility(View.VISIBLE);
      ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivBefore1);
    }
    if (index == 1) {
      binding.ivBefore2.setVisibility(View.VISIBLE);
      ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivBefore2);
    }
    if (index == 2) {
      binding.ivBefore3.setVisibility(View.VISIBLE);
      ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivBefore3);
    }
  }

  /**
   * 显示修改后的图片。
   */
  private void loadAfterImage(int index, String url) {
    // Same three-slot mapping as loadBeforeImage, for the after image views; indexes past 2 are
    // ignored.
    if (index == 0) {
      binding.ivAfter1.setVisibility(View.VISIBLE);
      ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivAfter1);
    }

    if (index == 1) {
      binding.ivAfter2.setVisibility(View.VISIBLE);
      ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivAfter2);
    }
    if (index == 2) {
      binding.ivAfter3.setVisibility(View.VISIBLE);
      ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivAfter3);
    }
  }

  /**
   * 显示地址操作内容。
   */
  private void bindAddressChange(OperationRecord.SubOperation subOperation) {
    // Type 8, 9 or 10 picks the add, change or delete title; any other type leaves the title text
    // unchanged, but the section is still shown.
    switch (subOperation.type) {
      case 8:
        binding.tvChangeAddressTitle.setText(R.string.add_distribution_address);
        break;
      case 9:
        binding.tvChangeAddressTitle.setText(R.string.change_distribution_address);
        break;
      case 10:
        binding.tvChangeAddressTitle.setText(R.string.delete_distribution_address);
        break;
    }
    showViews(binding.tvChangeAddressTitle, binding.tvAddressBefore, binding.lineAddress);
    binding.tvAddressBefore.setText(subOperation.beforeContent);

    // Only a change has a new value, so the arrow and after text appear just for type 9; after
    // normalization an add carries its new address in beforeContent.
    if (subOperation.type == 9) {
      showViews(binding.tvAddressChange, binding.tvAddressAfter);
      binding.tvAddressAfter.setText(subOperation.afterContent);
    }
  }

  /**
   * 显示配送方式操作内容。
   */
  private void bindModeChange(OperationRecord.SubOperation subOperation) {
    // Mirrors bindAddressChange; mode sub-operations (beforeAfterType 1) are never rewritten by
    // normalizeSubOperations, so their type 9 stays a change.
    switch (subOperation.type) {
      case 8:
        binding.tvChangeModeTitle.setText(R.string.add_distribution_mode);
        break;
      case 9:
        binding.tvChangeModeTitle.setText(R.string.change_distribution_mode);
        break;
      case 10:
        binding.tvChangeModeTitle.setText(R.string.delete_distribution_mode);
        break;
    }
    showViews(binding.tvChangeModeTitle, binding.tvModeBefore, binding.lineMode);
    binding.tvModeBefore.setText(subOperation.beforeContent);

    if (subOperation.type == 9) {
      showViews(binding.tvModeChange, binding.tvModeAfter);
      binding.tvModeAfter.setText(subOperation.afterContent);
    }
  }

  /**
   * 显示配送备注操作内容。
   */
  private void bindRemarkChange(OperationRecord.SubOperation subOperation) {
    switch (subOperation.type) {
      case 8:
        binding.tvChangeRemarkTitle.setText(R.string.add_distribution_remark);
        break;
      case 9:
        binding.tvChangeRemarkTitle.setText(R.string.change_distribution_remark);
        break;
      case 10:
        binding.tvChangeRemarkTitle.setText(R.string.delete_distribution_remark);
        break;
    }
    showViews(binding.tvChangeRemarkTitle);
    if (subOperation.type == 9) {
      showViews(binding.tvRemarkChange);
    }

    // beforeAfterType 3 is plain remark text; the other value routed here, 4, is treated as
    // comma-separated image URLs.
    if (subOperation.beforeAfterType == 3) {
      showViews(binding.tvRemarkBefore);
      binding.tvRemarkBefore.setText(subOperation.beforeContent);

      if (subOperation.type == 9) {
        showViews(binding.tvRemarkAfter);
        binding.tvRemarkAfter.setText(subOperation.afterContent);
      }
    } else {
      // For example, beforeContent "a,b" shows ivBefore1 and ivBefore2. After images load whenever
      // afterContent is non-empty, whatever the type, so an add whose afterContent was cleared
      // shows only before images.
      if (!TextUtils.isEmpty(subOperation.beforeContent)) {
        Stream.of(subOperation.beforeContent.split(","))
            .forEachIndexed((index, url) -> loadBeforeImage(index, url));
      }

      if (!TextUtils.isEmpty(subOperation.afterContent)) {
        Stream.of(subOperation.afterContent.split(","))
            .forEachIndexed((index, url) -> loadAfterImage(index, url));
      }
    }
  }

  private void showViews(View... views) {
    for (View view : views) {
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 修改操作只有一侧有内容时，改为新增或删除。
   */
  private void normalizeSubOperations() {
    // Counts cover all sub-operations, so a rewrite applies to every text or address modify
    // together. For remark kinds the names cross over: a non-empty beforeContent raises
    // afterTextCount, and a non-empty afterContent raises beforeTextCount.
    int beforeTextCount = 0;
    int afterTextCount = 0;
    int beforeAddressCount = 0;
    int afterAddressCount = 0;
    for (OperationRecord.SubOperation subOperation : operationRecord.subOperations) {
      // The unbraced inner if is this if's whole body, so both conditions must hold.
      if (subOperation.type == 9)
        if (subOperation.beforeAfterType == 3
            || subOperation.beforeAfterType == 4) {
          if (!TextUtils.isEmpty(subOperation.beforeContent)) {
            afterTextCount++;
          }

          if (!TextUtils.isEmpty(subOperation.afterContent)) {
            beforeTextCount++;
          }
        }

      if (subOperation.type == 9
          && subOperation.beforeAfterType == 2) {

        if (!TextUtils.isEmpty(subOperation.beforeContent)) {
          beforeAddressCount++;
        }

        if (!TextUtils.isEmpty(subOperation.afterContent)) {
          afterAddressCount++;
        }
      }
    }
    // True when only old remark content exists. Example: one remark modify with before "x" and
    // after "" gives afterTextCount 1 and beforeTextCount 0, so it becomes a delete. If both
    // counts are zero or both are positive, nothing changes.
    if (beforeTextCount != afterTextCount
        && beforeTextCount == 0) {
      Stream.of(operationRecord.subOperations)
          .filter(subOperation -> isModifyOfTextType(subOperation))
          .forEach(subOperation -> markAsDeleted(subOperation));
    } else if (afterTextCount == 0 && beforeTextCount > 0) {
      // Only new content exists, so each remark modify becomes an add, with its new content moved
      // into beforeContent, the field the remark binder shows.
      Stream.of(operationRecord.subOperations)
          .filter(subOperation -> isModifyOfTextTypeAlt(subOperation))
          .forEach(subOperation -> markAsAddedFromAfter(subOperation));
    }

    // Address counts are named directly: old content only turns every address modify into a
    // delete, and new content only turns it into an add.
    if (beforeAddressCount > 0 && afterAddressCount == 0) {
      Stream.of(operationRecord.subOperations)
          .filter(subOperation -> isModifyOfAddressTypeAlt(subOperation))
          .forEach(subOperation -> markAsDeletedAlt(subOperation));
    } else if (beforeAddressCount == 0 && afterAddressCount > 0) {
      Stream.of(operationRecord.subOperations)
          .filter(subOperation -> isModifyOfAddressType(subOperation))
          .forEach(subOperation -> markAsAddedFromAfterAlt(subOperation));
    }
  }

  /**
   * Selects a modify of the remark kinds, beforeAfterType 3 or 4; isModifyOfTextTypeAlt applies
   * the identical test.
   */
  private static boolean isModifyOfTextType(OperationRecord.SubOperation subOperation) {
    return subOperation.type == 9
        && (subOperation.beforeAfterType == 3
        || subOperation.beforeAfterType == 4);
  }

  private static void markAsDeleted(OperationRecord.SubOperation subOperation) {
    subOperation.type = 10;
  }

  private static boolean isModifyOfTextTypeAlt(OperationRecord.SubOperation subOperation) {
    return subOperation.type == 9
        && (subOperation.beforeAfterType == 3
        || subOperation.beforeAfterType == 4);
  }

  /**
   * Turns a modify into an add and moves its new content into beforeContent, leaving afterContent
   * empty so no after views fill.
   */
  private static void markAsAddedFromAfter(OperationRecord.SubOperation subOperation) {
    subOperation.type = 8;
    subOperation.beforeContent = subOperation.afterContent;
    subOperation.afterContent = "";
  }

  private static boolean isModifyOfAddressTypeAlt(OperationRecord.SubOperation subOperation) {
    return subOperation.type == 9
        && subOperation.beforeAfterType == 2;
  }

  private static void markAsDeletedAlt(OperationRecord.SubOperation subOperation) {
    subOperation.type = 10;
  }

  private static boolean isModifyOfAddressType(OperationRecord.SubOperation subOperation) {
    return subOperation.type == 9
        && subOperation.beforeAfterType == 2;
  }

  private static void markAsAddedFromAfterAlt(OperationRecord.SubOperation subOperation) {
    subOperation.type = 8;
    subOperation.beforeContent = subOperation.afterContent;
    subOperation.afterContent = "";
  }

  /**
   * 根据子操作类型显示子操作内容。
   */
  private void bindSubOperations() {
    // Nothing is bound unless operationType is 16, and in that case the cancel button's listener
    // is not registered either.
    if (operationRecord.operationType != 16) {
      return;
    }

    for (OperationRecord.SubOperation subOperation : operationRecord.subOperations) {
      // beforeAfterType chooses the section: 1 is mode, 2 is address, and 3 or 4 is remark; other
      // values are skipped.
      switch (subOperation.beforeAfterType) {
        case 1:
          bindModeChange(subOperation);
          break;
        case 2:
          bindAddressChange(subOperation);
          break;
        case 3:
        case 4:
          bindRemarkChange(subOperation);
          break;
      }
    }

    setClickListeners(this, binding.ivCancel);
  }

  @Override
  public void onClick(View v) {
    // Only ivCancel is registered with this listener, so any click here closes the dialog.
    dismissDialog();
  }

  @Override
  protected DialogDistributionBinding inflateBinding(LayoutInflater from) {
    return DialogDistributionBinding.inflate(from);
  }
}
