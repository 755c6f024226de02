package com.dravorio.mlbb.model;

/**
 * One saved result, as ScoreStore reads and writes it: every column is kept as a string.
 */
public class Score
{
    private int id;
    private String level;
    private String time;
    private String seconds;
    private String moves;
    private String hintTaken;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getSeconds()
    {
        return seconds;
    }

    public void setSeconds(String seconds)
    {
        this.seconds = seconds;
    }

    public String getMoves()
    {
        return moves;
    }

    public void setMoves(String moves)
    {
        this.moves = moves;
    }

    public String getHintTaken()
    {
        return hintTaken;
    }

    public void setHintTaken(String hintTaken)
    {
        this.hintTaken = hintTaken;
    }

    /**
     * The seconds the puzzle took, as a number.
     */
    public int getScore()
    {
        return Integer.parseInt(seconds);
    }
}
