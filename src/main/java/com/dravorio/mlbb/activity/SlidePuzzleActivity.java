/*
 * onCreate either deals a fresh board through newBoard and shuffle, or rebuilds the previous one
 * from the saved Bundle. onSaveInstanceState fills that Bundle with the level, size, moves, hint
 * flag, tiles and elapsed time. TileView reports each slide to onTileMoved, which counts it, may
 * vibrate and calls win once the board is solved. showResultDialog and onBackPressed share one
 * resultDialog, which is replaced on each show and dismissed in onDestroy. A RESULT_OK from
 * settings, opened with request code 301, deals a new board.
 */
package com.dravorio.mlbb.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravorio.mlbb.BaseActivity;
import com.dravorio.mlbb.R;
import com.dravorio.mlbb.data.ScoreRepository;
import com.dravorio.mlbb.model.Score;
import com.dravorio.mlbb.storage.ScoreStore;
import com.dravorio.mlbb.util.AdUtils;
import com.dravorio.mlbb.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * The game: the photo at levelIndex of levels, cut into a shuffled board of the stored difficulty.
 * Not locked to portrait; a rotation keeps the board, the moves and the time.
 */
public class SlidePuzzleActivity extends BaseActivity
{
    /**
     * Score level names indexed by boardSize - 3, so board sides 3, 4 and 5 map to easy, medium
     * and hard; ScoreListTask reads the same keys.
     */
    private static final String[] LEVEL_KEYS = {"easy_level", "medium_level", "hard_level"};

    Context context;
    TileView boardView;
    ImageView startView;
    TextView winView;
    Chronometer timeView;
    Handler timerHandler;
    Dialog resultDialog;
    int moveCount;
    /**
     * Comes from the launching intent's level_index extra, or from the saved state after a
     * rotation.
     */
    int levelIndex;
    ArrayList levels;
    InterstitialAd interstitialAd;

    private TextView movesView;
    private RelativeLayout adsView;
    private Bitmap photo;
    private int boardSize;
    /**
     * True if hints were on at any point in this round: set from the setting at shuffle, OR-ed in
     * at each onResume, then saved with the score.
     */
    private boolean hintTaken;

    private void bindViews()
    {
        adsView = findViewById(R.id.bottom_ads_view);
        boardView = findViewById(R.id.board_view);
        startView = findViewById(R.id.start_view);
        winView = findViewById(R.id.win_view);
        timeView = findViewById(R.id.time_view);
        movesView = findViewById(R.id.moves_view);
    }

    /**
     * The banner row is hidden while offline; otherwise it is shown and handed to
     * AdUtils.showBanner.
     */
    private void updateAds()
    {
        if (NetworkUtils.shouldHideAds(context))
        {
            adsView.setVisibility(View.GONE);
        }
        else
        {
            adsView.setVisibility(View.VISIBLE);
            AdUtils.showBanner(this, adsView);
        }
    }

    /**
     * A new interstitial is requested only when one is due and the device is online;
     * PuzzleAdListener reacts once it loads.
     */
    private void loadAd()
    {
        if (!AdUtils.shouldShowInterstitial(context) || NetworkUtils.shouldHideAds(context))
        {
            return;
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new PuzzleAdListener(this));
    }

    /**
     * Decodes the current photo as a square as wide as the screen; startView shows it whole, and
     * TileView later rescales it to its cell grid.
     */
    private void loadPhoto()
    {
        int size = AdUtils.getScreenWidth(context);
        photo = AdUtils.decodeBitmap(context, (Integer) levels.get(levelIndex), size, size);
        startView.setImageBitmap(photo);
    }

    private void showMoves()
    {
        movesView.setText(getString(R.string.moves) + ": " + moveCount);
    }

