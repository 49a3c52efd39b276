/*
 * Declares the one call through which the generated component injects a ClueListFragment's
 * dependencies.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectClue;

import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragment;

public interface ClueListFragmentInjector {
    void injectClueListFragment(ClueListFragment clueListFragment);
}
