/*
 * Wraps the list of face images bound to a user's rooms. Each BindBean gives the ids, the room
 * text fields, the image file name and an isusing int.
 */
package com.ralrotix.lotlibrary.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户各房间的人脸图片（isusing 为 0 表示有效）
 */
public class FaceListResult {

    private List<BindBean> bind;

    public List<BindBean> getBind() {
        return bind;
    }

    public static class BindBean {

        private int bid;
        private int oid;
        private String des;
        private String pos;
        private String det;
        private String faceImgName;
        private int isusing;

        public int getBid() {
            return bid;
        }

        public int getOid() {
            return oid;
        }

        public String getDes() {
            return des;
        }

        public String getPos() {
            return pos;
        }

        public String getDet() {
            return det;
        }

        public String getFaceImgName() {
            return faceImgName;
        }

        /**
         * Returns the raw int and callers compare it with 0 themselves, so a value missing from
         * the data also reads as 0.
         */
        public int getIsusing() {
            return isusing;
        }
    }
}
