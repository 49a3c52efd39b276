/*
 * Declares the call through which a generated component injects a RegisterCorpActivity.
 */
package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.biz.login.register.RegisterCorpActivity;

public interface RegisterCorpInjector {
   void injectActivity(RegisterCorpActivity activity);
}
