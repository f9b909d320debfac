/*
 * Two recording formats, each paired with the file extension for its output; getFileSuffix
 * includes the leading dot, so AMR gives ".amr".
 */
package com.cn.obbedex.record;

/**
 * 录音文件类型，决定文件后缀和编码方式
 */
public enum RecordType {
    AAC(".aac"),
    AMR(".amr");

    private final String fileSuffix;

    RecordType(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
