/*
 * Drives app start under Robolectric: the launcher intent must resolve to SplashActivity, which
 * starts MainActivity and finishes only after the main looper advances. MainActivity is then built
 * from the intent the splash sent, and the test checks the database file and the group counts of
 * both tab pages.
 */
package com.quavozo.questionbank.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import com.quavozo.questionbank.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: the manifest's launcher comes up, and after the splash MainActivity shows
 * both tab pages on the copied question database.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenWithBothPages() {
        // Deleting first means the length check below proves this run wrote the file, not an
        // earlier one.
        new File("/sdcard/exambank.db").delete();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavozo.questionbank");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Nothing has started yet, so the handoff must be delayed work on the main looper rather
        // than part of setup().
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The splash delay must fit within these three seconds, or the next intent is null.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(new File("/sdcard/exambank.db").length() > 0);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The fragment views exist only after setup() has run.
        ExpandableListView chapters = (ExpandableListView) main.chapterFragment.getView().findViewById(R.id.list);
        // These group counts depend on the database contents.
        assertEquals(16, chapters.getExpandableListAdapter().getGroupCount());
        ExpandableListView papers = (ExpandableListView) main.pastExamFragment.getView().findViewById(R.id.list);
        assertEquals(7, papers.getExpandableListAdapter().getGroupCount());
    }
}
