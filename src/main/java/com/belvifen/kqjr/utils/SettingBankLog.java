package com.belvifen.kqjr.utils;

import com.WanCe.duodianjinfu.R;

/**
 * Picks a bank's logo from its name. The logos are the mipmaps bank_icbc, bank_abc, bank_boc,
 * bank_ccb, bank_bcm, bank_cmb, bank_cib, bank_cmbc, bank_ceb, bank_citic, bank_spdb, bank_pab,
 * bank_hxb, bank_gdb, bank_psbc, and bank_default for any other bank.
 */
public class SettingBankLog {

    /**
     * Name fragments and their logos, checked in order; the first fragment the name contains
     * wins, so "中国工商银行" and "工商银行" both give bank_icbc.
     */
    private static final String[] NAMES = {
            "工商", "农业", "中国银行", "建设", "交通", "招商", "兴业", "民生", "光大", "中信",
            "浦发", "浦东发展", "平安", "华夏", "广发", "广东发展", "邮政", "邮储"};
    private static final int[] LOGOS = {
            R.mipmap.bank_icbc, R.mipmap.bank_abc, R.mipmap.bank_boc, R.mipmap.bank_ccb,
            R.mipmap.bank_bcm, R.mipmap.bank_cmb, R.mipmap.bank_cib, R.mipmap.bank_cmbc,
            R.mipmap.bank_ceb, R.mipmap.bank_citic, R.mipmap.bank_spdb, R.mipmap.bank_spdb,
            R.mipmap.bank_pab, R.mipmap.bank_hxb, R.mipmap.bank_gdb, R.mipmap.bank_gdb,
            R.mipmap.bank_psbc, R.mipmap.bank_psbc};

    /**
     * The logo resource for the bank name; unknown or missing names give bank_default.
     */
    public static int bankLog(String bankName) {
        if (bankName != null) {
            for (int i = 0; i < NAMES.length; i++) {
                if (bankName.contains(NAMES[i])) {
                    return LOGOS[i];
                }
            }
        }
        return R.mipmap.bank_default;
    }
}
