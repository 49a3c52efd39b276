package com.cytatix.operator.biz.bulletin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.more.loans.LoansWebViewActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.databinding.ActivityMessageBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MessageActivity extends MessageBaseActivity {

    private BulletinItem systemItem;
    private BulletinItem activityItem;
    private BulletinItem recommendationItem;
    private BulletinItem productBulletinItem;

    private BulletinItem borrowItem;

    private List itemList;

    private MessageListAdapter adapter;

    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    BasicDataManager dealerManager;
    @Inject
    BulletinManager bulletinManager;
    @Inject
    UserSession sessionManager;
    @Inject
    MessagePresenter messagePresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void onPreInit() {
        if ( UserSession.getInstance().getSessionState() != 4 ) {
            finish();
            return;
        }

        itemList = new ArrayList();
        systemItem = BulletinItem.create(getString(R.string.system_bulletin), 0);
        activityItem = BulletinItem.create(getString(R.string.activity_information), 1);
        recommendationItem = BulletinItem.create(getString(R.string.product_recommendation), 2);
        itemList.addAll(Arrays.asList(systemItem, activityItem, recommendationItem));
        if (dealerManager.getCorpRead().isDLDealer()) {
            productBulletinItem = BulletinItem.create(getString(R.string.product_bulletin), 3);
            itemList.add(productBulletinItem);
        }
    }


    @Override
    protected MessagePresenter createPresenter() {
        return messagePresenter;
    }

    @Override
    protected void initData() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new MessageListAdapter(itemList);
        adapter.bindToRecyclerView(binding.rvList);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadBulletinSummary();
    }

    /**
     * 获取借钱跳转url
     */
    private String buildLoansUrl() {
        return KpOperatorApiManager.getInstance().getWebviewUrl() + "loan/index.html" + KpOperatorApiManager.getInstance().getLoansUrl();
    }

    private void requestLoansPermission() {
        new PermissionUtils() {
            @Override
            public void onPermissionDenied() {
                showToastResId(R.string.no_permission_hint);
            }

            @Override
            public void onPermissionGranted() {
                try {
                    LoansWebViewActivity.start(hostActivity, buildLoansUrl());
                } catch (Exception e) {
                    showToastResId(R.string.no_permission_hint);
                    Logger.logThrowable(e);
                }
            }
        }.requestPermissionsWithSettings(this, R.string.loans_permission_hint, PermissionConfig.storagePermissions());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((BulletinItem) itemList.get(position)).type == 5) {
            // 借钱单独处理
            bulletinManager.fetchPage(5, null);
            requestLoansPermission();
        } else {
            MessageListActivity.start(this, ((BulletinItem) itemList.get(position)).type);
        }
    }

    public void updateCounts(BulletinSummaryResp resp) {
        systemItem.unreadCount = resp.systemCount;
        activityItem.unreadCount = resp.activityCount;
        recommendationItem.unreadCount = resp.functionCount;
        if (productBulletinItem != null) {
            productBulletinItem.unreadCount = resp.productChangeCount;
        }
        if (borrowItem != null) {
            borrowItem.unreadCount = resp.borrowCount;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ActivityMessageBinding createBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }
}
