/*
 * Builds the lists the batch price screen shows and submits the batch update. Enabled price types
 * come from the settings manager. A cost entry is prepended only when the user holds product
 * authority 32L. Each list is built fresh per call. The submit call shows a loading dialog and
 * always dismisses it. It reports success only on a result, and it assumes the attached view is a
 * BatchModifyPriceActivity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchProductRequest.ChangePrice;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProductSetting.PriceType;
import com.cytatix.operator.pojo.ProductSettingRead.PriceTypeRead;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ModifyPricePresenter extends BasePresenter {
  @Inject ProductManager productManager;
  @Inject BasicDataManager settingManager;

  @Inject
  ModifyPricePresenter() {
  }

  /**
   * 获取全部的价格类型
   */
  public List getPriceTypes() {
    List<PriceType> priceTypeList = new ArrayList<>();
    List<PriceType> priceTypes = settingManager.getProductSettingCopy().priceTypeAuthorityList();
    for (int i = 0; i < priceTypes.size(); i++) {
      PriceType priceType = priceTypes.get(i);
      if (priceType.priceTypeStatus) {
        priceType.setSelected(false);
        priceType.index = i + 1;
        priceTypeList.add(priceType);
      }
    }
    if (AuthorityChecker.hasProductAuthority(32L)) {
      PriceType costPriceType = new PriceType();
      costPriceType.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
      priceTypeList.add(0, costPriceType);
    }
    return priceTypeList;
  }

  /**
   * 获取需要修改的价格类型
   */
  public List getChangePrices(PriceType defaultPriceType) {
    List<ChangePrice> changePrices = new ArrayList<>();
    List<PriceTypeRead> priceTypes = settingManager.getProductSettingRead().getPriceTypeReadList();
    for (int i = 0; i < priceTypes.size(); i++) {
      PriceTypeRead priceType = priceTypes.get(i);
      if (priceType.getPriceTypeStatus()) {
        ChangePrice changePrice = new ChangePrice();
        changePrice.priceTypeName = priceType.getPriceTypeName();
        changePrice.priceIndex = priceType.getPriceTypeCode();
        changePrice.priceType = defaultPriceType.priceTypeCode;
        changePrice.basePriceName = defaultPriceType.priceTypeName;
        changePrice.originalPriceTypeCode = priceType.getPriceTypeCode();
        changePrices.add(changePrice);
      }
    }
    if (AuthorityChecker.hasProductAuthority(32L)) {
      ChangePrice costPriceType = new ChangePrice();
      costPriceType.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
      costPriceType.priceIndex = 0;
      costPriceType.priceType = defaultPriceType.priceTypeCode;
      costPriceType.basePriceName = defaultPriceType.priceTypeName;
      changePrices.add(0, costPriceType);
    }
    return changePrices;
  }

  /**
   * Codes 1 to 4 match the adapter's switch cases; mode 5 is not offered by this list.
   */
  public List getModifyPriceTypes() {
    List<CommonListSelect> modifyPriceTypes = new ArrayList<>();
    modifyPriceTypes.add(new CommonListSelect(1, KpApp.getAppResources().getString(R.string.fixed_proportion)));
    modifyPriceTypes.add(new CommonListSelect(2, KpApp.getAppResources().getString(R.string.fixed_price_add)));
    modifyPriceTypes.add(new CommonListSelect(3, KpApp.getAppResources().getString(R.string.fixed_price_sub)));
    modifyPriceTypes.add(new CommonListSelect(4, KpApp.getAppResources().getString(R.string.flat_price)));
    return modifyPriceTypes;
  }

  /**
   * 提交批量修改价格
   */
  public void submitBatchPrice(BatchProductRequest product) {
    ((BatchModifyPriceActivity) view).showLoadingDialog("");
    addDisposable(productManager.batchUpdateProducts(product, new ResultCallback<VoidResp>() {
      @Override public void onResult(VoidResp resp) {
        ((BatchModifyPriceActivity) view).dismissDialog();
        ((BatchModifyPriceActivity) view).showSaveSuccess();
      }

      @Override public void onError(Throwable t) {
        ((BatchModifyPriceActivity) view).dismissDialog();
      }
    }));
  }
}
