package selectarea;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

import java.util.List;

import app.base.ResultCallback;
import logging.Logger;

/**
 * Reads the levels through CommonManager's country, province, city and district lists. A level
 * with nothing below it finishes the address.
 */
public class SelectAreaPresenterImpl implements SelectAreaPresenter {
    private static final String TAG = "SelectAreaPresenter";

    private SelectAreaView view;
    /** The address the picker opened with; followed while the user has not picked otherwise. */
    private Customer.Address preset;
    private final Customer.Address address = new Customer.Address();

    private CommonManager manager() {
        return AppManager.getInstance().getCommonManager();
    }

    @Override
    public void attachView(SelectAreaView view) {
        this.view = view;
    }

    @Override
    public void setAddress(Customer.Address address) {
        this.preset = address;
    }

    @Override
    public void getCountryList() {
        manager().fetchCountryList(false, new Callback<List<Country>>() {
            @Override
            public void onResult(List<Country> countries) {
                view.onCountriesLoaded(countries);
                if (preset != null && countries != null) {
                    for (Country country : countries) {
                        if (country.countryId == preset.countryId) {
                            selectCountry(country, false);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void selectCountry(Country country, boolean byUser) {
        if (byUser) {
            preset = null;
        }
        address.countryId = country.countryId;
        address.country = country.countryName;
        setProvince(0, null);
        manager().fetchProvinceList(false, country.countryId, new Callback<List<Province>>() {
            @Override
            public void onResult(List<Province> provinces) {
                view.onProvincesLoaded(country, provinces);
                if (provinces == null || provinces.isEmpty()) {
                    complete();
                    return;
                }
                if (preset != null) {
                    for (Province province : provinces) {
                        if (province.provinceId == preset.provinceId) {
                            selectProvince(province, false);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void selectProvince(Province province, boolean byUser) {
        if (byUser) {
            preset = null;
        }
        setProvince(province.provinceId, province.provinceName);
        manager().fetchCityList(false, province.provinceId, new Callback<List<City>>() {
            @Override
            public void onResult(List<City> cities) {
                view.onCitiesLoaded(province, cities);
                if (cities == null || cities.isEmpty()) {
                    complete();
                    return;
                }
                if (preset != null) {
                    for (City city : cities) {
                        if (city.cityId == preset.cityId) {
                            selectCity(city, false);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void selectCity(City city, boolean byUser) {
        if (byUser) {
            preset = null;
        }
        address.cityId = city.cityId;
        address.city = city.cityName;
        setDistrict(0, null);
        manager().fetchDistrictList(false, city.cityId, new Callback<List<District>>() {
            @Override
            public void onResult(List<District> districts) {
                view.onDistrictsLoaded(city, districts);
                if (districts == null || districts.isEmpty()) {
                    complete();
                    return;
                }
                if (preset != null) {
                    for (District district : districts) {
                        if (district.districtId == preset.districtId) {
                            setDistrict(district.districtId, district.districtName);
                            view.onDistrictSelected(district);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void selectDistrict(District district) {
        setDistrict(district.districtId, district.districtName);
        complete();
    }

    private void setProvince(long provinceId, String province) {
        address.provinceId = provinceId;
        address.province = province;
        address.cityId = 0;
        address.city = null;
        setDistrict(0, null);
    }

    private void setDistrict(long districtId, String district) {
        address.districtId = districtId;
        address.district = district;
    }

    private void complete() {
        view.onAddressComplete(address, address.getArea());
    }

    /** A failed load leaves the picker at the level it has. */
    private abstract static class Callback<T> implements ResultCallback<T> {
        @Override
        public void onError(Throwable e) {
            Logger.error(TAG, "area list failed: " + e.getMessage());
        }
    }
}
