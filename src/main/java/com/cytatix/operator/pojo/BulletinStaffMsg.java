/*
 * Per-staff bulletin message that exposes its fields through Bulletin2. Every getter is a direct
 * field read: time comes from createTime, the thumbnail from homeUri, and content and remark from
 * the pulletin fields. Only isUnRead computes a value.
 */
package com.cytatix.operator.pojo;

import app.model.Bulletin2;

/**
 * Description: 员工公告消息
 */
public class BulletinStaffMsg implements Bulletin2 {
    public long bulletinMsgId;//公布消息ID
    public long bulletinId;//公布ID
    public long staffId;//员工ID
    public int bulletinType;//公告类型：0:系统类型 1:活动类型 2:功能更新类型 3:上新类型
    /**
     * Its comment lists codes 1 to 8 with the same meanings as Bulletin.SubType.
     */
    public int subType;//公告子类型：0:老系统页子类型 1:普通公告.无主资料,无补货单 2:普通公告多商品.有主资料,无补货单 3:普通公告多商品.有主资料,有补货单 4:普通公告单商品.多商品.有主资料,有补货单 5:普通公告单商品.单商品.有主资料,无补货单 6:特价公告单商品.多商品.有主资料,无补货单 7:特价公告多商品.有主资料,有补货单 8:特价公告单商品.有主资料,有补货单
    public String title;//标题
    public String pulletinContent;//公告内容
    public String detailUri;//详情图片地址
    public String detailImage;//详情页详细图片
    public String pulletinRemark;//备注
    public String homeUri;//主页图片地址
    public long createTime;//创建时间
    public long modifyTime;//修改时间
    public long msgStatus;//状态 0未读 1已读

    @Override
    public long getBulletinId() {
        return bulletinId;
    }

    @Override
    public long getTime() {
        return createTime;
    }

    @Override
    public int getType() {
        return bulletinType;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return pulletinContent;
    }

    @Override
    public String getRemark() {
        return pulletinRemark;
    }

    @Override
    public String getThumbnailImage() {
        return homeUri;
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
        // msgStatus is a long and UNREAD is an int that widens to it; only 0 counts as unread, so
        // 1 or any other status reads as read.
        return msgStatus == ReadStatus.UNREAD;
    }

    public interface ReadStatus {
        int UNREAD = 0;
        int READ = 1;
    }
}
