/*
 * Form state for two text inputs, each with its content, hint and error hint, plus one
 * focus-request flag.
 */
package app.model;

public interface DualInputForm {
  String getContent1();

  void setContent1(String content);

  String getContent2();

  void setContent2(String content);

  boolean isRequestFocus();

  void setRequestFocus(boolean requestFocus);

  String getContentHint1();

  String getContentHint2();

  String getErrorHint1();

  String getErrorHint2();
}
