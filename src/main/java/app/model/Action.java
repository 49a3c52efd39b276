/*
 * A single operation with no arguments and no result, run through call().
 */
package app.model;

public interface Action {
  public void call();
}
