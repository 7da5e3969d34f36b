/*
 * These Robolectric tests check two things. First, every layout in R.layout inflates under
 * AppTheme. Second, each screen named in SCREENS can be created reflectively and bound with
 * ButterKnife to the views of its layout. Both tests collect each RuntimeException in a list and
 * assert once at the end. A single run therefore reports every broken layout or binding instead of
 * stopping at the first.
 */
package com.belvifen.kqjr;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.WanCe.duodianjinfu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/** The layouts inflate with the app's theme, and each screen's ButterKnife binding finds its views in its layout. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Screen class (under com.belvifen.kqjr.activity) and the layout it shows. */
    private static final String[] SCREENS = {
            "AccountSettingActivity:activity_more_account_setting", "ActivityCenterActivity:activity_more_activitys_center",
            "AssetDetailsActivity:activity_assetsdetails", "AssetsRecordActivity:activity_asset_record",
            "AssetsReportActivity:activity_assets_report", "BankCardBindedActivity:activity_bankcardbinded",
            "CouponsActivity:activity_product_discount_ticket", "DingGouOverActivity:activity_dinggouover",
            "EarningsDetailsActivity:activity_earningsdetails", "FeedBackActivity:activity_more_feedback",
            "GuideActivity:activity_guide", "HuiYuanActivity:activity_hui_yuan",
            "IdentifyAndBindBankCardActivity:activity_identifyandbindbankcard", "InviteRecordActivity:inviterecord_activity",
            "LoginActivity:activity_login1", "MainActivity:activity_main",
            "MessageCenterActivity:activity_more_message_center", "MingXiActivity:activity_mingxi",
            "MoreActivity:more_activity", "NewerZoneActivity:activity_newerzone",
            "OderDetailActivity:activity_order_details", "OutActivity:activity_out",
            "PreRechargeActivity:activity_prerecharge", "ProductDetailActivity:activity_product_detail",
            "RegisterActivity:activity_register_pwd", "ResetPassWordActivity:activity_forget_password",
            "SetAndChangeNickname:activity_setandchangeactivity", "SetNewPassWordActivity:activity_set_new_pwd",
            "ShowMyBankCardActivity:activity_showmybankcard",
            "ShowMyBankCardOfUnbindedActivity:activity_showmybankcardofunbinded", "SplashActivity:activity_splash",
            "WithdrawSuccessActivity:withdrawsuccess_activity", "XianeActivity:activity_xiane",
            "WithdrawRecordDetailActivity:activity_withdraw_record_detail", "WithdrawlActivity:activity_withdrawl",
            "fragment.HoldingFragment:holding_fragment", "fragment.HomeFragment:fragment_root0_home",
            "fragment.InvestmentDoneFragment:investmentdone_fragment",
            "fragment.InvestmentRecordFragment:investmentrecord_fragment",
            "fragment.MoreFragment:fragment_root3_more", "fragment.MyFragment:fragment_root2_my1"};

    /**
     * A bare AppCompatActivity supplies the themed context for every inflation; no screen's own
     * code runs.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set after create; inflation uses the activity as its context, so theme
        // attributes in the layouts resolve against AppTheme.
        activity.setTheme(R.style.AppTheme);
    }

    private View inflate(int layout) {
        // With a real parent and attachToRoot true, the root layout params are applied and
        // merge-rooted layouts can inflate; the parent itself is returned.
        FrameLayout parent = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(layout, parent, true);
        return parent;
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failed = new ArrayList<>();
        // Each public static int field of R.layout is one layout id; getInt(null) reads the static
        // value.
        for (Field f : R.layout.class.getFields()) {
            try {
                inflate(f.getInt(null));
            } catch (RuntimeException e) {
                failed.add(f.getName() + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void everyScreenBindsToItsLayout() throws Exception {
        List<String> failed = new ArrayList<>();
        for (String screen : SCREENS) {
            // s[0] is the class name relative to com.belvifen.kqjr.activity (a "fragment." prefix
            // lands in its fragment subpackage), and s[1] is the R.layout field name.
            String[] s = screen.split(":");
            try {
                // The screen is created through its no-argument constructor and never goes through
                // a lifecycle, so only its ButterKnife view bindings are exercised against the
                // inflated tree.
                Object target = Class.forName("com.belvifen.kqjr.activity." + s[0]).newInstance();
                ButterKnife.bind(target, inflate(R.layout.class.getField(s[1]).getInt(null)));
            } catch (RuntimeException e) {
                failed.add(screen + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
