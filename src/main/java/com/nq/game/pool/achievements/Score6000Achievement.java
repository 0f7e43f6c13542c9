package com.nq.game.pool.achievements;

import com.nq.game.achievement.BaseAchievement;

/**
 * Unlocked when the total score is at least 6000.
 */
public class Score6000Achievement extends BaseAchievement {
    @Override
    public String getId() {
        return "7419";
    }
}
