/*
 * Immutable holder of two strings and a contact flag, all set in the constructor; only the two
 * strings have getters.
 */
package com.ixdara.baselibrary.moudle;

/**
 * 通讯录中的一位联系人：姓名（getMoney，显示在号码旁）与号码（getPrice）。
 */
public class MoreCreditBean {

    private String money;
    private String price;
    private boolean contact;

    public MoreCreditBean(String money, String price, boolean contact) {
        this.money = money;
        this.price = price;
        this.contact = contact;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }
}
