/*
 * Deprecated drawer-shell base activity. When launched with the is_main_activity extra set, it
 * subscribes to the upgrade check and passes 2 to showBulletinOrFetch.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.DownloadFileUtil2;

@Deprecated
@SuppressLint("Registered")
public abstract class BaseMainActivity extends DrawerMenuMainBindingActivity {

    protected BulletinManager bulletinManager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initEvents() {
        // Assigned before the extra check, so bulletinManager is set in every instance, not only
        // main ones.
        bulletinManager = DIProvider.getBulletinManager();
        // The extra defaults to false, so an intent without it skips both the upgrade check and
        // the bulletin.
        if (getIntent().getBooleanExtra("is_main_activity", false)) {
            addSubscription(DownloadFileUtil2.subscribeUpgradeCheck());

            // 显示通知框
            bulletinManager.showBulletinOrFetch(2);
        }
    }

    /**
     * Because super is not called, views and fragments also get no saved state when the activity
     * is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

}
