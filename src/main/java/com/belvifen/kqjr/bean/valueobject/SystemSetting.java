/*
 * Carries the server's parameters as code/value pairs, whose codes are those named in
 * OnLineStringKey.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * System parameters: {"sysParamVOs":[{"code":"Android_bank_list","value":"..."}]}.
 */
public class SystemSetting {
    /**
     * Null if the reply omits the list, so callers that iterate it must check first.
     */
    private List<SysParamVOsBean> sysParamVOs;

    public List<SysParamVOsBean> getSysParamVOs() {
        return sysParamVOs;
    }

    public static class SysParamVOsBean {
        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
