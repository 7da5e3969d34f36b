/*
 * Shows the user's account figures (total assets, pool balance, yesterday's income) and sends taps
 * on the account rows, the title bar and a contact popup to other activities. When the view is
 * created and on every resume, the figures are blanked first. On resume, on pull-to-refresh and on
 * fragmentSelected, requestMyAssetsIfLogin may post an account request. Its callback fills the
 * views and caches userVO, the income strings, yue and remainingWithdrawals. Click handlers read
 * that cached state, so until the first successful response userVO is null and the gated rows show
 * a re-login toast instead of opening a screen.
 */
package com.belvifen.kqjr.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.belvifen.kqjr.activity.AboutComActivity;
import com.belvifen.kqjr.activity.AssetDetailsActivity;
import com.belvifen.kqjr.activity.BankCardBindedActivity;
import com.belvifen.kqjr.activity.IdentifyAndBindBankCardActivity;
import com.belvifen.kqjr.activity.CouponListTypeActivity;
import com.belvifen.kqjr.activity.EarningsDetailsActivity;
import com.belvifen.kqjr.activity.FeedBackActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MessageCenterActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.MyInvestmentActivity;
import com.belvifen.kqjr.activity.PreRechargeActivity;
import com.belvifen.kqjr.activity.PreWithdrawlActivity;
import com.belvifen.kqjr.activity.StoreActivity;
import com.belvifen.kqjr.activity.TradeDetailActivity;
import com.belvifen.kqjr.activity.WithdrawRecordActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * Must be hosted by MainActivity, because requestMyAssetsIfLogin casts getActivity() to it.
 */
public class MyFragment extends AbsFragment implements MainActivity.FragmentSelectedListener{

    @BindView(R.id.textView_total_assets)
    TextView textViewTotalAssets;
    @BindView(R.id.textView_total_income)
    TextView textViewTotalIncome;
    @BindView(R.id.feed_back)
    TextView mFeedBack;
    @BindView(R.id.kefurexianTv)
    TextView kefurexianTv;
    @BindView(R.id.help_center)
    TextView helpCenter;
    @BindView(R.id.about_us)
    TextView AboutUs;

