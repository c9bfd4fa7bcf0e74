package com.ralrotix.sn.cloud.moudle;

/**
 * 话费充值的价格配置：content 为允许充值的面额列表（JSON 字符串数组）。
 */
public class PriceConfig {

    private String content;

    public String getContent() {
        return content;
    }
}
