package com.dravorio.mlbb.activity;

import android.os.Handler;
import android.os.Message;

class TileRedrawHandler extends Handler
{
	final TileView	view;

	TileRedrawHandler( TileView tileview )
	{
		view = tileview;
	}

	// Retries until the view has been laid out with a non-zero size
	public void handleMessage( Message message )
	{
		if( view.getWidth() > 0 && view.getHeight() > 0 )
		{
			view.redraw( view.cellWidth, view.cellHeight, view.cellSize );
			// Removing queued message 1 stops further retries once the redraw has run.
			view.redrawHandler.removeMessages( 1 );
		} else
		{
			// Re-polls every 5 ms with no retry limit, as long as the view stays zero-sized.
			view.redrawHandler.sendEmptyMessageDelayed( 1, 5L );
		}
	}
}
