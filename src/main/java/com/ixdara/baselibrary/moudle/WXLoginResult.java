package com.ixdara.baselibrary.moudle;

/**
 * 微信登录事件（EventBus）：result 为微信的 errCode（0 成功，-2 取消，-4 拒绝；2 表示发起登录），
 * code 在成功时为微信授权码，其他情况为提示文字。
 */
public class WXLoginResult {

    private int result;
    private String code;

    public WXLoginResult(int result, String code) {
        this.result = result;
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
