/*
 * Screen callbacks the presenter uses: display a loaded translation, and react once a save has
 * succeeded.
 */
package com.cytatix.operator.biz.product.correction;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProTranslationRes;

public interface TranErrorCorrectionView extends BaseView {
    void showTranslation(ProTranslationRes pro);

    void onSaveSucceeded();
}
