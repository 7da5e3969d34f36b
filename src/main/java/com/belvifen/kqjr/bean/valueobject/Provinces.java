package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * The provinces for the bank card form: {"thirdpayFuiouCityVOS":[{"provinceName":"...","cities":["..."]}...]}.
 */
public class Provinces {
    private List<ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS;

    public List<ThirdpayFuiouCityVOSBean> getThirdpayFuiouCityVOS() {
        return thirdpayFuiouCityVOS;
    }

    public static class ThirdpayFuiouCityVOSBean {
        private String provinceName;
        /** The province's cities, for the bank card form's city field. */
        private List<String> cities;

        public String getProvinceName() {
            return provinceName;
        }

        public List<String> getCities() {
            return cities;
        }
    }
}
