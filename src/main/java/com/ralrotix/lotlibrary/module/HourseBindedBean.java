/*
 * Splits a user's rooms into a bound list and an unbound list. Both lists use the Parcelable
 * BindBean type, so entries from either list can be merged into one list and passed between
 * screens. The unbind flag is not filled from the server data; once the lists are merged, it is
 * what tells the two kinds apart, and setUnbind is how a caller marks entries that came from the
 * unbind list.
 */
package com.ralrotix.lotlibrary.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户的房间：bind 为已绑定，unbind 为未绑定。
 */
public class HourseBindedBean {

    private List<BindBean> bind;
    private List<BindBean> unbind;

    public List<BindBean> getBind() {
        return bind;
    }

    public List<BindBean> getUnbind() {
        return unbind;
    }

    /**
     * 一套房间：小区 vid、des（小区名）、pos（地址）、det（楼栋房号），hid 房间号，bid 绑定号。
     */
    public static class BindBean implements Parcelable {

        private int hid;
        private int bid;
        private int vid;
        private String des;
        private String pos;
        private String det;
        /**
         * Coordinates are stored as doubles and default to 0.0 when the data leaves them out.
         */
        private double lat;
        private double lng;
        /** 仅客户端使用：未绑定的房间 */
        private boolean unbind;

        public BindBean() {
        }

        protected BindBean(Parcel in) {
            hid = in.readInt();
            bid = in.readInt();
            vid = in.readInt();
            des = in.readString();
            pos = in.readString();
            det = in.readString();
            lat = in.readDouble();
            lng = in.readDouble();
            // The boolean travels as a single byte: writeToParcel writes 1 or 0, and any nonzero
            // byte reads back as true. It must stay the last field on both sides.
            unbind = in.readByte() != 0;
        }

        public static final Creator<BindBean> CREATOR = new Creator<BindBean>() {
            @Override
            public BindBean createFromParcel(Parcel in) {
                return new BindBean(in);
            }

            @Override
            public BindBean[] newArray(int size) {
                return new BindBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(hid);
            dest.writeInt(bid);
            dest.writeInt(vid);
            dest.writeString(des);
            dest.writeString(pos);
            dest.writeString(det);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeByte((byte) (unbind ? 1 : 0));
        }

        public int getHid() {
            return hid;
        }

        public int getBid() {
            return bid;
        }

        /**
         * bid and unbind are the only fields with setters, so a caller can change the binding
         * number of a room object it already holds.
         */
        public void setBid(int bid) {
            this.bid = bid;
        }

        public int getVid() {
            return vid;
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

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public boolean isUnbind() {
            return unbind;
        }

        public void setUnbind(boolean unbind) {
            this.unbind = unbind;
        }
    }
}
