package com.cytatix.operator.test.dialog.item.list;

/**
 * The interface Selection listener.
 *
 */
public interface SelectionListener {
    /**
     * On result.
     *
     * @param selections the selections
     */
    void onResult( Object  selections);
}
