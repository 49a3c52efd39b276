/*
 * Loads every staff member through the sync manager and adds uppercase pinyin forms of each name.
 * It caches the result and sends the StaffManagerListActivity view either a grouped, sorted list
 * or a search result. loadStaffList fills staffList, and filterStaff and arrangeStaffList both
 * read it, so they only ever see what the last successful load stored. Each remote call shows a
 * loading dialog and dismisses it on both outcomes. On error the screen is left through goBack.
 */
package app.staff;

import android.text.TextUtils;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.utils.RegexUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StaffListPresenter extends BasePresenter {
    /**
     * Cache of the last loaded staff, emptied and refilled on each successful load.
     */
    private List<Staff> staffList = new ArrayList<>();

    /**
     * owner and action are passed on to arrangeStaffList. Action 50 also skips updating the staff
     * count shown by the view.
     */
    public void loadStaffList(final Staff owner, final int action) {
        ((StaffManagerListActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(false, new ResultCallback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                ((StaffManagerListActivity) view).dismissDialog();
                if (action != 50) {
                    ((StaffManagerListActivity) view).setCurrentStaffCount(staffs.size());
                }
                // 获取名字的全拼和拼音首字母
                for (Staff staff : staffs) {
                    // The pinyin fields are filled here because filterStaff reads firstPinYin and
                    // allPinYin for letter-only queries without computing them itself.
                    staff.allPinYin = PinyinUtils.toPinyin(staff.staffName).toUpperCase();
                    staff.firstPinYin = PinyinUtils.toPinyinInitials(staff.staffName).toUpperCase();
                }
                // Clearing before addAll replaces the cache rather than appending, so a reload
                // never duplicates staff.
                staffList.clear();
                staffList.addAll(staffs);
                String searchText = ((StaffManagerListActivity) view).getSearchText();
                // When the search box already holds text, the query is applied again to the fresh
                // data so the visible list stays filtered. Otherwise the grouped view is rebuilt.
                if (TextUtils.isEmpty(searchText)) {
                    arrangeStaffList(owner, action);
                } else {
                    filterStaff(((StaffManagerListActivity) view).getSearchText());
                }
            }

            @Override
            public void onError(Throwable e) {
                ((StaffManagerListActivity) view).dismissDialog();
                ((StaffManagerListActivity) view).goBack();
            }
        }));
    }

    /**
     * The shape of the query chooses which fields are tried and in what order. Each pass skips
     * staff already found, so a person appears once, ranked by the first field that matched.
     * Example: "138" is all digits, so phone matches come first, then name, then email. The digit
     * pattern also matches the empty string, and contains("") is true, so an empty query returns
     * every cached staff in cache order.
     */
    public void filterStaff(String queryString) {
        List<Staff> found = new ArrayList<>();
        // 根据手机号搜索
        if (RegexUtils.isMatch(queryString, "^[0-9]*$")) {
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                // Phone and email are matched as typed, while names are compared after uppercasing
                // both sides.
                if (staff.staffPhone.contains(queryString)) {
                    found.add(staff);
                }
            }
            // 根据姓名搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(queryString.toUpperCase())) {
                    found.add(staff);
                }
            }
            // 根据邮箱搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(queryString)) {
                    found.add(staff);
                }
            }
            // 根据拼音搜索
        } else if (RegexUtils.isMatch(queryString, "^[a-zA-Z]+$")) {
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.firstPinYin.toUpperCase().contains(queryString.toUpperCase())) {
                    found.add(staff);
                }
            }
            // 根据拼音搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.allPinYin.toUpperCase().contains(queryString.toUpperCase())) {
                    found.add(staff);
                }
            }
            // 根据姓名搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(queryString.toUpperCase())) {
                    found.add(staff);
                }
            }
            // 根据邮箱搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(queryString)) {
                    found.add(staff);
                }
            }
        } else if (queryString.contains("@")) {
            // 根据邮箱搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(queryString)) {
                    found.add(staff);
                }
            }
            // 根据姓名搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(queryString.toUpperCase())) {
                    found.add(staff);
                }
            }
        } else { // 都不符合就按姓名搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(queryString.toUpperCase())) {
                    found.add(staff);
                }
            }
            // 根据邮箱搜索
            for (Staff staff : staffList) {
                if (found.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(queryString)) {
                    found.add(staff);
                }
            }
        }
        ((StaffManagerListActivity) view).showStaffs(found);
    }

    /**
     * operationType is sent to the sync manager unchanged. On success the view is told to refresh
     * through notifyStaffChanged, and only operationType 0 also shows the toast.
     */
    public void deleteStaff(final Staff staff, final long operationType) {
        ((StaffManagerListActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().deleteStaff(staff, operationType, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                ((StaffManagerListActivity) view).dismissDialog();
                ((StaffManagerListActivity) view).notifyStaffChanged();
                if (operationType == 0) {
                    ((StaffManagerListActivity) view).showToastResId(R.string.delete_staff_convert_to_highseas_succeed);
                }
            }

            @Override
            public void onError(Throwable e) {
                ((StaffManagerListActivity) view).dismissDialog();
                ((StaffManagerListActivity) view).goBack();
            }
        }));

    }

    /**
     * Builds the display order as follows: role 1 staff in cache order, then the other active
     * staff, then, if any exist, a null marker followed by departed staff newest first. Departed
     * means bit 1 of staffStatus is set. Example: A role 1, B role 2 created 5, C role 2 created
     * 9, D departed created 7 gives [A, C, B, null, D]. With action 50, the owner (matched by
     * staffId) and all departed staff are dropped, so no marker is added.
     */
    public void arrangeStaffList(Staff owner, int action) {
        List<Staff> found = new ArrayList<>();
        List<Staff> staffs = new ArrayList<>();
        List<Staff> deleteStaffs = new ArrayList<>();
        for (Staff staff : staffList) {
            if (action == 50) {
                // 排除自己
                if (owner.staffId == staff.staffId) {
                    continue;
                }
                // 排除离职员工
                if ((staff.staffStatus & 1L) != 0) {
                    continue;
                }
            }
            // 店长单独放置
            if (staff.role == 1) {
                found.add(staff);
            } else {
                if (action == 50) {
                    staffs.add(staff);
                } else {
                    if ((staff.staffStatus & 1L) != 0) {
                        deleteStaffs.add(staff);
                    } else {
                        staffs.add(staff);
                    }
                }
            }
        }
        Collections.sort(staffs, StaffListPresenter::compareByRoleThenCreateTime);
        if (deleteStaffs.size() > 0) {
            Collections.sort(deleteStaffs, StaffListPresenter::compareByCreateTimeDesc);
            //为离职员工打上标记
            staffs.add(null);
            staffs.addAll(deleteStaffs);
        }

        if (found.size() > 0) {
            // 添加到集合首位
            staffs.addAll(0, found);
        }
        ((StaffManagerListActivity) view).showStaffs(staffs);
    }

    /**
     * Role ascending, then newest createTime first. Long.compare avoids the overflow a subtraction
     * could cause.
     */
    private static int compareByRoleThenCreateTime(Staff left, Staff right) {
        if (left.role != right.role) {
            return Integer.compare(left.role, right.role);
        }
        return Long.compare(right.createTime, left.createTime);
    }

    private static int compareByCreateTimeDesc(Staff left, Staff right) {
        return Long.compare(right.createTime, left.createTime);
    }
}
