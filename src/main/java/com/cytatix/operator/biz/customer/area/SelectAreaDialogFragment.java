/*
 * Bottom-sheet dialog for picking an address in four levels (country, province, city, district),
 * each shown as a RecyclerView page in a ViewPager with linked tabs. onCreateDialog inflates the
 * binding, attaches this view to the presenter and runs setupViews, which builds the lists, gives
 * the presenter the starting address and requests the countries. Tapping a row renames that
 * level's tab, trims the deeper pages and tells the presenter. The presenter answers through the
 * SelectAreaView callbacks, which mark the chosen item, append the next level's page, drop that
 * page if the loaded list is empty, and move to the last page. onAddressComplete passes the result
 * to the callback and closes the dialog.
 */
package com.cytatix.operator.biz.customer.area;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import selectarea.SelectAreaPresenter;
import selectarea.SelectAreaPresenterImpl;
import selectarea.SelectAreaView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytatix.operator.databinding.DialogSelectAreaBinding;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;
import com.paifa.operator.R;

import java.util.List;

@SuppressLint("ValidFragment")
public class SelectAreaDialogFragment extends BottomSheetDialogFragment implements SelectAreaView {

    public interface OnAddressSelectedListener {

        void onAddressSelected(Customer.Address address, String text);
    }

    /**
     * Created with the fragment, but it only gets this view in onCreateDialog, before setupViews
     * starts calling it.
     */
    private SelectAreaPresenter presenter = new SelectAreaPresenterImpl();
    private OnAddressSelectedListener callback;
    private View rootView;
    private DialogSelectAreaBinding binding;

    private AreaPagerAdapter pagerAdapter;

    private RecyclerView countryRecycler;
    private SelectAreaAdapter countryAdapter;
    private RecyclerView provinceRecycler;
    private SelectAreaAdapter provinceAdapter;
    private RecyclerView cityRecycler;
    private SelectAreaAdapter cityAdapter;
    private RecyclerView districtRecycler;
    private SelectAreaAdapter districtAdapter;

    /**
     * Starting address that setupViews passes to the presenter once, so it must be set before the
     * dialog is created.
     */
    private Customer.Address address;

