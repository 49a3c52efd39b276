/*
 * Item with a mutable title and a mutable selected flag.
 */
package app.model;

public interface Selectable {
  public String getTitle();

  public void setTitle(String title);

  public boolean getSelected();

  public void setSelected(boolean selected);
}
