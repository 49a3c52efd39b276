package app.model;

/**
 * Base for views that show messages, track refreshing and clear references.
 */
public interface ClearableView {
  /**
   * 显示一条消息
   *
   * @param message 消息内容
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
