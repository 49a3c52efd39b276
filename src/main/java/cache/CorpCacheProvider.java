package cache;

import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;

/**
 * Where the current corporation, its settings and its product settings are read from.
 */
public interface CorpCacheProvider {
    Corporation getCorporation();

    CorporationSetting getCorporationSetting();

    ProductSetting getProductSetting();
}