    /**
     * A shuffled board of the current photo at the stored size, the blank at the stored place:
     * 0 first cell, 1 last cell, otherwise a random one.
     */
    private void newBoard()
    {
        boardSize = NetworkUtils.getDifficulty(context);
        int cells = boardSize * boardSize;
        int location = NetworkUtils.getEmptyLocation(context);
        // With boardSize 4 there are 16 cells: location 0 puts the blank at cell 0, location 1
        // puts it at cell 15, and any other value puts it at a random cell from 0 to 15.
        int blank = (0 == location) ? 0 : (1 == location) ? cells - 1 : new Random().nextInt(cells);
        loadPhoto();
        boardView.setBoard(photo, TileView.solvedTiles(boardSize, blank), boardSize);
        boardView.setVisibility(View.VISIBLE);
        startView.setVisibility(View.GONE);
        shuffle();
    }

    /**
     * Reshuffles the board and starts the moves and the clock again.
     */
    void shuffle()
    {
        // Drops any pending win message, so an earlier round's result cannot appear over the new
        // board.
        timerHandler.removeMessages(1);
        boardView.shuffle();
        // Clears the PuzzleTouchBlocker that win installs, so taps reach TileView.onTouchEvent
        // again.
        boardView.setOnTouchListener(null);
        winView.setVisibility(View.GONE);
        moveCount = 0;
        hintTaken = NetworkUtils.isHintEnabled(context);
        showMoves();
        timeView.setBase(SystemClock.elapsedRealtime());
        timeView.start();
    }

    void nextLevel()
    {
        levelIndex++;
        newBoard();
    }

    /**
     * Called by the board after each move.
     */
    void onTileMoved()
    {
        moveCount++;
        showMoves();

        if (NetworkUtils.isVibrationEnabled(context))
        {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50L);
        }