    @BindView(R.id.withdrawl)//提现
            Button withdrawl;
    @BindView(R.id.all_tixianjilu)//提现记录
            LinearLayout alltixianjilu;
    @BindView(R.id.recharge)//充值
            Button recharge;
    @BindView(R.id.re_investment)//我的投资
            LinearLayout reInvestment;
    @BindView(R.id.re_identification)//我的绑卡
            LinearLayout reIdentification;
    @BindView(R.id.re_tradedetail)//交易记录
            LinearLayout reTradedetail;
    @BindView(R.id.re_coupon)//我的卡券
            LinearLayout reCoupon;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;//刷新
    @BindView(R.id.zuorishouyi)
    TextView zuorishouyi;
    @BindView(R.id.more_set)//更多设置
            LinearLayout moerset;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.propertytotal)//总资产
            LinearLayout propertytotal;
    /**
     * A new popup is built on every showPopupWindow call; the cancel case dismisses whichever
     * popup was built last.
     */
    private PopupWindow  mPopWindow;
    /**
     * Null until the first non-null account response. It is set only in invateView, and the
     * withdraw, recharge, investment, bind-card and coupon clicks check it before opening
     * anything.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;
    private String phone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_root2_my1, container, false);
        // Fills the @BindView fields through MyFragment_ViewBinding; initView and initListener
        // touch those fields, so this must run before onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters only in that both calls need the views bound in onCreateView.
        initView();
        initListener();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Blanks the old figures while the new request is pending; if that request fails they stay
        // blank, because onError does nothing.
        initView();
        requestMyAssetsIfLogin();
    }

    /**
     * Clears only the text views; the cached income strings, yue, remainingWithdrawals and userVO
     * keep their last values, so clicks still use them.
     */
    private void initView() {
        zuorishouyi.setText("");
        textViewTotalAssets.setText("");
        textViewTotalIncome.setText("");
    }

    private void initListener() {
        // The left button opens the chat without any login check, while the right button below
        // requires UserUtil.isLogined().
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {//在线客服
            @Override
            public void onClick(View v) {
                startKefuChart();
            }
        });
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {//信息
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogined()) {
                    startActivity(new Intent(getContext(), MessageCenterActivity.class));
                } else {
                    Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // All these views share one listener, and onLimitClick tells them apart by view id.
        AboutUs.setOnClickListener(limitClickOnClickListener);
        alltixianjilu.setOnClickListener(limitClickOnClickListener);
        withdrawl.setOnClickListener(limitClickOnClickListener);
        recharge.setOnClickListener(limitClickOnClickListener);
        reInvestment.setOnClickListener(limitClickOnClickListener);
        reIdentification.setOnClickListener(limitClickOnClickListener);
        reTradedetail.setOnClickListener(limitClickOnClickListener);
        reCoupon.setOnClickListener(limitClickOnClickListener);
        mFeedBack.setOnClickListener(limitClickOnClickListener);
        propertytotal.setOnClickListener(limitClickOnClickListener);
        kefurexianTv.setOnClickListener(limitClickOnClickListener);
        moerset.setOnClickListener(limitClickOnClickListener);
        helpCenter.setOnClickListener(limitClickOnClickListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMyAssetsIfLogin();
                // The indicator is cleared as soon as requestMyAssetsIfLogin returns, whether or
                // not the response callback has run yet.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void startKefuChart() {
        // The callback answers true to useTopRightBtnDefaultAction and false to userSelfFaqAction;
        // the other hooks only log, and the top-right hook also shows a toast.
        KFAPIs.startChat(getActivity(), "KEFU_WORKGROUP_NAME", "客服小秘书", null, false, 0, null, null, false, false, new KFCallBack() {
            @Override
            public Boolean useTopRightBtnDefaultAction() {
                return true;
            }

            @Override
            public void OnChatActivityTopRightButtonClicked() {
                Log.d("KFMainActivity", "右上角回调接口调用");
                Toast.makeText(getActivity(), "右上角回调接口调用", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnECGoodsImageViewClicked(String imageViewURL) {
                Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
            }

            @Override
            public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                Log.d("KFMainActivity", "OnECGoodsIntroductionClicked");
            }

            @Override
            public void OnECGoodsPriceClicked(String priceString) {
                Log.d("KFMainActivity", "OnECGoodsPriceClicked");

            }

            @Override
            public void OnEcGoodsInfoClicked(String callbackId) {
            }

            @Override
            public Boolean userSelfFaqAction() {
                return false;
            }

            @Override
            public void OnFaqButtonClicked() {
                Log.d("KFMainActivity", "OnFaqButtonClicked");
            }
        });
    }

    @Override
    public void fragmentSelected() {
        requestMyAssetsIfLogin();
    }

    /**
     * Posts the request when the user is logged in, or when MainActivity's getIndex() is anything
     * but 3. For example, a logged-out user at index 3 sends nothing. A logged-out user at index 1
     * does send a request, but without userId or access_token, since requestMyAssetsApi adds them
     * only when a logged-in user exists.
     */
    public void requestMyAssetsIfLogin() {
        if (UserUtil.isLogined() || ((MainActivity) getActivity()).getIndex() != 3) {
            requestMyAssetsApi();
        }
    }

    /**
     * Shared by the page's rows and also by the popup's buttons, which showPopupWindow assigns to
     * this same instance.
     */
    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            // Any id not listed falls to default and does nothing.
            switch (v.getId()) {

                case R.id.lianxikefu://联系客服
                    showPopupWindow();
                    break;

                case R.id.propertytotal://总资产
                    startActivity(new Intent(getContext(), AssetDetailsActivity.class));
                    break;

                case R.id.zuorishouyi://查看收益详情
                    Intent intent1 = new Intent(getContext(), EarningsDetailsActivity.class);
                    // The three incomes are null until a response arrives. Until then these extras are
                    // null.
                    intent1.putExtra("leijishouyui", accumulatedProfit);
                    intent1.putExtra("dangrishouyi", todayIncome);
                    intent1.putExtra("zuorishouyi", yesterdayIncome);
                    startActivity(intent1);
                    break;

                case R.id.withdrawl://提现
                    // There are three outcomes: no cached user gives a toast, attestation 0 sends
                    // the user to identity and card binding, and any other value opens the
                    // withdrawal screen. yue and remainingWithdrawals are still 0 if no response
                    // has filled them.
                    if (userVO == null) {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    } else if (userVO.getAttestation() == 0) {
                        startActivity(new Intent(getContext(), IdentifyAndBindBankCardActivity.class));
                    } else {
                        Intent intent = new Intent(getContext(), PreWithdrawlActivity.class);
                        intent.putExtra("canUseAmount", yue);
                        //剩余提现次数
                        intent.putExtra("remainingWithdrawals", remainingWithdrawals);
                        startActivity(intent);
                    }
                    break;

                case R.id.recharge://充值
                    if (userVO == null) {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    } else if (userVO.getAttestation() == 0) {
                        startActivity(new Intent(getContext(), IdentifyAndBindBankCardActivity.class));
                    } else {
                        Intent i = new Intent(getContext(), PreRechargeActivity.class);
                        // The attestation passed here is never 0, since that case was routed away
                        // just above.
                        i.putExtra("attestation", userVO.getAttestation());
                        startActivity(i);
                    }
                    break;

                case R.id.re_investment://我的投资
                    if (userVO != null) {
                        startActivity(new Intent(getContext(), MyInvestmentActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.all_tixianjilu://提现记录
                    startActivity(new Intent(getContext(), WithdrawRecordActivity.class));
                    break;

                case R.id.re_identification://我的绑卡
                    // Same attestation split as withdraw and recharge: 0 opens identify-and-bind,
                    // anything else opens the bound-card screen.
                    if (userVO != null) {
                        if (userVO.getAttestation() == 0) {
                            startActivity(new Intent(getContext(), IdentifyAndBindBankCardActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), BankCardBindedActivity.class));
                        }
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.re_tradedetail://交易记录
                    startActivity(new Intent(getContext(), TradeDetailActivity.class));
                    break;

                case R.id.re_coupon://我的卡券
                    if (userVO != null) {
                        startActivity(new Intent(getContext(), CouponListTypeActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }


                    break;

                case R.id.more_set://更多设置
                    startActivity(new Intent(getContext(), MoreActivity.class));
                    break;

                case R.id.help_center://帮助中心

                    Intent intent = new Intent(getContext(), StoreActivity.class);
                    // The page address is built from the logged-in user id and assets token read
                    // at click time, not from the cached response.
                    intent.putExtra("url", "https://helpcenter.example/#/help?userId=" + UserUtil.getLoginedUserId() + "&access_token=" + UserUtil.getLoginedAssetsToken());
                    startActivity(intent);
                    break;
                case R.id.kefurexianTv://联系客服
                    showPopupWindow();
                    break;
                case R.id.about_us://关于我们
                    startActivity(new Intent(getContext(), AboutComActivity.class));
                    break;
                case R.id.feed_back://意见反馈
                    startActivity(new Intent(getContext(), FeedBackActivity.class));
                    break;
                // Reached from the popup's buttons, not from the page layout.
                case R.id.zaixiankefu://在线客服
                    startKefuChart();
                    break;
                case R.id.kefurexian://客服热线
                    // ACTION_CALL places the call directly instead of opening the dialer, so the
                    // app needs the CALL_PHONE permission for this to start.
                    Intent in2 = new Intent();
                    in2.setAction(Intent.ACTION_CALL);
                    in2.setData(Uri.parse("tel:" + "4000000000"));
                    startActivity(in2);
                    break;
                case R.id.cancel:
                    // mPopWindow is set here, because the cancel button exists only inside a popup
                    // that showPopupWindow has just assigned to it.
                    mPopWindow.dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * These five values are cached from the last non-null response and passed on as intent extras;
     * initView does not reset them.
     */
    private String accumulatedProfit;
    private String todayIncome;
    private String yesterdayIncome;
    private int yue;
    private int remainingWithdrawals;

    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        // With no logged-in user, the request is still posted, just with an empty parameter map.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // A null result changes nothing, and userVO stays as it was.
                if (result != null) {
                    // Runs first, so userVO and the views update before the cached values do. Both
                    // getPropertyVO() and getUserVO() are dereferenced without checks, so a
                    // non-null result must carry both.
                    invateView(result);
                    yue = result.getPropertyVO().getPoolAmount();//可提现金额
                    // Each income is converted with BigDecimalUtil.CalculationMoney and kept as a
                    // string. By contrast, yue holds the raw int pool amount, while
                    // textViewTotalIncome shows the converted one.
                    accumulatedProfit = String.valueOf(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getAccumulationProfit()));//累积收益
                    todayIncome = String.valueOf(BigDecimalUtil.CalculationMoney(result.getTodayIncome()));//当日收益
                    yesterdayIncome = String.valueOf(BigDecimalUtil.CalculationMoney(result.getYesterDayIncome()));//昨日收益
                    remainingWithdrawals = result.getUserVO().getRemainingWithdrawals();//剩余提现次数

                }

            }
        };
        HttpUtil.post(getActivity(), map, accountinfo);
    }

    /**
     * Stores the user part of the response and writes the three converted figures into the views.
     */
    private void invateView(UserVOAndpPropetryVO result) {
        userVO = result.getUserVO();
        //总资产
        textViewTotalAssets.setText(String.valueOf(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getTotalAmount())));
        //可用余额
        textViewTotalIncome.setText(String.valueOf(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getPoolAmount())));
        //昨日收益
        zuorishouyi.setText(String.valueOf(BigDecimalUtil.CalculationMoney(result.getYesterDayIncome())));
    }


    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_lianxikefu, null);

        // Full-screen and focusable, so the popup takes input until a button dismisses it.
        mPopWindow = new PopupWindow(contentView,LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT, true);
        Button zaixiankefu=(Button)contentView.findViewById(R.id.zaixiankefu);//在线客服
        Button kefurexian=(Button)contentView.findViewById(R.id.kefurexian);//客服热线
        Button cancel=(Button)contentView.findViewById(R.id.cancel);//取消
        mPopWindow.setContentView(contentView);
        zaixiankefu.setOnClickListener(limitClickOnClickListener);
        kefurexian.setOnClickListener(limitClickOnClickListener);
        cancel.setOnClickListener(limitClickOnClickListener);

        // A freshly inflated, separate layout is passed as the anchor view for showAtLocation,
        // with gravity BOTTOM and no offset.
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Confirm opens the recharge screen; cancel has a null listener, so the dialog just closes.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示:");
        builder.setMessage("您还未进行过实名认证,是否前去充值页面认证!?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(getContext(), PreRechargeActivity.class));
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

}
