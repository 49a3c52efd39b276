package com.cytatix.operator.remote.model.response;

public class OssRecord {
    public String ossKey;
    public String localPath;

    public OssRecord(String ossKey, String localPath) {
        this.ossKey = ossKey;
        this.localPath = localPath;
    }
}