        // Checked after every move; isSolved holds only when every tile number equals its cell
        // index.
        if (boardView.isSolved())
        {
            win();
        }
    }

    /**
     * Stops the clock, saves the score and plays the win animation; PuzzleAnimationListener and
     * PuzzleWinHandler then show the photo and the result dialog.
     */
    private void win()
    {
        // Whole seconds, e.g. 95 500 ms elapsed gives 95, while time keeps the chronometer's text,
        // such as 01:35.
        long seconds = (SystemClock.elapsedRealtime() - timeView.getBase()) / 1000;
        timeView.stop();
        // Setting the same base shows the final time.
        timeView.setBase(timeView.getBase());

        Score score = new Score();
        score.setLevel(LEVEL_KEYS[boardSize - 3]);
        score.setTime(timeView.getText().toString());
        score.setSeconds(String.valueOf(seconds));
        score.setMoves(String.valueOf(moveCount));
        score.setHintTaken(String.valueOf(hintTaken));
        ScoreStore.saveScore(context, score);

        // From here a PuzzleTouchBlocker gets the board's touches before TileView does; shuffle
        // removes it again.
        boardView.setOnTouchListener(new PuzzleTouchBlocker(this));
        startView.setVisibility(View.VISIBLE);
        winView.setVisibility(View.VISIBLE);
        // Grows winView from nothing to full size about its centre over 1.5 s;
        // PuzzleAnimationListener reacts to its stages.
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500L);
        animation.setAnimationListener(new PuzzleAnimationListener(this));
        winView.startAnimation(animation);
        loadAd();
    }

    /**
     * Builds a full-screen translucent dialog from the confirmation layout, with the given texts
     * and a listener on each button.
     */
    private void showDialog(String title, String message, String positiveText, String negativeText,
                            View.OnClickListener positiveListener, View.OnClickListener negativeListener)
    {
        View contentView = getLayoutInflater().inflate(R.layout.confirmation_dialog_view, null);
        ((TextView) contentView.findViewById(R.id.title_textview)).setText(title);
        ((TextView) contentView.findViewById(R.id.message_textview)).setText(message);
        Button okButton = contentView.findViewById(R.id.ok_button);
        okButton.setText(positiveText);
        okButton.setOnClickListener(positiveListener);
        Button cancelButton = contentView.findViewById(R.id.cancel_button);
        cancelButton.setText(negativeText);
        cancelButton.setOnClickListener(negativeListener);

        // Only one dialog is shown at a time: an earlier one is dismissed before resultDialog is
        // replaced, so it is not left on screen.
        if (null != resultDialog)
        {
            resultDialog.dismiss();
        }

        resultDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        resultDialog.setContentView(contentView);
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    /**
     * Next (ends the game on the last photo) or Retry.
     */
    void showResultDialog(String title, String message, String positiveText, String negativeText, boolean lastLevel)
    {
        showDialog(title, message, positiveText, negativeText,
                   new PuzzleConfirmClickListener(this, lastLevel), new PuzzleRestartClickListener(this));
    }

    /**
     * Back asks before leaving: PuzzleExitClickListener handles yes and PuzzleDismissClickListener
     * handles no.
     */
    @Override
    public void onBackPressed()
    {
        showDialog(getString(R.string.leave_game), getString(R.string.leave_game_msg), getString(R.string.yes),
                   getString(R.string.no), new PuzzleExitClickListener(this), new PuzzleDismissClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slide_puzzle_layout);
        context = this;
        timerHandler = new PuzzleWinHandler(this);
        bindViews();
        updateAds();
        // Set before either branch below, since newBoard and the restore path both decode
        // levels.get(levelIndex) in loadPhoto.
        levels = ScoreRepository.getInstance().getPhotos();
        levelIndex = getIntent().getIntExtra("level_index", 0);

        if (null == savedInstanceState)
        {
            newBoard();
            return;
        }

        // The same board after a rotation.
        levelIndex = savedInstanceState.getInt("level_index");
        boardSize = savedInstanceState.getInt("board_size");
        moveCount = savedInstanceState.getInt("moves");
        hintTaken = savedInstanceState.getBoolean("hint_taken");
        Parcelable[] saved = savedInstanceState.getParcelableArray("tiles");
        // A Parcelable[] cannot be cast to Tile[], so the elements are cast one by one.
        Tile[] tiles = new Tile[saved.length];

        for (int i = 0; i < saved.length; i++)
        {
            tiles[i] = (Tile) saved[i];
        }

        loadPhoto();
        boardView.setBoard(photo, tiles, boardSize);
        showMoves();
        // Backdates the base by the saved elapsed time, e.g. 42 000 ms saved shows 00:42 and keeps
        // counting from there.
        timeView.setBase(SystemClock.elapsedRealtime() - savedInstanceState.getLong("time"));
        timeView.start();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including return from settings: turning hints on marks the round
        // as hinted, and turning them off never clears the mark.
        boolean hint = NetworkUtils.isHintEnabled(context);
        hintTaken |= hint;
        boardView.setShowNumbers(hint);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("level_index", levelIndex);
        outState.putInt("board_size", boardSize);
        outState.putInt("moves", moveCount);
        outState.putBoolean("hint_taken", hintTaken);
        outState.putParcelableArray("tiles", boardView.getTiles());
        outState.putLong("time", SystemClock.elapsedRealtime() - timeView.getBase());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // SettingsActivity returns RESULT_OK when the difficulty changed.
        if (301 == requestCode && RESULT_OK == resultCode)
        {
            newBoard();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Pending win and redraw messages are dropped, so neither runs against a destroyed
        // activity and view.
        timerHandler.removeMessages(1);
        boardView.redrawHandler.removeMessages(1);
        AdUtils.stopSound();

        if (null != resultDialog)
        {
            resultDialog.dismiss();
        }

        super.onDestroy();
    }

    public void viewClickHandler(View v)
    {
        if (R.id.setting_button == v.getId())
        {
            Intent intent = new Intent(context, SettingsActivity.class);
            intent.putExtra("game_running", true);
            // 301 is the request code onActivityResult matches to deal a new board.
            startActivityForResult(intent, 301);
        }
    }
}
