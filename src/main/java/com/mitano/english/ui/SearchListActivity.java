/*
 * Shows the full results page for a search started in SearchActivity. It reads the query result
 * left in CollectListUtil and shows it through a CollectAdapter, or shows the search_unsuccessful
 * panel when the result is empty. Typing in filter_edit reruns DBUtil.queryWords and switches
 * between the rows and the panel. Tapping a row opens WordDetailActivity with that row's model and
 * a "url" extra of "search_list".
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitano.english.R;
import com.mitano.english.ui.adapter.CollectAdapter;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.CollectListUtil;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.util.LogUtil;
import com.mitano.english.ui.view.BackHeadTitleView;

import se.emilsjolander.sprinkles.CursorList;

public class SearchListActivity extends BaseActivity {
	private TextView cancel_search;
	private CursorList<SortListModel> list;
	private BackHeadTitleView head_title_view;
	private CollectAdapter collectAdapter;
	private ListView search_list;
	private EditText filter_edit;
	private LinearLayout search_unsuccessful;
	private DBUtil dbUtil;
	
	@Override
	protected void initData() {
		dbUtil = DBUtil.getIntantce();
	}
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_search_list);
		cancel_search = (TextView) findViewById(R.id.cancel_search);
		head_title_view = (BackHeadTitleView) findViewById(R.id.head_title_view);
		search_list = (ListView) findViewById(R.id.search_list);
		collectAdapter = new CollectAdapter(this);
		search_unsuccessful = (LinearLayout) findViewById(R.id.search_unsuccessful);
		filter_edit = (EditText) findViewById(R.id.filter_edit);
	}

	@Override
	protected void initWidgetActions() {
		cancel_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the box fires onTextChanged with empty text, which runs no query, so
				// the current rows and the panel stay as they are.
				filter_edit.setText("");
			}
		});
		// The shared list must be non-null before this screen starts, because size() is called on
		// it next; SearchActivity sets it just before launching this activity.
		list = CollectListUtil.getInstance().list;
    	head_title_view.setCenterText("SEARCH");
    	search_list.setAdapter(collectAdapter);
    	// When the initial result is empty, the adapter is never filled and only the panel is
    	// shown.
    	if (list.size() != 0) {
    		collectAdapter.refresh(list);
		} else {
			search_unsuccessful.setVisibility(View.VISIBLE);
		}
    	filter_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s != null && s.toString() != null && s.toString().length() > 0) {
			    	search_list.setAdapter(collectAdapter);
			    	list = dbUtil.queryWords(s.toString());
			    	LogUtil.debug("-----------list = dbUtil.queryWords(s.toString());list = dbUtil.queryWords(s.toString());---------------"+list.size());
			    	// For an empty result, refresh is skipped, so the adapter is never handed the
			    	// empty list; only the panel's visibility changes.
			    	if (list.size() != 0){
						search_unsuccessful.setVisibility(View.GONE);
						collectAdapter.refresh(list);
					} else {
						search_unsuccessful.setVisibility(View.VISIBLE);
					}
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	    search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				CollectAdapter.ViewHolder holder = (CollectAdapter.ViewHolder)view.getTag();
				SortListModel sortListModel = holder.data;
		    	Intent intent = new Intent(SearchListActivity.this, WordDetailActivity.class);
		    	intent.putExtra("url", "search_list");
		    	Bundle bundle = new Bundle();
		    	bundle.putSerializable("list", sortListModel);
		    	intent.putExtras(bundle);
		    	startActivity(intent);
			}
        });
	}

}
