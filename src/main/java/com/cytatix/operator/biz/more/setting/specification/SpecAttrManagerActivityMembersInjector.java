/*
 * Assigns a given SpecAttrPresenter to a SpecAttrManagerActivity's presenter field through a
 * static helper, so no instance of this abstract class is needed.
 */
package com.cytatix.operator.biz.more.setting.specification;

import dagger.MembersInjector;

public abstract class SpecAttrManagerActivityMembersInjector implements MembersInjector<SpecAttrManagerActivity> {
    public static void injectPresenter(SpecAttrManagerActivity specAttrManagerActivity,
            SpecAttrPresenter presenter) {
        specAttrManagerActivity.presenter = presenter;
    }
}
