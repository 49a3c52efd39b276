package com.cytatix.operator.biz.outBoundDelivery.create.selectClue;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters, one field each. Each method writes the field in its body, whatever the method is
 * named, and stores null as given.
 */
public abstract class ClueListFragmentMembersInjector implements MembersInjector {
    public static void injectPresenter(ClueListFragment instance, CorporationManager presenter) {
        instance.lenderManager = presenter;
    }

    public static void injectAdapterFactory(ClueListFragment instance, ClueListPresenter adapterFactory) {
        instance.presenter = adapterFactory;
    }

    public static void injectTokenManager(ClueListFragment instance, SessionManager tokenManager) {
        instance.sessionManager = tokenManager;
    }
}
