/*
 * Selectable item that also carries a sort flag and an integer sort type.
 */
package app.model;

public interface SortableItem extends Selectable {
  public boolean getSort();

  public void setSortType(int sortType);

  public int getSortType();
}
