/*
 * Shows one investment product's details and lets a logged-in, verified user go on to buy it.
 * onCreate binds the views, styles the header and buy button from the "type" extra and attaches
 * the tab pager. It then fills the views from the ProductVO carried as JSON in the launching
 * intent. onResume fetches the product again by id, along with the user's account info, so the
 * views and userVO are refreshed each time the screen comes back. invateDataToView is the one
 * place that maps a ProductVO onto the views, and the buy button goes through onClick, which
 * checks login and the fetched userVO before opening the amount entry screen.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.ProjectDetailFragment;
import com.belvifen.kqjr.adapter.ViewPagerProductDetailAdapter;
import com.belvifen.kqjr.bean.EventBean;
import com.belvifen.kqjr.bean.ProductDetail;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.ProjectDetailsHttpInterface;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.view.SpringProgressView;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品详情界面
 */
public class ProductDetailActivity extends BaseActivity {
    /**
     * Being static, this holds the status of the product last shown by any instance;
     * invateDataToView writes it, and a value of -1 or 0 selects the repaid or raising header
     * style.
     */
    public static int lastStatus = 0;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivshouyi)
    ImageView ivshouyi;
    @BindView(R.id.textView_product_rate)
    TextView textViewProductRate;
    @BindView(R.id.act_rate)
    TextView act_rate;
    @BindView(R.id.deadline)
    TextView deadline;
    @BindView(R.id.remainamount)
    TextView remainamount;
    @BindView(R.id.yitou)
    TextView yitou;
    @BindView(R.id.spring_progress_view)
    SpringProgressView springProgressView;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.payway)
    TextView payway;
    @BindView(R.id.moneybacktime)
    TextView moneybacktime;


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    @BindView(R.id.button_buy)
    Button buttonBuy;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_state1)
    ImageView ivState1;
    @BindView(R.id.atleast)
    TextView atleast;
    @BindView(R.id.intotal)
    TextView intotal;
    @BindView(R.id.rengoukaishi)
    TextView rengoukaishi;

    ViewPagerProductDetailAdapter adapter;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private FragmentTransaction transaction;
    private FragmentManager manager;
    private int type;//融资中为1，预期收益为0，其余为已还款
    /**
     * Current product, set from the intent in initData and replaced by each successful detail
     * response; invateDataToView reads this field rather than its argument, so callers assign it
     * before calling.
     */
    ProductVO productVO;
    @BindView(R.id.header_top)
    AutoRelativeLayout headerTop;
    @BindView(R.id.header_bottom)
    AutoRelativeLayout headerBottom;
    /**
     * Account record from the latest successful requestAttestation reply; it stays null until one
     * arrives, and onClick treats null as broken login data.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;

    /**
     * Buy-button listener that hands the click to this activity's onClick; initView attaches it
     * only when type is 1.
     */
    LimitOnClickListener click = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            ProductDetailActivity.this.onClick(v);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        // A missing extra defaults to 1, the raising state, so the buy button is live.
        type = getIntent().getIntExtra("type", 1);
        // initView runs before initData, so the status-based header colours set in
        // invateDataToView override the ones chosen here from type.
        initView();
        initTablayout();
        initListener();
        initData();
        // Progress is passed in as a percentage, so a fully raised project reaches this maximum of
        // 100.
        springProgressView.setMaxCount(100);
        requestAttestation();
    }

    /**
     * Posts the user's id when someone is logged in and stores the returned user record; errors
     * and null results are ignored, leaving the previous userVO in place. It is called from
     * onCreate and again from every onResume.
     */
    private void requestAttestation() {
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (result != null)
                    userVO = result.getUserVO();
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    private void invateDataToView(ProductVO item) {
        if (item != null) {
            InfoSetHelper.setText(textViewProductRate, ProductUtil.displayRateTwo(item.getRate()));
            double platformAddRate = item.getPlatformAddRate();
            // An add-on rate of exactly 0 hides the extra rate label; any other value is shown
            // after the base rate with a leading plus.
            if (platformAddRate == 0) {
                act_rate.setVisibility(View.GONE);
            } else {
                act_rate.setVisibility(View.VISIBLE);
                InfoSetHelper.setText(act_rate, " +" + ProductUtil.displayRateTwo(platformAddRate) + "");
            }

            lastStatus = productVO.status;
            if (lastStatus == -1) {//已还款
                ivState.setVisibility(View.GONE);
                ivState1.setVisibility(View.VISIBLE);
                headerTop.setBackgroundColor(getResources().getColor(R.color.color_d6d6d6));
                headerBottom.setBackgroundColor(getResources().getColor(R.color.color_d6d6d6));
            } else if (lastStatus == 0) {//融资中
                ivState.setVisibility(View.VISIBLE);
                ivState1.setVisibility(View.GONE);
                headerTop.setBackgroundColor(getResources().getColor(R.color.colorDefault));
                headerBottom.setBackgroundColor(getResources().getColor(R.color.zhuRed));
            } else {
                ivState.setVisibility(View.GONE);
                ivState1.setVisibility(View.GONE);
                headerTop.setBackgroundColor(getResources().getColor(R.color.colorDefault));
                headerBottom.setBackgroundColor(getResources().getColor(R.color.zhuRed));
            }
            deadline.setText(productVO.getDeadline() + "天");
            // Amounts are divided by 100 before being shown in yuan, e.g. a target of 500000 shows
            // as 5000元.
            intotal.setText(productVO.getTargetAmount() / 100 + "元");
            DecimalFormat df = new DecimalFormat("0.00");
            // Share raised so far as a fraction: collected 25000 of a 100000 target gives 0.25,
            // shown as 25.00% and as a progress of 25 out of 100.
            float fl = (float) productVO.getCollectedAmount() / productVO.getTargetAmount();
            yitou.setText(df.format(fl * 100) + "%");
            atleast.setText(productVO.getMinQuota() / 100 + "元起投");
            remainamount.setText(productVO.getRemainAmount() / 100 + "元");
            springProgressView.setCurrentCount((fl * 100));
            name.setText(productVO.getName());
            // Interest type 1 gets the start-on-full-subscription label; every other value is
            // labelled T+1.
            if (productVO.getInterestTimeType() == 1) {
                starttime.setText("满标计息");
            } else {
                starttime.setText("T（成交日）＋1");
            }
            rengoukaishi.setText(productVO.getShelveDate());
            endtime.setText(productVO.getUnshelveDate());
            // Repayment modes 1 and 2 have their own labels, and every other value falls through
            // to the interest-first, principal-last label.
            if (productVO.getInterestModeType() == 1) {
                payway.setText("一次性还本付息");
            } else if (productVO.getInterestModeType() == 2) {
                payway.setText("等额本息");
            } else {
                payway.setText("先息后本");
            }
            // Keeps the first ten characters of the payback date, so the value must have at least
            // ten or substring throws.
            moneybacktime.setText(productVO.getPayBackDate().substring(0, 10));
        }
    }

    /**
     * setupWithViewPager makes the tabs follow the pages and titles supplied by
     * ViewPagerProductDetailAdapter.
     */
    private void initTablayout() {
        adapter = new ViewPagerProductDetailAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Fetches the current product again by its id and redraws the views only when
     * ResultCheckUtil.check accepts the reply; network errors are dropped and the last shown data
     * stays. Because it reads productVO's id, it relies on initData having loaded a product first.
     */
    private void requestData() {
        HttpParam params = new HttpParam();
        ProjectDetailsHttpInterface projectInterface = new ProjectDetailsHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductDetail result, int id) {
                if (ResultCheckUtil.check(ProductDetailActivity.this, baseResult)) {
                    productVO = result.getProductVO();
                    invateDataToView(productVO);
                }

            }
        };
        params.put("productId", productVO.getId() + "");
        HttpUtil.post(this, params, projectInterface);
    }

    /**
     * Reads the ProductVO passed as JSON in the launching intent and shows it at once, without
     * waiting for the network. When productShowVO is present, its product id is posted on the
     * default EventBus for any subscriber.
     */
    public void initData() {
        ProductVO json = getIntentJsonObject(ProductVO.class);
        productVO = json;
        if (json != null) {
            invateDataToView(json);
            if (json.productShowVO != null) {
                EventBus.getDefault().post(new EventBean(json.getProductShowVO().getProductId() + ""));
            }
        }
    }

    /**
     * Packs the product id under the key "str" as the arguments of a new ProjectDetailFragment.
     */
    private void chuanZhi(String productId) {
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", productId);
        fragment.setArguments(bundle);
        transaction = manager.beginTransaction();
        transaction.commit();
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the stamp image and buy button from type: 1 keeps the button clickable, 0 greys it out
     * as earning, and any other value greys the header and button as repaid.
     */
    private void initView() {
        if (type == 1) {//融资中收款
            ivshouyi.setVisibility(View.INVISIBLE);
            buttonBuy.setOnClickListener(click);
        } else if (type == 0) {//预期收益
            ivshouyi.setVisibility(View.VISIBLE);
            buttonBuy.setBackgroundColor(Color.parseColor("#d6d6d6"));
            buttonBuy.setText("收益中");
        } else {//已还款
            ivshouyi.setVisibility(View.VISIBLE);
            ivshouyi.setBackgroundResource(R.mipmap.gaizhangyi);
            headerTop.setBackgroundColor(getResources().getColor(R.color.color_d6d6d6));
            headerBottom.setBackgroundColor(getResources().getColor(R.color.color_d6d6d6));
            buttonBuy.setBackgroundColor(Color.parseColor("#d6d6d6"));
            buttonBuy.setText("已还款");
        }

    }

    @Override
    public void onClick(View v) {
        // Checks run in order: a guest goes to login, a user whose attestation is 0 is asked to
        // verify, a logged-in user with no fetched account record gets a toast, and everyone else
        // proceeds.
        if (!UserUtil.isLogined()) {
            startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
        } else if (userVO != null && userVO.getAttestation() == 0) {
            showAlertDialog();
        } else if (userVO == null) {
            Toast.makeText(this, "登录信息有误,请退出后重新登录!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ProductInputAmountActivity.class);
            // Forwards the product JSON from the original intent, not the refreshed productVO.
            intent = BaseActivity.putJsonDataToIntent(getIntentJsonObject(ProductVO.class), intent);
            startActivity(intent);
        }
    }
  /**
   * Asks the user to complete real-name verification; confirming opens IdentifyAndBindBankCardActivity, and
   * cancelling only closes the dialog.
   */
  private void showAlertDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:");
        builder.setMessage("您还未进行过实名认证,是否前去认证!?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
              startActivity(new Intent(ProductDetailActivity.this,IdentifyAndBindBankCardActivity.class));
          }
      });
        builder.setNegativeButton("取消",null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    /**
     * Returns the current product, which is still null if the intent carried none.
     */
    public ProductVO getProductVO() {
        return productVO;
    }

    /**
     * Runs on first start as well as on each return, so on launch requestAttestation fires twice,
     * once here and once from onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
        requestAttestation();
    }
}
