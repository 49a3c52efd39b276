/*
 * Injection entry point that fills an AddStaffActivity's dependencies.
 */
package com.cytatix.operator.biz.staff.add;

public interface AddStaffComponent {
  void inject(AddStaffActivity addStaffActivity);
}
