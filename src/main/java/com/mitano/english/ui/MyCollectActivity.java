/*
 * Lists the words marked as collected and opens a detail screen for the tapped one. The list is
 * loaded from DBUtil when the screen starts. It is loaded again on every CollectEvent, which
 * arrives through EventBus; the activity registers for events in initData and unregisters in
 * onDestroy.
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mitano.english.R;
import com.mitano.english.ui.adapter.CollectAdapter;
import com.mitano.english.ui.event.BaseEvent;
import com.mitano.english.ui.event.CollectEvent;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.view.BackHeadTitleView;

import de.greenrobot.event.EventBus;

import se.emilsjolander.sprinkles.CursorList;

public class MyCollectActivity extends BaseActivity {
    private BackHeadTitleView head_title_view;
    private ListView collect_list;
    private CollectAdapter collectAdapter;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_collect);
        head_title_view = (BackHeadTitleView) findViewById(R.id.head_title_view);
        collect_list = (ListView) findViewById(R.id.collect_list);
        collectAdapter = new CollectAdapter(this);
    }

    @Override
    protected void initWidgetActions() {
        head_title_view.setCenterText("MY COLLECTION");
        changeList();
    }

    /**
     * Re-queries the collection, reattaches the same adapter, refreshes it with the new cursor
     * list and sets the click listener again. This is safe to call repeatedly because every step
     * replaces its previous setting.
     */
    protected void changeList() {
        CursorList<SortListModel> list = DBUtil.getIntantce().queryCollectionList();
        collect_list.setAdapter(collectAdapter);
        collectAdapter.refresh(list);
        collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's model comes from its ViewHolder tag rather than from position,
                // so every row view must carry a CollectAdapter.ViewHolder.
                CollectAdapter.ViewHolder holder = (CollectAdapter.ViewHolder) view.getTag();
                SortListModel sortListModel = holder.data;
                Intent intent = new Intent(MyCollectActivity.this, WordDetailActivity.class);
                // WordDetailActivity receives "collect" as the url extra and the model under
                // "list", stored as a Serializable.
                intent.putExtra("url", "collect");
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", sortListModel);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void onEvent(BaseEvent event) {
        if (event instanceof CollectEvent) {
            // Reloads whenever a collection changes while this screen is alive, keeping the list
            // current without reopening it.
            changeList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
