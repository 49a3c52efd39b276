/*
 * A Selectable that also reports an isMutex flag.
 */
package app.model;

public interface MutexSelectable extends Selectable {
  public boolean isMutex();
}
