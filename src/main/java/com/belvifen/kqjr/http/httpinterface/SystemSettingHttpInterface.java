/*
 * Passes BaseHttpInterface the path /app/systemSetting with SystemSetting as its reply class;
 * abstract, so callers supply a subclass to use it.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.SystemSetting;

/**
 * Reads the system parameters (no fields).
 */
public abstract class SystemSettingHttpInterface extends BaseHttpInterface<SystemSetting> {
    public SystemSettingHttpInterface() {
        super("/app/systemSetting", SystemSetting.class);
    }
}
