/*
 * Drives the My tab and the screens it opens against the shared StubServer. Each test first puts
 * money, purchases or red packets on the server, then checks what the activities render. Each test
 * logs in a fresh user through AppTestSupport or BuyTest.verifiedUser, opens MainActivity on the
 * My tab with BuyTest.myTab and follows clicks with BuyTest.next. It calls settle before reading
 * views, so that HTTP answers have been applied. Amounts given to the server are in hundredths and
 * show as two-decimal values. The private helpers reach into pager fragments and bind adapter rows
 * by hand.
 */
package com.belvifen.kqjr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.AssetDetailsActivity;
import com.belvifen.kqjr.activity.AssetsReportActivity;
import com.belvifen.kqjr.activity.CouponListTypeActivity;
import com.belvifen.kqjr.activity.EarningsDetailsActivity;
import com.belvifen.kqjr.activity.IdentifyAndBindBankCardActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MyInvestmentActivity;
import com.belvifen.kqjr.activity.OderDetailActivity;
import com.belvifen.kqjr.activity.TradeDetailActivity;
import com.belvifen.kqjr.http.H5Address;
import com.belvifen.kqjr.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belvifen.kqjr.AppTestSupport.loginNewUser;
import static com.belvifen.kqjr.AppTestSupport.server;
import static com.belvifen.kqjr.AppTestSupport.settle;
import static com.belvifen.kqjr.BuyTest.myTab;
import static com.belvifen.kqjr.BuyTest.next;
import static com.belvifen.kqjr.BuyTest.text;
import static com.belvifen.kqjr.BuyTest.verifiedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, asset details, investments, trade records and red packets. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Test
    public void assetSummaryAndChecksOnMyTab() {
        String phone = loginNewUser();
        // 123456 hundredths show as 1234.56 in both total assets and total income, while
        // yesterday's income stays 0.0 with no purchase.
        server().credit(phone, 123456);
        MainActivity main = myTab();
        assertEquals("1234.56", text(main, R.id.textView_total_assets));
        assertEquals("1234.56", text(main, R.id.textView_total_income));
        assertEquals("0.0", text(main, R.id.zuorishouyi));
        // This user has no real-name verification, so the withdraw button leads to the
        // verification screen rather than the withdrawal screen that BuyTest reaches with a
        // verified user.
        next(main, R.id.withdrawl, IdentifyAndBindBankCardActivity.class);
        UserUtil.exitLoginedUser();
        // After logout a new MainActivity is built as a guest, and settle lets its startup
        // requests finish before the investment entry is tapped; for a guest that tap only shows a
        // toast.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        guest.findViewById(R.id.re_investment).performClick();
        assertEquals("登录信息有误,请退出后重新登陆!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assetAndEarningsDetails() {
        String phone = verifiedUser();
        server().credit(phone, 200000);
        // 2000.00 is credited, then 1000.00 goes into product 1002: the total stays 2000.00, the
        // wallet drops to 1000.00 and nothing is frozen.
        server().buy(phone, 1002, 100000, null);
        AssetDetailsActivity details = next(myTab(), R.id.propertytotal, AssetDetailsActivity.class);
        settle();
        assertEquals("2000.00", text(details, R.id.tv_zichanzonge));
        assertEquals("1000.00", text(details, R.id.qianbaoyue));
        assertEquals("0.00", text(details, R.id.zhanghudongjiejine));
        EarningsDetailsActivity earnings = next(details, R.id.shouyixiangqing, EarningsDetailsActivity.class);
        assertEquals("0.00", text(earnings, R.id.tv_leijishouyi));
        // Only the length of the date is checked, ten characters, so the test does not depend on
        // the current day.
        assertEquals(10, text(earnings, R.id.date).length());
    }

    @Test
    public void myInvestmentsAndAssetsReport() {
        String phone = verifiedUser();
        // 12000.00 credited covers the four purchases exactly: 5000 + 5000 + 1000 + 1000.
        server().credit(phone, 1200000);
        server().buy(phone, 1004, 500000, null);
        server().buy(phone, 1004, 500000, null);
        server().buy(phone, 1002, 100000, null);
        server().buy(phone, 1002, 100000, null);
        // Product 1004's status is changed on the server shared by the whole JVM, and the old
        // value is kept so the finally block can restore it for later tests.
        int old = server().setProductStatus(1004, 9);
        try {
            MyInvestmentActivity mine = next(myTab(), R.id.re_investment, MyInvestmentActivity.class);
            settle();
            // Position 0 in the fragment list is the holding tab; with product 1004 at status 9
            // the test expects two orders here and two under the done tab.
            RecyclerView holding = list(mine, 0, R.id.sp_recycler1);
            assertEquals(2, holding.getAdapter().getItemCount());
            mine.findViewById(R.id.myinvest_tab_done).performClick();
            settle();
            assertEquals(2, list(mine, 1, R.id.sp_recycler1).getAdapter().getItemCount());
            for (int i = 0; i < 2; i++) { // a pull-down on either list reloads it and puts the header away
                android.view.ViewGroup spring = (android.view.ViewGroup) list(mine, i, R.id.sp_recycler1).getParent();
                HomeProductTest.drag(spring, 300);
                settle();
                assertTrue(HomeProductTest.edgesHidden(spring));
                assertEquals(2, list(mine, i, R.id.sp_recycler1).getAdapter().getItemCount());
            }
            // The first holding row is bound and tapped, and the Intent it started builds the
            // order detail screen.
            OderDetailActivity order = Robolectric.buildActivity(OderDetailActivity.class, clickRow(mine, holding)).setup().get();
            settle();
            assertEquals("稳盈宝30天", text(order, R.id.textView_product_name));
            // The report has two pager pages, and each is expected to list two entries.
            AssetsReportActivity report = Robolectric.buildActivity(AssetsReportActivity.class).setup().get();
            settle();
            assertEquals(2, list(report, 0, R.id.assets_report_list).getAdapter().getItemCount());
            assertEquals(2, list(report, 1, R.id.assets_report_list).getAdapter().getItemCount());
        } finally {
            server().setProductStatus(1004, old);
        }
    }

    @Test
    public void tradeRecordsFromMyTab() {
        String phone = verifiedUser();
        server().credit(phone, 300000);
        server().buy(phone, 1002, 100000, null);
        TradeDetailActivity trades = next(myTab(), R.id.re_tradedetail, TradeDetailActivity.class);
        settle();
        ListView list = trades.findViewById(R.id.record_list);
        // One credit and one purchase give two trade records; row 0 is the newest one, the 1000.00
        // purchase.
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("投资", ((TextView) newest.findViewById(R.id.record_title)).getText().toString());
        assertEquals("1000.00元", ((TextView) newest.findViewById(R.id.record_amount)).getText().toString());
    }

    @Test
    public void redPacketsFromMyTab() {
        String phone = verifiedUser();
        server().givePacket(phone, 3);
        server().credit(phone, 200000);
        // The first packet id is spent on the purchase, so the unused tab should list two packets
        // and the used tab one.
        long used = server().redPacketIds(phone).get(0);
        server().buy(phone, 1002, 100000, used);
        CouponListTypeActivity coupons = next(myTab(), R.id.re_coupon, CouponListTypeActivity.class);
        settle();
        RecyclerView list = coupons.findViewById(R.id.coupon_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The id at index 1 is expected to belong to row 0 of the unused list, whose see-details
        // view opens that packet's H5 page.
        long unused = server().redPacketIds(phone).get(1);
        clickRow(coupons, list, R.id.textView_title_see);
        assertEquals(H5Address.getRedpacketdetails(unused), shadowOf(coupons).getNextStartedActivity().getStringExtra("url"));
        // No settle follows the tab switch, so the used count of 1 must come from data already
        // loaded into the same RecyclerView.
        coupons.findViewById(R.id.coupon_tab_used).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The RecyclerView with the id in the pager's fragment at position. */
    private static RecyclerView list(FragmentActivity a, int position, int id) {
        // Fragments are taken by their order in the fragment manager, which these tests treat as
        // the pager order; the fragment's view must already exist.
        Fragment f = a.getSupportFragmentManager().getFragments().get(position);
        return f.getView().findViewById(id);
    }

    /** Binds row 0 of the list and taps it (or its view with the id). */
    @SuppressWarnings("unchecked")
    private static android.content.Intent clickRow(FragmentActivity a, RecyclerView list, int... id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Row 0 is created with view type 0 and bound by hand, so the click goes through whatever
        // listeners the adapter sets while binding.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        (id.length == 0 ? row.itemView : row.itemView.findViewById(id[0])).performClick();
        // With no id, the Intent started by the row tap is returned; with an id, null comes back
        // and the caller reads the started activity itself.
        return id.length == 0 ? shadowOf(a).getNextStartedActivity() : null;
    }
}
