/*
 * Robolectric tests of DBUtil on the database seeded by the first-launch import, which each test
 * awaits in @Before. One test passes two batches to initNetData, waits until any EventBus event
 * reaches this object, and expects the word count to stay 6 and no word to be new. The others
 * check that search goes to the column matching the query's first character, and that only a word
 * marked collected appears in the collection list.
 */
package com.mitano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mitano.english.ui.model.DataModel;
import com.mitano.english.ui.model.WordBankTable;
import com.mitano.english.ui.util.DBUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import se.emilsjolander.sprinkles.Query;

/** The rules under the jobs: which batches an import takes, search by column, collected state. */
@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {
    private final DBUtil db = DBUtil.getIntantce();

    @Before
    public void imported() throws Exception {
        AppRun.waitForImport();
    }

    private static int count() {
        // Counts the stored rows by loading them all through Sprinkles.
        return Query.many(WordBankTable.class, "select * from Words").get().size();
    }

    /**
     * EventBus calls this for any event type while this object is registered, so events counts
     * whatever is posted in that window.
     */
    public void onEvent(Object event) {
        events++;
    }

    /**
     * volatile so an increment made on another thread is seen by the waitFor loop.
     */
    private volatile int events;

    @Test
    public void importOfBatchesNoNewerThanTheStoredOnesAddsNothing() throws Exception {
        DataModel data = new Gson().fromJson("{\"code\":0,\"data\":["
                + "{\"time\":\"20150320120000\",\"list\":[{\"id\":9,\"cName\":\"旧\",\"eName\":\"old\"}]},"
                + "{\"time\":\"20150401000000\",\"list\":[{\"id\":10,\"cName\":\"新\",\"eName\":\"new\"}]}]}",
                DataModel.class);
        // Registered only around the import, with unregister in finally so a timeout still removes
        // the subscriber.
        EventBus.getDefault().register(this);
        try {
            db.initNetData(AppRun.app(), data.getData());
            AppRun.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return events > 0;
                }
            });
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Six is the seeded count from the bundled words, so nothing was inserted.
        assertEquals(6, count());
        assertEquals(0, db.getNewWordsCount());
    }

    @Test
    public void searchPicksTheColumnByTheFirstCharacter() {
        // A Latin first letter searches the English column.
        assertEquals("中国梦", db.queryWords("China's").get(0).getcName());
        assertEquals(1, db.queryWords("China's").size());
        // A Chinese first character searches the Chinese column, where a part of a name still
        // finds a match.
        assertEquals(1, db.queryWords("国梦").size());
        // Mixed input starting with a Chinese character goes to the Chinese column and matches
        // nothing.
        assertEquals(0, db.queryWords("中 dream").size());
        // Upper-case FOOD still finds a word, so the English match ignores case.
        assertEquals("吃货", db.queryWords("FOOD").get(0).getcName());
    }

    @Test
    public void onlyACollectedWordIsCollected() {
        // Collection is keyed by time_id, the batch time and the word id joined by an underscore.
        assertFalse(db.isCollection("20150310120000_3"));
        db.setCollection("20150310120000_3", true);
        assertTrue(db.isCollection("20150310120000_3"));
        assertFalse(db.isCollection("20150310120000_2"));
        assertEquals("土豪", db.queryCollectionList().get(0).getcName());
        assertEquals(1, db.queryCollectionList().size());
    }
}
