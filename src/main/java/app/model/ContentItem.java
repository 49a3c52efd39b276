/*
 * Item with a read-only title and visibility flag, and editable content text.
 */
package app.model;

public interface ContentItem {
  public String getTitle();

  public String getContent();

  public void setContent(String content);

  public boolean isVisible();
}
