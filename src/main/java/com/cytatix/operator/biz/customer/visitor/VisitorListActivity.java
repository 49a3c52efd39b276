/*
 * Activity whose only setup step puts the activity_visitor_list layout on screen.
 */
package com.cytatix.operator.biz.customer.visitor;

import android.os.Bundle;

import com.cytatix.operator.base.BaseBizActivity;
import com.paifa.operator.R;

public class VisitorListActivity extends BaseBizActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visitor_list);
    }
}
