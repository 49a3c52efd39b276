/*
 * Generic dialog shell over a view-binding base, typed to Selectable items; it only inflates
 * DialogMiddleListBinding, and all its setup hooks are empty.
 */
package com.cytatix.operator.widget;

import android.view.LayoutInflater;

import app.model.Selectable;

import com.cytatix.operator.databinding.DialogMiddleListBinding;

public class MiddleListDialog<T extends Selectable> extends BaseViewBindingDialog<DialogMiddleListBinding> {

  @Override
  protected DialogMiddleListBinding inflateBinding(LayoutInflater inflater) {
    return DialogMiddleListBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initEvents() {

  }

  /**
   * Protected, so only subclasses or the package can create it.
   */
  protected MiddleListDialog() {
    super(null);
  }
}
