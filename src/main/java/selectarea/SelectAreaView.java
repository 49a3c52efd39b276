package selectarea;

import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

import java.util.List;

/**
 * The area picker as SelectAreaPresenter reports to it: each level's list once loaded, the district
 * of a preset address, and the finished address.
 */
public interface SelectAreaView {
    void onCountriesLoaded(List countries);

    void onProvincesLoaded(Country country, List provinces);

    void onCitiesLoaded(Province province, List cities);

    void onDistrictsLoaded(City city, List districts);

    void onDistrictSelected(District district);

    void onAddressComplete(Customer.Address address, String addressString);
}