    /**
     * Each list is built only while its field is null. It is inflated with the pager for layout
     * params but not attached; AreaPagerAdapter adds it when the page is shown.
     */
    private void initCityList() {
        if (cityRecycler == null) {
            cityRecycler = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout
                    .list_select_area, binding.selectAreaViewPager, false);
            cityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            // The anonymous subclass only supplies the row text; clicks are sent to onCityPicked.
            cityAdapter = new SelectAreaAdapter<City>() {
                @Override
                String getItemText(City city) {
                    return city.cityName;
                }
            };
            cityAdapter.setItemClickListener((view, city) -> SelectAreaDialogFragment.this.onCityPicked(view, (City) city));
            cityRecycler.setAdapter(cityAdapter);
        }
    }

    private void initCountryList() {
        if (countryRecycler == null) {
            countryRecycler = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout
                    .list_select_area, binding.selectAreaViewPager, false);
            countryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            countryAdapter = new SelectAreaAdapter<Country>() {
                @Override
                String getItemText(Country country) {
                    return country.countryName;
                }
            };
            countryAdapter.setItemClickListener((view, country) -> SelectAreaDialogFragment.this.onCountryPicked(view, (Country) country));
            countryRecycler.setAdapter(countryAdapter);
        }
    }

    private void initDistrictList() {
        if (districtRecycler == null) {
            districtRecycler = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout
                    .list_select_area, binding.selectAreaViewPager, false);
            districtRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            districtAdapter = new SelectAreaAdapter<District>() {
                @Override
                String getItemText(District district) {
                    return district.districtName;
                }
            };
            districtAdapter.setItemClickListener((view, district) -> SelectAreaDialogFragment.this.onDistrictPicked(view, (District) district));
            districtRecycler.setAdapter(districtAdapter);
        }
    }

    private void initProvinceList() {
        if (provinceRecycler == null) {
            provinceRecycler = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout
                    .list_select_area, binding.selectAreaViewPager, false);
            provinceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            provinceAdapter = new SelectAreaAdapter<Province>() {
                @Override
                String getItemText(Province province) {
                    return province.provinceName;
                }
            };
            provinceAdapter.setItemClickListener((view, province) -> SelectAreaDialogFragment.this.onProvincePicked(view, (Province) province));
            provinceRecycler.setAdapter(provinceAdapter);
        }
    }

    /**
     * The lists and pager adapter are built before the presenter is asked for countries, because
     * onCountriesLoaded uses both countryAdapter and pagerAdapter.
     */
    private void setupViews() {
        initCountryList();
        initProvinceList();
        initCityList();
        initDistrictList();

        pagerAdapter = new AreaPagerAdapter();
        binding.selectAreaViewPager.setAdapter(pagerAdapter);

        binding.selectAreaTab.setupWithViewPager(binding.selectAreaViewPager);
        binding.selectAreaTab.setEnabled(false);

        presenter.setAddress(address);
        presenter.getCountryList();

        // The content root's parent is cast to CoordinatorLayout params, pinned to the bottom
        // centre, and has its behavior removed, so no CoordinatorLayout behavior drives it any
        // more.
        View parent = (View) rootView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent
                .getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.setBehavior(null);

        binding.selectAreaExit.setOnClickListener(this::onExitClicked);
    }

    /**
     * With pages country, province, city and district, this renames the city tab and drops the
     * district page. District marks are cleared and redrawn right away, and the presenter is then
     * expected to send the new districts through onDistrictsLoaded.
     */
    private void onCityPicked(View view, City city) {
        int pos = pagerAdapter.indexOfPage(cityRecycler);
        pagerAdapter.setPageTitle(pos, city.cityName);
        pagerAdapter.clearPagesFrom(pos + 1);

        presenter.selectCity(city, true);
        districtAdapter.resetSelectedStates();
        districtAdapter.notifyDataSetChanged();
    }

    /**
     * Renames the country tab and drops every page after it. The province flags are cleared, and
     * they are redrawn when onProvincesLoaded sets the new items.
     */
    private void onCountryPicked(View view, Country country) {
        int pos = pagerAdapter.indexOfPage(countryRecycler);
        pagerAdapter.setPageTitle(pos, country.countryName);
        pagerAdapter.clearPagesFrom(pos + 1);

        presenter.selectCountry(country, true);
        provinceAdapter.resetSelectedStates();
    }

    /**
     * District is the deepest level, so only its tab title changes and no pages are trimmed.
     */
    private void onDistrictPicked(View view, District district) {
        int pos = pagerAdapter.indexOfPage(districtRecycler);
        pagerAdapter.setPageTitle(pos, district.districtName);

        presenter.selectDistrict(district);
    }

    private void onProvincePicked(View view, Province province) {
        int pos = pagerAdapter.indexOfPage(provinceRecycler);
        pagerAdapter.setPageTitle(pos, province.provinceName);
        pagerAdapter.clearPagesFrom(pos + 1);

        presenter.selectProvince(province, true);
        cityAdapter.resetSelectedStates();
    }

    private void onExitClicked(View view) {
        if (!isHidden()) {
            dismiss();
        }
    }

    /**
     * Marks a district chosen by the presenter. A null district is ignored.
     */
    @Override
    public void onDistrictSelected(District district) {
        if (district == null) {
            return;
        }

        int pos = pagerAdapter.indexOfPage(districtRecycler);
        pagerAdapter.setPageTitle(pos, district.districtName);

        districtAdapter.selectItem(district);
    }

    /**
     * The callback is optional. The dialog is dismissed only while it is not hidden.
     */
    @Override
    public void onAddressComplete(Customer.Address address, String addressString) {
        if (callback != null) {
            callback.onAddressSelected(address, addressString);
        }
        if (!isHidden()) {
            dismiss();
        }
    }

    /**
     * Province pages become country, province and city. Starting from country, province, city and
     * district, the city page already exists, the count 4 exceeds 3, and the district page is
     * removed. Starting from country and province, the city page is appended to give 3. An empty
     * or null city list then removes the city page, leaving province as the last page shown.
     */
    @Override
    public void onCitiesLoaded(Province province, List cities) {
        int pos = pagerAdapter.indexOfPage(provinceRecycler);
        pagerAdapter.setPageTitle(pos, province.provinceName);

        provinceAdapter.selectItem(province);

        if (pagerAdapter.indexOfPage(cityRecycler) < 0) {
            pagerAdapter.addPage(cityRecycler);
        }
        // keep at most the country, province and city pages
        if (pagerAdapter.getPageCount() > 3) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        if (cities == null || cities.size() == 0) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        cityAdapter.setItems(cities);
        binding.selectAreaViewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    /**
     * The same steps as onCitiesLoaded, one level up: at most the country and province pages
     * remain, and the province page is removed again when no provinces came back.
     */
    @Override
    public void onProvincesLoaded(Country country, List provinces) {
        int pos = pagerAdapter.indexOfPage(countryRecycler);
        pagerAdapter.setPageTitle(pos, country.countryName);

        countryAdapter.selectItem(country);

        if (pagerAdapter.indexOfPage(provinceRecycler) < 0) {
            pagerAdapter.addPage(provinceRecycler);
        }
        // keep at most the country and province pages
        if (pagerAdapter.getPageCount() > 2) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        if (provinces == null || provinces.size() == 0) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        provinceAdapter.setItems(provinces);
        binding.selectAreaViewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    /**
     * Items are set before the page is added, and the page is added only once, even if countries
     * load again.
     */
    @Override
    public void onCountriesLoaded(List countries) {
        countryAdapter.setItems(countries);
        if (pagerAdapter.indexOfPage(countryRecycler) < 0) {
            pagerAdapter.addPage(countryRecycler);
        }
    }

    /**
     * The window is sized to fill the screen. The presenter is attached before setupViews because
     * setupViews immediately calls setAddress and getCountryList, whose answers come back to this
     * view.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        presenter.attachView(this);

        binding = DialogSelectAreaBinding.inflate(LayoutInflater.from(getContext()), null, false);
        rootView = binding.getRoot();
        dialog.setContentView(rootView);

        setupViews();

        return dialog;
    }

    /**
     * No page cap is needed because district is the deepest page. An empty or null list removes
     * the just-added district page, so the city page stays last and current.
     */
    @Override
    public void onDistrictsLoaded(City city, List list) {
        int pos = pagerAdapter.indexOfPage(cityRecycler);
        pagerAdapter.setPageTitle(pos, city.cityName);

        cityAdapter.selectItem(city);

        if (pagerAdapter.indexOfPage(districtRecycler) < 0) {
            pagerAdapter.addPage(districtRecycler);
        }
        if (list == null || list.size() == 0) {
            pagerAdapter.removePage(pagerAdapter.getPageCount() - 1);
        }
        districtAdapter.setItems(list);
        binding.selectAreaViewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    /**
     * Must be called before the dialog is created, because setupViews reads it only once.
     */
    public void setAddress(Customer.Address address) {
        this.address = address;
    }

    /**
     * Read only when the address completes, so it may be set at any time before then, or left
     * null.
     */
    public void setCallback(OnAddressSelectedListener callback) {
        this.callback = callback;
    }
}
