/*
 * Loads and updates the current staff member's profile for the user info screen, including avatar
 * changes. uploadAvatar sends the image file, puts the returned URL on a copied Staff, and calls
 * updateStaff. A successful update reloads the profile with refresh set to true, so the saving
 * dialog opened by uploadAvatar stays up until the reload finishes. Every failure closes the
 * dialog, and a failed load also leaves the screen.
 */
package app.userinfo.presenter;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.io.File;

public class UserInfoPresenter extends BasePresenter {
    /**
     * 更新员工信息
     */
    public void updateStaff(Staff staff) {
        addDisposable(DIProvider.getStockManager().getSyncManager().updateStaffInfo(staff, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // Passing true skips the initial showLoadingDialog and shows the upload_head_success
                // message after rebinding. This path is therefore meant for a completed avatar
                // save.
                loadUserInfo(true);
            }

            @Override
            public void onError(Throwable e) {
                ((UserInfoActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(final boolean refresh) {
        // With refresh true the caller already has a dialog up, such as the saving dialog from
        // uploadAvatar, so no second one is opened.
        if (!refresh) {
            ((UserInfoActivity) view).showLoadingDialog("");
        }
        long userId = DIProvider.getProductManager().getStaffId();
        addDisposable(DIProvider.getStockManager().getSyncManager().loadStaff(userId, new ResultCallback<Staff>() {
            @Override
            public void onSuccess(Staff staff) {
                ((UserInfoActivity) view).dismissDialog();
                ((UserInfoActivity) view).bindStaff(staff);
                // Only the refresh path reports success; a plain load just rebinds the screen.
                if (refresh) {
                    ((UserInfoActivity) view).showMessage(((UserInfoActivity) view).getString(R.string.upload_head_success));
                }
            }

            @Override
            public void onError(Throwable e) {
                ((UserInfoActivity) view).dismissDialog();
                ((UserInfoActivity) view).goBack();
            }
        }));
    }

    /**
     * 上传头像
     *
     * @param imagePath 头像本地路径
     */
    public void uploadAvatar(final Staff staff, String imagePath) {
        File avatarFile = new File(imagePath);
        // A missing file does nothing: no dialog, no upload and no message.
        if (avatarFile.exists()) {
            ((UserInfoActivity) view).showLoadingDialog(R.string.saving);
            addDisposable(DIProvider.getStockManager().getFileManager().uploadFileToServer("user_header_img", avatarFile, new ResultCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    // The URL is set on the object returned by SerializeUtils.copyObject, not on
                    // staff, and the screen shows the new avatar only after loadUserInfo rebinds.
                    Staff tempStaff = (Staff) SerializeUtils.copyObject(staff);
                    tempStaff.staffAvatar = url;
                    updateStaff(tempStaff);
                }

                @Override
                public void onError(Throwable e) {
                    ((UserInfoActivity) view).dismissDialog();
                }
            }));
        }
    }
}
