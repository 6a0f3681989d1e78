/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): a message body.
 */
package cn.jpush.im.android.api.content;

/**
 * What a message carries; text (TextContent) or an image (ImageContent).
 */
public abstract class MessageContent {
}
