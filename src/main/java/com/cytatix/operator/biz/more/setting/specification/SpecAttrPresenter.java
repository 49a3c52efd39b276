/*
 * Loads the spec list, loads one spec's detail and saves a detail, and hands each result to the
 * SpecAttrView. Every request's subscription is tracked through addDisposable. Before display,
 * each spec name and each element name gets its full pinyin and its pinyin initials in upper case,
 * stored on allPinYin and firstPinYin. Loading and saving a detail show a loading dialog and
 * dismiss it on both outcomes, while the spec list load shows no dialog.
 */
package com.cytatix.operator.biz.more.setting.specification;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.PinyinUtils;

import java.util.List;

import javax.inject.Inject;

public class SpecAttrPresenter extends BasePresenter<SpecAttrView> implements SpecAttrPresenterContract {
    /**
     * Filled by field injection, for example through SpecAttrPresenterMembersInjector; detail
     * loads and saves depend on it.
     */
    @Inject ProductManager specManager;

    @Inject SpecAttrPresenter() {

    }

    @Override
    public void loadSpecs() {
        // The spec list comes from the stock manager's sync manager, not from the injected
        // specManager.
        addDisposable(DIProvider.getStockManager().getSyncManager().loadSpecList(new ResultCallback<List<Spec>>() {
            @Override
            public void onResult(List<Spec> result) {
                onSpecsLoaded(result);
            }

            public void onSpecsLoaded(List<Spec> specs) {
                for (Spec spec : specs) {
                    spec.allPinYin = PinyinUtils.toPinyin(spec.specName).toUpperCase();
                    spec.firstPinYin = PinyinUtils.toPinyinInitials(spec.specName).toUpperCase();
                }
                view.showSpecs(specs);
            }

            @Override
            public void onError(Throwable throwable) {
                // Null tells the view that loading failed, as opposed to an empty list from a
                // successful load.
                view.showSpecs(null);
            }

        }));
    }

    public void loadSpecDetail(long specId) {
        view.showLoadingDialog("");
        addDisposable(specManager.getCorpSpecById(specId, new ResultCallback<SpecDetail>() {
            @Override
            public void onResult(SpecDetail result) {
                replySpecDetail(result);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                view.onLoadFailed();
            }

            public void replySpecDetail(SpecDetail specDetail) {
                // Groups and element lists that are null or empty are skipped, and the detail is
                // still shown.
                if (specDetail.proSpecGroups != null && specDetail.proSpecGroups.size() > 0) {
                    for (SpecGroup specGroup : specDetail.proSpecGroups) {
                        if (specGroup.specGroupElements != null && specGroup.specGroupElements.size() > 0) {
                            for (SpecElement specElement : specGroup.specGroupElements) {
                                specElement.allPinYin = PinyinUtils.toPinyin(specElement.elementName).toUpperCase();
                                specElement.firstPinYin = PinyinUtils.toPinyinInitials(specElement.elementName)
                                        .toUpperCase();
                            }
                        }
                    }
                }
                // The dialog is dismissed before the detail is handed over, on the success path as
                // well as on error.
                view.dismissDialog();
                view.showSpecDetail(specDetail);
            }
        }));
    }

    public void saveSpecDetail(SpecDetail specDetail) {
        view.showLoadingDialog("");
        // Clears specElements on the caller's own object before sending, so that instance keeps no
        // element list afterward.
        specDetail.specElements = null;
        addDisposable(specManager.specInfoEdit(specDetail, new ResultCallback<SpecDetail>() {
            @Override
            public void onResult(SpecDetail result) {
                replySaved(result);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                view.onSaveFailed();
            }

            public void replySaved(SpecDetail specDetail) {
                view.dismissDialog();
                // The view receives the detail returned by the server, not the object that was
                // sent.
                view.onSaveSucceeded(specDetail);
            }
        }));
    }
}
