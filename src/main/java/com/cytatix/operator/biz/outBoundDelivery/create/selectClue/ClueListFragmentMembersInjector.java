/*
 * Static setters that each store one injected dependency directly into a ClueListFragment field.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectClue;

import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListPresenter;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class ClueListFragmentMembersInjector implements MembersInjector {
    /**
     * Stores the BasicDataManager in lenderManager; because this assigns the field directly,
     * lenderManager must be non-private and visible within this package.
     */
    public static void injectPresenter(ClueListFragment instance, BasicDataManager presenter) {
        instance.lenderManager = presenter;
    }

    public static void injectAdapterFactory(ClueListFragment instance, ClueListPresenter adapterFactory) {
        instance.presenter = adapterFactory;
    }

    /**
     * There is no null check: whatever value is passed, including null, replaces the current field
     * value.
     */
    public static void injectTokenManager(ClueListFragment instance, UserSession tokenManager) {
        instance.sessionManager = tokenManager;
    }
}
