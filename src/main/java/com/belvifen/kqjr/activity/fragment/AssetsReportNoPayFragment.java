package com.belvifen.kqjr.activity.fragment;

/**
 * 未兑付: the user's orders not yet paid out (status "4,6"), shown like AssetsReportPayForFragment.
 */
public class AssetsReportNoPayFragment extends AssetsReportPayForFragment {
    @Override
    protected String status() {
        return "4,6";
    }
}
