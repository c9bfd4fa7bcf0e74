package com.ralrotix.sn.cloud.moudle;

import java.util.List;

/**
 * 天气查询结果：status "1" 且 infocode "10000" 时有数据；lives 为实况，forecasts 为预报。
 */
public class WeatherResult {

    private String status;
    private String info;
    private String infocode;
    private List<LivesBean> lives;
    private List<ForecastsBean> forecasts;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getInfocode() {
        return infocode;
    }

    public List<LivesBean> getLives() {
        return lives;
    }

    public List<ForecastsBean> getForecasts() {
        return forecasts;
    }

    public static class LivesBean {
        private String city;
        private String weather;
        private String temperature;
        private String humidity;

        public String getCity() {
            return city;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getHumidity() {
            return humidity;
        }
    }

    public static class ForecastsBean {
        private List<CastsBean> casts;

        public List<CastsBean> getCasts() {
            return casts;
        }

        public static class CastsBean {
            private String daytemp;
            private String nighttemp;

            public String getDaytemp() {
                return daytemp;
            }

            public String getNighttemp() {
                return nighttemp;
            }
        }
    }
}
