/*
 * Carries one evaluation for OEvaluateContract.Presenter.submit: a jobwantId, text content and a
 * float score, optionally with imgs and a recruitId, memberId and type. Four constructors choose
 * which of these are filled, and any field a constructor skips keeps its default of null or zero.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OEvaluateInfo {
    private long jobwantId;
    private String content;
    private float score;
    /**
     * One string, not a list, and left null by the three- and six-argument constructors.
     */
    private String imgs;
    private long recruitId;
    private long memberId;
    private int type;

    public OEvaluateInfo(long jobwantId, String content, float score, String imgs) {
        this.jobwantId = jobwantId;
        this.content = content;
        this.score = score;
        this.imgs = imgs;
    }

    /**
     * Leaves imgs null and recruitId, memberId and type at zero.
     */
    public OEvaluateInfo(long jobwantId, String content, float score) {
        this.jobwantId = jobwantId;
        this.content = content;
        this.score = score;
    }

    public OEvaluateInfo(long jobwantId, String content, float score, long recruitId, long memberId, int type) {
        this.jobwantId = jobwantId;
        this.content = content;
        this.score = score;
        this.recruitId = recruitId;
        this.memberId = memberId;
        this.type = type;
    }

    public OEvaluateInfo(long jobwantId, String content, float score, String imgs, long recruitId, long memberId, int type) {
        this.jobwantId = jobwantId;
        this.content = content;
        this.score = score;
        this.imgs = imgs;
        this.recruitId = recruitId;
        this.memberId = memberId;
        this.type = type;
    }
}
