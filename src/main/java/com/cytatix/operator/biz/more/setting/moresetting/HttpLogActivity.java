package com.cytatix.operator.biz.more.setting.moresetting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cytatix.operator.databinding.ActivityHttpLogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows four log tabs, each a HttpLogFragment chosen by its position.
 */
public class HttpLogActivity extends HttpLogHiltActivity {

  public List<String> tabTitles = new ArrayList<>();

  @Override
  protected void onPreInit() {
    // Titles are in page order; the index of each title is the LOG_INDEX its fragment receives.
    tabTitles.add("请求日志");
    tabTitles.add("当前服务器");
    tabTitles.add("加载记录");
    tabTitles.add("更新记录");
  }

  @Override
  protected void initData() {
    LogPagerAdapter adapter = new LogPagerAdapter(getSupportFragmentManager());
    binding.vpLogs.setAdapter(adapter);
    binding.tlLogs.setupWithViewPager(binding.vpLogs);
  }

  @Override
  protected ActivityHttpLogBinding createBinding() {
    return ActivityHttpLogBinding.inflate(getLayoutInflater());
  }

  private class LogPagerAdapter extends FragmentPagerAdapter {

    public LogPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = new HttpLogFragment();
      Bundle argument = new Bundle();
      // The fragment reads this key to choose which log to show and refresh.
      argument.putInt("LOG_INDEX", position);
      fragment.setArguments(argument);
      return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles.get(position);
    }

    @Override
    public int getCount() {
      // Fixed at four, matching the four titles added in onPreInit.
      return 4;
    }
  }
}
