/*
 * Lists the corporations passed in as a serialized list and routes the user onward when one is
 * tapped. onPreInit deserializes the list, initData builds the adapter around that same list
 * object, and onPostInit attaches the click handler to that adapter. A corporation with
 * finishStatus 0 goes to the registration screen. Any other opens the bind screen for a result,
 * and result code 100003 shows a non-cancelable dialog whose button posts a LogoutEvent and
 * leaves.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.databinding.ActivitySelectCorporationBinding;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.List;

public class SelectCorporationActivity extends BaseBindingActivity<ActivitySelectCorporationBinding> {

    private List<LoginCorpResp> corporations;
    private CorporationAdapter adapter;

    @Override
    protected void onPreInit() {
        byte[] array = getIntent().getByteArrayExtra("corporation_list");
        // Unchecked cast: the "corporation_list" extra must hold a serialized List<LoginCorpResp>,
        // and this same list object is later handed to the adapter.
        corporations = (List<LoginCorpResp>) SerializeUtils.deserialize(array);
    }

    @Override
    protected void onPostInit() {
        // Needs the adapter created in initData, so that method must have run before this one.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes corporations directly; this matches the rows because the
            // adapter was built on this same list.
            LoginCorpResp resp = corporations.get(position);
            // 选择一个公司去完善资料
            if (resp.finishStatus == 0) {
                RegisterCorpActivity.start(hostActivity, resp);
            } else {
                Intent intent = new Intent(hostActivity, BindCorporationActivity.class);
                intent.putExtra("select_corporation", true);
                intent.putExtra("login_corp_resp", SerializeUtils.serialize(resp));
                // The callback receives the bind screen's result code; only 100003 is acted on,
                // and every other code is ignored.
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode1, data1) -> {
                    if (resultCode1 == 100003) {
                        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(hostActivity.getString(R.string.token_expires_hint)).create(this);
                        oneButtonDialog.setCancelable(false);
                        oneButtonDialog.show();
                        oneButtonDialog.setListener(v -> {
                            // The logout event is posted before onBackPressed, so it goes out
                            // before this screen is left.
                            ThreadManager.getInstance().postEvent(new LogoutEvent());
                            onBackPressed();
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new CorporationAdapter(R.layout.item_of_choose_corporation, corporations);
        binding.rvCorporation.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCorporation.setAdapter(adapter);
        binding.rvCorporation.setHasFixedSize(true);
    }

    @Override
    protected ActivitySelectCorporationBinding createBinding() {
        return ActivitySelectCorporationBinding.inflate(getLayoutInflater());
    }

    /**
     * Empty marker event, posted through ThreadManager when the bind screen returns result code
     * 100003.
     */
    public static class LogoutEvent {
    }

}
