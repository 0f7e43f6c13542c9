/*
 * Achievement with a fixed ID that the checker unlocks when one shot pockets exactly 2 regular
 * balls.
 */
package com.nq.game.pool.achievements;

import com.nq.game.achievement.BaseAchievement;

public class InOneShoot2Achievement extends BaseAchievement {
    @Override
    public String getId() {
        return "7353";
    }
}
