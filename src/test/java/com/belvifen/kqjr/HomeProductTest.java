/*
 * Robolectric tests drive the real screens against the StubServer that AppTestSupport provides.
 * These screens are MainActivity's tabs, NewerZoneActivity, ProductDetailActivity, the message
 * center, StoreActivity, OnLineActivity and WebActivity. Answers arrive asynchronously, so
 * assertions wait on them with waitFor, or drain them with settle. Tests that need more products
 * add them to the server and record their ids in added, and tearDown removes those ids once
 * pending answers have finished. Shared helpers look up MainActivity's fragments by index, build
 * and bind a single RecyclerView row through its adapter, read TextView text, and feed SpringView
 * raw touch events to trigger paging and refresh.
 */
package com.belvifen.kqjr;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTable;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MessageCenterActivity;
import com.belvifen.kqjr.activity.NewerZoneActivity;
import com.belvifen.kqjr.activity.OnLineActivity;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.StoreActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.cry.loopviews.LoopViewPager;
import com.liaoinstan.springview.widget.SpringView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, notices and messages, product lists (NewerZone and the Product tab), product detail, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeProductTest {
    /**
     * Stub backend shared by the tests; setUp fetches it from AppTestSupport before each test.
     */
    private StubServer server;
    /**
     * Ids returned by server.addProduct during a test; tearDown removes each one, so the next test
     * sees the catalogue without them.
     */
    private final List<Long> added = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle(); // no answer of this test may reach the next one
        // Removal runs only after settle, so every request the test started has been answered
        // before the catalogue changes.
        for (long id : added) server.removeProduct(id);
    }

    /** The home page shows the banners, the newcomer card and the pushed products; the card opens its detail. */
    @Test
    public void homeShowsNewcomerCardAndProducts() {
        // setup() takes the activity through create, start and resume, so its fragments exist and
        // have sent their first requests before the lookups below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 is the home tab; the fragment helper relies on the order in which MainActivity
        // adds its fragments.
        View home = fragment(main, 0).getView();
        // The newcomer card is filled in when the server answers; waiting on its name keeps the
        // later assertions from running against an empty card.
        AppTestSupport.waitFor(() -> "新手专享001期".equals(text(home, R.id.new_mame)));
        assertEquals("15天", text(home, R.id.new_day));
        // Three pushed products and two banners are what the stub server serves to this home page.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(2, ((LoopViewPager) home.findViewById(R.id.viewPager_banner)).getViewList().size());
        // Clicking the card background must start ProductDetailActivity with the product id as a
        // String extra and type 1.
        home.findViewById(R.id.new_bg).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("product_id"));
        // The default of -1 makes a missing type extra fail this check instead of passing by
        // accident.
        assertEquals(1, detail.getIntExtra("type", -1));
    }

    /** A notice title opens its page; "more" opens the message center, which lists the user's messages. */
    @Test
    public void noticesAndMessageCenter() {
        // Logs a fresh user in first, so the message center has that user's two messages to list.
        AppTestSupport.loginNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, 0).getView();
        ViewGroup marquee = home.findViewById(R.id.up_view);
        // The marquee gets one child TextView per notice, and there are three once the answer
        // arrives.
        AppTestSupport.waitFor(() -> marquee.getChildCount() == 3);
        TextView notice = (TextView) marquee.getChildAt(0);
        notice.performClick();
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        // The actual url is passed as the failure message, so a mismatch shows what was opened.
        assertTrue(url, url.startsWith("http://static.example/message/message.html?msgId="));

        home.findViewById(R.id.more).performClick();
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), messages.getComponent().getClassName());
        // The message center is built from the very intent the home tab started, so whatever
        // extras the tab put in reach it.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, messages).setup().get();
        // SuperRecyclerView wraps a RecyclerView, and the adapter is set on the inner one.
        RecyclerView list = ((SuperRecyclerView) center.findViewById(R.id.sp_recycler)).getRecyclerView();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("实名认证提醒", text(row(list, 0), R.id.message_title));
    }

    /** A guest's message button on the My tab only asks to log in. */
    @Test
    public void guestMessageButtonOnlyAsksToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the My tab; child 2 of its title bar is the message button.
        ViewGroup titleBar = fragment(main, 3).getView().findViewById(R.id.titleBar);
        titleBar.getChildAt(2).performClick();
        assertEquals("您未登录,请先登录", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started: for a guest the button only shows the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Two pages of products, "已加载全部" after the last, a refresh that ends, and a filter that leaves some out. */
    @Test
    public void newerZonePagesRefreshesAndFilters() {
        // The six added products plus the stub's own stock must fill a first page of 10 rows and a
        // second page of 2, as the waits below expect.
        for (int i = 1; i <= 6; i++) added.add(server.addProduct("周周盈" + i, 30, 0.08));
        NewerZoneActivity zone = Robolectric.buildActivity(NewerZoneActivity.class).setup().get();
        RecyclerView list = zone.findViewById(R.id.sp_recycler1);
        SpringView spring = zone.findViewById(R.id.SpringView);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A negative dy drags upward, which is SpringView's load-more gesture; it fetches page 2
        // and appends it.
        drag(spring, -300);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // A third load finds nothing more; settle lets that request finish so the toast it raises
        // can be read.
        drag(spring, -300);
        AppTestSupport.settle();
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());

        // A positive dy pulls down to refresh; page 1 is reloaded and replaces the list, so the
        // count drops from 12 back to 10.
        drag(spring, 300);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Once the refresh ends, every SpringView child except the list must be hidden again.
        assertTrue("the refresh header is put away", edgesHidden(spring));

        ((ViewGroup) zone.findViewById(R.id.titlebar)).getChildAt(2).performClick();
        // The filter opens as a PopupWindow, and Robolectric's shadow application keeps the most
        // recently shown one.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clicks btb and picks spinner entry 3. Then bt applies the filter, and only the product
        // 月月盈120天 passes it.
        filter.findViewById(R.id.btb).performClick();
        ((Spinner) filter.findViewById(R.id.shouyi)).setSelection(3);
        // The Spinner delivers its selection callback through the main looper, so settle lets it
        // run before bt is clicked.
        AppTestSupport.settle();
        filter.findViewById(R.id.bt).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("月月盈120天", text(row(list, 0), R.id.home_item_name));
    }

    /** The Product tab pages like NewerZone, reloads page 1 when selected, filters, and a row opens the detail. */
    @Test
    public void productTabPagesReloadsAndFilters() {
        // The same six products give the Product tab 10 rows on page 1 and 12 after one load-more.
        for (int i = 1; i <= 6; i++) added.add(server.addProduct("周周盈" + i, 30, 0.08));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = fragment(main, 1).getView();
        RecyclerView list = tab.findViewById(R.id.recycler_product);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        drag(tab.findViewById(R.id.springView_product), -300);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        ((ViewPagerTable) main.findViewById(R.id.tablehost)).setCurrentItem(1);
        // Selecting the Product tab reloads page 1, which shrinks the list from 12 back to 10.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);

        ((ViewGroup) tab.findViewById(R.id.titleBar_product)).getChildAt(2).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // btd disables itself once it is clicked; the assert below checks that state.
        filter.findViewById(R.id.btd).performClick();
        assertFalse(filter.findViewById(R.id.btd).isEnabled());
        filter.findViewById(R.id.bt).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The quanti view of the single remaining row opens the detail with id 1006 and type -1.
        row(list, 0).findViewById(R.id.quanti).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("1006", detail.getStringExtra("product_id"));
        // The default of 1 makes a missing type extra fail the check for -1.
        assertEquals(-1, detail.getIntExtra("type", 1));
    }

    /** The detail screen shows the product's figures, its state and the two tabs with details and records. */
    @Test
    public void productDetailShowsFiguresTabsAndRecords() {
        // loginNewUser returns the new user's phone, which is needed below to credit the account,
        // buy and check the masked record.
        String phone = AppTestSupport.loginNewUser();
        server.credit(phone, 200000);
        // This purchase of product 1002 gives the detail's records tab an entry: the 100000 bought
        // here reads as 1000.00 in that row.
        server.buy(phone, 1002, 100000, null);
        NewerZoneActivity zone = Robolectric.buildActivity(NewerZoneActivity.class).setup().get();
        RecyclerView list = zone.findViewById(R.id.sp_recycler1);
        // At least two rows must be present, so that row 1 exists before it is opened.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);
        row(list, 1).findViewById(R.id.quanti).performClick();
        Intent intent = shadowOf(zone).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertEquals("8.50%", text(detail.getWindow().getDecorView(), R.id.textView_product_rate));
        assertEquals("30天", text(detail.getWindow().getDecorView(), R.id.deadline));
        assertEquals("1000元起投", text(detail.getWindow().getDecorView(), R.id.atleast));
        assertEquals("满标计息", text(detail.getWindow().getDecorView(), R.id.starttime));
        android.support.design.widget.TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals("项目详情", tabs.getTabAt(0).getText().toString());
        assertEquals("投资记录", tabs.getTabAt(1).getText().toString());
        // Both tab fragments must be attached, and the details tab must have added its rows,
        // before the first row can be read.
        AppTestSupport.waitFor(() -> detail.getSupportFragmentManager().getFragments().size() >= 2
                && ((ViewGroup) detail.findViewById(R.id.project_detail_rows)).getChildCount() > 0);
        assertEquals("项目名称：稳盈宝30天", ((TextView) ((ViewGroup) detail.findViewById(R.id.project_detail_rows)).getChildAt(0)).getText().toString());
        android.widget.ListView records = detail.findViewById(R.id.mylistview1);
        AppTestSupport.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        // Passing a null convertView makes the adapter build row 0 from scratch, without the
        // ListView laying it out.
        View row = records.getAdapter().getView(0, null, records);
        assertEquals("1000.00", text(row, R.id.textView_amount));
        // The masked phone keeps characters 0 to 2 and everything from index 7 on, with four
        // asterisks in between; an 11-digit phone reads as 3 digits, ****, then 4 digits.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(row, R.id.textView_phone));
    }

    /** A repaid product's detail greys the buy button as "已还款"; an earning one reads "收益中". */
    @Test
    public void productDetailStateFollowsType() {
        Intent repaid = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("type", -1);
        // Only create() is run: the buy button's label comes from the type extra during onCreate,
        // with no server answer needed.
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, repaid).create().get();
        assertEquals("已还款", ((TextView) a.findViewById(R.id.button_buy)).getText().toString());
        Intent earning = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("type", 0);
        ProductDetailActivity b = Robolectric.buildActivity(ProductDetailActivity.class, earning).create().get();
        assertEquals("收益中", ((TextView) b.findViewById(R.id.button_buy)).getText().toString());
    }

    /** The mall and sign-in entries open StoreActivity with the user's id and token; a guest is sent to log in. */
    @Test
    public void mallAndSignInOpenStorePages() {
        // First as a guest: the mall entry toasts and also starts LoginActivity.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment(guest, 0).getView().findViewById(R.id.jifen).performClick();
        assertEquals("您未登录,请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.loginNewUser();
        // A new MainActivity is built after login, so it starts in the logged-in state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment(main, 0).getView().findViewById(R.id.qiandao).performClick();
        Intent sign = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), sign.getComponent().getClassName());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, sign).setup().get();
        WebView web = store.findViewById(R.id.web_view);
        // The shadow WebView records the last url passed to loadUrl.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://store.example/#/mySign?userId="));
        // The url must end with the logged-in user's assets token, read from UserUtil.
        assertTrue(url, url.endsWith("access_token=" + com.belvifen.kqjr.utils.UserUtil.getLoginedAssetsToken()));
        assertTrue(web.getSettings().getDomStorageEnabled());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /** The newbie guide's entries open their pages; a WebActivity without a url stays blank. */
    @Test
    public void newbieGuideOpensPages() {
        // OnLineActivity is built without extras; zhuce must open WebActivity with the activity
        // page, and dayi must open StoreActivity.
        OnLineActivity online = Robolectric.buildActivity(OnLineActivity.class).setup().get();
        online.findViewById(R.id.zhuce).performClick();
        Intent page = shadowOf(online).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("http://api-static.app-host.example/carousel/app/active/index.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        online.findViewById(R.id.dayi).performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());

        // A WebActivity built without an intent has no url, so its WebView loads nothing.
        WebActivity blank = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertNull(shadowOf((WebView) blank.findViewById(R.id.web_view)).getLastLoadedUrl());
        ((ViewGroup) blank.findViewById(R.id.titleBar_web)).getChildAt(0).performClick();
        // Child 0 of the title bar is the back control, and clicking it finishes the activity.
        assertTrue(blank.isFinishing());
    }

    private static Fragment fragment(MainActivity main, int index) {
        // Returns the fragment at index in the order the FragmentManager holds them; an index out
        // of range throws IndexOutOfBoundsException.
        return main.getSupportFragmentManager().getFragments().get(index);
    }

    /** The row the list's adapter makes for position (bound as the list would bind it). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // The holder is created and bound outside layout, so any position the adapter has can be
        // read, even one that would be off screen; the holder is never attached to the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        TextView v = root.findViewById(id);
        // Returns null when root has no view with this id, so waitFor conditions can call equals
        // on a constant before the view exists.
        return v == null ? null : v.getText().toString();
    }

    /** A finger drag on the SpringView: down, then up dy pixels lower (up when negative). */
    static void drag(View spring, float dy) {
        // Both events share the down time t, and the up comes 100 ms later.
        long t = SystemClock.uptimeMillis();
        // The finger goes down at (100, 400); no ACTION_MOVE events are sent between down and up.
        spring.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        spring.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    /** Header and footer (all children but the list) are hidden. */
    static boolean edgesHidden(ViewGroup spring) {
        // Only RecyclerView children are exempt; any other child still VISIBLE makes the result
        // false.
        for (int i = 0; i < spring.getChildCount(); i++) {
            View c = spring.getChildAt(i);
            if (!(c instanceof RecyclerView) && c.getVisibility() == View.VISIBLE) return false;
        }
        return true;
    }
}
