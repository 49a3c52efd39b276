/*
 * Parameters for a print task: task, corp, staff, order, part-order and template ids, plus
 * language, start page, system type and printer mode. The printer mode defaults to the screenshot
 * constant.
 */
package com.cytatix.operator.pojo;

public class WebPrinter {
  public long taskId;
  public long corpId;
  public long staffId;
  public Integer startPage;
  public long orderId;
  public long partOrderId;
  public long templateId;
  public String language;
  public String printer = PRINTER_TYPE.SCREENSHOTS;
  public int systemType;

  public interface PRINTER_TYPE {
    String SCREENSHOTS = "app_screenshots";
    String ANDROID_APP_PDF = "android_app_pdf";
  }

  /**
   * Lists only staff, order, template, language and printer; the other ids and startPage are left
   * out.
   */
  @Override
  public String toString() {
    return "WebPrinter{" +
        "staffId=" + staffId +
        ", orderId=" + orderId +
        ", templateId=" + templateId +
        ", language='" + language + '\'' +
        ", printer='" + printer + '\'' +
        '}';
  }
}
