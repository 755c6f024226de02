/*
 * Provides static, class-locked access to the Scores table through the shared ScoreDatabaseHelper.
 * saveScore inserts one row in a transaction, and getScoresForLevel reads a level's rows into
 * Score objects. Both best-score methods return the first entry after sorting with
 * ScoreComparator(true), and deleteLevelScores removes a level's rows.
 */
package com.dravorio.mlbb.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravorio.mlbb.ScoreComparator;
import com.dravorio.mlbb.model.Score;

import java.util.ArrayList;
import java.util.Collections;

public class ScoreStore {

	/**
	 * Sorts a copy so the caller's list keeps its order; an empty list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public static synchronized int getBestScore(ArrayList scores) {
		ArrayList dupScores = new ArrayList(scores);
		Collections.sort(dupScores, new ScoreComparator(true));
		return dupScores != null ? ((Score) dupScores.get(0)).getScore() : 0;
	}

	public static synchronized boolean saveScore(Context context, Score score) {
		SQLiteDatabase database = null;
		boolean saved = false;
		try {
			database = ScoreDatabaseHelper.getInstance(context).getDatabase();
			// setTransactionSuccessful is reached only when execute does not throw, so otherwise
			// endTransaction in the finally block rolls the insert back.
			database.beginTransaction();
			android.database.DatabaseUtils.InsertHelper h = new android.database.DatabaseUtils.InsertHelper(
					database, "Scores");
			// Column positions are looked up by name in the Scores table before any value is
			// bound.
			int level = h.getColumnIndex("level");
			int time = h.getColumnIndex("time");
			int seconds = h.getColumnIndex("seconds");
			int moves = h.getColumnIndex("moves");
			int hintTaken = h.getColumnIndex("hint_taken");
			try {
				database.setLockingEnabled(false);
				h.prepareForInsert();
				h.bind(level, score.getLevel());
				h.bind(time, score.getTime());
				h.bind(seconds, score.getSeconds());
				h.bind(moves, score.getMoves());
				h.bind(hintTaken, score.getHintTaken());
				h.execute();
				database.setTransactionSuccessful();
				saved = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// A failing cleanup does not change the outcome of the insert
				try {
					h.close();
					database.setLockingEnabled(true);
					database.endTransaction();
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			// Errors before the inner try, such as obtaining the database or building the
			// InsertHelper, end up here and return false.
			saved = false;
		}
		return saved;
	}

	public static synchronized boolean deleteLevelScores(Context context,
			String level) {
		// Returns true only if at least one row matched, so a level with no stored scores gives
		// false.
		String condition = "level=?";
		return ScoreDatabaseHelper.getInstance(context).delete("Scores",
				condition, new String[] { level }) > 0;
	}

	public static synchronized Score getBestScoreForLevel(Context context,
			String level) {
		Score score = null;
		// Null comes back instead of an empty list when the level has no rows, and then this
		// method returns null too.
		ArrayList scores = getScoresForLevel(context, level);
		if (scores != null) {
			ArrayList dupScores = new ArrayList(scores);
			Collections.sort(dupScores, new ScoreComparator(true));
			if (dupScores != null)
				score = (Score) dupScores.get(0);
		}
		return score;
	}

	public static synchronized ArrayList getScoresForLevel(Context context,
			String level) {
		String condition = "level=?";
		ArrayList result = null;
		Cursor c = ScoreDatabaseHelper.getInstance(context).query("Scores",
				null, condition, new String[] { level }, null, null, null);
		// A null cursor or zero rows leaves result null.
		if (c != null && c.getCount() > 0) {
			result = new ArrayList();
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				Score score = new Score();
				// Every column is read as a string, including the numeric-looking ones.
				score.setLevel(c.getString(c.getColumnIndex("level")));
				score.setTime(c.getString(c.getColumnIndex("time")));
				score.setSeconds(c.getString(c.getColumnIndex("seconds")));
				score.setMoves(c.getString(c.getColumnIndex("moves")));
				score.setHintTaken(c.getString(c.getColumnIndex("hint_taken")));
				// The id is the row's 0-based position in this result, not a database key.
				score.setId(i);
				result.add(score);
				c.moveToNext();
			}

		}
		// The cursor is closed whether or not any rows were read.
		if (c != null)
			c.close();
		return result;
	}
}
