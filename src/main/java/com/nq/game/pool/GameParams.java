/*
 * Fixed tuning values for aiming, cue rotation and shot power, plus the board size in pixels.
 */
package com.nq.game.pool;

public class GameParams {
    // =========================================================
    // CONSTANTS
    // =========================================================
    public static final float powerIncreaseSpeed = 0.6f;
    public static final float rotateStartSpeed = 0.02f;
    public static final float rotateIncreaseSpeed = 4f;
    public static final float maxRotateSpeed = 1f;
    public static final float maxFirePower = 60f;
    public static final int maxCueMove = 80;
    /**
     * 1060 by 530 keeps the board at an exact 2:1 ratio.
     */
    public static final int boardWidth = 1060;
    public static final int boardHeight = 530;

}
