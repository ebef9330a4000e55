/*
 * Base for the app's screens. onCreate runs a fixed template: initData, then initView, then
 * initLoadingDialog, then initWidgetActions. Subclasses therefore read their inputs first, inflate
 * views next and wire listeners last. The class also starts and stops ShareSDK around the
 * activity's life, reports resume and pause to the Umeng analytics agent, offers a non-cancelable
 * loading dialog, and holds a touch listener that closes the screen on a rightward swipe.
 */
package com.mitano.english.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.libs.util.LogUtil;
import app.libs.widget.LoadingDialog;

import cn.sharesdk.framework.ShareSDK;

import com.mitano.english.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {
    protected LoadingDialog loadingDialog;
    protected LinearLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        // initData runs before setContentView is called in initView, and initWidgetActions runs
        // after both, so listeners can assume the views and the loading dialog exist.
        initData();
        initView();
        initLoadingDialog();
        initWidgetActions();
    }

    /**
     * 初始化等待窗口
     */
    protected void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this, R.style.load_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses a showing dialog and returns false. Every other key, and Back
                // when the dialog is not showing, returns true, which consumes the key.
                boolean flag = true;
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (loadingDialog != null)
                        && (loadingDialog.isShowing())) {
                    loadingDialog.dismiss();
                    flag = false;
                }
                return flag;
            }
        });
    }

    /**
     * 显示等待窗口
     */
    protected void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏等待窗口
     */
    protected void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    // 初始化数据
    protected abstract void initData();

    // 初始化视图
    protected abstract void initView();

    // 初始化事件，例如注册监听事件，各种一触发就刷新界面视图
    protected abstract void initWidgetActions();

    /**
     * Gesture state shared across the callbacks of one touch sequence; ACTION_DOWN resets it.
     */
    private float startX;
    private float startY;

    private float x;
    private float y;
    private boolean isMoving;

    /**
     * 从左向右滑动关闭界面
     */
    protected View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent e) {
            //获取相对屏幕的坐标
            x = e.getRawX();
            y = e.getRawY();
            LogUtil.debug("event.getRawX() = " + e.getRawX());
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //刚触碰时获取初始的x坐标和y坐标
                    startX = e.getRawX();
                    startY = e.getRawY();
                    isMoving = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    //手指向右偏移大于250且Y轴偏移小于100时表示此次操作有效
                    if (startX - x < -250 && startY - y > -100 && startY - y < 100) {
                        isMoving = true;
                    }
                    break;
                //手指抬起时
                case MotionEvent.ACTION_UP:
                    //如果此次操作有效
                    if (isMoving)
                        finish();

                    break;
            }
            // Events are consumed only after a swipe is recognized; until then the view's own
            // touch handling still runs.
            return isMoving;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the initSDK call in onCreate.
        ShareSDK.stopSDK(this);

    }


}
