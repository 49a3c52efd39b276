package app.base;

import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * One list's registration with a PagedLoader: the request it pages with, the callback that gets
 * each loaded page, and every row loaded so far. It is the handle a caller keeps to reload or
 * remove its list, and the value its callback receives.
 */
public class PageViewOption<T> {
    /** The request sent for every page; its pageNum is set by the loader. */
    public PageRequest request;
    /** Every row loaded since the first page, in page order. */
    public List<T> items = new ArrayList<>();
    /** The row count the server reports for the whole list. */
    public int total;

    final ResultCallback<? super PageViewOption<T>> callback;
    /** The number of the last page loaded, 0 before the first. */
    int pageNum;
    boolean hasMore;
    Map<String, Object> extend;
    Disposable loading;

    PageViewOption(PageRequest request, ResultCallback<? super PageViewOption<T>> callback) {
        this.request = request;
        this.callback = callback;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * The value the last page carried in its extend map under key, as text; null when absent.
     */
    public String getExtra(String key) {
        if (extend != null && extend.get(key) != null) {
            return extend.get(key) + "";
        }
        return null;
    }

    /**
     * The extend value under key as a number; 0 when absent or not numeric.
     */
    public Double getDoubleExtra(String key) {
        return NumberUtils.parseDouble(getExtra(key));
    }

    void cancel() {
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
    }
}
