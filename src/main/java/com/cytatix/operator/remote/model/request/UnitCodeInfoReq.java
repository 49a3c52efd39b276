/*
 * Request carrying QR code content with store and supplier corp ids.
 */
package com.cytatix.operator.remote.model.request;

public class UnitCodeInfoReq {
    public String qrCodeContent;
    public long storeCorpId;
    public long supplierCorpId;

}
