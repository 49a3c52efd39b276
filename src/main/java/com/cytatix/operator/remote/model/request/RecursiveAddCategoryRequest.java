package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class RecursiveAddCategoryRequest {
    public long corpId;
    public long parentId;
    public List<SubsBean> subs = new ArrayList<>();
    public int version;

    public static class SubsBean {
        public int level;
        public String categoryName;

        public SubsBean(int level, String categoryName) {
            this.level = level;
            this.categoryName = categoryName;
        }
    }
}
