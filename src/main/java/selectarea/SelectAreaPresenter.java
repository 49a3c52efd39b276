package selectarea;

import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

/**
 * Loads an address level by level (country, province, city, district) for SelectAreaView. A level
 * picked by the user (byUser) starts the address afresh from there; otherwise the preset address
 * given to setAddress is followed down as far as it goes.
 */
public interface SelectAreaPresenter {
    void attachView(SelectAreaView view);

    void setAddress(Customer.Address address);

    void getCountryList();

    void selectCountry(Country country, boolean byUser);

    void selectProvince(Province province, boolean byUser);

    void selectCity(City city, boolean byUser);

    void selectDistrict(District district);
}
