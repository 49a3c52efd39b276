/*
 * View contract for showing and hiding a progress indicator; OfflineProductView and ProductView
 * extend it.
 */
package app.model;

public interface ViewCallback {
  /**
   * 显示进度
   */
  public void showProgress();

  /**
   * 隐藏进度
   */
  public void hideProgress();
}
