package com.ralrotix.sn.cloud.moudle;

import java.util.List;

/**
 * 话费充值记录的一页：content 为记录，nextPage 为下一页的页码，lastPage 表示已是最后一页。
 */
public class MobileRechargeHistoryBean {

    private int nextPage;
    private long totalElements;
    private boolean lastPage;
    private List<ContentBean> content;

    public int getNextPage() {
        return nextPage;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * 一条充值记录，金额单位为分。type 为 0 时是记录；列表中按月分组的标题行也用它（type 1 为本月，-1 为历史），
     * 标题写在 jiSuTransactionNum 中。payMoneySUM、rechargeMoneySUM 为本月的支出与到账合计。
     */
    public static class ContentBean {

        private String uuid;
        private String telephone;
        private double payMoney;
        private double rechargeMoney;
        private double payMoneySUM;
        private double rechargeMoneySUM;
        private String state;
        private String remark;
        private String channelName;
        private String operator;
        private long createTime;
        private String thirdTranscationId;
        private String jiSuTransactionNum;
        private int type;

        public String getUuid() {
            return uuid;
        }

        public String getTelephone() {
            return telephone;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public double getRechargeMoney() {
            return rechargeMoney;
        }

        public double getPayMoneySUM() {
            return payMoneySUM;
        }

        public void setPayMoneySUM(double payMoneySUM) {
            this.payMoneySUM = payMoneySUM;
        }

        public double getRechargeMoneySUM() {
            return rechargeMoneySUM;
        }

        public void setRechargeMoneySUM(double rechargeMoneySUM) {
            this.rechargeMoneySUM = rechargeMoneySUM;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRemark() {
            return remark;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getOperator() {
            return operator;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getThirdTranscationId() {
            return thirdTranscationId;
        }

        public String getJiSuTransactionNum() {
            return jiSuTransactionNum;
        }

        public void setJiSuTransactionNum(String jiSuTransactionNum) {
            this.jiSuTransactionNum = jiSuTransactionNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
