/*
 * Pairs a title string with an arbitrary untyped object.
 */
package app.model;

public interface TitledObject {
  public String getTitle();

  public Object getObject();
}
