/*
 * Shows the activity_rate layout and nothing else: no data is loaded and no listeners are set.
 */
package com.mitano.english.ui;

import com.mitano.english.R;

public class RateActivity extends BaseActivity {

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_rate);
	}

	@Override
	protected void initWidgetActions() {

	}
}
