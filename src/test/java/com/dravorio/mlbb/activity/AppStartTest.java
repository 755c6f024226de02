/*
 * Checks app start-up under Robolectric: the splash screen copies the bundled score database into
 * the app's databases folder and opens the home screen after a delay, a start whose copy failed is
 * followed by a start that copies again, and each home row launches its screen. Launched
 * activities are read from the shadow's queue of started intents and are never run.
 */
package com.dravorio.mlbb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.dravorio.mlbb.PhotoPuzzleApplication;
import com.dravorio.mlbb.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void splashOpensHomeAfterItsDelayAndTheDatabaseIsSeeded()
    {
        // setupActivity runs create, start and resume, so the database file must already exist and
        // no activity may have started yet.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "databases/photopuzzle.db").length() > 0);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moving the main looper's clock three seconds ahead runs the delayed hand-over that the
        // splash posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedSeedingCopyIsRetriedAtTheNextStart()
    {
        PhotoPuzzleApplication app = (PhotoPuzzleApplication) RuntimeEnvironment.getApplication();
        File folder = new File(app.getApplicationInfo().dataDir, "databases");
        // Deleting the file and then its folder leaves nothing behind, so a later copy must
        // rebuild both.
        new File(folder, "photopuzzle.db").delete();
        folder.delete();

        // A start that can't read the asset.
        new PhotoPuzzleApplication()
        {
            {
                // The throwaway application borrows the real context, so it targets the same data
                // directory, while its getResources throws to make the asset unreadable.
                attachBaseContext(app);
            }

            @Override
            public Resources getResources()
            {
                throw new Resources.NotFoundException("photopuzzle.sqlite");
            }
        }.onCreate();

        // The real application's onCreate must then find the file missing and copy it again.
        app.onCreate();
        assertTrue(new File(folder, "photopuzzle.db").length() > 0);
    }

    /**
     * Each call takes the next started intent from the queue, so rows are checked one click at a
     * time.
     */
    private String opens(HomeActivity home, int rowId)
    {
        home.findViewById(rowId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void eachHomeRowOpensItsScreen()
    {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        assertEquals(ChoosePhotosGridActivity.class.getName(), opens(home, R.id.new_game_layout));
        assertEquals(ScoreActivity.class.getName(), opens(home, R.id.slidepuzzle_scores_layout));
        assertEquals(SettingsActivity.class.getName(), opens(home, R.id.setting_layout));
    }
}
