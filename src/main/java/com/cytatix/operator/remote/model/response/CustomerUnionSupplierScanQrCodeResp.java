/*
 * Company and admin details, with store and supplier corp ids.
 */
package com.cytatix.operator.remote.model.response;

public class CustomerUnionSupplierScanQrCodeResp {

    public String corpAdminName;
    public String corpAdminPhone;
    public String corpLogo;
    public String corpName;
    public long storeCorpId;
    public long supplierCorpId;
    /**
     * Compared against JumpType, where LANDING is 0 and SUPPLIER is 1, so an unset value reads as
     * LANDING.
     */
    public int unionJumpPageType;
    public interface JumpType {
        //登录落地页
        int LANDING = 0;
        //供应商资料分享页
        int SUPPLIER = 1;
    }
}
