/*
 * Presenter for the specification category screen, which loads the spec list from getCorpSpecList
 * and saves an edited spec detail. Each call fetches the product manager from DIProvider, shows a
 * loading dialog on the attached SpecificationCategoryActivity and registers the disposable with
 * the base presenter. On error the dialog is only dismissed.
 */
package com.cytatix.operator.biz.product.create.specification;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.utils.PinyinUtils;

import app.base.ResultCallback;

import java.util.List;

public class SpecificationCategoryPresenter extends BasePresenter {
    /**
     * editable is not read here; it is passed unchanged to updateAllSpecs along with the loaded
     * list.
     */
    public void loadSpecs(boolean editable) {
        SpecificationCategoryActivity activity = (SpecificationCategoryActivity) view;
        activity.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getProductManager().getCorpSpecList(new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                handleSpecsLoaded((List<Spec>) obj);
            }

            public void handleSpecsLoaded(List<Spec> specs) {
                // Every spec gets its upper-cased full pinyin and pinyin initials before the list
                // reaches the activity.
                for (Spec spec : specs) {
                    spec.allPinYin = PinyinUtils.toPinyin(spec.specName).toUpperCase();
                    spec.firstPinYin = PinyinUtils.toPinyinInitials(spec.specName).toUpperCase();
                }

                ((SpecificationCategoryActivity) SpecificationCategoryPresenter.this.view).dismissDialog();
                ((SpecificationCategoryActivity) SpecificationCategoryPresenter.this.view).updateAllSpecs(editable, specs);
            }

            // No error reaches the activity; it only loses the loading dialog.
            @Override
            public void onError(Throwable error) {
                ((SpecificationCategoryActivity) SpecificationCategoryPresenter.this.view).dismissDialog();
            }
        }));
    }

    /**
     * The detail returned by specInfoEdit is passed to the activity's onDetailLoaded after the
     * dialog closes.
     */
    public void saveSpecDetail(SpecDetail detail) {
        SpecificationCategoryActivity activity = (SpecificationCategoryActivity) view;
        activity.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getProductManager().specInfoEdit(detail, new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                handleDetailSaved((SpecDetail) obj);
            }

            public void handleDetailSaved(SpecDetail savedDetail) {
                ((SpecificationCategoryActivity) SpecificationCategoryPresenter.this.view).dismissDialog();
                ((SpecificationCategoryActivity) SpecificationCategoryPresenter.this.view).onDetailLoaded(savedDetail);
            }

            @Override
            public void onError(Throwable error) {
                ((SpecificationCategoryActivity) SpecificationCategoryPresenter.this.view).dismissDialog();
            }
        }));
    }
}
