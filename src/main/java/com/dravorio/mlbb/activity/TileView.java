package com.dravorio.mlbb.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * The square puzzle board: cellSize x cellSize cells of cellWidth x cellHeight pixels, each showing
 * the piece of the photo that its tile belongs to. A tap on a tile beside the blank slides it.
 */
public class TileView extends View
{
    int cellWidth;
    int cellHeight;
    int cellSize;
    Handler redrawHandler = new TileRedrawHandler(this);

    private Tile[] tiles;
    private Bitmap photo;
    private Bitmap[] pieces;
    private boolean showNumbers;
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint();
    private final Random random = new Random();

    public TileView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setShadowLayer(4f, 0f, 0f, Color.BLACK);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The board in order, with the blank at blankCell.
     */
    static Tile[] solvedTiles(int size, int blankCell)
    {
        Tile[] tiles = new Tile[size * size];

        for (int i = 0; i < tiles.length; i++)
        {
            tiles[i] = new Tile(i, i == blankCell);
        }

        return tiles;
    }

    /**
     * Shows these tiles of the photo on a size x size board, cut once the view is laid out.
     */
    void setBoard(Bitmap photo, Tile[] tiles, int size)
    {
        this.photo = photo;
        this.tiles = tiles;
        cellSize = size;
        pieces = null;
        // Cells of the current size; the pieces are cut once the view has one.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    Tile[] getTiles()
    {
        return tiles;
    }

    void setShowNumbers(boolean showNumbers)
    {
        this.showNumbers = showNumbers;
        invalidate();
    }

    /**
     * Cuts the photo into the pieces of a size x size board of cellWidth x cellHeight cells.
     */
    void redraw(int cellWidth, int cellHeight, int size)
    {
        Bitmap scaled = Bitmap.createScaledBitmap(photo, cellWidth * size, cellHeight * size, true);
        pieces = new Bitmap[size * size];

        for (int i = 0; i < pieces.length; i++)
        {
            pieces[i] = Bitmap.createBitmap(scaled, (i % size) * cellWidth, (i / size) * cellHeight, cellWidth, cellHeight);
        }

        numberPaint.setTextSize(cellHeight / 3f);
        invalidate();
    }

    private int blankCell()
    {
        int cell = 0;

        while (!tiles[cell].blank)
        {
            cell++;
        }

        return cell;
    }

    /**
     * Slides the tile at cell into the blank if they are neighbours in a row or a column.
     */
    boolean move(int cell)
    {
        int blank = blankCell();

        if (Math.abs(cell / cellSize - blank / cellSize) + Math.abs(cell % cellSize - blank % cellSize) != 1)
        {
            return false;
        }

        Tile tile = tiles[cell];
        tiles[cell] = tiles[blank];
        tiles[blank] = tile;
        invalidate();
        return true;
    }

    boolean isSolved()
    {
        for (int i = 0; i < tiles.length; i++)
        {
            if (tiles[i].number != i)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Random legal moves from the current order, never straight back, and never ending solved,
     * so the board can always be solved.
     */
    void shuffle()
    {
        int previous = -1;

        for (int i = 0; i < 30 * tiles.length || isSolved(); i++)
        {
            int blank = blankCell();
            int cell;

            do
            {
                int direction = random.nextInt(4);
                cell = (0 == direction && blank >= cellSize) ? blank - cellSize
                        : (1 == direction && blank < tiles.length - cellSize) ? blank + cellSize
                        : (2 == direction && blank % cellSize > 0) ? blank - 1
                        : (3 == direction && blank % cellSize < cellSize - 1) ? blank + 1 : -1;
            }
            while (cell < 0 || cell == previous);

            move(cell);
            previous = blank;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        if (cellSize > 0)
        {
            cellWidth = width / cellSize;
            cellHeight = height / cellSize;
            redrawHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (null == pieces)
        {
            return;
        }

        for (int i = 0; i < tiles.length; i++)
        {
            int left = (i % cellSize) * cellWidth;
            int top = (i / cellSize) * cellHeight;

            if (!tiles[i].blank)
            {
                canvas.drawBitmap(pieces[tiles[i].number], left, top, null);
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, borderPaint);

                if (showNumbers)
                {
                    canvas.drawText(String.valueOf(tiles[i].number + 1), left + cellWidth / 2f, top + (cellHeight + numberPaint.getTextSize()) / 2f, numberPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (MotionEvent.ACTION_DOWN == event.getAction() && null != pieces)
        {
            int column = (int) event.getX() / cellWidth;
            int row = (int) event.getY() / cellHeight;

            if (column < cellSize && row < cellSize && move(row * cellSize + column))
            {
                ((SlidePuzzleActivity) getContext()).onTileMoved();
            }
        }

        return true;
    }
}
