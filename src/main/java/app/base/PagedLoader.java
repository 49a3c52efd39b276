package app.base;

import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;

/**
 * Loads a paged list from the server for each registered view option. A subclass says how one page
 * is fetched; filterPage may change a page before it is added, and onPageLoaded sees the option
 * after the page is added. Pages are numbered from 1; each load replaces a load still running for
 * the same option.
 *
 * @param <R> the request type of the list
 * @param <T> the row type
 * @param <P> the page type the server answers with
 */
public abstract class PagedLoader<R extends PageRequest, T, P extends ApiRespPageList<T>> {
    protected final String tag;
    private final List<PageViewOption<T>> options = new ArrayList<>();

    public PagedLoader(String tag) {
        this.tag = tag;
    }

    public abstract Observable<P> fetchPage(PageRequest request);

    protected P filterPage(PageViewOption<T> option, P page) {
        return page;
    }

    protected void onPageLoaded(PageViewOption<T> option, P page) {
    }

    /**
     * Registers a list: every page loaded for it goes to callback, as the returned option.
     */
    public PageViewOption<T> addViewOption(R request, ResultCallback<? super PageViewOption<T>> callback) {
        PageViewOption<T> option = new PageViewOption<>(request, callback);
        options.add(option);
        return option;
    }

    /**
     * Unregisters a list and cancels its running load.
     */
    public void removeViewOption(PageViewOption<T> option) {
        options.remove(option);
        option.cancel();
    }

    /**
     * Reloads the first page of every registered list.
     */
    public Disposable refresh() {
        CompositeDisposable all = new CompositeDisposable();
        for (PageViewOption<T> option : new ArrayList<>(options)) {
            all.add(reloadFirstPage(option));
        }
        return all;
    }

    /**
     * Loads the page after the last one loaded, for every registered list.
     */
    public Disposable loadNextPage() {
        CompositeDisposable all = new CompositeDisposable();
        for (PageViewOption<T> option : new ArrayList<>(options)) {
            all.add(loadNextPageFor(option));
        }
        return all;
    }

    public Disposable reloadFirstPage(PageViewOption<T> option) {
        return load(option, 1);
    }

    public Disposable loadNextPageFor(PageViewOption<T> option) {
        return load(option, option.pageNum + 1);
    }

    private Disposable load(PageViewOption<T> option, int pageNum) {
        option.cancel();
        option.request.pageNum = pageNum;
        Logger.infoWithArgs(tag, "load page %s", pageNum);
        Disposable loading = fetchPage(option.request)
                .subscribeOn(Schedulers.io())
                .map(page -> filterPage(option, page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> deliver(option, pageNum, page), new SimpleErrorConsumer(option.callback));
        option.loading = loading;
        return loading;
    }

    private void deliver(PageViewOption<T> option, int pageNum, P page) {
        List<T> items = new ArrayList<>();
        if (pageNum > 1) {
            items.addAll(option.items);
        }
        if (page.data != null) {
            items.addAll(page.data);
        }
        option.items = items;
        option.pageNum = pageNum;
        option.total = page.total;
        option.hasMore = page.hasNextPage;
        option.extend = page.extend;
        option.loading = null;
        onPageLoaded(option, page);
        option.callback.onResult(option);
    }
}
