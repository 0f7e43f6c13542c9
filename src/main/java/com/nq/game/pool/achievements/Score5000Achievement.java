package com.nq.game.pool.achievements;

import com.nq.game.achievement.BaseAchievement;

/**
 * Unlocked when the total score is at least 5000.
 */
public class Score5000Achievement extends BaseAchievement {
    @Override
    public String getId() {
        return "7417";
    }
}
