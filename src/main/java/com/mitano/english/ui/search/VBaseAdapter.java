/*
 * Generic list adapter that keeps its rows in mData and builds item views through two subclass
 * hooks. getView calls generateView only when no recycled view is given, then always calls
 * fillData to bind the row. Mutating methods and contain serialize on LOCK. None of them calls
 * notifyDataSetChanged, so callers must do that after changing the data.
 */
package com.mitano.english.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用的BaseAdapter 范型 T为每一列的数据类型
 */
public abstract class VBaseAdapter<T> extends BaseAdapter {
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private final Object LOCK = new Object();

    public VBaseAdapter(Context context) {
        mData = new ArrayList<T>();
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list rather than a copy, so changes made through the adapter also change
     * that list.
     */
    public VBaseAdapter(Context context, List<T> data) {
        this.mData = data;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    /**
     * 新增一个元素
     *
     * @param object
     */
    public void add(T object) {
        synchronized (LOCK) {
            mData.add(object);
        }
    }

    /**
     * 是否包含该元素
     *
     * @param object
     * @return
     */
    public boolean contain(T object) {
        // Compares with equals; a null argument returns false without scanning.
        boolean flg = false;
        if (object != null) {
            synchronized (LOCK) {
                for (T t : mData) {
                    if (t.equals(object)) {
                        flg = true;
                        break;
                    }
                }
            }
        }
        return flg;
    }

    public List<T> getmData() {
        return mData;
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * 指定下标新增一个元素
     *
     * @param index
     * @param object
     */
    public void add(int index, T object) {
        synchronized (LOCK) {
            mData.add(index, object);
        }
    }

    public void addAll(Collection<T> newData) {
        if (newData != null) {
            synchronized (LOCK) {
                mData.addAll(newData);
            }
        }
    }

    public void addAll(int index, Collection<T> newData) {
        if (newData != null) {
            synchronized (LOCK) {
                mData.addAll(index, newData);
            }
        }
    }

    /**
     * 移除一个下标元素
     *
     * @param index
     */
    public void remove(int index) {
        synchronized (LOCK) {
            mData.remove(index);
        }
    }

    /**
     * 移除一个元素
     *
     * @param object
     */
    public void remove(T object) {
        synchronized (LOCK) {
            mData.remove(object);
        }
    }

    public void removeAll(Collection<T> rmData) {
        synchronized (LOCK) {
            mData.removeAll(rmData);
        }
    }

    /**
     * 清空
     */
    public void clear() {
        synchronized (LOCK) {
            mData.clear();
        }
    }

    /**
     * 更新列表
     */
    public void refresh(Collection<T> newData) {
        // Clears before adding, so passing the adapter's own mData list leaves it empty; otherwise
        // the new elements are copied into mData.
        clear();
        if (newData != null)
            addAll(newData);
    }

    /**
     * The row index doubles as the id, so an id follows a position rather than an item across
     * refreshes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        // A null list, possible through the second constructor, counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come back with their old content, so fillData must set every field it
        // touches.
        if (convertView == null) {
            convertView = generateView(position, parent);
        }
        fillData(position, convertView);
        return convertView;
    }

    /**
     * Inflates with no parent, so the layout params of the XML root are not applied.
     */
    public View inflateView(int layId) {
        return LayoutInflater.from(mContext).inflate(layId, null);
    }


    //生成视图,实现类似于ListView View的viewType的功能
    public abstract View generateView(int position, ViewGroup parent);

    //填充数据
    public abstract void fillData(int position, View v);

}
