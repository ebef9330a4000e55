/*
 * Tests that begin on the main screen through MainScreenCase and cover the share screen, the
 * Facebook helper and the share dialog. The first walks from the main screen to the English index,
 * the first word's detail and its share screen, presses each platform button, waits for the
 * loading dialog to close, then reads the parameters that ShareSDK platform last received. The
 * others check that the Facebook helper without a login reports nothing and calls no callback, and
 * that the share dialog shows its title and text while MenuHelper's brand list reads as expected.
 */
package com.mitano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.mitano.english.ui.ShareDemoActivity;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.FacebookUtil;
import com.mitano.english.ui.util.MenuHelper;
import com.mitano.english.ui.view.ShareDialogView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Jobs 11, 13 and 14: the share screen, the Facebook helpers, the share dialog and brand list. */
public class ShareTest extends MainScreenCase {

    @Test
    public void eachShareButtonHandsThePlatformTheWord() throws Exception {
        Activity index = run.click(main, R.id.english_index);
        // Lets queued main-thread work run before the first row is clicked.
        AppRun.idleFor(50);
        ((ListView) index.findViewById(R.id.country_lvcountry)).performItemClick(null, 0, 0);
        Activity detail = run.next(index);
        ShareDemoActivity share = run.click(detail, R.id.share);
        // The expected link ends in the word's time_id followed by .html.
        String url = "http://m.words.example/hotchinese/20150320120000_5.html";
        // buttons and names are parallel: index i pairs a button with the ShareSDK platform it
        // must reach.
        int[] buttons = {R.id.weibo, R.id.wechat, R.id.circle_friend, R.id.qq_share, R.id.twitter, R.id.fb_share};
        String[] names = {SinaWeibo.NAME, Wechat.NAME, WechatMoments.NAME, QQ.NAME, Twitter.NAME, Facebook.NAME};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            final Dialog loading = ShadowDialog.getLatestDialog();
            // Each press shows a loading dialog at once, and the share is finished when that
            // dialog closes.
            assertTrue(loading.isShowing());
            AppRun.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return !loading.isShowing();
                }
            });
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            Platform.ShareParams params = ShareSDK.getPlatform(names[i]).getLastShareParams();
            // Weibo at index 0 gets the link appended to the text, and its title and url are not
            // checked.
            if (i == 0) {
                assertEquals("China's dream." + url, params.getText());
                continue;
            }
            assertEquals(share.getString(R.string.app_name), params.getTitle());
            assertTrue(params.getText().startsWith("China's dream."));
            // QQ at index 3 carries the link as titleUrl; every other platform carries it as url.
            assertEquals(url, i == 3 ? params.getTitleUrl() : params.getUrl());
        }
        share.findViewById(R.id.cancel_button).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void facebookLinkShareAsksForALoginAndSharesNothing() throws Exception {
        FacebookUtil facebook = new FacebookUtil(main);
        // onResume and onPause bracket the calls as an activity's lifecycle would.
        facebook.onResume();
        final List<String> answers = new ArrayList<String>();
        facebook.fbShareLink("t", "d", "http://words.example/1", "http://words.example/1.png",
                new FacebookCallback<Sharer.Result>() {
                    public void onSuccess(Sharer.Result result) {
                        answers.add("success");
                    }

                    public void onCancel() {
                        answers.add("cancel");
                    }

                    public void onError(FacebookException error) {
                        answers.add("error");
                    }
                });
        facebook.openFans();
        facebook.onPause();
        assertFalse(facebook.isLogin());
        assertEquals("", facebook.getFBId());
        // Without a login nothing is shared: the id is empty and no callback fires.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void shareDialogShowsTitleAndTextAndBrandListReads() {
        ShareDialogView dialog = new ShareDialogView(main);
        dialog.myshow("t", "x", "http://words.example/1");
        assertTrue(dialog.isShowing());
        assertEquals("t", ((TextView) dialog.findViewById(R.id.Ad_title)).getText().toString());
        assertEquals("x", ((TextView) dialog.findViewById(R.id.Ad_text)).getText().toString());
        dialog.dismiss();

        // The second of the three brands is expected to be BMW, with X5 as its first type.
        List<SortListModel> brands = new MenuHelper(main).getBrandList();
        assertEquals(3, brands.size());
        assertEquals("BMW", brands.get(1).getName());
        assertEquals("X5", brands.get(1).getType().get(0));
    }
}
