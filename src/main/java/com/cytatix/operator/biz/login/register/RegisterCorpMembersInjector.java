package com.cytatix.operator.biz.login.register;

import dagger.MembersInjector;

public abstract class RegisterCorpMembersInjector implements MembersInjector<RegisterCorpActivity> {

   /** Dependency injection method */
   public static void injectDependency(RegisterCorpActivity instance, RegisterCorpPresenter registerPresenter) {
      // This writes the field directly, so registerPresenter must stay visible to this package.
      instance.registerPresenter = registerPresenter;
   }

}
