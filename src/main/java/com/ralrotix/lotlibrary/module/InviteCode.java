/*
 * Wraps the single invite-code string returned for a room.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 房间的邀请码
 */
public class InviteCode {

    private String code;

    public String getCode() {
        return code;
    }
}
