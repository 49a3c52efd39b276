/*
 * Bulletin record read and written with Gson and exposed to the app through the Bulletin2
 * interface. Its public fields carry the payload for each display position, from position2 to
 * position8: images, durations, frequencies and jump settings. The getters hand the generic parts
 * to Bulletin2 callers: title, content and remark come straight from fields, while time, thumbnail
 * and unread state are delegated to DefaultValues with this object. The nested interfaces hold the
 * code tables for type, subType, position and activity values.
 */
package com.cytatix.operator.pojo;

import app.model.Bulletin2;
import app.model.DefaultValues;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

public class Bulletin implements Bulletin2 {
    public long bulletinId; // 公布栏ID
    /**
     * Title and content start as "", so getTitle and getContent return "" rather than null when
     * the object is built with its no-arg constructor and the JSON leaves them out.
     */
    public String title = ""; // 标题
    public String pulletinContent = ""; // 内容
    public long createTime; // 创建时间
    public int subType; // 子类型
    public long startTime;
    public long endTime;
    public int type;
    public int position;
    public int bulletinStatus;// 公告状体 0:关闭 1:开启
    public String pulletinRemark;   // 备注
    public String position2Image;  // 启动页普通图片
    public String position3Image;  // 公告展示图片
    public long position3Duration;   // 弹出持续时长 (s)
    public int position3Sequence;    // 排序序号
    public String position4Image;  // 轮播图片
    /**
     * The activity start and end are kept as text in the yyyy-MM-dd HH:mm:ss form noted below,
     * unlike startTime and endTime, which are longs.
     */
    public String position4ActiveStartTime;    // 活动开始时间
    public String position4ActiveEndTime;
    // 活动时间 yyyy-MM-dd HH:mm:ss

    public long position4ActiveType;    // 活动类型 1:跳转,2:进入,3:弹层提醒,4:活动未开始
    public long position4ActiveFrequency;    // 活动提醒播放次数
    public long position4ActiveInterval; //活动弹层间隔
    public String position5Image;  // 图片
    public long position5Duration;   // 弹出持续时长 (s)
    public long position5Sequence;    // 排序序号

    /**
     * JsonHelper.BooleanSerializer handles this field's JSON form in place of Gson's default
     * boolean handling; in Java it stays a boolean that defaults to false.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position6Jump;//是否可跳转
    public String position6Image;
    public int position6Frequency;//播放频率
    public int position6Persistence;//弹出持久秒数

    public int position7DisplayWay;
    public int position7GapTime;
    public String position7Content;
    public String position7ButtonContent;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position7Jump;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position7ButtonStatus;//按钮是否显示

    public String detailUri; // 详情图片地址
    public String detailImage; //详情页详细图片
    public String position8Image;//移动端报表公告链接

    /**
     * Values 1 to 8 are each used once and there is no 0, so a subType left at its int default
     * matches none of them.
     */
    public interface SubType {
        // 普通公告.无主资料,无补货单
        int NEW = 1;
        // 普通公告多商品.有主资料,无补货单
        int MULTIPLE_NEW = 2;
        // 普通公告多商品.有主资料,有补货单
        int UPDATE = 3;
        // 普通公告单商品.多商品.有主资料,有补货单
        int MULTIPLE_UPDATE = 4;
        // 普通公告单商品.单商品.有主资料,无补货单
        int CLASSIFY = 5;
        // 特价公告单商品.多商品.有主资料,无补货单
        int PRICE = 6;
        // 特价公告多商品.有主资料,有补货单
        int MULTIPLE_PRICE = 7;
        // 特价公告单商品.有主资料,有补货单
        int CLASSIFY_PRICE = 8;

    }

    /**
     * Starts at SYSTEM 0, so an unset type reads as a system bulletin.
     */
    public interface Type {
        // 系统类型
        int SYSTEM = 0;
        // 活动类型
        int ACTIVITY = 1;
        // 功能更新类型
        int FUNCTION = 2;
        // 上新类型
        int PRODUCT = 3;
        // 电子战报类型
        int ELECTRONIC = 4;
        // 贷款类型
        int LOANS = 5;
    }

    public interface Position {
        // 系统页子类型
        int SYSTEM = 1;
        // 系统启动页子类型
        int START = 2;
        // 系统导航子类型
        int NAVIGATION = 3;
        // 系统弹窗子类型
        int POP = 4;
        // 系统闪屏页子类型
        int FLASH = 7;
        // 购物车
        int CART = 6;
        //购物车banner位
        int CART_BANNER = 8;
        //电子战报图片子类型
        int REPORT = 9;
    }

    /**
     * Bit-mask form of the positions: 1, 2, 4, 8 and 32, so several fit in one int, e.g. START |
     * POP = 10. Only SYSTEM and START match their Position codes; POP is 4 in Position but 8 here.
     */
    public interface BulletinPosition {
        // 系统页子类型
        int SYSTEM = 1;
        // 系统启动页子类型
        int START = 1 << 1;
        // 系统导航子类型
        int NAVIGATION = 1 << 2;
        // 系统弹窗子类型
        int POP = 1 << 3;
        //关联在购物车
        int CART = 1 << 5;
    }

    public interface DisplayType {
        int FIXED = 0;
        int HORIZONTAL = 1;
        int VERTICAL = 2;
    }

    /**
     * position4ActiveType is a long, so these int codes widen when compared with it.
     */
    public interface ActiveType {

        int NAVIGATION = 1;
        int ENTER = 2;
        int ACTIVITY = 4;
    }

    public interface ActiveEvent {
        int SHOW = 1;
        int READ = 2;
        int QUIT = 3;
    }

    @Override
    public long getBulletinId() {
        return bulletinId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return pulletinContent;
    }

    /**
     * Unlike BulletinStaffMsg, time, thumbnail and unread state are not read from fields here but
     * computed by DefaultValues from this whole object.
     */
    @Override
    public long getTime() {
        return DefaultValues.defaultTime(this);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public String getRemark() {
        return pulletinRemark;
    }

    @Override
    public String getThumbnailImage() {
        return DefaultValues.defaultThumbnailImage(this);
    }

    @Override
    public String getDetailUri() {
        return detailUri;
    }

    @Override
    public String getDetailImage() {
        return detailImage;
    }

    @Override
    public boolean isUnRead() {
        return DefaultValues.defaultUnRead(this);
    }
}
