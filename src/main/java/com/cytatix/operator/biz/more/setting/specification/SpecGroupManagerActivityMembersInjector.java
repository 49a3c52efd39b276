/*
 * Static helper that stores a given SpecDetailPresenter into the presenter field of a
 * SpecGroupManagerActivity.
 */
package com.cytatix.operator.biz.more.setting.specification;

import dagger.MembersInjector;

public abstract class SpecGroupManagerActivityMembersInjector implements MembersInjector<SpecGroupManagerActivity> {
    public static void injectPresenter(SpecGroupManagerActivity target, SpecDetailPresenter specDetailPresenter) {
        target.presenter = specDetailPresenter;
    }
}
