/*
 * Holds one sitting-posture record for a practice as plain numbers: chest and head values, a light
 * reading, the practice date and time, and a sitting rank. Each field has a getter and setter, and
 * there is no logic.
 */
package com.britevo.wifi.model;

public class PracticeSitting extends BaseBean {

    private int chest;
    private int head;
    private double light;
    private int practice_date;
    private int practice_time;
    /**
     * Kept as a raw int, whereas Sitting.Sittings maps a field of the same name to the SittingRank
     * enum.
     */
    private int sitting_rank;

    public int getChest() {
        return chest;
    }

    public void setChest(int chest) {
        this.chest = chest;
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public double getLight() {
        return light;
    }

    public void setLight(double light) {
        this.light = light;
    }

    public int getPractice_date() {
        return practice_date;
    }

    public void setPractice_date(int practice_date) {
        this.practice_date = practice_date;
    }

    public int getPractice_time() {
        return practice_time;
    }

    public void setPractice_time(int practice_time) {
        this.practice_time = practice_time;
    }

    public int getSitting_rank() {
        return sitting_rank;
    }

    public void setSitting_rank(int sitting_rank) {
        this.sitting_rank = sitting_rank;
    }


}
