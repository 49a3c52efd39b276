/*
 * Resolves the app's display locale from a stored language id, where id 0 follows the system
 * locale held by OperatorConfig, and applies it to Android resources, contexts and the JVM
 * default. Other lookups derive from that locale: resolveLanguageId turns it back into an id,
 * getLocaleCode turns it into a code string that picks currency name fields, and isChinese and
 * isVietnamese test the id. Currency symbols and display names come from the "local.currency" list
 * in DataManager, or from built-in lists when that list is empty, and the chosen symbol is cached
 * in a static field. setLanguageId and updateLocale change and re-apply the locale, while
 * capitalize and replaceLast are standalone text helpers.
 */
package com.cytatix.operator.utils;

import app.core.OperatorConfig;

import app.res.StringIds;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import logging.Logger;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.remote.KpOperatorApiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {
    /**
     * Holds the last built symbol with its prefix; null means getCurrencySymbol must rebuild it on
     * its next call.
     */
    private static String cachedCurrency;
    private static final String TAG = "z1";

    /**
     * Upper-cases only the first character, using the default locale, and keeps the rest, e.g.
     * "yuan" gives "Yuan"; null and "" come back unchanged.
     */
    public static String capitalize(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    public static Locale getAppLocale() {
        Locale locale;
        // Id 0 follows the locale in OperatorConfig, ids 1, 2 and 4 to 8 map to fixed locales, and
        // any other id, 3 included, gives English.
        int languageId = getLanguageId();
        switch (languageId) {
            case 0: {
                locale = getCurrentLocale();
                // The system locale is kept as is, country included, only when its language is one
                // of the seven listed; e.g. fr_FR becomes English while zh_SG stays zh_SG.
                if (locale.getLanguage().equals("zh")) {
                } else {
                    if (locale.getLanguage().equals("en")) {
                    } else {
                        if (locale.getLanguage().equals("ru")) {
                        } else {
                            if (locale.getLanguage().equals("vi")) {
                            } else {
                                if (locale.getLanguage().equals("ms")) {
                                } else {
                                    if (locale.getLanguage().equals("id")) {
                                    } else {
                                        if (locale.getLanguage().equals("th")) {
                                        } else {
                                            locale = Locale.ENGLISH;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 4:
                return new Locale("ru", "RU");
            case 5:
                return new Locale("vi", "VN");
            case 6:
                return new Locale("ms", "MY");
            case 7:
                return new Locale("id", "ID");
            case 8:
                return new Locale("th", "TH");
            default:
                return Locale.ENGLISH;
        }
        return locale;
    }

    /**
     * The symbol, with its left-to-right mark where it has one, is cached until clearCachedCurrency
     * runs, so a changed currency setting or list needs that call first.
     */
    public static String getCurrencySymbol() {
        if (cachedCurrency != null) {
            return cachedCurrency;
        }
        int index = getCurrencyIndex();
        // The index is capped below the list size, so the mark is added only when the list holds
        // more than 17 symbols; the 15 built-in symbols never reach it.
        String prefix = (index > 16) ? "\u200E" : ""; // LTR mark
        cachedCurrency = prefix + getCurrencySymbols().get(index);
        return cachedCurrency;
    }

    // 货币
    // 0-CNY, 1-USD, 2-EUR, 3-HKD, 4-PAT, 5-GBP, 6-KZT, 7-PHP, 8-RUB, 9-MYR, 10-BUK, 11-TWD, 12-XAF, 13-SGD, 14-R
    public static int getCurrencyIndex() {
        // The stored currencyType indexes the current symbol list; e.g. a value of 20 against the
        // 15 built-in symbols falls back to 0.
        int index = StoreDataUtils.getCorporationSetting().currencyType;
        if (index >= getCurrencySymbols().size()) {
            index = 0;
        }
        return index;
    }

    public static List<String> getCurrencyDisplayNames(Context context) {
        // With a stored list, each entry becomes "symbol(abbreviation,country)" with the country
        // name in the app language; with no stored list, 19 fixed resource strings are used in a
        // set order.
        List<Currency> currencies = DataManager.getInstance().getObjectList("local.currency", Currency.class);
        List<String> currencyNames = new ArrayList<>();
        if (currencies.isEmpty()) {
            currencyNames.add(context.getString(StringIds.currency_cny));
            currencyNames.add(context.getString(StringIds.currency_usd));
            currencyNames.add(context.getString(StringIds.currency_eur));
            currencyNames.add(context.getString(StringIds.currency_hk));
            currencyNames.add(context.getString(StringIds.currency_mop));
            currencyNames.add(context.getString(StringIds.currency_uk));
            currencyNames.add(context.getString(StringIds.currency_kz));
            currencyNames.add(context.getString(StringIds.currency_ph));
            currencyNames.add(context.getString(StringIds.currency_rus));
            currencyNames.add(context.getString(StringIds.currency_my));
            currencyNames.add(context.getString(StringIds.currency_buk));
            currencyNames.add(context.getString(StringIds.currency_tw));
            currencyNames.add(context.getString(StringIds.currency_cog));
            currencyNames.add(context.getString(StringIds.currency_sg));
            currencyNames.add(context.getString(StringIds.currency_r));
            currencyNames.add(context.getString(StringIds.currency_vnd));
            currencyNames.add(context.getString(StringIds.currency_inr));
            currencyNames.add(context.getString(StringIds.currency_aed));
            currencyNames.add(context.getString(StringIds.currency_sar));
        } else {
            for (Currency currency : currencies) {
                String country;
                // Only zh_CN and zh_TW have their own name fields, so every other locale code
                // reads the English name.
                String languageLocal = getLocaleCode();
                if (languageLocal.equals("zh_CN")) {
                    country = currency.currencyCountryNameZhCn;
                } else if (languageLocal.equals("zh_TW")) {
                    country = currency.currencyCountryNameZhTw;
                } else {
                    country = currency.currencyCountryNameEnUs;
                }
                // E.g. symbol "$", abbreviation "USD" and country "United States" give
                // "$(USD,United States)".
                String name = String.format("%s(%s,%s)", currency.currencySymbol, currency.currencyAbbreviation, country);
                currencyNames.add(name);
            }
        }
        return currencyNames;
    }

    public static List<String> getCurrencySymbols() {
        // Reads the same "local.currency" list as getCurrencyDisplayNames, so when that list is
        // stored the indexes of the two results line up; a new list is built on every call.
        List<Currency> currencies = DataManager.getInstance().getObjectList("local.currency", Currency.class);
        List<String> currencySymbols = new ArrayList<>();
        if (currencies.isEmpty()) {
            currencySymbols.add("¥");
            currencySymbols.add("$");
            currencySymbols.add("€");
            currencySymbols.add("HK$");
            currencySymbols.add("PAT");
            currencySymbols.add("￡");
            currencySymbols.add("〒");
            currencySymbols.add("PHP");
            currencySymbols.add("₽");
            currencySymbols.add("RM");
            currencySymbols.add("K");
            currencySymbols.add("NT$");
            currencySymbols.add("XAF");
            currencySymbols.add("S$");
            currencySymbols.add("R");
        } else {
            for (Currency currency : currencies) {
                currencySymbols.add(currency.currencySymbol);
            }
        }
        return currencySymbols;
    }

    public static int getLanguageId() {
        // 0 is both the default when nothing is stored and the value that means follow the system
        // locale.
        return PrefsUtil.getDefaultPrefs().getInt("LanguageId", 0);
    }

    public static int resolveLanguageId() {
        // Only a stored 0 is resolved: the locale is matched by country first, so Chinese variants
        // split into 1 or 2, then by language. A locale that matches none, such as zh_SG, leaves
        // 0.
        int currentId = getLanguageId();
        if (currentId == 0) {
            Locale locale = getAppLocale();
            if (locale.getCountry().equals("CN")) {
                currentId = 1;
            } else if (locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {
                currentId = 2;
            } else if (locale.getLanguage().equals("en")) {
                currentId = 3;
            } else if (locale.getLanguage().equals("ru")) {
                currentId = 4;
            } else if (locale.getLanguage().equals("vi")) {
                currentId = 5;
            } else if (locale.getLanguage().equals("ms")) {
                currentId = 6;
            } else if (locale.getLanguage().equals("id")) {
                currentId = 7;
            } else if (locale.getLanguage().equals("th")) {
                currentId = 8;
            }
        }
        return currentId;
    }

    public static String getLocaleCode() {
        String localeCode;
        // Locales in ms, id and th, and any other unmatched locale, map to en_US; e.g. ru_RU gives
        // ru_RU while ms_MY gives en_US.
        Locale locale = getAppLocale();
        if (locale.getCountry().equals("CN")) {
            localeCode = "zh_CN";
        } else if (locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {
            localeCode = "zh_TW";
        } else if (locale.getCountry().equals("RU")) {
            localeCode = "ru_RU";
        } else if (locale.getLanguage().equals("vi")) {
            localeCode = "vi_VN";
        } else {
            localeCode = "en_US";
        }

        return localeCode;
    }

    public static String getStringForLocale(Context context, String languageLocale, int resId) {
        String result;
        Locale locale = getCurrentLocale();
        try {
            // Only the part before the first "_" is used, e.g. "ru_RU" gives "ru"; if the builder
            // rejects it, the current locale stays.
            locale = new Locale.Builder().setLanguage(languageLocale.split("_")[0]).build();
        } catch (Exception e) {
        }
        // createContextForLocale sets the locale on the configuration taken from the context's
        // resources, with no copy made, before it builds the new context.
        Context targetContext = createContextForLocale(context, locale);
        result = targetContext.getString(resId);

        // 恢复资源配置为当前语言
        Context currentContext = createContextForLocale(context, OperatorConfig.getInstance().getLocale());
        // Sets that configuration back to the OperatorConfig locale; the returned string is
        // ignored and only the side effect counts.
        currentContext.getString(resId);

        return result;
    }

    public static String getYenSymbol() {
        return "¥";
    }

    public static Locale getCurrentLocale() {
        return OperatorConfig.getInstance().getLocale();
    }

    public static boolean isChinese() {
        // Uses the resolved id, so a stored 0 with a Chinese system locale in CN, TW or HK also
        // counts.
        int languageId = resolveLanguageId();
        return languageId == 1 || languageId == 2;
    }

    public static boolean isVietnamese() {
        return resolveLanguageId() == 5;
    }

    public static void updateLocale(Context context, boolean restart) {
        // On devices that are not vendor-brand, nothing is applied here; the locale takes effect
        // only through the optional restart.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            if (restart) {
                AppUtils.restartApp();
            }
            return;
        }

        // Syncs first so that getAppLocale, which both following calls use, sees the current
        // system locale when the stored id is 0.
        syncSystemLocale();
        // The wrapped context is discarded, but this call still sets the JVM default locale
        // through createLocalizedContext.
        wrapWithLocale(context);
        applyLocale(context);
    }

    /**
     * Matches regex as a literal string, not a pattern, and replaces only its last occurrence,
     * e.g. ("a.b.c", ".", "-") gives "a.b-c"; text without a match is returned as is.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        int index = text.lastIndexOf(regex);
        if (index == -1) {
            return text;
        }
        int capacity = text.length();
        StringBuilder result = new StringBuilder(capacity);

        result.append(text.substring(0, index));
        result.append(replacement);
        result.append(text.substring(index + regex.length()));

        return result.toString();
    }

    public static void clearCachedCurrency() {
        cachedCurrency = null;
    }

    public static void syncSystemLocale() {
        Locale systemCurrentLocale;
        // From Android N the first entry of the user's locale list is taken; older versions offer
        // only the single default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemCurrentLocale = LocaleList.getDefault().get(0);
        } else {
            systemCurrentLocale = Locale.getDefault();
        }

        // getAppLocale falls back on this stored locale when the language id is 0.
        OperatorConfig.getInstance().setLocale(systemCurrentLocale);
        Logger.infoWithArgs(TAG, "system current language %s", systemCurrentLocale.getLanguage());
    }

    public static void applyLocale(Context context) {
        // Works on the application context so the change reaches app-wide resources and not only
        // the component passed in.
        context = context.getApplicationContext();
        updateResourcesConfiguration(context);
    }

    public static Configuration updateResourcesConfiguration(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getAppLocale();
        // Sets the deprecated single-locale field used by older versions; from N the locale list
        // below also carries the locale.
        configuration.locale = locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NoopUtils.noop();
            LocaleList localeList = LocaleListUtils.toLocaleList(new Locale[]{locale});
            // From N, the process default locale list, the configuration's list and the JVM
            // default all become the one app locale.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
            Locale.setDefault(locale);
        }

        // Writes the configuration into these resources, so later getString calls on them use the
        // app locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return configuration;
    }

    public static Context wrapWithLocale(Context context) {
        // Returns a context whose resources use the app locale; as a side effect it also changes
        // the JVM default locale.
        Locale locale = getAppLocale();
        return createLocalizedContext(context, locale);
    }

    private static Context createContextForLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void setLanguageId(Context context, int languageId) {
        // Stores the id asynchronously with apply, then tells KpOperatorApiManager to refresh its
        // language and reapplies the resources.
        PrefsUtil.getDefaultPrefs().edit()
                .putInt("LanguageId", languageId)
                .apply();

        KpOperatorApiManager.getInstance().refreshLanguage();
        applyLocale(context);
    }

    private static Context createLocalizedContext(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the configuration so the passed context's resources keep their locale; only the
        // returned context uses the new one.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
