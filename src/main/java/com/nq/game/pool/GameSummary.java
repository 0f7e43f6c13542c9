/*
 * Holds the figures of a game, namely shot count, shot score, average power, power bonus and
 * total, as plain settable fields, all starting at zero, and formats them as multi-line text.
 */
package com.nq.game.pool;

public class GameSummary {
    /**
     * Kept as a fraction; toString multiplies by 100, so 0.75 shows as "75%".
     */
    private float averagePower = 0;
    private float shootsScore = 0;
    private float minPowerBonus = 0;
    private int totalScore = 0;
    private int shootsCount = 0;

    public void setAveragePower(float aAveragePower) {
        this.averagePower = aAveragePower;
    }

    public float getAveragePower() {
        return this.averagePower;
    }

    public void setShootsScore(float aShootsScore) {
        this.shootsScore = aShootsScore;
    }

    public float getShootsScore() {
        return this.shootsScore;
    }

    public void setTotalScore(int aTotalScore) {
        this.totalScore = aTotalScore;
    }

    public int getTotalScore() {
        return this.totalScore;
    }

    public void setMinPowerBonus(float aMinPowerBonus) {
        this.minPowerBonus = aMinPowerBonus;
    }

    public float getMinPowerBonus() {
        return this.minPowerBonus;
    }

    public void setShootsCount(int aShootsCount) {
        this.shootsCount = aShootsCount;
    }

    public int getShootsCount() {
        return this.shootsCount;
    }

    @Override
    public String toString() {
        // Math.round of a float yields an int, so 0.756 becomes "76%".
        String theAvgPower = Math.round(this.averagePower * 100) + "%";
        // Float scores are rounded to whole numbers for display, while the total is printed as
        // stored.
        return "Shoots made: " + this.shootsCount + "\n"
                + "Min. shoots score: " + Math.round(this.shootsScore) + "\n" + "Average power: " + theAvgPower + "\n"
                + "Min. power bonus: " + Math.round(this.minPowerBonus) + "\n" + "Total score: " + this.getTotalScore();
    }

}
