/*
 * View contract for the replenishment screen. It shows a loading state, a page of restock items
 * with a has-more flag and a page number, the checked products as a category list (flagged as
 * submit or not), and the result of a submitted request.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;

import java.util.List;

public interface ReplenishmentView extends BaseView {

    void showLoading();

    void showProducts(List<ReStock> list, boolean hasMore, int page);

    void showCheckedProducts(boolean isSubmit,List<Category> list);

    void showSubmitResult(ReplenishmentProductRequest request);
}
