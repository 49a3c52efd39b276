/*
 * Presenter for the spec element screen, calling the injected ProductManager to add one element to
 * a spec group or to fetch a spec's full detail. Both calls cast the attached view to
 * SpecElementView2, show a loading dialog and register the returned disposable with the base
 * presenter, so such a view must be attached first. On success the dialog is dismissed and the
 * result is handed to the view. On error the dialog is only dismissed and the view receives
 * nothing else.
 */
package com.cytatix.operator.biz.product.create.specification;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.PinyinUtils;

import app.base.ResultCallback;

import javax.inject.Inject;

public class SpecElementPresenter extends BasePresenter implements SpecPresenterContract {

    @Inject
    ProductManager specManager;

    @Inject
    SpecElementPresenter() {

    }

    public void createElement(Spec spec, SpecGroup group, String elementName) {
        SpecElementView2 activity = (SpecElementView2) view;
        activity.showLoadingDialog("");
        // The request carries the spec id, the group's id and its group type, together with the
        // new element's name.
        addDisposable(specManager.addSpecGroupElement(spec.specId, group.specGroupId, group.specGroupType, elementName, new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                handleElementCreated((SpecElement) obj);
            }

            public void handleElementCreated(SpecElement element) {
                ((SpecElementView2) SpecElementPresenter.this.view).dismissDialog();
                ((SpecElementView2) SpecElementPresenter.this.view).onElementSaved(element);
            }

            @Override
            public void onError(Throwable error) {
                ((SpecElementView2) SpecElementPresenter.this.view).dismissDialog();
            }
        }));
    }

    public void loadSpecDetail(long specId) {
        SpecElementView2 activity = (SpecElementView2) view;
        activity.showLoadingDialog("");
        addDisposable(specManager.getCorpSpecById(specId, new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                handleDetailLoaded((SpecDetail) obj);
            }

            public void handleDetailLoaded(SpecDetail detail) {
                // Each element of each non-empty group gets its full pinyin and its pinyin
                // initials, upper-cased, before the detail reaches the view. Null or empty group
                // and element lists are skipped. The upper-cased values are what
                // SpecListItem.searchElements compares against.
                if (detail.proSpecGroups != null && detail.proSpecGroups.size() > 0) {
                    for (SpecGroup group : detail.proSpecGroups) {
                        if (group.specGroupElements != null && group.specGroupElements.size() > 0) {
                            for (SpecElement element : group.specGroupElements) {
                                element.allPinYin = PinyinUtils.toPinyin(element.elementName).toUpperCase();
                                element.firstPinYin = PinyinUtils.toPinyinInitials(element.elementName).toUpperCase();
                            }
                        }
                    }
                }

                ((SpecElementView2) SpecElementPresenter.this.view).dismissDialog();
                ((SpecElementView2) SpecElementPresenter.this.view).onDetailLoaded(detail);
            }

            @Override
            public void onError(Throwable error) {
                ((SpecElementView2) SpecElementPresenter.this.view).dismissDialog();
            }
        }));
    }
}
