/*
 * Empty abstract class with no members; it declares no bindings or providers.
 */
package com.cytatix.operator.biz.login;

public abstract class LoginBindingModule {
}
