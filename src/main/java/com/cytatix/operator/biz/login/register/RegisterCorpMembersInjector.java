/*
 * Static helper that writes a supplied presenter into the presenter field of a
 * RegisterCorpActivity during member injection.
 */
package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpPresenter;

import dagger.MembersInjector;

public abstract class RegisterCorpMembersInjector implements MembersInjector<RegisterCorpActivity> {

   /** Dependency injection method */
   public static void injectDependency(RegisterCorpActivity instance, RegisterCorpPresenter registerPresenter) {
      // Replaces whatever presenter the activity held before, with no check on the argument.
      instance.presenter = registerPresenter;
   }

}
