/*
 * Achievement with a fixed ID that the checker unlocks when the in-a-row count is exactly 30.
 */
package com.nq.game.pool.achievements;

import com.nq.game.achievement.BaseAchievement;

public class InARow30Achievement extends BaseAchievement {
    @Override
    public String getId() {
        return "7403";
    }
}
