/*
 * Filled by Gson from the token response; AuthCallback copies both tokens into the stored user.
 */
package com.ixdara.baselibrary.moudle;

/**
 * oauth/token 刷新令牌的返回。
 */
public class RefreshTokenMoudle {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
