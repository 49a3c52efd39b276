/*
 * Presenter that frames a list of express entries with a title row and a trailing row before
 * handing it to the view.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.pojo.ExpressInfo;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class ResultExpressListPresenter extends BasePresenter<ExpressListView> implements ExpressPresenterView {

    @Inject
    ResultExpressListPresenter() {
        super();
    }

    @Override
    public void addExpressItems(List<ExpressInfo> data) {
        if (data == null) {
            return;
        }
        // title item at the top
        ExpressInfo expressTop = new ExpressInfo();
        expressTop.type = 0;
        expressTop.title = R.string.results_from_this_survey;
        // Mutates the caller's list, which must accept add: three entries in become five, with the
        // header at index 0 and the type 2 item at index 4.
        data.add(0, expressTop);

        // trailing item of type 2
        ExpressInfo expressType = new ExpressInfo();
        expressType.type = 2;
        data.add(expressType);

        view.showExpressList(data);
    }
}
