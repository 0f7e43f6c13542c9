/*
 * Turns pocketing events and score totals into pool achievements, all passed to the inherited
 * unlock method. Two counters carry the state. Each pocketed regular ball raises both counters and
 * checks both against their thresholds. onShoot closes the counting for one shot and decides
 * whether the streak survives. checkScoreGained maps a total score to score achievements, and
 * onNewGame clears both counters.
 */
package com.nq.game.pool.achievements;

import com.nq.game.achievement.AchievementChecker;
import com.nq.game.achievement.BaseAchievement;

public class PoolAchievementChecker extends AchievementChecker {

    /**
     * Regular balls pocketed over consecutive shots in which each shot pocketed at least one ball;
     * onShoot sets it to 0 after a shot that pocketed none.
     */
    private int inARowCount =0;
    /**
     * Regular balls pocketed since the last onShoot or onNewGame call.
     */
    private int inOneShootCount =0;

    /**
     * Both counters are raised before the checks, so the third ball of a streak sees 3 and yields
     * the in-a-row-3 achievement.
     */
    public void onRegularBallInHole() {
        inARowCount++;
        inOneShootCount++;
        unlock(checkInARow());
        unlock(checkInOneShoot());
    }

    public void onActiveBallInHole() {

    }

    /**
     * At this point inOneShootCount still holds the result of the shot that just ended. Example:
     * shots that pocket 2 and then 1 keep the streak at 3. A following shot that pockets nothing
     * leaves inOneShootCount at 0, so the next onShoot sets inARowCount to 0.
     */
    public void onShoot() {
        if (inOneShootCount ==0 )
            inARowCount =0;
        inOneShootCount = 0;
    }

    @Override
    public void onNewGame() {
        inARowCount =0;
        inOneShootCount = 0;
    }

    /**
     * Matches exact counts only. The counter rises by one per pocketed ball, so each value from 2
     * to 6 is met once per shot. Any other count returns null.
     */
    private BaseAchievement checkInOneShoot() {
        BaseAchievement achievement;
        switch (inOneShootCount){
            case 2:
                achievement = new InOneShoot2Achievement();
                break;
            case 3:
                achievement = new InOneShoot3Achievement();
                break;
            case 4:
                achievement = new InOneShoot4Achievement();
                break;
            case 5:
                achievement = new InOneShoot5Achievement();
                break;
            case 6:
                achievement = new InOneShoot6Achievement();
                break;
            default:
                achievement=null;
        }
        return achievement;
    }

    /**
     * Only the exact counts 3, 5, 10, 20, 30, 50 and 91 map to an achievement. Counts in between
     * or above 91 return null.
     */
    private BaseAchievement checkInARow() {
        BaseAchievement achievement;
        switch (inARowCount){
            case 3:
                achievement = new InARow3Achievement();
                break;
            case 5:
                achievement = new InARow5Achievement();
                break;
            case 10:
                achievement = new InARow10Achievement();
                break;
            case 20:
                achievement = new InARow20Achievement();
                break;
            case 30:
                achievement = new InARow30Achievement();
                break;
            case 50:
                achievement = new InARow50Achievement();
                break;
            case 91:
                achievement = new InARow91Achievement();
                break;
            default:
                achievement=null;
        }
        return achievement;
    }

    /**
     * The thresholds are separate ifs rather than else-ifs, so every level at or below the total
     * is unlocked, not only the highest. For example, a total of 2500 unlocks the 500, 1000 and
     * 2000 achievements.
     */
    @Override
    protected void checkScoreGained(int totalScore)
    {
        if (totalScore>=500){
            unlock(new Score500Achievement());
        }
        if (totalScore>=1000){
            unlock(new Score1000Achievement());
        }
        if (totalScore>=2000){
            unlock(new Score2000Achievement());
        }
        if (totalScore>=3000){
            unlock(new Score3000Achievement());
        }
        if (totalScore>=4000){
            unlock(new Score4000Achievement());
        }
        if (totalScore>=5000){
            unlock(new Score5000Achievement());
        }
        if (totalScore>=6000){
            unlock(new Score6000Achievement());
        }
        if (totalScore>=7000){
            unlock(new Score7000Achievement());
        }
    }
}
