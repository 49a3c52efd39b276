package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.CustomerPriceAndTagEntity;

public class CopyProductExt {
    public CustomerPriceAndTagEntity customerPriceAndTagEntity;
    public FastStats fastStats;
    public boolean syncProductStatus;

    public static class FastStats {
        public int alreadyCpAndModify;
        public int alreadyCpNotModify;
        public int notCp;
    }
}
