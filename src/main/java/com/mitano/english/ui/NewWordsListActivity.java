/*
 * Shows the stored new words from DBUtil in a ListView, and opens WordDetailActivity for a tapped
 * row with that row's SortListModel in the serializable "list" extra. initData registers the
 * activity with the default EventBus and onDestroy unregisters it, so the two calls must stay
 * paired. initWidgetActions relies on the views built in initView. It loads the list, then calls
 * upDataNewWords, then posts a HideNewWordsBtnEvent to other subscribers.
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mitano.english.R;
import com.mitano.english.ui.adapter.NewWordsAdapter;
import com.mitano.english.ui.event.BaseEvent;
import com.mitano.english.ui.event.CollectEvent;
import com.mitano.english.ui.event.HideNewWordsBtnEvent;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.view.BackHeadTitleView;

import de.greenrobot.event.EventBus;

import se.emilsjolander.sprinkles.CursorList;

public class NewWordsListActivity  extends BaseActivity {
	private BackHeadTitleView head_title_view;
	private NewWordsAdapter collectAdapter;
	private ListView collect_list;
	
	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_new_words);
		head_title_view = (BackHeadTitleView) findViewById(R.id.head_title_view);
		collect_list = (ListView) findViewById(R.id.collect_list);
		collectAdapter = new NewWordsAdapter(this);
	}

	@Override
	protected void initWidgetActions() {
		head_title_view.setCenterText(getString(R.string.title_new_words));
		// getNewWords is read here, before upDataNewWords runs on the next line, so swapping the
		// two lines would change the state the query sees.
		changeList();
		DBUtil.getIntantce().upDataNewWords();
		EventBus.getDefault().post(new HideNewWordsBtnEvent());
	}
	
	protected void changeList(){
    	CursorList<SortListModel> list = DBUtil.getIntantce().getNewWords();
    	collect_list.setAdapter(collectAdapter);
    	collectAdapter.refresh(list);
    	collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		@Override
    		public void onItemClick(AdapterView<?> adapterView, View view,
    				int position, long id) {
    			// The clicked model is read from the ViewHolder stored in the row view's tag
    			// rather than looked up by position, so NewWordsAdapter must keep that tag set on
    			// every row.
    			NewWordsAdapter.ViewHolder holder = (NewWordsAdapter.ViewHolder)view.getTag();
    			SortListModel sortListModel = holder.data;
    	    	Intent intent = new Intent(NewWordsListActivity.this, WordDetailActivity.class);
    	    	Bundle bundle = new Bundle();
    	    	bundle.putSerializable("list", sortListModel);
    	    	intent.putExtras(bundle);
    	    	startActivity(intent);
    		}
        });
    	
    }
	
	public void onEvent(BaseEvent event) {
		if (event instanceof CollectEvent) {
		}
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
