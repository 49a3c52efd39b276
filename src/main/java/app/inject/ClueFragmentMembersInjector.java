/*
 * Static helpers, one per dependency, that each assign a value straight into a field of a
 * ClueFragment; the class is abstract and implements Dagger's MembersInjector for ClueFragment.
 */
package app.inject;

import com.cytatix.operator.biz.customer.clue.ClueFragment;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class ClueFragmentMembersInjector implements MembersInjector<ClueFragment> {
    /**
     * ClueFragment sits in another package, so each field assigned here must be public for these
     * writes to compile.
     */
    public static void injectApiManager(ClueFragment instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    /**
     * Stores the BasicDataManager in clueManager.
     */
    public static void injectStockManager(ClueFragment instance, BasicDataManager corporationManager) {
        instance.clueManager = corporationManager;
    }

    public static void injectPresenter(ClueFragment instance, CluePresenter presenter) {
        instance.presenter = presenter;
    }
}
