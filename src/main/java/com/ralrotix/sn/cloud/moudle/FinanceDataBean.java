/*
 * Response shape for the finance listings: an outer object whose data holds one page of
 * institutions with paging fields. Every field is private with a getter and no setter, so values
 * come only from reflective parsing. Any field missing from the reply keeps its default of 0,
 * false or null.
 */
package com.ralrotix.sn.cloud.moudle;

import java.util.List;

/**
 * 智慧金融的一页金融机构：data.content 为机构，page 为页码，lastPage 表示已是最后一页。
 */
public class FinanceDataBean {

    /**
     * Null if the reply has no data object; check it before calling getData().getContent().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long totalElements;
        private int page;
        private boolean lastPage;
        /**
         * May be null when absent from the reply, which differs from an empty page.
         */
        private List<Content> content;

        public long getTotalElements() {
            return totalElements;
        }

        public int getPage() {
            return page;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public List<Content> getContent() {
            return content;
        }

        /** 一家机构；distance 为与当前位置的距离（公里），只有附近的列表带它 */
        public static class Content {

            private String uuid;
            private String logoFtpPath;
            private String companyName;
            private int attention;
            /**
             * A missing distance reads as 0.0, so in lists without it every institution looks zero
             * kilometres away.
             */
            private double distance;
            private String provinceName;
            private String cityName;
            private String countyName;
            private String address;
            private String introduction;
            private String phone;

            public String getUuid() {
                return uuid;
            }

            public String getLogoFtpPath() {
                return logoFtpPath;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getAttention() {
                return attention;
            }

            public double getDistance() {
                return distance;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCountyName() {
                return countyName;
            }

            public String getAddress() {
                return address;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
