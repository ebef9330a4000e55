/*
 * Feeds a list view from a CursorList of SortListModel rows and a flag saying whether the query
 * was Chinese, both swapped in together by refresh. getView inflates item_new_word only when there
 * is no recycled row, keeps a ViewHolder in the view's tag, and the holder reads the adapter's
 * flag to order the two names. refresh is the only way to change the data, and its
 * notifyDataSetChanged call makes visible rows rebind.
 */
package com.mitano.english.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitano.english.R;
import com.mitano.english.ui.model.SortListModel;

import se.emilsjolander.sprinkles.CursorList;

/**
 * 搜索页的实时结果列表，按查询语言决定先显示中文还是英文
 */
public class WordsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private CursorList<SortListModel> list;
    // 查询词是否为中文
    private boolean isChinese;

    public WordsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Before the first refresh the list is null, so the count is zero and the list view asks
        // for no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public SortListModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_word, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(list.get(position));
        return convertView;
    }

    public void refresh(CursorList<SortListModel> list, boolean isChinese) {
        this.list = list;
        this.isChinese = isChinese;
        notifyDataSetChanged();
    }

    /**
     * Non-static so update can read the enclosing adapter's isChinese at bind time; a refresh with
     * a new flag shows on the next bind.
     */
    public class ViewHolder {

        private TextView first;
        private TextView second;
        private TextView date;
        public SortListModel data;

        public ViewHolder(View view) {
            first = (TextView) view.findViewById(R.id.collect_title_c);
            second = (TextView) view.findViewById(R.id.collect_title_e);
            date = (TextView) view.findViewById(R.id.date);
        }

        public void update(SortListModel item) {
            this.data = item;
            // 查询语言的名称在第一行
            if (isChinese) {
                first.setText(item.getcName());
                second.setText(item.geteName());
            } else {
                first.setText(item.geteName());
                second.setText(item.getcName());
            }
            // The shared row layout has a date view, and this adapter always blanks it so a
            // recycled row keeps no old text.
            date.setText("");
        }
    }
}
