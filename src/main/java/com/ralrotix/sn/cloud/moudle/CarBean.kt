/*
 * Holds one vehicle's plate, engine, frame, kind and date details, and lets Android pass it
 * between components by flattening it into a Parcel and rebuilding it via CREATOR, field by field
 * in one fixed order.
 */
package com.ralrotix.sn.cloud.moudle

import android.os.Parcel
import android.os.Parcelable

data class CarBean(
        //车牌号
        var licenseNo: String,
        //车牌种类编号
        var licenseTypeNo: String,
        //车牌种类名称
        var licenseTypeName: String,
        //车 辆品牌 色 编码
        var licenseColorCode: String,
        //车辆品牌 色 编码名称
        var licenseColorCodeName: String,
        //发动机号
        var engineNo: String,
        //车架号
        var frameNo: String,
        //车辆种类型编码 
        var carKindCode: String,
        //车辆种类名称
        var carKindName: String,
        //注册时间
        var enrollDate: String,
        //车辆添加时间
        var createTime: Long,
        //车辆更新时间
        var updateTime: Long,
        var uuid: String

) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; swapping two lines would put
     * data in the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.readString()

    )

    /**
     * Writes ten strings, then both timestamps, then uuid; this order must stay in step with the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(licenseNo)
        writeString(licenseTypeNo)
        writeString(licenseTypeName)
        writeString(licenseColorCode)
        writeString(licenseColorCodeName)
        writeString(engineNo)
        writeString(frameNo)
        writeString(carKindCode)
        writeString(carKindName)
        writeString(enrollDate)
        writeLong(createTime)
        writeLong(updateTime)
        writeString(uuid)
    }


    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0
    /**
     * Builds an empty bean with blank strings and zero timestamps.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", 0, 0, "")

    companion object {
        // Makes CREATOR a static Java field, which the Android Parcelable framework needs to find
        // it.
        @JvmField
        val CREATOR: Parcelable.Creator<CarBean> = object : Parcelable.Creator<CarBean> {
            override fun createFromParcel(source: Parcel): CarBean = CarBean(source)
            // Returns an array of the given size with every slot set to null.
            override fun newArray(size: Int): Array<CarBean?> = arrayOfNulls(size)
        }
    }
}
