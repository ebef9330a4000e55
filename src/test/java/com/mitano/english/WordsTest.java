/*
 * Each test starts from main, the main-screen activity inherited from MainScreenCase, and opens
 * screens with run.click or tapRow. tapRow takes the next activity from run.next. Input goes
 * through type, which sets an EditText and then idles 50 ms so work posted by the app's listeners
 * runs before the next check. list idles the same way before it fetches a ListView. Rows are
 * checked by building each one afresh through the adapter, so no layout pass is needed. Expected
 * names, labels and counts assume the six words asserted in the index test.
 */
package com.mitano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechSynthesizer;
import com.mitano.english.ui.MyCollectActivity;
import com.mitano.english.ui.NewWordsListActivity;
import com.mitano.english.ui.SearchActivity;
import com.mitano.english.ui.SearchListActivity;
import com.mitano.english.ui.ShareDemoActivity;
import com.mitano.english.ui.WordDetailActivity;
import com.mitano.english.ui.model.DataModel;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.search.SortListAdapter;
import com.mitano.english.ui.util.DBUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Jobs 4 to 9: search, search results, the indexes, word detail, collection and new words. */
public class WordsTest extends MainScreenCase {

    /**
     * The id must name a TextView under parent: another view type throws ClassCastException, and a
     * missing id throws NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppRun.idleFor(50);
    }

    /**
     * Idling first lets a pending adapter refresh land, which is why callers fetch the list again
     * after each type.
     */
    private static ListView list(Activity activity, int id) {
        AppRun.idleFor(50);
        return (ListView) activity.findViewById(id);
    }

    /**
     * T is inferred from the caller's variable, so a screen of the wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    private <T extends Activity> T tapRow(Activity activity, int listId, int position) throws Exception {
        shadowOf(list(activity, listId)).performItemClick(position);
        return run.next(activity);
    }

    @Test
    public void searchListsMatchesOpensDetailsAndResults() throws Exception {
        // Typing filters the list live; "dutch" finding "go Dutch" shows that matching ignores
        // case.
        SearchActivity search = run.click(main, R.id.home_search_edit);
        type(search, R.id.words, "中国");
        ListView rows = list(search, R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("中国梦", text(row(rows, 0), R.id.collect_title_c));
        type(search, R.id.words, "dutch");
        assertEquals(1, list(search, R.id.listView).getAdapter().getCount());
        assertEquals("go Dutch", text(row(list(search, R.id.listView), 0), R.id.collect_title_c));
        // The go Dutch row opens a detail whose Chinese title is AA制, so one entry carries both
        // names.
        WordDetailActivity detail = tapRow(search, R.id.listView, 0);
        assertEquals("AA制", text(detail.getWindow().getDecorView(), R.id.detail_title_c));

        // Down and up are both sent, as a real Enter press would send them. The null check then
        // holds that no activity was started beyond the one run.next returned.
        type(search, R.id.words, "o");
        search.findViewById(R.id.words).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.findViewById(R.id.words).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchListActivity results = run.next(search);
        assertNull(shadowOf(search).getNextStartedActivity());
        // Of the six English names, foodie, go Dutch and local tyrant contain "o", which fits the
        // count of 3.
        assertEquals(3, list(results, R.id.search_list).getAdapter().getCount());
        assertEquals(View.GONE, results.findViewById(R.id.search_unsuccessful).getVisibility());
        // The results screen has its own filter over those rows: "tyrant" leaves only local
        // tyrant, whose detail is 土豪.
        type(results, R.id.filter_edit, "tyrant");
        assertEquals(1, list(results, R.id.search_list).getAdapter().getCount());
        WordDetailActivity tyrant = tapRow(results, R.id.search_list, 0);
        assertEquals("土豪", text(tyrant.getWindow().getDecorView(), R.id.detail_title_c));
        // A filter with no match makes search_unsuccessful visible, instead of leaving only an
        // empty list.
        type(results, R.id.filter_edit, "zebra");
        assertEquals(View.VISIBLE, results.findViewById(R.id.search_unsuccessful).getVisibility());

        // With an empty box, Enter's key-down starts no activity.
        type(search, R.id.words, "");
        search.findViewById(R.id.words).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchResultsWithoutMatchesSayNothingWasFound() throws Exception {
        SearchActivity search = run.click(main, R.id.home_search_edit);
        type(search, R.id.words, "zebra");
        search.findViewById(R.id.words).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchListActivity results = run.next(search);
        assertEquals(View.VISIBLE, results.findViewById(R.id.search_unsuccessful).getVisibility());
    }

    @Test
    public void searchCancelClearsFirstThenClosesWithinTwoSeconds() throws Exception {
        SearchActivity search = run.click(main, R.id.home_search_edit);
        type(search, R.id.words, "like");
        search.findViewById(R.id.cancel_search).performClick();
        assertEquals("", text(search.getWindow().getDecorView(), R.id.words));
        assertEquals("再按一次返回上一页", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        // After 2000 ms the next press does not close the screen, but a press 1000 ms after it
        // does. So on this clock the press-again window is longer than 1 s and shorter than 2 s.
        AppRun.idleFor(2000);
        search.findViewById(R.id.cancel_search).performClick();
        assertFalse(search.isFinishing());
        AppRun.idleFor(1000);
        search.findViewById(R.id.cancel_search).performClick();
        assertTrue(search.isFinishing());
    }

    /**
     * Passing no convertView builds a new row from the adapter's current data, even for rows the
     * ListView never laid out.
     */
    private static View row(ListView rows, int position) {
        return rows.getAdapter().getView(position, null, rows);
    }

