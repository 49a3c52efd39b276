/*
 * Screen that lists express companies passed in through createIntent and returns the one the user
 * picks under the "express" extra. Tapping a type 1 row returns it directly. A type 2 row opens
 * ExpressCompanyListActivity for a result and relays that pick back as its own. The list reaches
 * the adapter through the presenter's showExpressList callback.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityResultExpressListBinding;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import java.util.List;

import javax.inject.Inject;

public class ResultExpressListActivity extends HiltResultExpressListActivity
        implements ExpressListView {
    /**
     * The "express_list" key written here is read back in initData.
     */
    public static Intent createIntent(Context context, List<ExpressInfo> items) {
        Intent intent = new Intent(context, ResultExpressListActivity.class);
        intent.putExtra("express_list", SerializeUtils.serialize(items));
        return intent;
    }

    private ExpressCompanyListAdapter adapter;

    @Inject
    ResultExpressListPresenter resultExpressListPresenter;

    private void onSelectResult(int resultCode, Intent intent) {
        // Only RESULT_OK with a non-null intent is relayed; a cancelled pick leaves this screen
        // open.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // The picked company was serialized under "express" by
                // ExpressCompanyListActivity.returnExpress.
                ExpressInfo info = (ExpressInfo) SerializeUtils.deserialize(intent.getByteArrayExtra("express"));
                returnExpress(info);
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpressInfo info = this.adapter.getData().get(position);

        // Type 1 returns at once and type 2 opens the full picker; titles and other types do
        // nothing.
        switch (info.type) {
            case 1:
                returnExpress(info);
                break;
            case 2:
                Intent intent = new Intent(this, ExpressCompanyListActivity.class);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent,
                        this::onSelectResult);
                break;
            default:
                break;
        }
    }

    @Override
    protected ExpressPresenterView createPresenter() {
        // Returns the injected field, which is null until injection has run.
        return resultExpressListPresenter;
    }

    private void returnExpress(ExpressInfo info) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("express", SerializeUtils.serialize(info));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void showExpressList(List<ExpressInfo> items) {
        // Replaces the adapter's data with the list the presenter supplies.
        adapter.setNewData(items);
    }

    @Override
    protected ActivityResultExpressListBinding createBinding() {
        return ActivityResultExpressListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built with null data; rows arrive later through showExpressList.
        adapter = new ExpressCompanyListAdapter(null);
        adapter.bindToRecyclerView(binding.recyclerView);

        // The extra must hold a serialized List of ExpressInfo, since the cast is unchecked.
        List<ExpressInfo> items = (List<ExpressInfo>) SerializeUtils.deserialize(getIntent().getByteArrayExtra(
                "express_list"));
        presenter.addExpressItems(items);
    }
}
