/*
 * Static holder for state shared across the game: the current level number, one random generator
 * seeded with 0 so every run yields the same sequence, and the achievement manager, which stays
 * null until set.
 */
package com.nq.game.engine;

import com.nq.game.achievement.AchievementManager;

import java.util.Random;

public class GameContext {
    private static int level = 1;
    private static Random random = new Random(0);

    private static AchievementManager achievementManager = null;

    protected static void setLevel(int level) {
        GameContext.level = level;
    }

    public static int getLevel() {
        return level;
    }

    public static double getNextRandom() {
        return random.nextDouble();
    }

    /**
     * @return [0, n)
     */
    public static double getNextRandom(int n) {
        return n * getNextRandom();
    }

    /**
     * @return [-n, n)
     */
    public static double getNextRandomPlusMinus(int n) {
        // Doubles the range, then shifts it down; e.g. with n = 5 a draw of 0.3 becomes 10 × 0.3 −
        // 5 = −2.0.
        return getNextRandom(2 * n) - n;
    }

    public static int getNextInt(int n) {
        return random.nextInt(n);
    }

	public static void setAchievementManager(AchievementManager achievementManager) {
		GameContext.achievementManager = achievementManager;
	}

	public static AchievementManager getAchievementManager() {
		return achievementManager;
	}
}
