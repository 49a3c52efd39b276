/*
 * Receives a single untyped result, which the receiver must cast to the type it expects.
 */
package app.model;

public interface ResultCallback {

  public void onResult(Object result);
}
