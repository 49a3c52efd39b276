package app.model;

/**
 * Reports one selection change, identified by both child and parent ids.
 */
public interface SelectionListener {
  /**
   * 表示有选择项改变
   *
   * @param changedId       改变的子产品id
   * @param changedParentId 改变的父产品id
   * @param selected        选择
   */
  public void onSelectionChanged(long changedId, long changedParentId, boolean selected);
}
