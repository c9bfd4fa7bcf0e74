/*
 * Holds one owner-certification record: the names for each address level from village down to
 * house, the owner's name and phone, an audit status, a reason and a creation time, all read-only.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 业主认证记录：房间、业主、电话和审核状态（1 通过，2 未通过，其它审核中）
 */
public class OwnerCertification {

    private String villageName;
    private String buildingName;
    private String unitName;
    private String floorName;
    private String houseName;
    private String ownerName;
    private String phoneOne;
    /**
     * Compared as a plain int, so a record whose audit value is missing defaults to 0 and falls
     * into the under-review case.
     */
    private int audit;
    private String reason;
    private String createTime;

    public String getVillageName() {
        return villageName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhoneOne() {
        return phoneOne;
    }

    public int getAudit() {
        return audit;
    }

    public String getReason() {
        return reason;
    }

    public String getCreateTime() {
        return createTime;
    }
}
