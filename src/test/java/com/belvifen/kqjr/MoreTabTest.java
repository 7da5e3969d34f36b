/*
 * Robolectric tests cover the More tab and the screens it and the home and My tabs open. These
 * include membership, invite records, help, customer service, feedback, about and the activity
 * centre. Each test runs against the StubServer from AppTestSupport and usually starts as a guest,
 * checking the login prompt, before logging in a fresh user. Async answers are awaited with
 * waitFor and settle. Helpers find MainActivity tabs by fragment type. The assertStarted helper
 * takes the next started intent and checks its target. Rows are read only after a real measure and
 * layout, and a SpringView is dragged upward to load more.
 */
package com.belvifen.kqjr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.appkefu.lib.interfaces.KFAPIs;
import com.belvifen.kqjr.activity.AboutComActivity;
import com.belvifen.kqjr.activity.ActivityCenterActivity;
import com.belvifen.kqjr.activity.FeedBackActivity;
import com.belvifen.kqjr.activity.HuiYuanActivity;
import com.belvifen.kqjr.activity.InviteRecordActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.NewerZoneActivity;
import com.belvifen.kqjr.activity.OnLineActivity;
import com.belvifen.kqjr.activity.StoreActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.fragment.HomeFragment;
import com.belvifen.kqjr.activity.fragment.MoreFragment;
import com.belvifen.kqjr.activity.fragment.MyFragment;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.belvifen.kqjr.AccountTest.click;
import static com.belvifen.kqjr.AccountTest.popup;
import static com.belvifen.kqjr.AccountTest.text;
import static com.belvifen.kqjr.AccountTest.type;
import static com.belvifen.kqjr.AppTestSupport.loginNewUser;
import static com.belvifen.kqjr.AppTestSupport.newPhone;
import static com.belvifen.kqjr.AppTestSupport.server;
import static com.belvifen.kqjr.AppTestSupport.settle;
import static com.belvifen.kqjr.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More tab, membership, invites, help, customer service, feedback, about and activity centre. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Before
    public void startServer() {
        // Called for its effect of making the stub server available before each test; the returned
        // instance is fetched again where it is needed.
        server();
    }

    @Test
    public void moreTabPointsBannersAndEntries() {
        // The controller is kept so the activity can be paused and resumed after login.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        View more = tab(main, MoreFragment.class);
        // Logged out: the mall entry asks to log in.
        more.findViewById(R.id.jifenshangcheng).performClick();
        assertEquals("您未登录,请先登录", ShadowToast.getTextOfLatestToast());
        assertStarted(main, LoginActivity.class);
        RecyclerView banners = more.findViewById(R.id.sp_recycler1);
        // The banner list fills in asynchronously and holds a single row.
        waitFor(() -> banners.getAdapter().getItemCount() == 1);
        View row = row(banners, 0);
        assertEquals("会员特权", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        row.performClick();
        assertEquals("http://static.lender.example/vip/index.html", assertStarted(main, WebActivity.class).getStringExtra("url"));
        loginNewUser();
        // Pausing and resuming after login makes the More tab reload, and it then shows the new
        // user's level 白银 and 0 points.
        c.pause().resume();
        waitFor(() -> "白银".equals(text(main, R.id.dengji)));
        assertEquals("0", text(main, R.id.my_interal));
        more.findViewById(R.id.qiandao).performClick();
        String url = assertStarted(main, StoreActivity.class).getStringExtra("url");
        // The sign-in url carries an empty userId parameter, followed by the logged-in user's
        // assets token.
        assertEquals("https://points-mall.example/#/mySign?userId=&access_token=" + UserUtil.getLoginedAssetsToken(), url);
    }

    @Test
    public void inviteRecordsPageByPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View more = tab(main, MoreFragment.class);
        more.findViewById(R.id.yaoqing).performClick();
        assertEquals("您未登录,请先登录", ShadowToast.getTextOfLatestToast());
        assertStarted(main, LoginActivity.class);
        StubServer s = server();
        String inviter = loginNewUser();
        for (int i = 0; i < 21; i++) {
            // Twenty-one users registered with the inviter's phone fill one page of 20 invite rows
            // plus a second page of 1.
            s.createUser(newPhone(), "abc12345", inviter);
        }
        // The home tab's invite entry also opens InviteRecordActivity. That intent is taken off
        // the queue here, so the next assertStarted sees the More tab's.
        tab(main, HomeFragment.class).findViewById(R.id.yaoqing).performClick();
        assertStarted(main, InviteRecordActivity.class);
        more.findViewById(R.id.yaoqing).performClick();
        InviteRecordActivity a = Robolectric.buildActivity(InviteRecordActivity.class, assertStarted(main, InviteRecordActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.sp_recycler);
        waitFor(() -> "21".equals(text(a, R.id.tv2)));
        // 420.0 is 21 invitees at the 20.0 reward shown in row 0.
        assertEquals("420.0", text(a, R.id.tv4));
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.invite_reward)).getText().toString().contains("20.0"));
        SpringView spring = a.findViewById(R.id.springView);
        dragUp(spring);
        // The first load-more appends page 2, and settle then confirms that no further rows arrive
        // after the 21st.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
        dragUp(spring);
        // A second load-more has nothing left to fetch and only toasts.
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membershipLevelColoursSteps() {
        String phone = loginNewUser();
        server().credit(phone, 5_000_000);
        // Crediting and then investing 5,000,000 in product 1004 lifts the user to 黄金会员.
        server().buy(phone, 1004, 5_000_000, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, MoreFragment.class).findViewById(R.id.huiyuan).performClick();
        HuiYuanActivity a = Robolectric.buildActivity(HuiYuanActivity.class, assertStarted(main, HuiYuanActivity.class)).setup().get();
        waitFor(() -> "黄金会员".equals(text(a, R.id.huiyuandengji)));
        int red = Color.parseColor("#FF5533");
        // The step for the current level is drawn in #FF5533, and the next step is not.
        assertEquals(red, ((TextView) a.findViewById(R.id.huiyuan_title2)).getCurrentTextColor());
        assertNotEquals(red, ((TextView) a.findViewById(R.id.huiyuan_title3)).getCurrentTextColor());
        a.findViewById(R.id.huiyuantequan).performClick();
        assertEquals("http://static.lender.example/vip/index.html", assertStarted(a, WebActivity.class).getStringExtra("url"));
        a.findViewById(R.id.shengji).performClick();
        // The upgrade button shows a dialog; go_invest must start NewerZoneActivity and dismiss
        // the dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.go_invest).performClick();
        assertStarted(a, NewerZoneActivity.class);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void helpPagesOpen() {
        loginNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, MyFragment.class).findViewById(R.id.help_center).performClick();
        // The help centre opens in StoreActivity with a url whose userId parameter follows the
        // help route.
        assertTrue(assertStarted(main, StoreActivity.class).getStringExtra("url").startsWith("https://helpcenter.example/#/help?userId="));
        tab(main, HomeFragment.class).findViewById(R.id.xinshou).performClick();
        OnLineActivity a = Robolectric.buildActivity(OnLineActivity.class, assertStarted(main, OnLineActivity.class)).setup().get();
        a.findViewById(R.id.zhuce).performClick();
        assertEquals("http://api-static.app-host.example/carousel/app/active/index.html", assertStarted(a, WebActivity.class).getStringExtra("url"));
        a.findViewById(R.id.dayi).performClick();
        // The dayi entry's url must end with the logged-in user's assets token.
        assertTrue(assertStarted(a, StoreActivity.class).getStringExtra("url").endsWith("&access_token=" + UserUtil.getLoginedAssetsToken()));
    }

    @Test
    public void customerServiceChatAndHotline() {
        loginNewUser();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // settle lets MoreActivity's startup requests finish before the popup is opened.
        settle();
        click(more, R.id.lianxikefu);
        // popup() returns the latest shown PopupWindow, here the customer service choices.
        View pop = popup().getContentView();
        pop.findViewById(R.id.zaixiankefu).performClick();
        // The chat entry passes its workgroup to KFAPIs, which the test reads back; the chat
        // itself then reports through a toast that it is unavailable.
        assertEquals("YOUR_KEFU_WORKGROUP", KFAPIs.lastWorkgroup());
        assertEquals("客服小秘书：在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.kefurexian).performClick();
        Intent call = shadowOf(more).getNextStartedActivity();
        // The hotline entry starts ACTION_CALL with a tel: URI rather than only the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        pop.findViewById(R.id.cancel).performClick();
        // cancel must dismiss the popup.
        assertFalse(popup().isShowing());
    }

    @Test
    public void feedbackWithPhoto() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, MyFragment.class).findViewById(R.id.feed_back).performClick();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class, assertStarted(main, FeedBackActivity.class)).setup().get();
        // Logged out: submit opens the login screen.
        click(a, R.id.more_activity_feedback_submit);
        assertStarted(a, LoginActivity.class);
        String phone = loginNewUser();
        click(a, R.id.more_activity_feedback_submit);
        // Once logged in, submitting with empty content is stopped by this toast.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        click(a, R.id.image_more_feedback_photo);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The photo picker is started for a result with request code 887, and the result below
        // must use the same pending intent.
        assertEquals(887, pick.requestCode);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The result returns the file's path in a String ArrayList under picker_result, the extra
        // the screen reads it from.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        type(a, R.id.edit_feedback_content, "还款提醒能否提前一天");
        click(a, R.id.more_activity_feedback_submit);
        // The success dialog is a CommonDialog fragment looked up by its TAG; settle then lets its
        // view be built.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG) != null);
        settle();
        // Child 0 of the dialog's root holds the title, and child 2 is the button that finishes
        // the screen.
        ViewGroup dialog = (ViewGroup) a.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG).getView();
        assertEquals("上传成功", ((TextView) dialog.getChildAt(0)).getText().toString());
        // The server keeps the feedback sent by each phone; its first entry must carry the text
        // and the photo's file name.
        StubServer.Feedback sent = server().feedback(phone).get(0);
        assertEquals("还款提醒能否提前一天", sent.content);
        assertEquals("shot.png", sent.photoName);
        dialog.getChildAt(2).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutUsShowsNameAndVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, MyFragment.class).findViewById(R.id.about_us).performClick();
        AboutComActivity a = Robolectric.buildActivity(AboutComActivity.class, assertStarted(main, AboutComActivity.class)).setup().get();
        assertEquals("多点金服", text(a, R.id.about_name));
        assertEquals("V1.0", text(a, R.id.about_version));
    }

    @Test
    public void activityCentreRowsOpenTheirPages() {
        // The activity centre loads its single row from the server, and the row opens its page in
        // WebActivity.
        ActivityCenterActivity a = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) a.findViewById(R.id.sp_recycler)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("春季加息活动", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        row.performClick();
        assertEquals("http://api-static.app-host.example/carousel/app/active/index.html",
                assertStarted(a, WebActivity.class).getStringExtra("url"));
    }

    // ---- helpers

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first fragment that is an instance of type, or throws an
        // AssertionError naming the type if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Intent assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so successive calls check
        // started activities in order; if none is left, next is null and the following line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lays the list out and returns the row view at position. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at 1080×1920 makes it create and attach holders.
        // findViewHolderForAdapterPosition returns null for any position that was not laid out, so
        // only rows that fit can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A drag upwards on the list: SpringView's load-more gesture. */
    private static void dragUp(SpringView spring) {
        // The finger goes down at y 1500 and lifts at y 100, a 1400-pixel upward drag with no move
        // events, 10 ms apart.
        spring.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        spring.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
