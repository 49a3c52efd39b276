package json;

import com.cytatix.operator.utils.JsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Static JSON conversions through the app's Gson (JsonHelper), for stored records and offline
 * data.
 */
public final class JsonConverter {

    private JsonConverter() {
    }

    public static String toJson(Object object) {
        return JsonHelper.getInstance().toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JsonHelper.getInstance().getGson().fromJson(json, clazz);
    }

    /**
     * Parses a JSON array into a list of clazz.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return (List<T>) JsonHelper.getInstance().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
