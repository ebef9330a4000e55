/*
 * Shows one word's detail screen from a SortListModel passed in the launch intent: Chinese and
 * English names, example sentences, note and a collect icon. initData reads the extras and
 * initView inflates the layout and creates the speech synthesizer. initWidgetActions then fills
 * the views and wires the three buttons, so it must run after both. Voice speaks the English name
 * through the iFlytek cloud synthesizer, collect flips the stored collected flag keyed by time_id
 * and posts a CollectEvent, and share hands the model to ShareDemoActivity. onDestroy stops and
 * releases the synthesizer.
 */
package com.mitano.english.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.english.R;
import com.mitano.english.ui.event.CollectEvent;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.view.BackHeadTitleView;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import de.greenrobot.event.EventBus;

public class WordDetailActivity extends BaseActivity implements View.OnClickListener {

    private BackHeadTitleView head_title_view;
    private TextView detail_title_c, detail_title_e;
    private ImageView voice, collect, share;
    private TextView detail_example_c, detail_example_e;
    private TextView detail_note_content;
    private SortListModel searchmodel;
    private LinearLayout ll_example;

    /**
     * Word shown on screen, read from the list extra; initWidgetActions and every button
     * dereference it, so launchers must supply that extra.
     */
    private SortListModel model;

    private static String TAG = WordDetailActivity.class.getSimpleName();
    private String comeCode;
    // 语音合成对象
    private SpeechSynthesizer mTts;

    // 语音合成引擎(选择云端)
    private String mEngineType = "cloud";

    // 返回码
    private int code;

    @Override
    protected void initData() {
        searchmodel = (SortListModel) getIntent().getSerializableExtra("searchlist");
        Intent intent = getIntent();
        if (intent != null) {
            // Each has-extra check leaves its field null when the key is absent.
            if (intent.hasExtra("list")) {
                model = (SortListModel) getIntent().getSerializableExtra("list");
            }
            if (intent.hasExtra("url")) {
                comeCode = getIntent().getStringExtra("url");
            }
        }
    }

    @Override
    protected void initView() {
        // requestWindowFeature must come before setContentView, or Android throws; it hides the
        // title bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_word_detail);

        head_title_view = (BackHeadTitleView) findViewById(R.id.head_title_view);

        detail_title_c = (TextView) findViewById(R.id.detail_title_c);
        detail_title_e = (TextView) findViewById(R.id.detail_title_e);

        voice = (ImageView) findViewById(R.id.voice);
        collect = (ImageView) findViewById(R.id.collect);
        share = (ImageView) findViewById(R.id.share);

        detail_example_c = (TextView) findViewById(R.id.detail_example_c);
        detail_example_e = (TextView) findViewById(R.id.detail_example_e);
        detail_note_content = (TextView) findViewById(R.id.detail_note_content);

        /**
         * 注意！！！！！！！！！！！转换语音 初始化执行这段代码
         */
        mEngineType = "cloud";// 选用云端
        // The synthesizer reports its readiness through mTtsInitListener and is released only in
        // onDestroy.
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        mTts.setParameter("voice_name", "henry");// 设置合成声音样式。

        // One Toast is kept for showTip, which changes its text and shows it again instead of
        // creating a new toast each time.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        ll_example = (LinearLayout) findViewById(R.id.ll_example);

    }

    @Override
    protected void initWidgetActions() {
        head_title_view.setCenterText("DETAIL");

        detail_title_c.setText(model.getcName());
        detail_title_e.setText(model.geteName());
        // With no Chinese example sentence the whole example block is hidden; the English sentence
        // is not checked on its own, so it only appears alongside a Chinese one.
        if (model.getcSentence() == null) {
            ll_example.setVisibility(View.GONE);
        } else {
            detail_example_c.setText(model.getcSentence());
            detail_example_e.setText(model.geteSentence());
        }
        detail_note_content.setText(model.getNote());
        // Sets the starting collect icon from the stored state, so the first tap in toggleCollection
        // flips from a matching icon.
        showCollected(model.getTime_id());
        voice.setOnClickListener(this);
        collect.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.voice) {
            // 开始合成执行这段代码
            code = mTts.startSpeaking(model.geteName(), mTtsListener);
            // startSpeaking returns a status code; 0 and 21001 pass silently, and any other value
            // is shown as a tip with its number.
            if (code != 0 && code != 21001) {
                showTip("语音合成失败,错误码: " + code);
            }
        } else if (v.getId() == R.id.collect) {
            // The flag is written before the event is posted, so any subscriber that reads the
            // stored flag already sees the new value.
            toggleCollection(model);
            EventBus.getDefault().post(new CollectEvent());
        } else if (v.getId() == R.id.share) {
            // The whole model travels under the key wordshare, which its Serializable interface
            // allows.
            Intent intent = new Intent(this, ShareDemoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("wordshare", model);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    /**
     * 切换收藏状态并更新图标
     * 
     * @param sortListModel
     */
    protected void toggleCollection(SortListModel sortListModel) {
        // Reads the stored state for time_id and writes the opposite, changing the icon first with
        // the same pairing showCollected uses. Example: a word stored as collected gets
        // collection_icon and is saved as false.
        if (DBUtil.getIntantce().isCollection(sortListModel.getTime_id())) {
            collect.setBackgroundResource(R.drawable.collection_icon);

            DBUtil.getIntantce().setCollection(sortListModel.getTime_id(), false);
            Toast.makeText(this, "收藏取消", Toast.LENGTH_SHORT).show();
        } else {
            collect.setBackgroundResource(R.drawable.collect_icon_f);

            DBUtil.getIntantce().setCollection(sortListModel.getTime_id(), true);
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 收藏UI同步
     * 
     * @param time_id
     */
    protected void showCollected(String time_id) {
        // Only reads the flag for time_id and sets the matching icon; it writes nothing.
        if (DBUtil.getIntantce().isCollection(time_id)) {
            collect.setBackgroundResource(R.drawable.collect_icon_f);
        } else {
            collect.setBackgroundResource(R.drawable.collection_icon);
        }
    }

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Any nonzero init code is logged and also shown as a tip.
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
                showTip("初始化失败,错误码：" + code);
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        // Only onCompleted acts; start, pause, resume, buffering, progress and other events are
        // ignored.
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // A null error means speaking finished normally; otherwise the engine's readable
            // description is shown.
            if (error != null) {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    private Toast mToast;

    /**
     * Relies on mToast, which initView creates.
     */
    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any speech in progress before destroy releases the engine.
        mTts.stopSpeaking();
        mTts.destroy();
    }

}
