/*
 * Holds the three progress states of a level, stored by LevelManager as the codes L, U and C.
 */
package com.nq.game.common.level;

public enum LevelStatus {
Locked,
Unlocked,
Completed
}
