package com.ralrotix.sn.cloud.moudle;

import java.util.List;

/**
 * 话费充值套餐查询的结果：status 为 "0" 且 msg 为 "ok" 时 result.list 为该号码可充值的套餐。
 */
public class MobileRecharge {

    private String status;
    private String msg;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** 一个套餐：面额（元）、售价（元）、号码归属省份、运营商与套餐名称 */
        public static class ListBean {

            private String amount;
            private String price;
            private String province;
            private String company;
            private String name;

            public String getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }

            public String getProvince() {
                return province;
            }

            public String getCompany() {
                return company;
            }

            public String getName() {
                return name;
            }
        }
    }
}
