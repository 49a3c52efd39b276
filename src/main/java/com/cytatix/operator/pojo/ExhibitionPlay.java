/*
 * Holds one supplier exhibition live stream as sent by the server, with its company, schedule,
 * status and counters. getItemType returns the local type field so a multi-type list adapter can
 * lay out the leading row differently from the rest.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

/**
 * 供应商展会直播
 */

public class ExhibitionPlay implements MultiItemEntity {

  public long playId;
  public long corpId;
  public String corpName;
  public String corpLogo;
  public String title;
  public String detail;
  public String products;
  public String front;
  public int beginMode;
  public long beginTime; //计划开始时间
  public long endTime;
  public int status; // 0：未开始，1:直播中，2:主播结束直播，3:系统结束直播
  public int likes;
  public int popularity;
  public String advertTitle;
  public String advertDetail;
  public long realBeginTime;
  public long createTime;
  public long modifyTime;
  public int bookCount; // 预约人数
  public int sysStatus;
  public int recommendSort;
  /**
   * Row kind kept on the client; Expose(serialize = false) keeps it out of output when Gson
   * honours Expose. It defaults to NO_FIRST, so only a row set to FIRST is drawn as the leading
   * one.
   */
  @Expose(serialize = false) public int type = ItemType.NO_FIRST;


  public ExhibitionPlay() {
  }


  @Override public int getItemType() {
    return type;
  }


  public interface ItemType {
    int FIRST = 0;
    int NO_FIRST = 1;
  }


  /**
   * Codes for status; 2 and 3 both mean the stream has ended and differ only in who ended it.
   */
  public interface ExhibitionPlayStatus {
    int NO_START = 0;
    int PLAYING = 1;
    int PEOPLE_FINISH = 2;
    int SYSTEM_FINISH = 3;
  }
}
