/*
 * Shows activity_splash and, 1500 ms after initWidgetActions posts message 0, opens MainActivity
 * and finishes itself. SplashHandler holds the activity through a WeakReference, so the pending
 * message does not keep the activity alive. onDestroy removes message 0, so leaving the screen
 * early never launches MainActivity.
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mitano.english.R;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
	SplashHandler mSplashHandler;

	@Override
	protected void initData() {
		mSplashHandler = new SplashHandler(this);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_splash);

	}

	@Override
	protected void initWidgetActions() {
		mSplashHandler.sendEmptyMessageDelayed(0, 1500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSplashHandler.removeMessages(0);
	}

	static class SplashHandler extends Handler{
		private WeakReference<SplashActivity> _activity;
		
		SplashHandler(SplashActivity _activity) {
			this._activity = new WeakReference<SplashActivity>(_activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// If the activity has already been collected, there is nothing to start from, so the
			// message is dropped without opening MainActivity.
			if (_activity.get() == null) {
				return ;
			}
			Intent intent = new Intent(_activity.get(), MainActivity.class);
			_activity.get().startActivity(intent);
			_activity.get().finish();
		}
	}
}
