/*
 * Immutable board dimensions, with hole sizes derived from the ball width.
 */
package com.nq.game.pool.data;

public class BoardInfo {

    public final int borderWidth;
    public final int ballWidth;
    public final int holeWidth;
    public final int middleHoleOut;
    public final int middleHoleBorderAdd;

    public BoardInfo(){
        this(50,15);
    }

    public BoardInfo(int pBallWidth, int pBorderWidth){
        borderWidth=pBorderWidth;
        ballWidth=pBallWidth;
        // With the defaults (ball 50, border 15): hole 90, middleHoleOut (int)(18.0) gives 18, and
        // middleHoleBorderAdd (int)(14.4) gives 14.
        holeWidth=(int)(ballWidth*1.8f);
        middleHoleOut=(int)(holeWidth*0.2f);
        middleHoleBorderAdd=(int)(middleHoleOut*0.8f);
    }

}
