/*
 * Mutable data holder for one face entry: a group of integer identifiers and flags plus strings
 * for time, phone, the face image name and an owner id. Each field is read and written through its
 * own getter and setter. No method checks or converts a value, so an unset int reads as 0 and an
 * unset string as null.
 */
package com.ralrotix.lotlibrary.module;

public class FaceBean {
   /**
    * These seven ints share one declaration and each starts at 0, so a 0 read back cannot be told
    * apart from a value that was never set.
    */
   private int  id,uid,unitId,bindId,vid,verId, dele;

    public int getDeleImg() {
        return deleImg;
    }

    public void setDeleImg(int deleImg) {
        this.deleImg = deleImg;
    }

    /**
     * deleImg and isusing are plain ints like dele, with no range check, so any value a caller
     * sets is stored as is.
     */
    private int deleImg;
   private String time,phone;

    public int getIsusing() {
        return isusing;
    }

    public void setIsusing(int isusing) {
        this.isusing = isusing;
    }

    private int isusing;

    public String getFaceImgName() {
        return faceImgName;
    }

    public void setFaceImgName(String faceImgName) {
        this.faceImgName = faceImgName;
    }

    private String faceImgName;
    /**
     * Owner id is held as a String, while the other id fields of this class are all int.
     */
    private String ownerId;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getBindId() {
        return bindId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getVerId() {
        return verId;
    }

    public void setVerId(int verId) {
        this.verId = verId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getDele() {
        return dele;
    }

    public void setDele(int dele) {
        this.dele = dele;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }



}
