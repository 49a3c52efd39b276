package app.inject;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.model.SortableItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the leads screen. The leads themselves are listed by the web page; this presenter
 * keeps the native sort options and the filter (handling staff, days without a visit, industry)
 * whose confirmed choices the screen sends to the page.
 */
public class CluePresenter extends BasePresenter<CluePresenter.ClueView> {

    /**
     * The leads screen: it opens the filter dialog with the items the presenter built.
     */
    public interface ClueView extends BaseView {
        void showFilterDialog(List<FilterItem> filterEntityList);
    }

    /** The filter as last confirmed; null until the first confirm or after a reset. */
    private List<FilterItem> savedFilters;

    @Inject
    public CluePresenter() {
    }

    /**
     * Sort keys of the leads list; the third (last follow-up) is the request's default key.
     */
    public List<SortableItem> getSortList() {
        List<SortableItem> sortList = new ArrayList<>();
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.sort_by_create_time), "createTime", ListSelectBean.SortType.NONE, true, true));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.distance_first), "distance", ListSelectBean.SortType.NONE, true, false));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.sort_by_follow_up), "lastFollowTime", ListSelectBean.SortType.NONE, true, false));
        return sortList;
    }

    public void saveFilterList(List<FilterItem> filterEntityList) {
        savedFilters = (List<FilterItem>) SerializeUtils.copyObject(filterEntityList);
    }

    public void resetFilter() {
        savedFilters = null;
    }

    /**
     * Shows the confirmed filter again, or builds a new one from the staff and industry lists.
     */
    public void loadFilterList() {
        if (savedFilters != null) {
            view.showFilterDialog((List<FilterItem>) SerializeUtils.copyObject(savedFilters));
            return;
        }
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List>() {
            @Override
            public void onResult(List staffs) {
                loadIndustries(staffs);
            }

            @Override
            public void onError(Throwable e) {
                loadIndustries(new ArrayList());
            }
        }));
    }

    private void loadIndustries(List staffs) {
        addDisposable(DIProvider.getStockManager().getSyncManager().loadCustomerIndustry(new ResultCallback<List>() {
            @Override
            public void onResult(List industries) {
                showFilters(staffs, industries);
            }

            @Override
            public void onError(Throwable e) {
                showFilters(staffs, new ArrayList());
            }
        }));
    }

    private void showFilters(List staffs, List industries) {
        if (view == null) {
            return;
        }
        view.dismissDialog();
        List<FilterItem> filterItems = new ArrayList<>();
        filterItems.add(FilterItem.FilterItemBuilder.create(18)
                .title(KpApp.getAppResources().getString(R.string.handler_person))
                .visible(true)
                .multiSelect(false)
                .children(staffs)
                .build());
        List<CommonListSelect> visitStates = new ArrayList<>();
        visitStates.add(new CommonListSelect(30, KpApp.getAppResources().getString(R.string.not_visited_in_30_days)));
        filterItems.add(FilterItem.FilterItemBuilder.create(24)
                .title(KpApp.getAppResources().getString(R.string.visiting_state))
                .children(visitStates)
                .build());
        filterItems.add(FilterItem.FilterItemBuilder.create(25)
                .title(KpApp.getAppResources().getString(R.string.industry))
                .visible(true)
                .multiSelect(true)
                .children(industries)
                .build());
        view.showFilterDialog(filterItems);
    }
}
