package com.nq.game.pool.achievements;

import com.nq.game.achievement.BaseAchievement;

/**
 * Unlocked when the total score is at least 500.
 */
public class Score500Achievement extends BaseAchievement {
    @Override
    public String getId() {
        return "7409";
    }
}
