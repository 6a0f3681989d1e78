/*
 * Has only getters, so code, message and data keep their defaults unless filled while
 * deserializing the response.
 */
package com.quanolia.app.quanolia.owner.bean;

/**
 * 图片上传（单张/多张）返回：data 是图片地址，多张时为逗号分隔的地址串；错误文字在 message 里。
 */
public class ImagesUploaderResponseBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