    /**
     * A hidden section label reads as "", so a row that continues a letter matches an empty
     * expected label.
     */
    private static String rowLabel(ListView rows, int position) {
        View row = row(rows, position);
        return row.findViewById(R.id.tv_label).getVisibility() == View.VISIBLE ? text(row, R.id.tv_label) : "";
    }

    @Test
    public void indexesFileWordsUnderTheirLettersAndFilter() throws Exception {
        Activity english = run.click(main, R.id.english_index);
        ListView rows = list(english, R.id.country_lvcountry);
        // A letter header shows only on the first row of each letter. go Dutch follows gelivable
        // under G, and local tyrant follows like under L, so both of their labels are empty.
        String[] names = {"China's dream", "foodie", "gelivable", "go Dutch", "like", "local tyrant"};
        String[] labels = {"C", "F", "G", "", "L", ""};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(rows, i), R.id.tv_room));
            assertEquals(labels[i], rowLabel(rows, i));
        }
        View sideBar = english.findViewById(R.id.sidrbar);
        // This touches the middle of slot 11 of 27 equal slots down the side bar (y = height ×
        // 11.5 / 27). Counting A as slot 0, slot 11 is L; the dialog shows L and the list selects
        // like, the first L row at position 4.
        float y = sideBar.getHeight() * 11.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("L", text(english.getWindow().getDecorView(), R.id.dialog));
        assertEquals(View.VISIBLE, english.findViewById(R.id.dialog).getVisibility());
        assertEquals(4, rows.getSelectedItemPosition());
        SortListAdapter adapter = (SortListAdapter) rows.getAdapter();
        // A one-element array lets the anonymous observer count calls, because it can capture only
        // effectively final locals.
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Building a row notifies no observer, while updateListView notifies exactly once.
        row(rows, 5);
        assertEquals(0, changes[0]);
        // subList(4, 6) holds rows 4 and 5, like and local tyrant, and is copied into a new
        // ArrayList before the adapter gets it. After the update, like is row 0.
        adapter.updateListView(new ArrayList<SortListModel>(adapter.getmData().subList(4, 6)));
        assertEquals(1, changes[0]);
        assertEquals("like", text(row(rows, 0), R.id.tv_room));

        // The Chinese index holds the same six words, with AA制 first under label A. Its filter
        // matches the typed letters "tu" to 土豪 and the character 国 to 中国梦.
        Activity chinese = run.click(main, R.id.chinese_index);
        ListView chineseRows = list(chinese, R.id.country_lvcountry);
        assertEquals(6, chineseRows.getAdapter().getCount());
        assertEquals("AA制", text(row(chineseRows, 0), R.id.tv_room));
        assertEquals("A", rowLabel(chineseRows, 0));
        type(chinese, R.id.filter_edit, "tu");
        assertEquals(1, chineseRows.getAdapter().getCount());
        assertEquals("土豪", ((SortListModel) chineseRows.getAdapter().getItem(0)).getName());
        type(chinese, R.id.filter_edit, "国");
        assertEquals("中国梦", ((SortListModel) chineseRows.getAdapter().getItem(0)).getName());
        EditText filter = (EditText) chinese.findViewById(R.id.filter_edit);
        // getTotalPaddingRight includes the right compound drawable, so x is that drawable's
        // middle. For example, width 300 and total right padding 40 give x = 280. Tapping there
        // empties the filter and brings back all six rows.
        float x = filter.getWidth() - filter.getTotalPaddingRight() / 2f;
        filter.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5, 0));
        filter.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("", filter.getText().toString());
        assertEquals(6, list(chinese, R.id.country_lvcountry).getAdapter().getCount());
        // Row 0 is AA制, so its detail shows go Dutch as the English title.
        WordDetailActivity detail = tapRow(chinese, R.id.country_lvcountry, 0);
        assertEquals("go Dutch", text(detail.getWindow().getDecorView(), R.id.detail_title_e));
    }

    /**
     * Matches on geteName rather than position and opens that row's detail. A name that is not in
     * the English index fails with the name as the message.
     */
    private WordDetailActivity detailOf(String englishName) throws Exception {
        Activity english = run.click(main, R.id.english_index);
        ListView rows = list(english, R.id.country_lvcountry);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (englishName.equals(((SortListModel) rows.getAdapter().getItem(i)).geteName())) {
                return tapRow(english, R.id.country_lvcountry, i);
            }
        }
        throw new AssertionError(englishName);
    }

    @Test
    public void wordDetailShowsTheWordSpeaksCollectsAndShares() throws Exception {
        WordDetailActivity detail = detailOf("China's dream");
        View screen = detail.getWindow().getDecorView();
        assertEquals("中国梦", text(screen, R.id.detail_title_c));
        assertEquals("我们都有一个中国梦。", text(screen, R.id.detail_example_c));
        assertEquals("We all share the China's dream.", text(screen, R.id.detail_example_e));
        assertEquals("A national goal of renewal.", text(screen, R.id.detail_note_content));
        View collect = detail.findViewById(R.id.collect);
        // getCreatedFromResId gives the drawable the collect background was built from:
        // collection_icon before collecting, collect_icon_f after.
        assertEquals(R.drawable.collection_icon, shadowOf(collect.getBackground()).getCreatedFromResId());

        // The collection screen is opened before collecting and kept open. Its count going from 0
        // to 1 and back to 0 shows that it follows changes without being reopened.
        MyCollectActivity collection = run.click(main, R.id.ll_collection);
        assertEquals(0, list(collection, R.id.collect_list).getAdapter().getCount());
        collect.performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.collect_icon_f, shadowOf(collect.getBackground()).getCreatedFromResId());
        assertTrue(DBUtil.getIntantce().isCollection("20150320120000_5"));
        assertEquals(1, list(collection, R.id.collect_list).getAdapter().getCount());
        // A detail opened again from the collection starts in the collected state.
        WordDetailActivity again = tapRow(collection, R.id.collect_list, 0);
        assertEquals(R.drawable.collect_icon_f,
                shadowOf(again.findViewById(R.id.collect).getBackground()).getCreatedFromResId());
        // Clicking collect a second time removes the word from DBUtil and the collection list, and
        // shows the cancel toast.
        collect.performClick();
        assertEquals("收藏取消", ShadowToast.getTextOfLatestToast());
        assertFalse(DBUtil.getIntantce().isCollection("20150320120000_5"));
        assertEquals(0, list(collection, R.id.collect_list).getAdapter().getCount());

        // The voice button speaks the English name, not the Chinese title.
        detail.findViewById(R.id.voice).performClick();
        assertEquals("China's dream", SpeechSynthesizer.getLastSpokenText());
        ShareDemoActivity share = run.click(detail, R.id.share);
        assertTrue(share != null);
        detail.findViewById(R.id.left_icon_back).performClick();
        assertTrue(detail.isFinishing());

        // Each detailOf call opens the English index again from main. For foodie the example block
        // is GONE.
        WordDetailActivity foodie = detailOf("foodie");
        assertEquals(View.GONE, foodie.findViewById(R.id.ll_example).getVisibility());
    }

    @Test
    public void newWordsListShowsDatesClearsMarksAndHidesTheBadge() throws Exception {
        // Two words are written through initNetData as if they came from the server. waitFor then
        // polls until main shows the new-words layout.
        DataModel data = new Gson().fromJson("{\"code\":0,\"data\":[{\"time\":\"20150401000000\",\"list\":["
                + "{\"id\":7,\"cName\":\"躺平\",\"eName\":\"lying flat\"},"
                + "{\"id\":8,\"cName\":\"内卷\",\"eName\":\"involution\"}]}]}", DataModel.class);
        DBUtil.getIntantce().initNetData(AppRun.app(), data.getData());
        AppRun.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.new_words_layout).getVisibility() == View.VISIBLE;
            }
        });
        NewWordsListActivity newWords = run.click(main, R.id.new_words_layout);
        ListView rows = list(newWords, R.id.collect_list);
        assertEquals(2, rows.getAdapter().getCount());
        // The row's date is the first eight digits of the time string, written as year-month-day
        // with dashes.
        assertEquals("2015-04-01", text(row(rows, 0), R.id.date));
        // Opening the list, with no row tapped, sets the new-word count to 0 and hides main's
        // layout.
        assertEquals(0, DBUtil.getIntantce().getNewWordsCount());
        assertEquals(View.GONE, main.findViewById(R.id.new_words_layout).getVisibility());
        // Row 1 is 内卷, the second word in the JSON, so the rows keep the order they were given.
        WordDetailActivity detail = tapRow(newWords, R.id.collect_list, 1);
        assertEquals("内卷", text(detail.getWindow().getDecorView(), R.id.detail_title_c));
    }
}
