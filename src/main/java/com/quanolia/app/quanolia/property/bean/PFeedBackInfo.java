/*
 * Carries feedback text with an optional image reference.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 意见反馈
 */
public class PFeedBackInfo {

    private String msgContent;
    private String messageImg;


    public PFeedBackInfo(String msgContent, String messageImg) {
        this.msgContent = msgContent;
        this.messageImg = messageImg;
    }

    /**
     * Text-only feedback; messageImg stays null.
     */
    public PFeedBackInfo(String msgContent) {
        this.msgContent = msgContent;
    }
}
