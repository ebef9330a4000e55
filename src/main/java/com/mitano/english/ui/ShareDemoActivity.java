/*
 * Shows a share sheet for one word. initData builds the share content: a title from the app name,
 * a text from the word's English name followed by a period, a fixed image address, and a page
 * address built from the model's time and id. Each platform button packs these into ShareSDK
 * ShareParams and shares through that platform. Every platform reports to the single
 * platformActionListener, which turns completion, cancel and error into handler messages 1, 5 and
 * 6. The handler hides the loading dialog that the click opened and shows a toast.
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mitano.english.R;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.FacebookUtil;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

public class ShareDemoActivity extends BaseActivity implements View.OnClickListener {

	private TextView cancel_button, weibo, wechat, circle_friend, qq_share, twitter, fb_share;
	Tencent mTencent;
	FacebookUtil facebookUtil;
	private SortListModel model;
	private String text,title,imageUrl,url;

	@Override
	protected void initData() {
		// A Tencent instance is created from the qq_appid string resource, and FacebookUtil is
		// tied to this activity's onResume and onPause.
		mTencent = Tencent.createInstance(getString(R.string.qq_appid), getApplicationContext());
		facebookUtil = new FacebookUtil(this);
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("wordshare")) {
			// The word must arrive as the "wordshare" extra, because the lines below read model
			// with no null check.
			model = (SortListModel) intent.getSerializableExtra("wordshare");
		}
		title = getResources().getString(R.string.app_name);
		text = model.geteName()+".";
		imageUrl = "http://images.example/96%282%29.png";
		// The page path joins time and id with an underscore: getTime() "abc" and getId() 7 give a
		// path ending in "abc_7.html".
		url = "http://m.words.example/hotchinese/"+model.getTime()+"_"+model.getId()+".html";
	}

	@Override
	protected void initView() {
		setContentView(R.layout.share_dialog_view);
		cancel_button = (TextView) findViewById(R.id.cancel_button);
		weibo = (TextView) findViewById(R.id.weibo);
		wechat = (TextView) findViewById(R.id.wechat);
		circle_friend = (TextView) findViewById(R.id.circle_friend);
		qq_share = (TextView) findViewById(R.id.qq_share);
		twitter = (TextView) findViewById(R.id.twitter);
		fb_share = (TextView) findViewById(R.id.fb_share);
	}

	@Override
	protected void initWidgetActions() {
		cancel_button.setOnClickListener(this);
		weibo.setOnClickListener(this);
		wechat.setOnClickListener(this);
		circle_friend.setOnClickListener(this);
		qq_share.setOnClickListener(this);
		twitter.setOnClickListener(this);
		fb_share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel_button) {
			finish();
		} else if (v.getId() == R.id.weibo) {
			// Weibo is given no separate url field, so the page address is appended directly to
			// the text.
			Platform.ShareParams sp = new Platform.ShareParams();
    		sp.setText(text+url);
    		Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
    		sinaWeibo.setPlatformActionListener(platformActionListener);
    		sinaWeibo.share(sp);
		} else if (v.getId() == R.id.wechat) {
			// WeChat and Moments receive identical params (title, text, image, url and share type
			// 4) and differ only in the platform they are sent to.
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setShareType(4);
			sp.setTitle(title);
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			sp.setUrl(url);
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
    		wechat.setPlatformActionListener(platformActionListener);
    		wechat.share(sp);
		} else if (v.getId() == R.id.circle_friend) {
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setShareType(4);
			sp.setTitle(title);
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			sp.setUrl(url);
			Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
			wechatMoments.setPlatformActionListener(platformActionListener);
			wechatMoments.share(sp);
		} else if (v.getId() == R.id.qq_share) {
			// QQ takes the page address through setTitleUrl rather than setUrl and sets no share
			// type.
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setTitle(title);
			sp.setText(text);
			sp.setImageUrl(imageUrl);
			sp.setTitleUrl(url);
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			qq.setPlatformActionListener(platformActionListener);
			qq.share(sp);
		} else if (v.getId() == R.id.twitter) {
			// Twitter and Facebook set the url field and also append the address to the text.
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setTitle(title);
			sp.setText(text + url);
			sp.setImageUrl(imageUrl);
			sp.setUrl(url);
			Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
			twitter.setPlatformActionListener(platformActionListener);
			twitter.share(sp);
		} else if (v.getId() == R.id.fb_share) {
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setTitle(title);
			sp.setText(text + url);
			sp.setImageUrl(imageUrl);
			sp.setUrl(url);
			Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
			facebook.setPlatformActionListener(platformActionListener);
			facebook.share(sp);
		}
		// The loading dialog opens after share() for any platform button and is hidden only when
		// the listener posts a message to handler.
		if (v.getId() != R.id.cancel_button) {
			showLoadingDialog();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		facebookUtil.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		facebookUtil.onPause();
	}
	
	/**
	 * The callbacks are forwarded as messages so that the dialog and toasts are handled in
	 * handleMessage; the codes 1, 5 and 6 must match the cases there.
	 */
	PlatformActionListener platformActionListener = new PlatformActionListener() {
        public void onError(Platform plat, int action, Throwable t) {
    		Message msg = new Message();
    		msg.what = 6;
    		// The error text travels in msg.obj, but case 6 shows a fixed toast and does not read
    		// it.
    		msg.obj = t.getMessage();
    		handler.sendMessage(msg);
        }

        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        	handler.sendEmptyMessage(1);
        }

        public void onCancel(Platform plat, int action) {
        	handler.sendEmptyMessage(5);
        }
	};

	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// The dialog is hidden for every message, including any code that has no case below.
			hideLoadingDialog();
			switch (msg.what) {
			case 1:
				Toast.makeText(ShareDemoActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(getApplicationContext(), "取消分享",
						Toast.LENGTH_LONG).show();
				break;
			case 6:
				Toast.makeText(ShareDemoActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
