/*
 * Starts the app the way the launcher does and checks its first screen. The package manager
 * resolves the launch intent from the manifest, and the named class is loaded and built by
 * Robolectric with that intent. The test reads the toolbar title, drawer header and contest count,
 * prints them on one line, and checks that the screen is MainActivity with an empty contest list.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does: resolve the manifest's MAIN/LAUNCHER activity, start it
 * and print what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @After
    public void closeDataBase() {
        // Releases the database that the launched screen opened.
        new DataBaseControler(RuntimeEnvironment.getApplication()).closeDataBase();
    }

    @Test
    public void launcherOpensContestScreen() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the activity declared for MAIN and LAUNCHER in the
        // manifest.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String className = launch.getComponent().getClassName();
        // asSubclass fails at once if the manifest names a class that is not an Activity.
        Class<? extends Activity> launcher = Class.forName(className).asSubclass(Activity.class);

        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        String title = activity.getSupportActionBar().getTitle().toString();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        String header = ((TextView) nav.getHeaderView(0).findViewById(R.id.nav_textview_selected_contest_title)).getText().toString();
        int contests = ((ListView) activity.findViewById(R.id.listview_contest_activity)).getAdapter().getCount();
        System.out.println(className + " | " + title + " | " + header + " | contests: " + contests);

        assertEquals(MainActivity.class, launcher);
        assertEquals("KDK 대회 관리", title);
        assertTrue(header.startsWith("대회 : "));
        // A fresh test application has no stored contests, so the list starts empty.
        assertEquals(0, contests);
    }
}
