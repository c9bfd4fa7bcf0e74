/*
 * Carries a face-check reply: an error message and a face list typed only as Object, so callers
 * can learn how many faces were found but not their details.
 */
package com.ralrotix.lotlibrary.module;

import java.util.List;

/**
 * 人脸检测的结果：error_message 或检测到的人脸
 */
public class ImageCheckResult {

    private String error_message;
    private List<Object> faces;

    public String getError_message() {
        return error_message;
    }

    public List<Object> getFaces() {
        return faces;
    }
}
