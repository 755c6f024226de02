/*
 * Shared SQLite helper for the score database. getInstance creates one helper lazily. The
 * constructor opens a writable database, and getInstance reopens it if it was closed. The delete
 * and query methods forward directly to that open database.
 */
package com.dravorio.mlbb.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScoreDatabaseHelper extends SQLiteOpenHelper
{

	/**
	 * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade, which only
	 * re-runs onCreate.
	 */
	public static int		version		= 1;
	private static String	DATABASE	= "photopuzzle.db";

	private static ScoreDatabaseHelper	instance;

	private SQLiteDatabase	database	= null;

	private ScoreDatabaseHelper( Context context )
	{
		super( context, DATABASE, null, version );
		// Opening here means the first getInstance call already returns a helper with a live
		// database.
		database = getWritableDatabase();
	}

	public int delete( String table, String whereClause, String[] whereArgs )
	{
		return database.delete( table, whereClause, whereArgs );
	}

	public SQLiteDatabase getDatabase()
	{
		return database;
	}

	public static ScoreDatabaseHelper getInstance( Context context )
	{
		// Not synchronized itself; ScoreStore calls it only from its static synchronized methods.
		if( instance == null )
		{
			instance = new ScoreDatabaseHelper( context );
		}
		// If the shared database was closed, a fresh writable handle replaces it before the helper
		// is returned.
		if( !instance.database.isOpen() )
		{
			instance.database = instance.getWritableDatabase();
		}
		return instance;
	}

	@Override
	public void onCreate( SQLiteDatabase db )
	{}

	@Override
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
	{
		onCreate( db );
	}

	public Cursor query( String table, String[] columns, String selection,
						 String[] selectionArgs, String groupBy, String having, String orderBy )
	{
		return database.query( table, columns, selection, selectionArgs, groupBy, having, orderBy );
	}
}
