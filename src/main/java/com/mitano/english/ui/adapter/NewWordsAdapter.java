/*
 * Binds a Sprinkles CursorList of SortListModel rows to list rows showing the Chinese name, the
 * English name and a date built from each row's time. refresh swaps in a new cursor list and
 * notifies the list view. getView recycles row views by keeping a ViewHolder in each view's tag
 * and calling its update with the row's model.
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

public class NewWordsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;

    public NewWordsAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null until refresh is first called; getCount then reports 0, so no rows are requested.
     */
    CursorList<SortListModel> list;

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public SortListModel getItem(int position) {
        return new SortListModel();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id names a different word after a refresh
        // reorders rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortListModel item = list.get(position);
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no recycled view is given;
        // otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_word, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(item, position);
        return convertView;
    }

    public void refresh(CursorList<SortListModel> cursorList) {
        this.list = cursorList;
        notifyDataSetChanged();
    }

    public class ViewHolder {

        private TextView collect_title_c;
        private TextView collect_title_e;
        public SortListModel data;
        private TextView date;

        public ViewHolder(View view) {
            collect_title_c = (TextView) view.findViewById(R.id.collect_title_c);
            collect_title_e = (TextView) view.findViewById(R.id.collect_title_e);
            date = (TextView) view.findViewById(R.id.date);

        }

        public void update(SortListModel item, int position) {
            this.data = item;
            collect_title_c.setText(item.getcName());
            collect_title_e.setText(item.geteName());
            // Cleared first so a recycled row never keeps the date of the row it showed before.
            date.setText(null);

            // Only rows with both names show a date.
            if (item.getcName() != null && item.geteName() != null) {
                try {
                    // Expects time to begin with yyyyMMdd, e.g. "20150312..." gives "2015-03-12";
                    // a shorter or null value is caught and the date stays empty.
                    date.setText(item.getTime().substring(0, 4) + "-" + item.getTime().substring(4, 6) + "-"
                            + item.getTime().substring(6, 8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
