/*
 * Wraps the Facebook SDK for one activity, with a single CallbackManager shared by login and the
 * share dialog. The host activity must pass its onActivityResult to this object, or neither login
 * nor share callbacks fire. Sharing and the /me request first check for an unexpired access token;
 * without one they start a read-permission login. After a successful login, sharing calls itself
 * again, while openFans only logs. onResume and onPause forward to AppEventsLogger activation and
 * deactivation.
 */
package com.mitano.english.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.libs.util.AppUtil;

import com.mitano.english.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

/**
 * Facebook相关工具类
 */
public class FacebookUtil {
	private Activity context;
	private ShareDialog shareDialog;
	private CallbackManager callbackManager;
	
	public FacebookUtil(Activity context) {
		this.context = context;
		shareDialog = new ShareDialog(context);
		callbackManager = CallbackManager.Factory.create();
	}

	public void fbLogin(final FacebookCallback<LoginResult> callback) {
		// Sets the application id from the string resource before each login, then registers the
		// caller's callback on the shared manager and asks for public_profile and user_friends.
		FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id));
		LoginManager.getInstance().registerCallback(callbackManager, callback);
		LoginManager.getInstance().logInWithReadPermissions(context, Arrays.asList("public_profile", "user_friends"));
	}

	/**
	 * fb分享内容,只分享链接；未登录时先登录再分享
	 * 
	 * @param url
	 *            (分享链接)
	 * @param imageUrl
	 *            (分享的图片)
	 */
	public void fbShareLink(final String title, final String description,
			final String url, final String imageUrl,
			final FacebookCallback<Sharer.Result> shareCallback) {
		LogUtil.debug("isLogin" + isLogin());
		if (isLogin()) {
			LogUtil.debug("show link ");
			LogUtil.debug("title ＝" + title);
			LogUtil.debug("description＝ " + description);
			LogUtil.debug("url ＝ " + url);
			LogUtil.debug("imageUrl ＝ " + imageUrl);
			shareDialog.registerCallback(callbackManager, shareCallback);
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentTitle(title)
					.setContentDescription(description)
					.setContentUrl(Uri.parse(url))
					.setImageUrl(Uri.parse(imageUrl)).build();
			shareDialog.show(linkContent);
		} else {
			fbLogin(new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					// Retries the share with the same arguments; with a valid token now present,
					// isLogin is true and the dialog is shown.
					fbShareLink(title, description, url, imageUrl, shareCallback);
				}

				@Override
				public void onCancel() {
				}

				@Override
				public void onError(FacebookException e) {
					e.printStackTrace();
					// On an authorization error with a token still present, logs out so isLogin
					// reports false and the next call starts a fresh login.
					if (e instanceof FacebookAuthorizationException) {
						if (AccessToken.getCurrentAccessToken() != null) {
							LoginManager.getInstance().logOut();
						}
					}
				}
			});

		}

	}

	/**
	 * 是否安装FB
	 * 
	 * @param context
	 */
	public boolean isInstallFacebook(Context context) {
		return AppUtil.isInstallApp(context, "com.facebook.katana");
	}

	/**
	 * 请求当前用户信息（/me），未登录时先登录
	 */
	public void openFans() {
		LogUtil.debug("--------- openFans ------ ");
		// Only logs the /me response; when a login is needed, success is logged and no request is
		// sent.
		if (isLogin()) {
			new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", null, HttpMethod.GET,
					new GraphRequest.Callback() {
						@Override
						public void onCompleted(GraphResponse response) {
							LogUtil.debug("response = " + response);
						}
					}).executeAsync();

		} else {
			fbLogin(new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					LogUtil.debug("1111 ");
				}

				@Override
				public void onCancel() {
				}

				@Override
				public void onError(FacebookException e) {
					LogUtil.debug("22222 " + e);
				}
			});
		}
	}

	/**
	 * 判断是否用fb登陆
	 */
	public boolean isLogin() {
		AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
		// Logged in means a current token exists and has not expired.
		return currentAccessToken != null && !currentAccessToken.isExpired();
	}

	/**
	 * 获取当前用户的id
	 */
	public String getFBId() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Returns an empty string when there is no token, without checking whether it has expired.
		return accessToken != null ? accessToken.getUserId() : "";
	}

	public void onResume() {
		AppEventsLogger.activateApp(context);
	}

	public void onPause() {
		AppEventsLogger.deactivateApp(context);
	}

	public void onDestroy() {
		
	}

	public void onSaveInstanceState(Bundle outState) {
		
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Must be called from the host activity's onActivityResult to deliver login and share
		// results.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
