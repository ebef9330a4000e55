/*
 * Runs a live word search. Each non-empty edit of the text box calls DBUtil.queryWords and
 * refreshes the WordsAdapter, with the display mode chosen by whether the first character is
 * Chinese. Tapping a row opens WordDetailActivity with that row's model. Enter hands the latest
 * result to SearchListActivity through the shared CollectListUtil instance instead of an intent
 * extra. The cancel label first clears the box and opens a two-second window in which a second tap
 * finishes the activity.
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.english.R;
import com.mitano.english.ui.adapter.WordsAdapter;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.CollectListUtil;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.util.IsChineseOrEnglish;
import com.mitano.english.ui.util.LogUtil;

import se.emilsjolander.sprinkles.CursorList;

public class SearchActivity extends BaseActivity {
	private TextView cancel_search;
	private CursorList<SortListModel> list;
	private WordsAdapter adapter;
	private EditText word;
	private DBUtil dbUtil;
	private ListView listView;
	/**
	 * Set to true by the first cancel tap; exitHandler sets it back to false 2000 ms later, so
	 * only a second tap within that window finishes the activity.
	 */
	private boolean isExit = false;
	
	/**
	 * Any message that arrives here closes the double-tap window; the only sender is the delayed
	 * empty message posted by the cancel listener.
	 */
	private Handler exitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			isExit = false;
		}
	};

	@Override
	protected void initData() {
		dbUtil = DBUtil.getIntantce();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_search);
		cancel_search = (TextView) findViewById(R.id.cancel_search);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new WordsAdapter(this);
		listView.setAdapter(adapter);

		word = (EditText) findViewById(R.id.words);
	}

	@Override
	protected void initWidgetActions() {
		cancel_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isExit) {
					finish();
				} else {
					isExit = true;
					// Clearing the box fires onTextChanged with empty text, which runs no query,
					// so the previous results stay in the adapter.
					word.setText("");
					Toast.makeText(SearchActivity.this,
							"再按一次返回上一页", Toast.LENGTH_SHORT).show();
					exitHandler.sendEmptyMessageDelayed(0, 2000);
				}
			}
		});
		word.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		word.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				LogUtil.debug("s = " + s.toString());
				// An empty box skips the query and leaves the old rows in place. Only the first
				// character picks the mode, so for "a中" the check runs on 'a' alone.
				if (s != null && s.toString() != null && s.toString().length() > 0) {
					list = dbUtil.queryWords(s.toString());
					LogUtil.debug("-----------SearchActivitySearchActivitySearchActivity---------------"+list);
					adapter.refresh(list, IsChineseOrEnglish.isChinese(s.toString().charAt(0)));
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
		word.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter opens the result list only when the box holds text, and only on its key
				// down, so one press opens one list; an empty box swallows the key.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					String userInput = word.getText().toString();
					if (TextUtils.isEmpty(userInput)){
						return true;
					}
					if (event.getAction() != KeyEvent.ACTION_DOWN) {
						return false;
					}
					userInput.trim();
					Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
					// list holds the result of the last onTextChanged query, which has run for any
					// non-empty box, so SearchListActivity receives exactly the rows now shown
					// here.
					CollectListUtil.getInstance().list = list;
					startActivity(intent);
				}
				// Returning false here, even after launching, lets the key event go on to the
				// view's default handling.
				return false;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				WordsAdapter.ViewHolder holder = (WordsAdapter.ViewHolder)view.getTag();
				SortListModel sortListModel = holder.data;
		    	Intent intent = new Intent(SearchActivity.this, WordDetailActivity.class);
		    	// The "url" extra marks the caller: this screen passes "search",
		    	// SearchListActivity passes "search_list", and NewWordsListActivity passes none.
		    	intent.putExtra("url", "search");
		    	Bundle bundle = new Bundle();
		    	bundle.putSerializable("list", sortListModel);
		    	intent.putExtras(bundle);
		    	startActivity(intent);
		    	LogUtil.debug("isc = "+dbUtil.isCollection(sortListModel.getTime_id()));
			}
        });
	}
}
