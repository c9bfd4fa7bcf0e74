/*
 * Holds one room (hid plus des and det text) together with the family members bound to it, and can
 * travel through an Android Parcel along with those members. The nested user list is written with
 * writeTypedList and read back with createTypedArrayList using UsersBean.CREATOR. Both classes
 * must therefore stay Parcelable, and each one's read order must match its write order field for
 * field.
 */
package com.ralrotix.lotlibrary.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一套房间和绑定它的家庭成员
 */
public class FamilyDataBean implements Parcelable {

    private int hid;
    private String des;
    private String det;
    private List<UsersBean> users;

    public FamilyDataBean() {
    }

    protected FamilyDataBean(Parcel in) {
        hid = in.readInt();
        des = in.readString();
        det = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a room
        // with no users list round-trips as null rather than as an empty list.
        users = in.createTypedArrayList(UsersBean.CREATOR);
    }

    public static final Creator<FamilyDataBean> CREATOR = new Creator<FamilyDataBean>() {
        @Override
        public FamilyDataBean createFromParcel(Parcel in) {
            return new FamilyDataBean(in);
        }

        @Override
        public FamilyDataBean[] newArray(int size) {
            return new FamilyDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hid);
        dest.writeString(des);
        dest.writeString(det);
        // Writes the element count and then each user through UsersBean.writeToParcel; it must
        // stay the last write to match the constructor's last read.
        dest.writeTypedList(users);
    }

    public int getHid() {
        return hid;
    }

    public String getDes() {
        return des;
    }

    public String getDet() {
        return det;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean implements Parcelable {

        private int bid;
        private long rid;
        private String phone;
        private String username;

        public UsersBean() {
        }

        protected UsersBean(Parcel in) {
            bid = in.readInt();
            // rid is a long, so readLong here pairs with writeLong below; reading it as an int
            // would misalign phone and username.
            rid = in.readLong();
            phone = in.readString();
            username = in.readString();
        }

        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel in) {
                return new UsersBean(in);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bid);
            dest.writeLong(rid);
            dest.writeString(phone);
            dest.writeString(username);
        }

        public int getBid() {
            return bid;
        }

        public long getRid() {
            return rid;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }
    }
}
