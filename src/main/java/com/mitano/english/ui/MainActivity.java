/*
 * Home screen with a drag-open side menu. It registers on EventBus in initData and unregisters in
 * onDestroy, and the events it receives show or hide a new-words badge. The badge's count comes
 * from DBUtil, and whether it shows also depends on a reminder preference. A SlideButton switches
 * the menu labels between English and Chinese and records the choice in isEnglish, which is passed
 * on to the About page. Opening the drawer or changing language replays a staggered slide-in of
 * the menu rows, and clicks on the icons, indexes and rows start the other screens.
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.libs.util.AppUtil;

import com.mitano.english.R;
import com.mitano.english.ui.event.BaseEvent;
import com.mitano.english.ui.event.HideNewWordsBtnEvent;
import com.mitano.english.ui.event.NewWordsEvent;
import com.mitano.english.ui.search.SortListActivity;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.util.LogUtil;
import com.mitano.english.ui.util.SharePreferencesUtil;
import com.mitano.english.ui.view.DragLayout;
import com.mitano.english.ui.view.OnToggleStateChangeListener;
import com.mitano.english.ui.view.SlideButton;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private DragLayout dl;
    private ListView lv;
    private ImageView features_icon, gv_img;
    private TextView home, collection, remind, version, rate, about_us, chinese_index, english_index, new_words_num;
    private EditText home_search_edit;
    private RelativeLayout ll_home, ll_collection, ll_remind, ll_version, ll_rate, ll_about_us;
    /**
     * Guards translate so that dragging the drawer plays the row animation once per opening;
     * onClose sets it back to true.
     */
    private boolean starAnimation = true;
    public SlideButton slideButton;
    private ToggleButton remind_check;
    private View new_words_layout;
    private TextView tv_noimg;
    Animation backTransAnimation;
    /**
     * Starts true to match the slider state set in initView, which the toggle listener treats as
     * English.
     */
    private boolean isEnglish = true;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // SDK initialization and app events management
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        initDragLayout();


        features_icon = (ImageView) findViewById(R.id.features_icon);
        gv_img = (ImageView) findViewById(R.id.gv_img);
        home = (TextView) findViewById(R.id.home);
        collection = (TextView) findViewById(R.id.collection);
        remind = (TextView) findViewById(R.id.remind);
        version = (TextView) findViewById(R.id.version);
        rate = (TextView) findViewById(R.id.rate);
        new_words_num = (TextView) findViewById(R.id.new_words_num);
        about_us = (TextView) findViewById(R.id.about_us);
        ll_home = (RelativeLayout) findViewById(R.id.ll_home);
        ll_collection = (RelativeLayout) findViewById(R.id.ll_collection);
        ll_remind = (RelativeLayout) findViewById(R.id.ll_remind);
        ll_version = (RelativeLayout) findViewById(R.id.ll_version);
        ll_rate = (RelativeLayout) findViewById(R.id.ll_rate);
        ll_about_us = (RelativeLayout) findViewById(R.id.ll_about_us);
        remind_check = (ToggleButton) findViewById(R.id.remind_check);
        chinese_index = (TextView) findViewById(R.id.chinese_index);
        english_index = (TextView) findViewById(R.id.english_index);
        home_search_edit = (EditText) findViewById(R.id.home_search_edit);
        new_words_layout = findViewById(R.id.new_words_layout);
        slideButton = (SlideButton) findViewById(R.id.slidebutton);
        // The slider starts in the true state, which the listener below maps to English,
        // consistent with isEnglish's initial value.
        slideButton.setToggleState(true);
        // The toggle's initial state is restored from the saved preference before its listener is
        // attached.
        if (SharePreferencesUtil.isNewWordRemind(this)) {
            remind_check.setToggleOn();
        } else {
            remind_check.setToggleOff();
        }
        remind_check.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The preference is saved first because showNewWordsBtn reads it again. Turning
                // reminders on shows the badge only if DBUtil reports a positive new-words count;
                // turning them off hides it at once.
                SharePreferencesUtil.setNewWordRemind(MainActivity.this, on);
                if (!on) {
                    new_words_layout.setVisibility(View.GONE);
                } else {
                    showNewWordsBtn();
                }
            }
        });
        slideButton.setOnToggleStateChangeListener(new OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(boolean state) {
                // true selects English and false selects Chinese. In both cases translate replays
                // the row animation so the relabelled items slide in again.
                if (state) {
                    changeUiToEnglish();
                    translate();
                } else {
                    changeUiToChinese();
                    translate();
                }
            }
        });
    }

    @Override
    protected void initWidgetActions() {
        // One handler serves every clickable view, and onClick dispatches by view id.
        rate.setOnClickListener(this);
        features_icon.setOnClickListener(this);
        home_search_edit.setOnClickListener(this);
        chinese_index.setOnClickListener(this);
        english_index.setOnClickListener(this);
        new_words_layout.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        ll_remind.setOnClickListener(this);
        ll_version.setOnClickListener(this);
        ll_rate.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
    }

    public void translate() {
        // Delays grow in steps of 100 ms, so the rows enter one after another from top to bottom;
        // ll_rate is not animated here.
        starLayoutAnimation(ll_home, 100);
        starLayoutAnimation(ll_collection, 200);
        starLayoutAnimation(ll_remind, 300);
        starLayoutAnimation(ll_version, 400);
        starLayoutAnimation(ll_about_us, 500);
    }

    private void starLayoutAnimation(View view, int dealy) {
        // DragLayout builds the slide, and its duration is then set to the same value as the
        // message delay, so the follow-up animation starts about when this slide ends.
        final Animation anim = dl.TranslateAnimation(-390, 10, 0, 0, 300);
        anim.setFillEnabled(true);
        anim.setDuration(dealy);
        Message msg = animHandler.obtainMessage();// 获取消息
        msg.obj = view;
        msg.what = 0;// 消费标记
        view.startAnimation(anim);// 执行动画
        // Example: ll_version slides for 400 ms, and after 400 ms animHandler starts the second
        // animation on the same view.
        animHandler.sendMessageDelayed(msg, dealy);
        // Rows are forced visible here, so a row that was hidden appears as its animation begins.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs on the UI thread and may
     * start view animations. It ignores msg.what and treats msg.obj as the row to animate.
     */
    private Handler animHandler = new Handler() {
        public void handleMessage(Message msg) {
            View anim = (View) msg.obj;
            // Second stage after the slide-in, built by DragLayout's TranslateRAnimation with
            // these offsets.
            anim.startAnimation(dl.TranslateRAnimation(0, -10, 0, 0));
        }
    };


    @Override
    public void onClick(View v) {
        // features_icon opens the drawer and ll_home closes it; every other handled id starts an
        // activity.
        if (v.getId() == R.id.features_icon) {
            dl.open();
        } else if (v.getId() == R.id.home_search_edit) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (v.getId() == R.id.chinese_index) {
            Intent intent = new Intent(this, SortListActivity.class);
            // The "url" extra tells SortListActivity which index was tapped: "chinese" or
            // "english".
            intent.putExtra("url", "chinese");
            startActivity(intent);
        } else if (v.getId() == R.id.english_index) {
            Intent intent = new Intent(this, SortListActivity.class);
            intent.putExtra("url", "english");
            startActivity(intent);
        } else if (v.getId() == R.id.ll_home) {
            dl.close();
        } else if (v.getId() == R.id.ll_collection) {
            Intent intent = new Intent(this, MyCollectActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_remind) {
            Intent intent = new Intent(this, NewWordsListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_rate || v.getId() == R.id.rate) {
            startActivity(new Intent(this, RateActivity.class));
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(this, AboutActivity.class);
            // Passes the current language so the About page matches the menu.
            intent.putExtra("english", isEnglish);
            startActivity(intent);
        } else if (v.getId() == R.id.new_words_layout) {
            Intent intent = new Intent(this, NewWordsListActivity.class);
            startActivity(intent);
        }
    }


    /**
     * The labels are set in code, so any label added to the menu must be handled both here and in
     * changeUiToEnglish to follow the chosen language.
     */
    public void changeUiToChinese() {
        isEnglish = false;
        home.setText("主页");
        collection.setText("我的收藏");
        remind.setText("新词提醒");
        version.setText("版本信息");
        rate.setText("给我们打分");
        about_us.setText("关于我们");
    }

    public void changeUiToEnglish() {
        isEnglish = true;
        home.setText("Home");
        collection.setText("Collection");
        remind.setText("Reminder");
        version.setText("Version");
        rate.setText("Rate");
        about_us.setText("About us");
    }

    private void initDragLayout() {
        dl = (DragLayout) findViewById(R.id.dl);

        // 禁用动画缓存
        dl.setAnimationCacheEnabled(false);
        dl.setDragListener(new DragLayout.DragListener() {

            @Override
            public void onOpen() {

            }

            @Override
            public void onDrag(float percent) {
                // Only the first onDrag after a close runs translate; onClose clears the flag for
                // the next opening.
                if (starAnimation) {
                    starAnimation = false;
                    translate();
                }

            }

            @Override
            public void onClose() {
                starAnimation = true;
            }
        });
    }


    /**
     * EventBus finds this subscriber method by its name. Events that are neither NewWordsEvent nor
     * HideNewWordsBtnEvent are ignored.
     */
    public void onEvent(BaseEvent event) {
        if (event instanceof NewWordsEvent) {
            showNewWordsBtn();
        } else if (event instanceof HideNewWordsBtnEvent) {
            new_words_layout.setVisibility(View.GONE);
        }
    }

    private void showNewWordsBtn() {
        // The count is read on the calling thread, which for an EventBus onEvent is the posting
        // thread; only the view changes are moved to the UI thread.
        final int wordNum = DBUtil.getIntantce().getNewWordsCount();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The badge shows only when reminders are on and the count is positive. For
                // example, a count of 3 with reminders on shows "3", while a count of 0, or
                // reminders off, hides the badge.
                if (SharePreferencesUtil.isNewWordRemind(MainActivity.this)) {
                    if (wordNum > 0) {
                        LogUtil.debug("onEvent NewWordsEvent");
                        LogUtil.debug("onEvent NewWordsEvent" + DBUtil.getIntantce().getNewWordsCount());
                        new_words_num.setText(wordNum + "");
                        new_words_layout.setVisibility(View.VISIBLE);
                    } else {
                        new_words_layout.setVisibility(View.GONE);
                    }
                } else {
                    new_words_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs 'install' and 'app activate' App Events.
        AppEventsLogger.activateApp(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void getHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    AppUtil.getPackageName(this),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(),
                        Base64.DEFAULT));
                Log.d("pkname:", AppUtil.getPackageName(this));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }

    }
}
