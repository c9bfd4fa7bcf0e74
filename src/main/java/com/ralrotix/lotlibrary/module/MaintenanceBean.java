/*
 * Holds one page of repair requests with the current page number and the total page count, both 0
 * when absent. Each ResultBean carries ids, text fields, a status int, and image and result
 * strings. It implements Parcelable so a single request can be passed to another screen, and the
 * reads in its Parcel constructor must follow the order of the writes in writeToParcel.
 */
package com.ralrotix.lotlibrary.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 报修的一页
 */
public class MaintenanceBean {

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
        private int status;
        private String cnt;
        private String img;
        private String res;

        public ResultBean() {
        }

        /**
         * The sequence is int, int, string, string, int, then three strings. status sits between
         * time and cnt, so moving it on only one side would misread every field after it.
         */
        protected ResultBean(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            des = in.readString();
            time = in.readString();
            status = in.readInt();
            cnt = in.readString();
            img = in.readString();
            res = in.readString();
        }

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
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above, field for field.
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(des);
            dest.writeString(time);
            dest.writeInt(status);
            dest.writeString(cnt);
            dest.writeString(img);
            dest.writeString(res);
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

        public int getStatus() {
            return status;
        }

        public String getCnt() {
            return cnt;
        }

        public String getImg() {
            return img;
        }

        public String getRes() {
            return res;
        }
    }
}
