/*
 * Record of the logged-in user, kept as JSON. toString serializes the whole object with Gson.
 * AuthCallback parses that JSON back, replaces both tokens and saves the output of toString again.
 * Because storage goes through toString, changing it or renaming a field changes what is saved and
 * what can be read back.
 */
package com.ixdara.baselibrary.moudle;

import com.google.gson.Gson;

/**
 * 登录用户信息，以 JSON 保存在 "userConfig" 中。
 */
public class UserBean {

    private String access_token;
    private String refresh_token;
    private String username;
    private String password;
    private String mobile;
    private String nickName;
    private String headImageUrl;
    /**
     * Boxed, so a missing value stays null rather than becoming 0.
     */
    private Long communityId;
    /**
     * Null unless the JSON holds a bind result object.
     */
    private SocialBindResult socialBindResult;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public SocialBindResult getSocialBindResult() {
        return socialBindResult;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call; the nested SocialBindResult is included in the output.
        return new Gson().toJson(this);
    }

    /** 第三方账号登录时的绑定结果 */
    public static class SocialBindResult {

        private boolean bind;
        private String msg;

        public boolean isBind() {
            return bind;
        }

        public String getMsg() {
            return msg;
        }
    }
}
