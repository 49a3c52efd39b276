/*
 * Component type that GeneratedBaseActivity casts to in order to inject AboutActivity's fields.
 */
package com.cytatix.operator.biz.userinfo.about;

public interface AboutActivityComponent {
  void inject(AboutActivity aboutActivity);

}
