/*
 * Plays the slide puzzle screen under Robolectric. Taps become touch-down events at cell centres,
 * and boards are seeded one move from solved through a saved-state Bundle. The tests cover moves
 * and vibration, board size and blank position set from settings, score saving on a win, the timed
 * win sequence and result dialog, the retry and next-photo choices, rotation, and the leave
 * prompt. Each test clears the database helper singleton first, and the controller field holds the
 * latest activity so recreate() can act on it.
 */
package com.dravorio.mlbb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravorio.mlbb.R;
import com.dravorio.mlbb.model.Score;
import com.dravorio.mlbb.storage.ScoreDatabaseHelper;
import com.dravorio.mlbb.storage.ScoreStore;
import com.dravorio.mlbb.util.NetworkUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlidePuzzleActivityTest
{
    private ActivityController<SlidePuzzleActivity> controller;

    @Before
    public void freshDatabase() throws Exception
    {
        // Without this reset, the next store call would reuse the helper left over from an earlier
        // test.
        Field instance = ScoreDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private SlidePuzzleActivity start(int levelIndex, Bundle saved)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidePuzzleActivity.class).putExtra("level_index", levelIndex);
        controller = Robolectric.buildActivity(SlidePuzzleActivity.class, intent);
        // A non-null Bundle is handed to setup as saved state, so the screen restores that board
        // instead of shuffling a new one; idle then runs whatever the screen posted during setup.
        controller = (null == saved) ? controller.setup() : controller.setup(saved);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * A board of the given photo one move from solved: the blank (last cell) swapped with its left neighbour.
     */
    private SlidePuzzleActivity startOneMoveFromSolved(int levelIndex)
    {
        Tile[] tiles = TileView.solvedTiles(3, 8);
        // Tile 7 moves into cell 8 and a blank numbered 8 takes cell 7, so one tap on cell 8
        // slides it back and solves the board.
        tiles[8] = tiles[7];
        tiles[7] = new Tile(8, true);
        // The keys match the state the screen restores: board_size 3 fits the 9 tiles, and time
        // 5000 is the elapsed count from which the clock resumes.
        Bundle saved = new Bundle();
        saved.putParcelableArray("tiles", tiles);
        saved.putInt("board_size", 3);
        saved.putInt("level_index", levelIndex);
        saved.putLong("time", 5000L);
        return start(levelIndex, saved);
    }

    private static int blankCell(SlidePuzzleActivity game)
    {
        Tile[] tiles = game.boardView.getTiles();
        // The scan relies on the board holding a blank and returns the index of the first one it
        // meets.
        int cell = 0;

        while (!tiles[cell].blank)
        {
            cell++;
        }

        return cell;
    }

    private static void tap(SlidePuzzleActivity game, int cell)
    {
        TileView board = game.boardView;
        // cellSize is used as the number of cells per side, giving column = cell % side and row =
        // cell / side. For example, with side 3, cell 7 gives column 1 and row 2, so the tap lands
        // at 1.5 × cellWidth, 2.5 × cellHeight.
        float x = (cell % board.cellSize + 0.5f) * board.cellWidth;
        float y = (cell / board.cellSize + 0.5f) * board.cellHeight;
        // Only ACTION_DOWN is sent, so the board must act on the press alone.
        board.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static void click(Dialog dialog, int buttonId)
    {
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapBesideTheBlankSlidesItAndCountsAMoveATapElsewhereDoesNeither()
    {
        SlidePuzzleActivity game = start(0, null);
        int blank = blankCell(game);
        // A cell two steps from the blank: same row or column, or a diagonal.
        int diagonal = (blank / 3 == 0 ? blank + 3 : blank - 3) + (blank % 3 == 0 ? 1 : -1);

        tap(game, diagonal);
        assertEquals(0, game.moveCount);
        assertEquals(blank, blankCell(game));

        // This picks the left neighbour, or the right one when the blank is in column 0: blank 3
        // gives 4, and blank 5 gives 4.
        int beside = (blank % 3 == 0) ? blank + 1 : blank - 1;
        int number = game.boardView.getTiles()[beside].number;
        tap(game, beside);

        assertEquals(1, game.moveCount);
        assertEquals(beside, blankCell(game));
        assertEquals(number, game.boardView.getTiles()[blank].number);
        assertEquals("Moves: 1", ((TextView) game.findViewById(R.id.moves_view)).getText().toString());
        // Vibration is on by default, so a successful move must vibrate.
        assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void theBoardSizeAndTheBlankFollowTheSettings()
    {
        // Difficulty 5 gives a 5×5 board of 25 tiles; location 0 makes the blank tile the one
        // numbered 0.
        NetworkUtils.setDifficulty(RuntimeEnvironment.getApplication(), 5);
        NetworkUtils.setEmptyLocation(RuntimeEnvironment.getApplication(), 0);
        SlidePuzzleActivity game = start(0, null);

        Tile[] tiles = game.boardView.getTiles();
        assertEquals(25, tiles.length);
        assertEquals(0, tiles[blankCell(game)].number);
        // A new board must come shuffled, not solved.
        assertFalse(game.boardView.isSolved());
    }

    @Test
    public void solvingSavesTheScoreThenTheWinShowsThePhotoAndTheResultDialog()
    {
        SlidePuzzleActivity game = startOneMoveFromSolved(0);
        // Tapping cell 8 solves the board, and the score must be saved at once, before the win
        // sequence runs.
        tap(game, 8);

        ArrayList scores = ScoreStore.getScoresForLevel(game, "easy_level");
        Score score = (Score) scores.get(0);
        assertEquals("1", score.getMoves());
        assertEquals("false", score.getHintTaken());
        assertEquals(score.getTime(), game.timeView.getText().toString());
        // The clock resumed from the restored 5000 ms, so the saved seconds are at least 5 and the
        // saved time must match the clock text.
        assertTrue(Long.parseLong(score.getSeconds()) >= 5);

        // The board takes no touches while the win runs.
        tap(game, 7);
        assertEquals(1, game.moveCount);

        // Six seconds of looper time let the timed win sequence finish: the board is hidden, the
        // start view is shown, and the result dialog reports the moves and time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, game.boardView.getVisibility());
        assertEquals(View.VISIBLE, game.startView.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.message_textview)).getText().toString();
        assertTrue(message, message.contains(" 1 moves and " + score.getTime() + " time"));
    }

    @Test
    public void nextLoadsTheNextPhotoRetryReshufflesAndNextOnTheLastPhotoEndsTheGame()
    {
        SlidePuzzleActivity game = startOneMoveFromSolved(0);
        tap(game, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The result dialog's cancel button retries the same photo with the move count reset and a
        // shuffled board.
        click(ShadowDialog.getLatestDialog(), R.id.cancel_button);

        assertEquals(0, game.levelIndex);
        assertEquals(0, game.moveCount);
        assertEquals(View.VISIBLE, game.boardView.getVisibility());
        assertFalse(game.boardView.isSolved());

        game = startOneMoveFromSolved(0);
        tap(game, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The OK button loads the next photo, index 1, and keeps the screen open.
        click(ShadowDialog.getLatestDialog(), R.id.ok_button);

        assertEquals(1, game.levelIndex);
        assertEquals(View.VISIBLE, game.boardView.getVisibility());
        assertFalse(game.isFinishing());

        // With index 3, OK finishes the screen instead of loading another photo.
        game = startOneMoveFromSolved(3);
        tap(game, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(ShadowDialog.getLatestDialog(), R.id.ok_button);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aRotationKeepsTheTilesTheMovesAndTheTime()
    {
        SlidePuzzleActivity game = start(2, null);
        int blank = blankCell(game);
        tap(game, (blank % 3 == 0) ? blank + 1 : blank - 1);
        Tile[] before = game.boardView.getTiles();
        // Seven seconds on the looper clock mean the rebuilt screen's clock must read 00:07.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SlidePuzzleActivity turned = controller.get();

        assertTrue(turned != game);
        assertEquals(1, turned.moveCount);
        assertEquals(2, turned.levelIndex);
        for (int i = 0; i < before.length; i++)
        {
            assertEquals(before[i].number, turned.boardView.getTiles()[i].number);
        }
        assertEquals("00:07", turned.timeView.getText().toString());
        // A positive cell width shows that the new board view has its cell sizes, so taps map to
        // cells.
        assertTrue(turned.boardView.cellWidth > 0);
    }

    @Test
    public void settingsOpenedFromTheGameWithANewDifficultyStartANewBoardAtThatSize()
    {
        SlidePuzzleActivity game = start(0, null);
        game.findViewById(R.id.setting_button).performClick();
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is told through game_running that a game is in progress.
        assertTrue(settings.getBooleanExtra("game_running", false));

        NetworkUtils.setDifficulty(game, 4);
        // Storing difficulty 4 and then returning RESULT_OK, as settings does after a confirmed
        // change, must rebuild the board as 4 × 4 = 16 tiles.
        shadowOf(game).receiveResult(settings, Activity.RESULT_OK, null);

        assertEquals(16, game.boardView.getTiles().length);
    }

    @Test
    public void backAsksBeforeLeaving()
    {
        SlidePuzzleActivity game = start(0, null);
        game.onBackPressed();
        // Cancel on the leave prompt keeps the game; a second back followed by OK closes it.
        click(ShadowDialog.getLatestDialog(), R.id.cancel_button);
        assertFalse(game.isFinishing());

        game.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.ok_button);
        assertTrue(game.isFinishing());
    }
}
