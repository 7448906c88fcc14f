/*
 * Wraps a response carrying a list of posture entries. Each Sittings item extends DateScore with
 * an event id, a practice sitting id and a SittingRank, which Gson reads from its numeric code.
 * The list stays null until it is set or deserialized.
 */
package com.britevo.wifi.model;

import java.util.List;

/**
 * 坐姿指数
 */
public class Sitting extends BaseResponse {

    private List<Sittings> sittings;

    public List<Sittings> getSittings() {
        return sittings;
    }

    public void setSittings(List<Sittings> sittings) {
        this.sittings = sittings;
    }

    public static class Sittings extends DateScore {

        private String event_id;
        private String practice_sitting_id;
        /**
         * Because this is an enum, the codes "-1" to "2" map to NONE through EXCELLENT.
         */
        private SittingRank sitting_rank;

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getPractice_sitting_id() {
            return practice_sitting_id;
        }

        public void setPractice_sitting_id(String practice_sitting_id) {
            this.practice_sitting_id = practice_sitting_id;
        }

        public SittingRank getSitting_rank() {
            return sitting_rank;
        }

        public void setSitting_rank(SittingRank sitting_rank) {
            this.sitting_rank = sitting_rank;
        }
    }
}
