/*
 * View contract that adds a category list and a current-category getter and setter to
 * ClearableView's search, refresh and clear operations.
 */
package app.model;

import com.cytatix.operator.pojo.Category;

import java.util.List;

public interface CategoryView extends ClearableView {
  /**
   * 显示类别列表
   *
   * @param rmCategories 类别列表
   */
  public void showCategories(List<Category> rmCategories);

  public Category getCategory();

  /**
   * 设置类别
   */
  public void setCategory(Category category);
}
