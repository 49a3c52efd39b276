/*
 * Drives the add and edit staff screen. It loads or creates a Staff, follows a successful load
 * with a corporation load, and sends add or update requests, reporting each outcome to the view.
 * Every call casts view to AddStaffActivity, so the presenter works only with that activity. Each
 * returned subscription is passed to addDisposable.
 */
package com.cytatix.operator.biz.staff.add;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AddStaffPresenter extends BasePresenter {

  public void loadStaff(long staffId) {
    view.showLoadingDialog("");
    // -1 means a new staff member is being created
    if (staffId == -1L) {
      // The new record goes through preProcessAuthority before fillStaff, while a loaded record is
      // filled as returned.
      Staff staff = DataManager.getInstance().newStaff();
      staff.preProcessAuthority();
      ((AddStaffActivity) view).fillStaff(staff);
      loadCorporation();
    } else {
      addDisposable(DIProvider.getStockManager().getSyncManager().loadStaff(staffId, new ResultCallback<Staff>() {
        @Override
        public void onResult(Staff staff) {
          ((AddStaffActivity) view).fillStaff(staff);
          loadCorporation();
        }

        // A failed load closes the page instead of showing an empty form.
        @Override
        public void onError(Throwable throwable) {
          ((AddStaffActivity) view).exitPage();
        }
      }));
    }
  }

  /**
   * Sends the staff through updateStaff, not addStaff. Success and failure reach the same view
   * handlers that saveStaff uses.
   */
  public void submitStaffDeletion(Staff staff) {
    addDisposable(DIProvider.getStockManager().getSyncManager().updateStaff(staff, new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp voidResp) {
        ((AddStaffActivity) view).onSaveSucceed();
      }

      @Override
      public void onError(Throwable throwable) {
        ((AddStaffActivity) view).onCancelPressed();
      }
    }));
  }

  public void saveStaff(Staff staff) {
    addDisposable(DIProvider.getStockManager().getSyncManager().addStaff(staff, new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp voidResp) {
        // The statistics event is recorded only on a successful add, before the view is told.
        StatisticsUtils.onEvent("Set_StaffManagement_Submit");
        ((AddStaffActivity) view).onSaveSucceed();
      }

      @Override
      public void onError(Throwable throwable) {
        ((AddStaffActivity) view).onCancelPressed();
      }
    }));
  }

  /**
   * Returns string resource ids in display order, as a raw List. With neither cloud nor stock
   * management it holds 10 entries. Cloud adds two entries (12), and hasStockManagement adds the
   * two stock entries after order_placing_setting, for at most 14.
   */
  public List getPermissionList(boolean hasStockManagement) {
    List<Integer> permissionList = new ArrayList<>();
    permissionList.add(R.string.staff_manager);
    permissionList.add(R.string.corporation_info);
    if (StoreDataUtils.getCorpRead().isHasCloud()) {
      permissionList.add(R.string.cloud_store_setting);
    }
    permissionList.add(R.string.shop_product_setting);
    permissionList.add(R.string.order_placing_setting);
    if (hasStockManagement) {
      permissionList.add(R.string.stock_order_placing_setting);
      permissionList.add(R.string.stock_setting);
    }
    permissionList.add(R.string.receive_money_way);
    permissionList.add(R.string.cost_way);
    permissionList.add(R.string.decimal_setting);
    permissionList.add(R.string.recover_product);
    permissionList.add(R.string.crush_order);
    permissionList.add(R.string.crush_all_data);
    if (StoreDataUtils.getCorpRead().isHasCloud()) {
      permissionList.add(R.string.store_code_bind);
    }
    return permissionList;
  }

  public void loadCorporation() {
    // A loading dialog is shown only while canSave is false, but every outcome dismisses the
    // dialog.
    if (!((AddStaffActivity) view).canSave)
      ((AddStaffActivity) view).showLoadingDialog("");
    addDisposable(DIProvider.getStockManager().getSyncManager().loadCorporation(new ResultCallback<Corporation>() {
      @Override
      public void onResult(Corporation corporation) {
        ((AddStaffActivity) view).dismissDialog();
        // canSave is cleared the first time it is seen true, so only that load calls
        // showCorporation and later loads call setCorporation.
        if (((AddStaffActivity) view).canSave) {
          ((AddStaffActivity) view).canSave = false;
          ((AddStaffActivity) view).showCorporation(corporation);
        } else {
          ((AddStaffActivity) view).setCorporation(corporation);
        }
      }

      @Override
      public void onError(Throwable throwable) {
        ((AddStaffActivity) view).dismissDialog();
        ((AddStaffActivity) view).exitPage();
      }
    }));
  }
}
