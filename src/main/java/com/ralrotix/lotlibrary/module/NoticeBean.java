/*
 * Holds one page of community notices plus the page number and the total page count. Each
 * ResultBean is one notice with an id and five strings, among them title, time and content. It is
 * Parcelable so a notice can be passed whole to another screen.
 */
package com.ralrotix.lotlibrary.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 小区公告的一页
 */
public class NoticeBean {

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
        private String title;
        private String time;
        private String des;
        private String adj;
        private String content;

        public ResultBean() {
        }

        /**
         * Reads one int followed by five strings, in the same order writeToParcel uses. Because
         * all five are strings, swapping two of them on one side would not raise an error but
         * would put text in the wrong field.
         */
        protected ResultBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            time = in.readString();
            des = in.readString();
            adj = in.readString();
            content = in.readString();
        }

        /**
         * Android uses this to recreate notices, and arrays of them, from a Parcel.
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
            dest.writeString(title);
            dest.writeString(time);
            dest.writeString(des);
            dest.writeString(adj);
            dest.writeString(content);
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getDes() {
            return des;
        }

        public String getAdj() {
            return adj;
        }

        public String getContent() {
            return content;
        }
    }
}
