/*
 * Abstract adapter that holds a list of tag items and builds one view per item through the
 * subclass's getView. Replacing the list through updateData, or calling notifyDataChanged, tells
 * the single registered data-change listener, if any. The pre-checked position set starts empty
 * and is handed out as the live set rather than a copy.
 */
package com.cytatix.operator.widget.searchTagView;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T>
{
    private List<T> mTagDatas;

    public TagAdapter(List<T> datas)
    {
        mTagDatas = datas;
    }

    private OnDataChangedListener mOnDataChangedListener;

    public int getCount()
    {
        // A null list counts as zero items. getItem has no such guard and indexes the list
        // directly.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public List<T> getTags()
    {
        return mTagDatas;
    }

    public T getItem(int position)
    {
        return mTagDatas.get(position);
    }

    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    HashSet<Integer> getPreCheckedList()
    {
        return mCheckedPosList;
    }

    public void notifyDataChanged()
    {
        if (mOnDataChangedListener != null)
            mOnDataChangedListener.onDataChanged();
    }

    public boolean setSelected(int position, T t)
    {
        // By default every position and item answers false.
        return false;
    }

    public void onSelected(int position, View view)
    {
        Log.d("TagAdapter", "onSelected " + position);
    }

    public void onUnselected(int position, View view)
    {
        Log.d("TagAdapter", "unSelected " + position);
    }

    public void updateData(List<T> tags)
    {
        mTagDatas = tags;
        // The listener is called after the field is replaced, so it reads the new list.
        notifyDataChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void setOnDataChangedListener(OnDataChangedListener listener)
    {
        mOnDataChangedListener = listener;
    }

    interface OnDataChangedListener
    {
        void onDataChanged();
    }
}
