/*
 * Static store of the pool engine's shared state: aiming (target point, line, mode, targeting
 * flag), the active ball and cue sprite, fire power and the power-button flag, board and screen
 * geometry, and shot statistics. Every field is static, so all callers read and write one copy.
 * Many setters are package-private, which limits those writes to engine classes. FirePowerUpdater
 * reads the button flag here and raises the power through setFirePower on each frame.
 */
package com.nq.game.pool.engine;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;

public class GameContext extends com.nq.game.physics.engine.GameContext {

    /**
     * Held as a single mutable Vector2. setTargetPoint copies into it and getTargetPoint returns a
     * new copy, so callers cannot change the stored point through either.
     */
    private static Vector2 targetPoint = new Vector2();
    private static Line targetLine;
    private static Shape activeBall;
    private static Sprite cueSprite;
    private static TargetMode targetMode = TargetMode.Cue;
    private static float firePower = 0f;
    private static boolean powerButtonDown = false;
    private static int boardX = 0;
    private static int boardY = 0;
    private static int screenWidth = 780;
    private static int screenHeight = 320;
    /**
     * Taken from the screen defaults (780 by 320) when the class loads. Later calls to
     * setScreenWidth or setScreenHeight do not change these values.
     */
    private static int boardWidth = screenWidth;
    private static int boardHeight = screenHeight;
    private static boolean targeting = false;
    private static int shootsCount = 0;
    private static float shootsPowerSum = 0f;
    private static float rotationIncrement = 0f;
    /**
     * Stays 0 until setRegularBallsStarted is called.
     */
    private static int regularBallsStarted;

    /**
     * Clears only the shot count and power sum. Aiming, power, geometry and regularBallsStarted
     * keep their values.
     */
    public static void reset() {
        shootsCount = 0;
        shootsPowerSum = 0f;
    }

    public static boolean isTargeting() { return targeting; }
    static void setTargeting(boolean pTargeting){
        targeting = pTargeting;
    }

    public static Vector2 getTargetPoint() { return new Vector2(targetPoint); }
    static void setTargetPoint(Vector2 pTargetPoint) {
        targetPoint.set(pTargetPoint);
    }

    static void setTargetLine(Line pTargetLine) { targetLine = pTargetLine; }
    static Line getTargetLine() { return targetLine; }

    static void setActiveBall(Shape pActiveBall) { activeBall = pActiveBall; }
    public static Shape getActiveBall() { return activeBall; }
    static void setCueSprite(final Sprite cueSprite) {
        GameContext.cueSprite = cueSprite;
    }
    public static Sprite getCueSprite() { return cueSprite; }

    public static void setTargetMode(TargetMode targetMode) {
        GameContext.targetMode = targetMode;
    }
    public static TargetMode getTargetMode() { return targetMode; }

    static void setFirePower(float pFirePower) {
        // Values above 1 are stored as 1; for example, 1.3 becomes 1.
        firePower = Math.min(pFirePower, 1);
    }
    public static float getFirePower() {
        return firePower;
    }

    static void setPowerButtonDown(boolean powerButtonDown){
        GameContext.powerButtonDown = powerButtonDown;
    }
    static boolean isPowerButtonDown(){
        return powerButtonDown;
    }

    public static void setBoardX(int boardX) {
        GameContext.boardX = boardX;
    }
    public static int getBoardX() {
        return boardX;
    }

    public static void setBoardY(int boardY) {
        GameContext.boardY = boardY;
    }
    public static int getBoardY() {
        return boardY;
    }

    public static void setBoardWidth(int boardWidth) {
        GameContext.boardWidth = boardWidth;
    }
    public static int getBoardWidth() {
        return boardWidth;
    }

    public static void setBoardHeight(int boardHeight) {
        GameContext.boardHeight = boardHeight;
    }
    public static int getBoardHeight() { return boardHeight; }

    public static void setScreenWidth(int pScreenWidth) { screenWidth = pScreenWidth; }
    public static int getScreenWidth() { return screenWidth; }

    public static void setScreenHeight(int pScreenHeight) { screenHeight = pScreenHeight; }
    public static int getScreenHeight() { return screenHeight; }

    static void setShootsCount(int shootsCount) {
        GameContext.shootsCount = shootsCount;
    }
    static int getShootsCount(){ return shootsCount; }

    static void setShootsPowerSum(float shootsPowerSum) {
        GameContext.shootsPowerSum = shootsPowerSum;
    }
    static float getShootsPowerSum() { return shootsPowerSum; }

    public static void setRegularBallsStarted(int regularBallsStarted){
        GameContext.regularBallsStarted = regularBallsStarted;
    }

    static int getRegularBallsStarted(){
        return regularBallsStarted;
    }

    static void setRotationIncrement(float rotationIncrement) {
        GameContext.rotationIncrement = rotationIncrement;
    }
    static float getRotationIncrement() { return rotationIncrement; }
}
