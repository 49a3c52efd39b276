package com.cytatix.operator.biz.more.setting.help;

/**
 * Holds the type code, title and URL of one help center row; only title and URL have getters.
 */
public class HelpItem {

  private String title;
  private String url;
  private int type;

  public HelpItem(int type, String title, String url) {
    this.title = title;
    this.type = type;
    this.url = url;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }
}
