/*
 * Passes the context up to NewWordsAdapter and adds nothing else, so rows, holder and data
 * handling all come from the parent.
 */
package com.mitano.english.ui.adapter;

import android.content.Context;

/**
 * 收藏列表与搜索结果列表，行布局和ViewHolder与NewWordsAdapter相同
 */
public class CollectAdapter extends NewWordsAdapter {

    public CollectAdapter(Context context) {
        super(context);
    }
}
