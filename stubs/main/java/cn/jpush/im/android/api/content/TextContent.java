/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): a text body.
 */
package cn.jpush.im.android.api.content;

/**
 * The text of a text message.
 */
public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
