package com.ralrotix.sn.cloud.moudle;

import java.util.List;

/**
 * 页面配置：position 为所在页面（如 "Home"），list 中每项是一行服务。
 */
public class PageConfig {

    private String position;
    private List<ListBean> list;

    public String getPosition() {
        return position;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<ServiceListBean> serviceList;

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public static class ServiceListBean {
            private String serviceType;
            private String serviceTitle;

            public String getServiceType() {
                return serviceType;
            }

            public String getServiceTitle() {
                return serviceTitle;
            }
        }
    }
}
