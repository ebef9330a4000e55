/*
 * Binds sorted SortListModel rows to list items and answers section lookups keyed by each row's
 * sort letter. A section is the char code of that letter, so getSectionForPosition and
 * getPositionForSection map rows to letters and back. fillData uses both lookups to decide where
 * to show letter headers and divider lines.
 */
package com.mitano.english.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mitano.english.R;
import com.mitano.english.ui.model.SortListModel;

import java.util.List;

public class SortListAdapter extends VBaseAdapter<SortListModel> implements SectionIndexer {

    private SortListActivity activity;
    private List<SortListModel> list;

    private boolean isremoveItem = false;

    public SortListAdapter(Context context) {
        super(context);
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View _v = LayoutInflater.from(mContext).inflate(R.layout.sort_list_item, null);
        ViewHolder _vh = new ViewHolder(_v);
        _v.setTag(_vh);
        return _v;
    }

    /**
     * Unlike refresh, this stores the given list itself, so later changes to that list show up in
     * the adapter.
     */
    public void updateListView(List<SortListModel> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Each branch below sets a visibility explicitly, because rows are recycled and keep the state
     * from their last use.
     */
    @Override
    public void fillData(int position, View v) {
        SortListModel _bean = mData.get(position);
        ViewHolder _vh = (ViewHolder) v.getTag();

        int section = getSectionForPosition(position);
        // 下一项属于同一字母时显示分隔线
        if (position + 1 < mData.size()) {
            int nextSection = getSectionForPosition(position + 1);
            if (nextSection == section)
                _vh.line.setVisibility(View.VISIBLE);
            else
                _vh.line.setVisibility(View.GONE);
        } else {
            _vh.line.setVisibility(View.GONE);
        }


        // Only the first row of each letter shows its label; for rows A, A, B, row 0 shows "A" and
        // a line, row 1 shows neither, and row 2 shows "B" and no line.
        if (position == getPositionForSection(section)) {
            _vh.tvLabel.setVisibility(View.VISIBLE);
            _vh.tvLabel.setText(_bean.getSortLetters());
        } else {
            _vh.tvLabel.setVisibility(View.GONE);
        }


        _vh.tvRoom.setText(mData.get(position).getName());
    }

    public void setIsRemoveItem() {
        isremoveItem = true;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the sort letter's char code; for example, "A" gives 65 and "#" gives 35.
        return mData.get(position).getSortLetters().charAt(0);
    }


    @Override
    public int getPositionForSection(int section) {
        // A linear scan returns the first row whose key starts with section, or -1 if none does;
        // when groups are contiguous, this is the start of the group.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    private class ViewHolder {

        private TextView tvLabel;
        private TextView tvRoom;
        private View line;

        private ViewHolder(View v) {
            tvLabel = (TextView) v.findViewById(R.id.tv_label);
            tvRoom = (TextView) v.findViewById(R.id.tv_room);
            line = v.findViewById(R.id.line);
        }
    }
}
