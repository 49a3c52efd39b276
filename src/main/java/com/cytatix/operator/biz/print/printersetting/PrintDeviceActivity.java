/*
 * Hosts the printer-selection screen as two pages, network at position 0 and Bluetooth at position
 * 1, kept in step between the tab bar and the ViewPager. Selecting a page maps it to printer type
 * 2 or 1. When the screen was opened with printerType 0, that type is also saved as the default.
 * The action bar's right button rescans the visible page, and moving to the Bluetooth page
 * requests its permissions after a short delay.
 */
package com.cytatix.operator.biz.print.printersetting;

import app.core.OperatorConfig;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPrintDeviceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class PrintDeviceActivity extends BaseBindingActivity<ActivityPrintDeviceBinding> {
  /**
   * Intent extra giving the initially selected printer type when no stored type overrides it.
   */
  public static String SELECT_PRINTER_TYPE_KEY = "sel_printer_type_key";

  private String[] pageTitles;
  /**
   * The "setting_printer_type" extra; BtPrinterFragment reads the same extra from this activity's
   * intent.
   */
  private int printerType;
  private int selectedPrinterType; // 打印机类型 1：蓝牙打印机 2：网络打印机

  BtPrinterFragment bluetoothFragment;
  WifiPrinterFragment wifiFragment;

  private void refreshCurrentFragment() {
    int position = binding.viewPager.getCurrentItem();
    if (position == 0) {
      wifiFragment.rescan();
    } else {
      bluetoothFragment.refreshDevices();
    }
  }

  private void initTabs() {
    binding.simpleActionbar.setRightOnClickListener(object -> onRightClick(object));

    // Reuses fragments the FragmentManager already holds, for example after the activity is
    // recreated, so the fields refer to those instances; new ones are made only when none is
    // found.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BtPrinterFragment) {
        bluetoothFragment = (BtPrinterFragment) fragment;
      } else if (fragment instanceof WifiPrinterFragment) {
        wifiFragment = (WifiPrinterFragment) fragment;
      }
    }
    if (bluetoothFragment == null) {
      bluetoothFragment = new BtPrinterFragment();
    }
    if (wifiFragment == null) {
      wifiFragment = new WifiPrinterFragment();
    }

    binding.tabLayout.setTabData(pageTitles);
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int position) {

      }

      @Override
      public void onTabSelect(int position) {
        binding.viewPager.setCurrentItem(position);
        // Position 0 maps to type 2 and position 1 to type 1.
        selectedPrinterType = (position == 0 ? 2 : 1);
        // Only a screen opened with printerType 0 saves the choice.
        if (printerType == 0) {
          getPrintManager().saveDefaultPrinterType(selectedPrinterType);
        }

        StatisticsUtils.onEventPlaceholder("Set_Print_PrinterMod");
      }
    });

    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        binding.tabLayout.setCurrentTab(position);
        selectedPrinterType = (position == 0 ? 2 : 1);
        if (printerType == 0) {
          getPrintManager().saveDefaultPrinterType(selectedPrinterType);
        }

        // 延时后再为蓝牙页请求权限
        binding.tabLayout.postDelayed(() -> {
          if (position == 1 && bluetoothFragment != null) {
            bluetoothFragment.requestBluetoothPermissions(PrintDeviceActivity.this);
          }
        }, 200);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    binding.viewPager.setAdapter(new PrinterPagerAdapter(getSupportFragmentManager()));
    // Seeds the fragment's cached flag from the current grants, since its loadData does nothing
    // while the flag is false.
    bluetoothFragment.setPermissionGranted(bluetoothFragment.hasBluetoothPermissions(this));
    // Only a selected type of 1 opens on the Bluetooth page. For example, a stored type 1 moves
    // the pager to page 1, which fires onPageSelected: for printerType 0 that saves type 1 again,
    // and it requests Bluetooth permissions after 200 ms.
    if (selectedPrinterType == 1) {
      binding.viewPager.setCurrentItem(1);
    }
  }

  private void onRightClick(Object object) {
    refreshCurrentFragment();
  }

  @Override
  protected void initData() {
    // The SELECT_PRINTER_TYPE_KEY extra, defaulting to 2, is replaced by the stored default type
    // when printerType is 0 and by the stored delivery type when it is 2.
    Intent intent = getIntent();
    printerType = intent.getIntExtra("setting_printer_type", 0);

    // 默认选择
    selectedPrinterType = intent.getIntExtra(SELECT_PRINTER_TYPE_KEY, 2);
    if (printerType == 0) {
      selectedPrinterType = getPrintManager().getDefaultPrinterType();
    }
    if (printerType == 2) {
      selectedPrinterType = getPrintManager().getDeliverPrintType();
    }

    // The title order must match PrinterPagerAdapter's positions: network first, Bluetooth second.
    pageTitles = new String[]{getString(R.string.network), getString(R.string.bluetooth)};
    initTabs();
  }

  @Override
  protected ActivityPrintDeviceBinding createBinding() {
    return ActivityPrintDeviceBinding.inflate(getLayoutInflater());
  }

  public ReceiptManager getPrintManager() {
    if (!OperatorConfig.isOfflineMode()) {
      return DIProvider.getStockManager().getPrintManager();
    } else {
      return DIProvider.getOfflineManager().getPrintManager();
    }
  }

  /**
   * Always two pages; getItem returns the fragment fields, so initTabs must set them before the
   * adapter is attached.
   */
  private class PrinterPagerAdapter extends FragmentPagerAdapter {

    public PrinterPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return position == 0 ? wifiFragment : bluetoothFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return pageTitles[position];
    }

    @Override
    public int getCount() {
      return 2;
    }
  }
}
