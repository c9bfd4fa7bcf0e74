/*
 * Mutable data holder for one property-management contact: its own id, the id of the community it
 * belongs to, and text for name, phone, detail and creation. CallManagementActivity keeps a list
 * of these as the data behind its contact list adapter.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 联系人模型
 * 
 */
public class ContactsSN {

	private int vcId;
	/**
	 * Links the contact to a community by id; nothing here checks that the id exists.
	 */
	private int vcVillageId;
	private String vcName;
	private String vcPhone;
	private String vcDetail;
	private String vcCreate;

	public int getVcId() {
		return vcId;
	}

	public void setVcId(int vcId) {
		this.vcId = vcId;
	}

	public int getVcVillageId() {
		return vcVillageId;
	}

	public void setVcVillageId(int vcVillageId) {
		this.vcVillageId = vcVillageId;
	}

	public String getVcName() {
		return vcName;
	}

	public void setVcName(String vcName) {
		this.vcName = vcName;
	}

	public String getVcPhone() {
		return vcPhone;
	}

	public void setVcPhone(String vcPhone) {
		this.vcPhone = vcPhone;
	}

	public String getVcDetail() {
		return vcDetail;
	}

	public void setVcDetail(String vcDetail) {
		this.vcDetail = vcDetail;
	}

	public String getVcCreate() {
		return vcCreate;
	}

	public void setVcCreate(String vcCreate) {
		this.vcCreate = vcCreate;
	}

}
