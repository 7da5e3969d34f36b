/*
 * Covers the money flows a user starts from a product or the My tab: buying with a red packet,
 * recharge, withdrawal, withdrawal records and moving money out of the wallet. Each test first
 * puts data on the shared StubServer and builds the first activity. It then walks from screen to
 * screen with next, which asserts the target class of each started Intent before building it.
 * Input checks work by typing into fields and reading the latest toast. Each flow ends by checking
 * the URL handed to a web page, where amounts go out in hundredths. The static helpers at the
 * bottom are also used by AssetsTest and CardTest.
 */
package com.belvifen.kqjr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.CouponsActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.OutActivity;
import com.belvifen.kqjr.activity.PreRechargeActivity;
import com.belvifen.kqjr.activity.PreWithdrawlActivity;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.ProductInputAmountActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.WithdrawRecordActivity;
import com.belvifen.kqjr.activity.WithdrawRecordDetailActivity;
import com.belvifen.kqjr.activity.WithdrawSuccessActivity;
import com.belvifen.kqjr.activity.WithdrawlActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.belvifen.kqjr.AppTestSupport.loginNewUser;
import static com.belvifen.kqjr.AppTestSupport.server;
import static com.belvifen.kqjr.AppTestSupport.settle;
import static com.belvifen.kqjr.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying with a red packet, recharge, withdrawal, withdrawal records and transfer out. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @Test
    public void buyWithRedPacketFromProductDetail() {
        String phone = verifiedUser();
        // A freshly made user already has red packets on the server; the first id is the one
        // expected at the end of the final URL.
        long packet = server().redPacketIds(phone).get(0);
        // The product reaches the detail screen as JSON through putJsonDataToIntent, plus a type
        // and the product id as extras; minQuota 100000 is what shows as 1000 on the input screen.
        Intent in = BaseActivity.putJsonDataToIntent(new Gson().fromJson("{\"id\":1002,\"minQuota\":100000,\"remainAmount\":12000000,\"payBackDate\":\"2030-01-31 10:00:00\"}", ProductVO.class),
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)).putExtra("type", 1).putExtra("product_id", "1002");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, in).setup().get();
        settle();
        ProductInputAmountActivity input = next(detail, R.id.button_buy, ProductInputAmountActivity.class);
        assertEquals("1000元起投", text(input, R.id.input_min));
        // 999.99 is one hundredth under the 1000 minimum, so the buy tap is refused with a toast.
        type(input, R.id.input_amount, "999.99");
        input.findViewById(R.id.input_buy).performClick();
        assertEquals("购买金额不能低于1000元", ShadowToast.getTextOfLatestToast());
        input.findViewById(R.id.input_coupon).performClick();
        // The coupon picker is started for a result; the test builds it from that Intent, taps the
        // first packet, and hands the picker's result code and Intent back to the input screen by
        // hand.
        ShadowActivity.IntentForResult forCoupon = shadowOf(input).getNextStartedActivityForResult();
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, forCoupon.intent).setup().get();
        settle();
        ListView packets = coupons.findViewById(R.id.couponsmylistview);
        assertEquals(2, packets.getAdapter().getCount());
        shadowOf(packets).performItemClick(0);
        shadowOf(input).receiveResult(forCoupon.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("新手红包:  10.0元", text(input, R.id.input_coupon));
        type(input, R.id.input_amount, "1000");
        PreRechargeActivity pay = next(input, R.id.input_buy, PreRechargeActivity.class);
        settle();
        type(pay, R.id.precharge_et, "1000");
        pay.findViewById(R.id.precharge_bt).performClick();
        String url = shadowOf(pay).getNextStartedActivity().getStringExtra("url");
        // The typed 1000 goes out as amount=100000 and orderAmount=100000, followed by the phone,
        // the product id and the chosen packet id.
        assertTrue(url, url.endsWith("amount=100000&mobile=" + phone + "&productId=1002&orderAmount=100000&userRedPacketIds=" + packet));
    }

    @Test
    public void rechargeFromMyTab() {
        String phone = verifiedUser();
        MainActivity main = myTab();
        PreRechargeActivity pre = next(main, R.id.recharge, PreRechargeActivity.class);
        settle();
        // The card tail comes from the card number that verifiedUser set on the server.
        assertEquals("尾号5678", text(pre, R.id.bankcardweihao));
        // Each pair is a typed amount and the toast it must produce: below 5, more than two
        // decimals, empty, and a lone point.
        String[][] refused = {{"4.99", "单笔充值金额5元以上"}, {"5.123", "请按正确规范输入充值金额"}, {"", "请输入充值金额"}, {".", "请输入充值金额"}};
        for (String[] r : refused) {
            type(pre, R.id.precharge_et, r[0]);
            pre.findViewById(R.id.precharge_bt).performClick();
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        type(pre, R.id.precharge_et, "50.5");
        pre.findViewById(R.id.precharge_bt).performClick();
        Intent web = shadowOf(pre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // 50.5 is sent as amount=5050 hundredths together with the phone.
        assertEquals("https://app.lender.example//api/recharge?interfaceType=3&amount=5050&mobile=" + phone, web.getStringExtra("url"));
    }

    @Test
    public void withdrawFromMyTab() {
        String phone = verifiedUser();
        server().credit(phone, 100000);
        MainActivity main = myTab();
        PreWithdrawlActivity pre = next(main, R.id.withdrawl, PreWithdrawlActivity.class);
        // 100000 hundredths credited show as 1000.00 available, so 1000.01 is one hundredth over
        // the limit.
        assertEquals("1000.00", text(pre, R.id.prewithdrawl_canuse));
        type(pre, R.id.prewithdrawl_et, "1000.01");
        pre.findViewById(R.id.prewithdrawl_bt).performClick();
        assertEquals("提现金额不能超过可提现金额", ShadowToast.getTextOfLatestToast());
        type(pre, R.id.prewithdrawl_et, "200.5");
        WithdrawlActivity payout = next(pre, R.id.prewithdrawl_bt, WithdrawlActivity.class);
        WebView page = payout.findViewById(R.id.withdrawl_webview);
        // The typed 200.5 reaches the payout page as amount=20050.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://app.lender.example//api/withdraw?amount=20050&"));
        // The payout page sends the user to the return address once the provider is done.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, WithdrawlActivity.RETURN_URL + "?status=1");
        // A return to RETURN_URL with status=1 is expected to start the success screen.
        assertEquals(WithdrawSuccessActivity.class.getName(), shadowOf(payout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawalRecordsFromMyTab() {
        String phone = verifiedUser();
        server().credit(phone, 100000);
        // Two withdrawals of 123.45 and 300.00 are made, older one first.
        server().withdraw(phone, 12345);
        server().withdraw(phone, 30000);
        MainActivity main = myTab();
        WithdrawRecordActivity records = next(main, R.id.all_tixianjilu, WithdrawRecordActivity.class);
        settle();
        ListView list = records.findViewById(R.id.record_list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 holds the older 123.45 withdrawal, so the list runs newest first; the card number
        // is masked down to its first and last four digits.
        shadowOf(list).performItemClick(1);
        WithdrawRecordDetailActivity detail = Robolectric.buildActivity(WithdrawRecordDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("123.45", text(detail, R.id.amount));
        assertEquals("6225********5678", text(detail, R.id.bankcardnumber));
        assertEquals("张三", text(detail, R.id.name));
    }

    @Test
    public void transferOutOfWallet() {
        // This user is only logged in, not verified, and is credited 100.00.
        String phone = loginNewUser();
        server().credit(phone, 10000);
        // The poolAmount of 10000 passed to the screen is the 100.00 balance the first checks
        // compare against.
        OutActivity out = Robolectric.buildActivity(OutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OutActivity.class).putExtra("poolAmount", 10000)).setup().get();
        // 100.01 is over the balance, so the shortage notice becomes visible instead of a toast.
        type(out, R.id.out, "100.01");
        out.findViewById(R.id.bt).performClick();
        assertEquals(View.VISIBLE, out.findViewById(R.id.yuebuzu).getVisibility());
        type(out, R.id.out, ".");
        out.findViewById(R.id.bt).performClick();
        assertEquals("请输入转出金额", ShadowToast.getTextOfLatestToast());
        type(out, R.id.out, "1.234");
        out.findViewById(R.id.bt).performClick();
        // 1.234 has three decimals and is refused.
        assertEquals("请按正确规范输入转出金额", ShadowToast.getTextOfLatestToast());
        type(out, R.id.out, "30.");
        out.findViewById(R.id.bt).performClick();
        // 30. with a trailing point is accepted; the transfer is an HTTP call, so waitFor polls
        // until the remaining amount reads 70.00, and the server wallet then holds 7000.
        waitFor(() -> text(out, R.id.kezhuanchu).equals("70.00"));
        assertEquals(View.VISIBLE, out.findViewById(R.id.zhuanchuchenggong).getVisibility());
        assertEquals(7000, server().wallet(phone));
        type(out, R.id.out, "80"); // the balance checked is the new one
        out.findViewById(R.id.bt).performClick();
        assertEquals(View.VISIBLE, out.findViewById(R.id.yuebuzu).getVisibility());
    }

    /** A logged-in user who is real-name verified with a 招商银行 card ending 5678. */
    static String verifiedUser() {
        String phone = loginNewUser();
        // The name, ID number and card are written on the server directly, not entered through the
        // app.
        server().setRealName(phone, "张三", "110101199003070011");
        server().addBankCard(phone, "招商银行", "6225880112345678", "招商银行北京分行");
        return phone;
    }

    /** MainActivity on the My tab once the account figures have arrived. */
    static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.android.baselibrary.widget.viewpagertable.ViewPagerTable) main.findViewById(R.id.tablehost)).setCurrentItem(3);
        // The total assets text filling in shows that the account request has answered; settle
        // then waits for any other calls still running.
        waitFor(() -> text(main, R.id.textView_total_assets).length() > 0);
        settle();
        return main;
    }

    /** Clicks the view and starts the activity it asked for. */
    static <T extends Activity> T next(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the Intent off Robolectric's queue, so each call sees the
        // next one started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through its startup lifecycle, so its views exist when the
        // caller reads them.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Text watchers on the field run during setText, which is how CardTest sees a toast straight
     * after typing a name.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
