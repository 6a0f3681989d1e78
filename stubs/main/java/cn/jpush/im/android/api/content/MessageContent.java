/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): a message body.
 */
package cn.jpush.im.android.api.content;

/**
 * What a message carries; only text exists here (TextContent).
 */
public abstract class MessageContent {
}
