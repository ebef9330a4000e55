package com.mitano.english;

import com.mitano.english.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tests that begin on the main screen, after the first launch's import. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenCase {
    protected final AppRun run = new AppRun();
    protected MainActivity main;

    /**
     * The import must finish first so the main screen opens on the imported words. Subclasses
     * inherit the runner.
     */
    @Before
    public void mainScreen() throws Exception {
        AppRun.waitForImport();
        main = run.mainScreen();
    }

    @After
    public void tearDown() {
        run.finish();
    }
}
