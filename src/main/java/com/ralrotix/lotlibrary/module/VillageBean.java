/*
 * Holds one community with its id, name, address and coordinates. It is Parcelable for passing
 * between screens and, unlike most beans here, has a setter for every field so code can build or
 * edit one in place.
 */
package com.ralrotix.lotlibrary.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小区：id、名称 des、地址 pos 和经纬度。
 */
public class VillageBean implements Parcelable {

    private int id;
    private String des;
    private String pos;
    private double lat;
    private double lng;

    public VillageBean() {
    }

    /**
     * The read order int, string, string, double, double mirrors writeToParcel. lat must come
     * before lng on both sides, or the coordinates swap without any error.
     */
    protected VillageBean(Parcel in) {
        id = in.readInt();
        des = in.readString();
        pos = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Creator<VillageBean> CREATOR = new Creator<VillageBean>() {
        @Override
        public VillageBean createFromParcel(Parcel in) {
            return new VillageBean(in);
        }

        @Override
        public VillageBean[] newArray(int size) {
            return new VillageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(des);
        dest.writeString(pos);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public int getId() {
        return id;
    }

    /**
     * Setters change only this object; a copy already written to a Parcel keeps its old values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
