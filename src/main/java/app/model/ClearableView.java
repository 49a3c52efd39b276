package app.model;

/**
 * Base for views that search by keyword, track refreshing and clear references.
 */
public interface ClearableView {
  /**
   * 按关键字搜索
   *
   * @param message 搜索关键字
   */
  public void search(String message);

  /**
   * 设置是否正在刷新
   *
   * @param toRefresh 是否正在刷新
   */
  public void setRefreshing(boolean toRefresh);

  /**
   * 清理引用
   */
  public void clear();
}
