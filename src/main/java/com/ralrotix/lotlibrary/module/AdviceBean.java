/*
 * Holds one page of complaint and suggestion records: the record list with the current page number
 * and the total page count. The outer fields have no setters or constructor, so they keep their
 * defaults (a null list and 0) unless they are filled by reflection, as a JSON parser does.
 * ResultBean is Parcelable so one record can be handed between Android components. Its Parcel
 * constructor and writeToParcel must touch the same fields in the same order.
 */
package com.ralrotix.lotlibrary.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 投诉建议的一页
 */
public class AdviceBean {

    private List<ResultBean> result;
    private int pageNo;
    private int totalPage;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ResultBean implements Parcelable {

        private int id;
        private int type;
        private String des;
        private String time;
        private String message;
        private String reply;
        private int replyStatus;
        private String imgUrl;

        public ResultBean() {
        }

        /**
         * Reads int, int, four strings, int, then string, which is the exact sequence
         * writeToParcel writes. A new field must be added at the same position in both methods, or
         * every later field reads shifted data.
         */
        protected ResultBean(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            des = in.readString();
            time = in.readString();
            message = in.readString();
            reply = in.readString();
            replyStatus = in.readInt();
            imgUrl = in.readString();
        }

        /**
         * Android finds this static field by name to rebuild records from a Parcel; newArray only
         * allocates an empty array of the requested size.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(des);
            dest.writeString(time);
            dest.writeString(message);
            dest.writeString(reply);
            dest.writeInt(replyStatus);
            dest.writeString(imgUrl);
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getDes() {
            return des;
        }

        public String getTime() {
            return time;
        }

        public String getMessage() {
            return message;
        }

        public String getReply() {
            return reply;
        }

        public int getReplyStatus() {
            return replyStatus;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
