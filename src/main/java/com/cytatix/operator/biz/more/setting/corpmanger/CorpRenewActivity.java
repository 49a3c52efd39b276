/*
 * Renews a corporation from a template and routes the user to payment or back to login depending
 * on how the screen was reached. beforeInit fills templateId, staff and corporation before
 * initView sends them to the presenter's renew call. The presenter answers through onOrderCreated
 * or showErrorDialog. Both branch on fromLoginFlow, which decides whether the corporation is
 * logged out and the user is sent back to login.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;

import app.base.ThreadManager;
import app.wechat.api.WeChatApi;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CorpRenewActivity extends HiltCorpRenewActivity {

    @Inject
    CorpRenewPresenter injectedPresenter;

    private long templateId;
    private Staff staff;
    private Corporation corporation;
    /**
     * Set to true only when a serialized staff arrives in the intent, meaning the screen was
     * reached during login.
     */
    private boolean fromLoginFlow=false;



    @Override
    protected void beforeInit() {
        super.beforeInit();
        // Falls back to 0 when the intent carries no template_id extra.
        templateId=getIntent().getLongExtra("template_id",0);
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        // Without a staff extra, both staff and corporation come from the current session instead
        // of the intent.
        if(staff==null){
            staff= DIProvider.getProductManager().getStaff();
            corporation=DIProvider.getStockManager().getSyncManager().getCorporation();
        }else{
            fromLoginFlow=true;
            corporation= (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_corp_renew);
        showLoadingDialog("");
        presenter.renew(templateId,staff,corporation);
    }


    public void onOrderCreated(long orderId){
        // Hand the order to the payment app when it is available, otherwise open the order page
        if(WeChatApi.getInstance().isWxInstalled()){
            // Entries go into encodeLongList in this order: corporation id, order id, then the
            // fixed constant.
            List<Long> infos=new ArrayList<>();
            infos.add(corporation.corpId);
            infos.add(orderId);
            infos.add(20000003L);
            String encodedInfo=RoleUtil.encodeLongList(infos);
            WeChatApi.getInstance().openMainScene(encodedInfo);
            if(fromLoginFlow){
                // In the login flow, a 500 ms delay runs before logging out and restarting login;
                // otherwise the screen just closes.
                ThreadManager.getInstance().scheduleDelayed(this::returnToLogin,500);
            }else{
                finish();
            }
        }else{
            if(fromLoginFlow){
                // The login screen is started on a cleared task first, then PayOrderActivity is
                // started after it.
                Intent intent=new Intent(hostActivity,ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            Intent intent=new Intent(hostActivity,PayOrderActivity.class);
            intent.putExtra("order_id",orderId);
            // Passes the login-flow flag as a boolean under from_type.
            intent.putExtra("from_type",fromLoginFlow);
            startActivity(intent);
            finish();
        }
    }

    public void showErrorDialog(String msg){
        OneButtonDialog dialog=new OneButtonDialog.Builder().setTitle(msg).setBottomText(getString(R.string.iknow)).create(hostActivity);
        dialog.setListener(this::onDialogConfirm);
        // Not cancelable, so the button, which runs onDialogConfirm, is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void onDialogConfirm(View view){
        if(fromLoginFlow){
            UserSession.getInstance().logoutCorporation();
            Intent intent=new Intent(hostActivity,ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The host activity is finished in both cases.
        hostActivity.finish();
    }


    /**
     * Ends the corporation session, starts login on a cleared task and closes this screen.
     */
    private void returnToLogin(){
        UserSession.getInstance().logoutCorporation();
        Intent intent=new Intent(hostActivity,ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    protected CorpRenewPresenter createPresenter() {
        // Hands the Hilt-injected instance to the base class.
        return injectedPresenter;
    }

}
