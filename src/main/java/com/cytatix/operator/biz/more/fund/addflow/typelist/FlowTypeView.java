/*
 * View contract for the flow-type list screen: it shows the list or a single type, opens editing,
 * returns an int result and closes a dialog.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;

import java.util.List;

public interface FlowTypeView extends BaseView {
    void showFlowTypes(List<CustomFlowType> list);

    /**
     * Receives an int type from the presenter to hand back as the screen's result.
     */
    void setResult(int type);

    void showEditFlowType(CustomFlowType flowType);

    void showFlowType(CustomFlowType flowType);

    void dismissAllocationDialog();
}
