/*
 * Response holding a list of Practices entries. Each entry adds a practice_id to DateScore and
 * computes its day of the month from created_at.
 */
package com.britevo.wifi.model;

import java.util.Date;
import java.util.List;

public class AnalyzePractice extends BaseResponse {
    private List<Practices> practices;

    public List<Practices> getPractices() {
        return practices;
    }

    public void setPractices(List<Practices> practices) {
        this.practices = practices;
    }

    public static class Practices extends DateScore {
        private String practice_id;

        public String getPractice_id() {
            return practice_id;
        }

        public void setPractice_id(String practice_id) {
            this.practice_id = practice_id;
        }

        /**
         * created_at counts seconds, and 1000L makes the product a long, so it cannot overflow an
         * int. For example, 86400 becomes 86,400,000 ms, one day after the epoch; getDate then
         * returns the day of the month in the local time zone.
         */
        @Override public int getDay() {
            return new Date(getCreated_at() * 1000L).getDate();
        }
    }
}
