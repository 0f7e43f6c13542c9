/*
 * Achievement with a fixed ID that the checker unlocks when the in-a-row count is exactly 10.
 */
package com.nq.game.pool.achievements;

import com.nq.game.achievement.BaseAchievement;

public class InARow10Achievement extends BaseAchievement {
    @Override
    public String getId() {
        return "7399";
    }
}
