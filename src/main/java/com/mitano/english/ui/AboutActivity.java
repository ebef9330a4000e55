/*
 * Shows a fixed About page in one of two languages. The caller's "english" extra is read in
 * initData and chooses whether the title and body are English or Chinese. BaseActivity calls
 * initData before initView and initWidgetActions, so the flag is already known when showContent
 * fills the views.
 */
package com.mitano.english.ui;

import android.widget.TextView;

import com.mitano.english.R;
import com.mitano.english.ui.view.BackHeadTitleView;

public class AboutActivity extends BaseActivity {

    BackHeadTitleView mHeadTitleView;
    private boolean isEnglish;

    @Override
    protected void initData() {
        // Defaults to English when the extra is absent, so callers that pass nothing get the
        // English page; MainActivity passes its current language flag.
        isEnglish = getIntent().getBooleanExtra("english", true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_about_us);
        mHeadTitleView = (BackHeadTitleView) findViewById(R.id.head_title_view);
        // Both views must be found here, because showContent runs later from initWidgetActions and
        // writes to them without null checks.
        content = (TextView) findViewById(R.id.content);
    }

    TextView content;

    @Override
    protected void initWidgetActions() {
        showContent();
    }

    private void showContent() {
        // The title and body switch together, so the page never mixes languages; both texts are
        // hard-coded in this method rather than read from resources.
        if (isEnglish) {
            mHeadTitleView.setCenterText("About us");
            content.setText(
                    "Get to know the latest English expressions of Chinese buzzwords with LexiChina app! A window to Chinese society, become more familiar with Chinese culture.\n" +
                            "\n" +
                            "With this app, you will:\n" +
                            "-\tLearn nearly 1000 words, phrases,\u00a0idioms and expressions in an effective way with bilingual examples and descriptions.\n" +
                            "-\tLearn “live” Chinese expressions so you can talk to native Chinese speakers.\n" +
                            "-\tUnderstand the latest phrases in Chinese newspapers and online community.\n" +
                            "\n" +
                            "This is a free app with no Internet connection required.\n" +
                            "\n" +
                            "Special thanks to China International Publishing Group and New World Press for contributing to the language materials.");
        } else {
            mHeadTitleView.setCenterText("关于我们");
            content.setText(
                    "“中国热词”收录近1000条当前热门用语及网络热词，折射中国政治、经济、社会、文化生活，是了解中国社会的必备利器。\n" +
                            "\n" +
                            "无需联网，随时查阅。\n" +
                            "\n" +
                            "选用语料来自新世界出版社出版的《中国特色词汇精编》及《汉语流行语小词典》和中国外文局发起的“中国关键词”项目。\n" +
                            "\n" +
                            "特色：\n" +
                            "-\t中英双语例句；\n" +
                            "-\t英语语音；\n" +
                            "-\t背景介绍，全面解析词汇产生的社会背景。");
        }
    }


}
