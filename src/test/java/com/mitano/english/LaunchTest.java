/*
 * Robolectric tests that drive the real launch flow through AppRun, after @Before waits for the
 * first-launch import. They check the seeded rows and the splash timing, then simulate a later
 * launch by starting a WordServer with a given word file and running Application.onCreate again,
 * and watch the main screen's new-words badge, the stored rows and the reminder setting. The last
 * test opens the side menu, flips the language switch and clicks each entry, checking which screen
 * each click asks to start. tearDown destroys every started activity and stops any server a test
 * started.
 */
package com.mitano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.mitano.english.ui.AboutActivity;
import com.mitano.english.ui.MainActivity;
import com.mitano.english.ui.MyCollectActivity;
import com.mitano.english.ui.NewWordsListActivity;
import com.mitano.english.ui.RateActivity;
import com.mitano.english.ui.SearchActivity;
import com.mitano.english.ui.SplashActivity;
import com.mitano.english.ui.model.WordBankTable;
import com.mitano.english.ui.search.SortListActivity;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.util.SharePreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Query;
import wordserver.WordServer;

/** Jobs 1, 2, 3, 10 and 12: the launches and the main screen with its side menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * One AppRun per test, so finish tears down only the activities this test started.
     */
    private final AppRun run = new AppRun();
    private WordServer server;

    @Before
    public void imported() throws Exception {
        AppRun.waitForImport();
    }

    @After
    public void tearDown() {
        run.finish();
        if (server != null) {
            server.stop();
        }
    }

    private MainActivity mainScreen() throws Exception {
        return run.mainScreen();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchImportsTheBundledWordsAndOpensTheMainScreen() throws Exception {
        CursorList<WordBankTable> words = Query.many(WordBankTable.class,
                "select * from Words order by id").get();
        assertEquals(6, words.size());
        WordBankTable word = words.get(1);
        assertEquals("点赞", word.getcName());
        assertEquals("20150310120000_2", word.getTime_id());
        // The sort key of 点赞 is expected to be DZ, the initials of its pinyin.
        assertEquals("DZ", word.sort);
        assertEquals("20150320120000_6", words.get(5).getTime_id());
        assertEquals("AAZ", words.get(5).sort);
        assertFalse(SharePreferencesUtil.isFirst(AppRun.app()));
        // The time is taken before launch so the idle below can stop 1 ms short of the 1500 ms
        // splash delay.
        long launched = SystemClock.uptimeMillis();
        Activity splash = run.launch();
        assertTrue(splash instanceof SplashActivity);
        // Idles to 1499 ms after launch, when nothing may have started yet; the extra 1 ms then
        // crosses the delay.
        AppRun.idleFor(launched + 1499 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppRun.idleFor(1);
        assertTrue(splash.isFinishing());
        assertTrue(run.next(splash) instanceof MainActivity);
    }

    private MainActivity laterLaunch(String wordFile) throws Exception {
        // The main screen is opened first, so the later refresh reaches an activity that is
        // already showing.
        MainActivity main = mainScreen();
        // The server must be running before Application.onCreate is run again, which acts as the
        // later launch that fetches from it.
        server = new WordServer(wordFile.getBytes(StandardCharsets.UTF_8));
        ((Application) AppRun.app()).onCreate();
        return main;
    }

    /**
     * A newer batch with two words, followed by a batch already bundled, which must be skipped:
     * the expected total is 6 + 2 = 8.
     */
    private static final String NEW_BATCH = "{\"code\":0,\"data\":[{\"time\":\"20150401000000\",\"list\":["
            + "{\"id\":7,\"cName\":\"躺平\",\"eName\":\"lying flat\"},"
            + "{\"id\":8,\"cName\":\"内卷\",\"eName\":\"involution\"}]},"
            + "{\"time\":\"20150320120000\",\"list\":[{\"id\":9,\"cName\":\"旧\",\"eName\":\"old\"}]}]}";

    @Test
    public void laterLaunchSavesTheNewerBatchAndShowsItsCount() throws Exception {
        final MainActivity main = laterLaunch(NEW_BATCH);
        // The badge appears only after the fetch and save finish, so the test polls for it.
        AppRun.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.new_words_layout).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("2", text(main, R.id.new_words_num));
        assertEquals(8, Query.many(WordBankTable.class, "select * from Words").get().size());
        assertEquals("20150401000000_7", DBUtil.getIntantce().getNewWords().get(0).getTime_id());

        // Clicking remind_check both hides the badge and turns the reminder setting off.
        main.findViewById(R.id.remind_check).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.new_words_layout).getVisibility());
        assertFalse(SharePreferencesUtil.isNewWordRemind(main));
    }

    @Test
    public void laterLaunchWithTheReminderOffShowsNoBadge() throws Exception {
        // With the reminder off the save still happens, so the test waits on the database count
        // instead of the badge.
        SharePreferencesUtil.setNewWordRemind(AppRun.app(), false);
        final MainActivity main = laterLaunch(NEW_BATCH);
        AppRun.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DBUtil.getIntantce().getNewWordsCount() == 2;
            }
        });
        // A short idle lets any queued badge update run before checking that the badge stays
        // hidden.
        AppRun.idleFor(100);
        assertEquals(View.GONE, main.findViewById(R.id.new_words_layout).getVisibility());
    }

    @Test
    public void laterLaunchAnsweredWithAnErrorCodeChangesNothing() throws Exception {
        MainActivity main = laterLaunch(NEW_BATCH.replace("\"code\":0", "\"code\":1"));
        // No event marks completion here, so real sleeps give the request time, with idles between
        // them to run main-thread callbacks.
        Thread.sleep(1500);
        AppRun.idleFor(100);
        Thread.sleep(200);
        AppRun.idleFor(100);
        assertEquals(6, Query.many(WordBankTable.class, "select * from Words").get().size());
        assertEquals(0, DBUtil.getIntantce().getNewWordsCount());
        assertEquals(View.GONE, main.findViewById(R.id.new_words_layout).getVisibility());
    }

    @Test
    public void sideMenuOpensEachScreenAndSwitchesLanguage() throws Exception {
        MainActivity main = mainScreen();
        // The features icon opens the side menu, and the menu items get an entrance animation.
        main.findViewById(R.id.features_icon).performClick();
        assertTrue(main.findViewById(R.id.ll_about_us).isShown());
        assertTrue(main.findViewById(R.id.ll_home).getAnimation() != null);

        // The switch starts in English, so the first click turns the menu labels and the next
        // screen's title Chinese, and the second click turns them back.
        main.findViewById(R.id.slidebutton).performClick();
        assertEquals("关于我们", text(main, R.id.about_us));
        assertEquals("主页", text(main, R.id.home));
        main.findViewById(R.id.ll_about_us).performClick();
        Activity about = run.next(main);
        assertTrue(about instanceof AboutActivity);
        assertEquals("关于我们", text(about, R.id.center_text));
        main.findViewById(R.id.slidebutton).performClick();
        assertEquals("About us", text(main, R.id.about_us));
        main.findViewById(R.id.ll_about_us).performClick();
        assertEquals("About us", text(run.next(main), R.id.center_text));

        // ids and screens are paired by index; getNextStartedActivity consumes each intent, so the
        // loop checks one requested start per click without starting the screen.
        int[] ids = {R.id.ll_collection, R.id.ll_remind, R.id.new_words_layout, R.id.home_search_edit,
                R.id.chinese_index, R.id.english_index, R.id.ll_rate, R.id.rate};
        Class<?>[] screens = {MyCollectActivity.class, NewWordsListActivity.class,
                NewWordsListActivity.class, SearchActivity.class, SortListActivity.class,
                SortListActivity.class, RateActivity.class, RateActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Only this one is actually started, to check that RateActivity sets up.
        main.findViewById(R.id.ll_rate).performClick();
        assertTrue(run.next(main) instanceof RateActivity);

        // ll_home closes the menu again.
        main.findViewById(R.id.ll_home).performClick();
        assertFalse(main.findViewById(R.id.ll_about_us).isShown());
    }
}
