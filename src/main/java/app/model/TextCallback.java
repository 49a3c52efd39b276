/*
 * Receives a submitted text string through onSubmit.
 */
package app.model;

public interface TextCallback {
  void onSubmit(String text);
}
