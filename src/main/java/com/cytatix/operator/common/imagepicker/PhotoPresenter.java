/*
 * Saves a newly chosen image for PhotoActivity in a chain of steps. It uploads the local file,
 * loads the record that matches the TYPE, stores the returned string in that record's field,
 * writes the record back, and finally reports to the view. Each step's onError calls
 * onUploadFailed on the view, and the final successful update calls onUploadSucceeded. The load
 * and update calls are registered with addDisposable, and the view is cast to PhotoActivity in
 * every callback, so this presenter works only with that activity.
 */
package com.cytatix.operator.common.imagepicker;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.io.File;

public class PhotoPresenter extends BasePresenter {

    //保存图片到服务器
    public void uploadImage(String imagePath, PhotoActivity.TYPE type) {
        // When the file does not exist the method returns without any callback to the view.
        File file = new File(imagePath);
        if (!file.exists()) return;
        // The upload call is not passed to addDisposable; its string result becomes the value
        // stored in the record.
        AppManager.getInstance().getFileManager().uploadFileToServer("user_header_img", file, new ResultCallback<String>() {
            @Override
            public void onError(Throwable e) {
                ((PhotoActivity)view).onUploadFailed();
            }

            @Override
            public void onResult(String result) {
                // A type matching none of these branches ends the chain with no callback to the
                // view.
                if (type == PhotoActivity.TYPE.CORPORATION_LOGO) {
                    saveCorpLogo(result);
                } else if (type == PhotoActivity.TYPE.STAFF_AVATAR) {
                    saveStaffAvatar(result);
                } else if (type == PhotoActivity.TYPE.SHOP_MICKYHOUSE) {
                    saveCorpShareImg(result);
                }
            }
        });
    }


    /**
     * Loads the staff record for the session's staff id, sets staffAvatar, and then writes it
     * through saveStaff.
     */
    public void saveStaffAvatar(String avatar) {
        long staffId = UserSession.getInstance().getStaffId();

        addDisposable(AppManager.getInstance().getSyncManager().loadStaff(staffId, new ResultCallback<Staff>() {
            @Override
            public void onError(Throwable e) {
                ((PhotoActivity)view).onUploadFailed();
            }

            @Override
            public void onResult(Staff staff) {
                onStaffLoaded(staff);
            }

            // The whole record loaded from the server is modified and sent back, so only the
            // avatar field changes.
            public void onStaffLoaded(Staff staff) {
                staff.staffAvatar = avatar;
                saveStaff(staff);
            }
        }));
    }


    /**
     * Writes the staff record and reports success to the view only after the update returns.
     */
    public void saveStaff(Staff staff) {
        addDisposable(AppManager.getInstance().getSyncManager().updateStaff(staff, new ResultCallback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                ((PhotoActivity)view).onUploadFailed();
            }

            @Override
            public void onResult(VoidResp voidResp) {
                onStaffSaved(voidResp);
            }

            public void onStaffSaved(VoidResp voidResp) {
                ((PhotoActivity)view).onUploadSucceeded();
            }
        }));
    }

    /**
     * Loads the corporation, sets corpLogo, and nests the update inside the load callback so that
     * the update always sends the freshly loaded record.
     */
    private void saveCorpLogo(String logo) {
        addDisposable(AppManager.getInstance().getSyncManager().loadCorporation(new ResultCallback<Corporation>() {
            @Override
            public void onError(Throwable e) {
                ((PhotoActivity)view).onUploadFailed();
            }

            @Override
            public void onResult(Corporation corporation) {
                onCorporationLoaded(corporation);
            }

            public void onCorporationLoaded(Corporation corporation) {
                corporation.corpLogo = logo;
                // The inner update is also registered with addDisposable, so both requests share
                // the presenter's disposal.
                addDisposable(AppManager.getInstance().getSyncManager().updateCorporation2(corporation, new ResultCallback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        ((PhotoActivity)view).onUploadFailed();
                    }

                    @Override
                    public void onResult(VoidResp o) {
                        onCorporationSaved(o);
                    }

                    public void onCorporationSaved(VoidResp voidResp) {
                        ((PhotoActivity)view).onUploadSucceeded();
                    }
                }));
            }
        }));
    }

    /**
     * Works like saveCorpLogo, but on the corporation setting, and stores the value in
     * cloudStoreShareImg.
     */
    private void saveCorpShareImg(String cdnUrl) {
        addDisposable(AppManager.getInstance().getSyncManager().loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {
                ((PhotoActivity)view).onUploadFailed();
            }

            @Override
            public void onResult(CorporationSetting corporationSetting) {
                onSettingLoaded(corporationSetting);
            }

            public void onSettingLoaded(CorporationSetting corporationSetting) {
                corporationSetting.cloudStoreShareImg = cdnUrl;
                // The returned setting is not used; success only notifies the view.
                addDisposable(AppManager.getInstance().getSyncManager().updateCorporationSetting4(corporationSetting, new ResultCallback<CorporationSetting>() {
                    @Override
                    public void onError(Throwable e) {
                        ((PhotoActivity)view).onUploadFailed();
                    }

                    @Override
                    public void onResult(CorporationSetting o) {
                        onSettingSaved(o);
                    }

                    public void onSettingSaved(CorporationSetting o) {
                        ((PhotoActivity)view).onUploadSucceeded();
                    }
                }));
            }
        }));
    }
}
