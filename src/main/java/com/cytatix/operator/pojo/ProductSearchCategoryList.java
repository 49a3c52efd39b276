/*
 * Search filter data for product lists: a corp's categories and the product state keys that can be
 * picked as search filters.
 */
package com.cytatix.operator.pojo;

import app.model.MutexSelectable;

import java.util.List;

import com.google.gson.annotations.Expose;

public class ProductSearchCategoryList {

    public long corpId;
    public List<Category> categoryList;
    public List<ProductSearchKey> productStateList;


    public static class ProductSearchKey implements MutexSelectable {
        public String name;
        public String searchKey;
        public boolean onSearch;

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public void setTitle(String title) {

        }

        @Expose(serialize = false)
        public boolean choose;

        @Override
        public void setSelected(boolean selected) {
            choose = selected;
        }

        @Override
        public boolean getSelected() {
            return choose;
        }

        @Expose(serialize = false)
        public boolean mutex;

        @Override
        public boolean isMutex() {
            return mutex;
        }

        public void setMutex(boolean mutex) {
            this.mutex = mutex;
        }

    }
}
