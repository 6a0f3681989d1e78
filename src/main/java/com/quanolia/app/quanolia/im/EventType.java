/*
 * Kinds of conversation events. createConversation is the only value, which the conversation list
 * uses to reload.
 */
package com.quanolia.app.quanolia.im;

/**
 * 会话事件类型
 */
public enum EventType {
    createConversation
}
