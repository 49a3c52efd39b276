package com.cytatix.operator.pojo;

public class MerchantInfo {
  public long corpId;           // 公司id
  public int merchantType;         // 商家类型，见 MerchantType
  public int configStatus;         // 配置状态(1--链接中，2--链接成功)
  public int openType;            // 开通类型，1--仅扫码付， 2--微信和扫码付
  public String merchantNo;        // 商户号
  public String merchantName;        // 商户号名称
  public long payConfigId;        // 配置id


  /**
   * Values of merchantType; only 7 and 8 are named here.
   */
  public interface MerchantType {
    int LE_PAY = 7;
    int FU_YOU = 8;
  }


  /** 开通类型，1--仅扫码付， 2--微信和扫码付*/
  public interface OpenType {
    int SCAN_PAY = 1;
    int WX = 2;
  }
}
