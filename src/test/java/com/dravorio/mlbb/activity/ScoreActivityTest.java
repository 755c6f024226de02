/*
 * Exercises the score overview and per-level detail screens against the real ScoreStore. Each test
 * starts from a new database helper holding two easy wins and one medium win. It waits for the
 * screen's background load before it checks best times, list rows, empty states, and the reset
 * path back to the overview. Reflection reaches the private fields that the screens do not expose.
 */
package com.dravorio.mlbb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravorio.mlbb.R;
import com.dravorio.mlbb.model.Score;
import com.dravorio.mlbb.storage.ScoreDatabaseHelper;
import com.dravorio.mlbb.storage.ScoreStore;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest
{
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every field is set as a string, which is how Score takes them, and the test fails at once if
     * the store reports that the save did not succeed.
     */
    private void save(String level, String time, String seconds, String moves, String hint)
    {
        Score score = new Score();
        score.setLevel(level);
        score.setTime(time);
        score.setSeconds(seconds);
        score.setMoves(moves);
        score.setHintTaken(hint);
        assertTrue(ScoreStore.saveScore(app, score));
    }

    @Before
    public void twoEasyWinsAndOneMediumWin() throws Exception
    {
        // Clearing the helper's static singleton makes the next store call build a new helper
        // instead of reusing one left over from an earlier test.
        Field instance = ScoreDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The two easy wins, 100 s and 45 s, test the ordering: the 45-second win must come first.
        // No hard score is saved, so that level stays empty.
        save("easy_level", "01:40", "100", "60", "false");
        save("easy_level", "00:45", "45", "31", "true");
        save("medium_level", "02:05", "125", "90", "false");
    }

    /**
     * Waits for the screen's running load task, then runs what it posted.
     */
    private static <T extends Activity> T loaded(T activity) throws Exception
    {
        // The task is looked up by the field name loadTask, so each screen must keep its current
        // load task in a field with that name.
        Field task = activity.getClass().getDeclaredField("loadTask");
        task.setAccessible(true);
        ((AsyncTask) task.get(activity)).get();
        // The task's result is delivered through the main looper, so the views are filled only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int viewId)
    {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private ScoreDetailActivity details(int level) throws Exception
    {
        // The int extra "extra_level" picks the level; the tests below show 3, 4 and 5 giving the
        // easy, medium and hard lists.
        Intent intent = new Intent(app, ScoreDetailActivity.class).putExtra("extra_level", level);
        return loaded(Robolectric.buildActivity(ScoreDetailActivity.class, intent).setup().get());
    }

    private static String row(ScoreDetailActivity details, int index, int viewId)
    {
        // Passing a null convertView makes the adapter build a new row for that position, so rows
        // are checked without laying out or scrolling the list.
        View row = details.adapter.getView(index, null, details.listView);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    @Test
    public void theOverviewShowsEachLevelsBestTimeAndNoScoreForAnEmptyLevel() throws Exception
    {
        ScoreActivity scores = loaded(Robolectric.setupActivity(ScoreActivity.class));

        assertEquals("00:45", text(scores, R.id.easy_highscore_textview));
        assertEquals("02:05", text(scores, R.id.medium_highscore_textview));
        assertEquals(app.getString(R.string.no_score), text(scores, R.id.hard_highscore_textview));
        // ShadowCloseGuard records resources released without close; an error naming
        // AbstractCursor.close would mean a cursor from the overview's queries was left open.
        assertFalse(ShadowCloseGuard.getErrors().toString().contains("AbstractCursor.close"));
    }

    @Test
    public void aLevelsDetailsListItsScoresBestFirstWithTheHintFlag() throws Exception
    {
        ScoreDetailActivity easy = details(3);
        assertEquals(app.getString(R.string.easy_level_score), text(easy, R.id.title));
        assertEquals(2, easy.adapter.getCount());
        // Row 0 is the 45-second win, whose hint flag "true" shows as yes; row 1, numbered 2, is
        // the 100-second win, whose "false" shows as no.
        assertEquals("00:45", row(easy, 0, R.id.time_textview));
        assertEquals("31", row(easy, 0, R.id.moves_textview));
        assertEquals(app.getString(R.string.yes), row(easy, 0, R.id.helptaken_textview));
        assertEquals("2", row(easy, 1, R.id.no_textview));
        assertEquals("01:40", row(easy, 1, R.id.time_textview));
        assertEquals(app.getString(R.string.no), row(easy, 1, R.id.helptaken_textview));

        ScoreDetailActivity medium = details(4);
        assertEquals(1, medium.adapter.getCount());
        assertEquals("02:05", row(medium, 0, R.id.time_textview));
    }

    @Test
    public void anEmptyLevelShowsTheNoScoreText() throws Exception
    {
        ScoreDetailActivity hard = details(5);

        // With no hard scores, the screen hides both the list and the reset button and shows the
        // no-score text instead.
        assertEquals(View.VISIBLE, hard.findViewById(R.id.no_scorefound_textview).getVisibility());
        assertEquals(View.GONE, hard.listView.getVisibility());
        assertEquals(View.GONE, hard.findViewById(R.id.reset_button).getVisibility());
    }

    @Test
    public void resetEmptiesTheLevelAndTheOverviewReloads() throws Exception
    {
        ScoreActivity scores = loaded(Robolectric.setupActivity(ScoreActivity.class));
        scores.findViewById(R.id.easy_level_layout).performClick();
        Intent opened = shadowOf(scores).getNextStartedActivity();
        // The easy row sends level 3, the same number that details(3) uses.
        assertEquals(3, opened.getIntExtra("extra_level", 0));

        // Robolectric does not launch the started intent, so the detail screen is built separately
        // with that level.
        ScoreDetailActivity easy = details(3);
        easy.findViewById(R.id.reset_button).performClick();
        assertTrue(easy.isFinishing());
        // Once reset, the store returns null rather than an empty list for the level.
        assertNull(ScoreStore.getScoresForLevel(app, "easy_level"));

        // Handing the detail's result code back to the overview starts a new load, which loaded()
        // waits for; the medium score must survive the easy reset.
        shadowOf(scores).receiveResult(opened, shadowOf(easy).getResultCode(), null);
        loaded(scores);
        assertEquals(app.getString(R.string.no_score), text(scores, R.id.easy_highscore_textview));
        assertEquals("02:05", text(scores, R.id.medium_highscore_textview));
    }
}
