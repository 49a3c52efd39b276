/*
 * Interface with one method that takes a ClueFragment to inject members into.
 */
package app.inject;

import com.cytatix.operator.biz.customer.clue.ClueFragment;


public interface ClueFragmentInjector {

    void injectClueFragment(ClueFragment fragment);

}
