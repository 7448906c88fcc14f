/*
 * Carries six boolean flags about the user and an activity, each with a plain getter and setter.
 * They say whether the user may apply, has applied and may submit, and which of the adult
 * practice, child practice and child sitting entries have been submitted.
 */
package com.britevo.wifi.model;


/**
 * Extends BaseResponse rather than BaseBean, so these flags sit on a response object. Every flag
 * reads false until it is set.
 */
public class EventInfo extends BaseResponse {



    private boolean apply_able;
    private boolean is_apply;
    private boolean submit_able;
    private boolean adult_practice_submit;
    private boolean child_practice_submit;
    private boolean child_sitting_submit;

    public boolean isApply_able() {
        return apply_able;
    }

    public void setApply_able(boolean apply_able) {
        this.apply_able = apply_able;
    }

    public boolean isIs_apply() {
        return is_apply;
    }

    public void setIs_apply(boolean is_apply) {
        this.is_apply = is_apply;
    }

    public boolean isSubmit_able() {
        return submit_able;
    }

    public void setSubmit_able(boolean submit_able) {
        this.submit_able = submit_able;
    }

    public boolean isAdult_practice_submit() {
        return adult_practice_submit;
    }

    public void setAdult_practice_submit(boolean adult_practice_submit) {
        this.adult_practice_submit = adult_practice_submit;
    }

    public boolean isChild_practice_submit() {
        return child_practice_submit;
    }

    public void setChild_practice_submit(boolean child_practice_submit) {
        this.child_practice_submit = child_practice_submit;
    }

    public boolean isChild_sitting_submit() {
        return child_sitting_submit;
    }

    public void setChild_sitting_submit(boolean child_sitting_submit) {
        this.child_sitting_submit = child_sitting_submit;
    }
}
