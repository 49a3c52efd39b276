/*
 * A category list for ranking filters; each entry is selectable through its choose flag and titled
 * by its name.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 排行筛选分类
 */
public class RankProductCategory {
    public List<Category> list = new ArrayList<>();

    public static class Category implements Selectable {
        public long code;//分类 ID
        public String name;
        public int codeType;
        /**
         * Starts false, so every category is unselected until setSelected is called.
         */
        public boolean choose = false;

        @Override
        public boolean getSelected() {
            return choose;
        }

        @Override
        public void setSelected(boolean selected) {
            choose = selected;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public void setTitle(String title) {
            name = title;
        }
    }
}
