/*
 * Callbacks the presenter uses to drive the unit rule screen: render rules or an empty state, hide
 * loading, show an add-rule check result, confirm a save, show product settings.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;

import java.util.List;

public interface UnitRuleView extends BaseView {
    /**
     * The list holds the unit rules the presenter loaded.
     */
    void showUnitRules(List<UnitRule> rules);

    void hideLoading();

    void showEmptyState();

    void showCheckResult(CheckAddUnitRuleResp result);

    void onSaveSuccess();

    void showProductSetting(ProductSetting setting);
}
