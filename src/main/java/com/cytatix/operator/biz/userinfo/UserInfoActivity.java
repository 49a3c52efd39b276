/*
 * Shows the logged-in staff profile and is the entry point for changing the avatar and the name.
 * staff stays null until bindStaff stores it and fills the views, so actions that need it trigger
 * presenter.loadUserInfo instead. A tap on the avatar goes checkMediaPermission, then optionally
 * an explanation dialog, then pickImage and onPermissionResult. From there, avatarDialog
 * configures and starts ImagePicker, whose result reaches onActivityResult to be previewed and
 * uploaded. A tap on the name opens ChangeNameActivity with the serialized staff, and a RESULT_OK
 * reply reloads the profile.
 */
package com.cytatix.operator.biz.userinfo;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.databinding.ActivityUserInfoBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.SelectImageDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;


import app.userinfo.presenter.UserInfoPresenter;

public class UserInfoActivity extends BaseMvpBindingActivity<ActivityUserInfoBinding, UserInfoPresenter> implements View.OnClickListener {

    /**
     * Null until bindStaff runs; onClick and onPermissionResult check it and reload rather than
     * continue.
     */
    private Staff staff;
    private SelectImageDialog avatarDialog;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void onPreInit() {
        // Built before onPostInit, which attaches the type-selection listener to it.
        avatarDialog = new SelectImageDialog(hostActivity, R.style.BottomDialog);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlHead, binding.sjiName);
        avatarDialog.setOnClickTypeListener(this::onImageTypeSelected);
    }

    @Override
    protected void initData() {
        presenter.loadUserInfo(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker branch reads extra_result_items and uses only the first item, matching the
        // single-image limit set in onImageTypeSelected.
        if (data != null) {
            if (requestCode == 1 && resultCode == 1004) {
                ArrayList<MediaItem> images = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                String path = images.get(0).c;

                //加载取到的图片
                ImageLoader2.getInstance().displayAvatarSmall(path, binding.ivUserHead, StringUtils.getAbbreviation(staff.staffName));
                if (presenter != null) {
                    presenter.uploadAvatar(staff, path);
                }
            }
        }

        // Sits outside the data check, so this reload also happens when the result carries no
        // intent data.
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            presenter.loadUserInfo(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK, so whatever opened this screen is told to refresh even if
        // nothing was edited.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /*************************  接口回调  ******************************/
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_head) {
            checkMediaPermission();
        } else if (id == R.id.sji_name) {
            // A name tap before the profile has loaded only starts a reload; the user has to tap
            // again once bindStaff has run.
            if (staff == null) {
                presenter.loadUserInfo(false);
                return;
            }
            Intent intent = new Intent(hostActivity, ChangeNameActivity.class);
            // ChangeNameActivity deserializes this byte array in its onPreInit.
            intent.putExtra("staff", SerializeUtils.serialize(staff));
            // ActivityLauncher delivers this result to the lambda rather than to onActivityResult,
            // so it never reaches the requestCode checks there.
            ActivityLauncher.forSupportActivity(hostActivity)
                    .startActivityForResult(intent, (resultCode, data) -> UserInfoActivity.this.onNameChanged(resultCode, data));
        }
    }

    public void goBack() {
        onBackPressed();
    }

    private void checkMediaPermission() {
        // If storage permissions are already held, pickImage runs directly. Otherwise a dialog
        // explains the request first: its right button calls pickImage and its left button does
        // nothing.
        if (PermissionUtils.hasPermissions(hostActivity, PermissionConfig.storagePermissions())) {
            pickImage();
        } else {
            ChooseDialog.createBuilder(hostActivity)
                    .setTitleRes(R.string.apply_for_permission)
                    .setMessageRes(R.string.media_permission_hint1)
                    .setRightListener(dialog -> this.onPermissionConfirmed(dialog))
                    .setLeftListener(dialog -> UserInfoActivity.onPermissionCancelled(dialog))
                    .buildAndShow();
        }
    }

    private void pickImage() {
        // Requests through PermissionX even when the permissions are already granted, so both
        // routes end in onPermissionResult.
        PermissionX.init(this)
                .permissions(PermissionConfig.storagePermissions())
                .request((granted, grantedList, deniedList) -> onPermissionResult(granted, grantedList, deniedList));
    }

    private void onImageTypeSelected(SelectImageDialog.ClickType type) {
        // ImagePicker is a shared instance, so single-select, crop and 640x640 output are set
        // again before every start.
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setOutputSize(640, 640);

        // CAMERA starts the picker with true and PHOTO with false; any other type starts nothing.
        switch (type) {
            case CAMERA:
                ImagePicker.getInstance().start(hostActivity, true);
                break;
            case PHOTO:
                ImagePicker.getInstance().start(hostActivity, false);
                break;
            default:
        }
    }

    private void onNameChanged(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadUserInfo(false);
        }
    }

    /*************************  接口回调  ********************************/

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    /**
     * Stores the staff that later actions depend on and refreshes every profile view from it.
     */
    public void bindStaff(Staff staff) {
        this.staff = staff;
        ImageLoader2.getInstance().displayAvatarSmall(staff.staffAvatar, binding.ivUserHead, StringUtils.getAbbreviation(staff.staffName));
        binding.sjiName.setSettingText(this.staff.staffName);

        String roleName;
        // Role codes 1, 2, 3 and 5 have their own labels; any other value, 4 included, shows as
        // employee.
        switch (this.staff.role) {
            case 1:
                roleName = getString(R.string.admin);
                break;
            case 2:
                roleName = getString(R.string.boss);
                break;
            case 3:
                roleName = getString(R.string.manager);
                break;
            case 5:
                roleName = getString(R.string.warehouse);
                break;
            default:
                roleName = getString(R.string.employee);
                break;
        }

        binding.tvStaffRole.setText(roleName);
        // The phone takes precedence over the email, with the country code in brackets when
        // present: country "44" and phone "123" show "(44) 123". With neither phone nor email the
        // account row is hidden.
        if (!TextUtils.isEmpty(this.staff.staffPhone)) {
            String accountPhone = this.staff.staffPhone;
            if (!TextUtils.isEmpty(this.staff.phoneCountry)) {
                accountPhone = String.format("(%s) %s", this.staff.phoneCountry, accountPhone);
            }
            binding.tvStaffAccount.setText(accountPhone);
            binding.llAccount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(this.staff.staffEmail)) {
            binding.tvStaffAccount.setText(this.staff.staffEmail);
            binding.llAccount.setVisibility(View.VISIBLE);
        } else {
            binding.llAccount.setVisibility(View.GONE);
        }
        // The permission row depends only on AuthorityChecker, not on the staff role.
        binding.llPermission.setVisibility(AuthorityChecker.hasOrderOrExtendAuthority() ? View.VISIBLE : View.GONE);
    }

    /*************************  接口回调  ********************************/

    private void onPermissionConfirmed(Dialog dialog) {
        pickImage();
    }

    private static void onPermissionCancelled(Dialog dialog) {
        // do nothing
    }

    /**
     * When granted, a missing staff triggers a reload. With no avatar yet, avatarDialog opens to
     * choose camera or gallery. An existing avatar opens PhotoActivity to view it. A denial only
     * shows a toast.
     */
    private void onPermissionResult(boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            if (this.staff == null) {
                presenter.loadUserInfo(false);
                return;
            }

            if (TextUtils.isEmpty(this.staff.staffAvatar)) {
                avatarDialog.show();
            } else {
                PhotoActivity.start(hostActivity, PhotoActivity.TYPE.STAFF_AVATAR, binding.ivUserHead, this.staff.staffAvatar);
            }
        } else {
            showToastResId(R.string.external_storage_error);
        }
    }

    @Override
    protected ActivityUserInfoBinding createBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }
}
