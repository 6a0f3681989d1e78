/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): an image body.
 */
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The image of an image message, kept as the sender's local file.
 */
public class ImageContent extends MessageContent {

    private final String localPath;

    public ImageContent(File image) throws FileNotFoundException {
        if (!image.isFile()) {
            throw new FileNotFoundException(image.getPath());
        }
        localPath = image.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }
}
