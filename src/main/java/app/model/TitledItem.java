/*
 * Item that exposes a read-only title and a read-only subtitle.
 */
package app.model;

public interface TitledItem {
  public String getTitle();

  public String getSubtitle();
}
