/*
 * Fills the home tab from two requests. Home data holds products and banners: the first product of
 * type 1 goes to a featured card, all products go to a RecyclerView, and banners go to an
 * auto-rotating LoopViewPager with a LinePointView indicator. Message data feeds a scrolling
 * UPMarqueeView. onViewCreated wires the listeners and then runs both requests. Messages are also
 * requested whenever the fragment becomes visible, and home data is requested again on
 * swipe-refresh and when the host activity selects this tab. Messages build up in the shared
 * content list, which setView turns into the marquee's TextViews. Several shortcuts open their
 * screen only for a logged-in user and send everyone else to LoginActivity.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.util.FrescoHelper;
import com.cry.loopviews.LoopViewPager;
import com.cry.loopviews.listener.OnItemSelectedListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvifen.kqjr.activity.InviteRecordActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MessageCenterActivity;
import com.belvifen.kqjr.activity.NewerZoneActivity;
import com.belvifen.kqjr.activity.OnLineActivity;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.RegisterActivity;
import com.belvifen.kqjr.activity.StoreActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.HomeRecyclerAdapter;
import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Messages;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.HomeHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MessageHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.LinePointView;
import com.belvifen.kqjr.widget.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {
    @BindView(R.id.qiandao)
    RelativeLayout qiandao;
    @BindView(R.id.yaoqing)
    RelativeLayout yaoqing;
    @BindView(R.id.more)
    TextView MoreMessage;
    @BindView(R.id.xinshou)
    RelativeLayout xinshou;
    @BindView(R.id.jifen)
    RelativeLayout jifen;
    @BindView(R.id.new_bg)
    LinearLayout mRelativeLayout;
    @BindView(R.id.new_mame)
    TextView mNewName;
    @BindView(R.id.new_remind)
    TextView mNewRemind;
    @BindView(R.id.new_day)
    TextView mNewDay;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewPager_banner)
    LoopViewPager viewPagerBanner;
    @BindView(R.id.linePointView)
    LinePointView linePointView;
    @BindView(R.id.up_view)
    UPMarqueeView mUPMarqueeView;
    @BindView(R.id.go_invister)
    ImageView goInvister;
    @BindView(R.id.go_register)
    ImageView goregister;
    /**
     * Id of the most recently tapped marquee message, used to build the URL for its page.
     */
    private String msgId;
    /**
     * Total page count taken from the last message response; only page "1" is ever requested.
     */
    private int totalPages;
    /**
     * Marquee item views, rebuilt from content by setView and passed to mUPMarqueeView.
     */
    List<View> views = new ArrayList<>();
    /**
     * Messages gathered across responses; onViewCreated creates or clears the list, and the
     * message callback appends only entries not already contained.
     */
    private List<Messages.MsgPageVOBean.ContentBean> content;
    HomeRecyclerAdapter homeadapter;
    private FragmentTransaction ft;
    private FragmentManager manager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = getFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root0_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on every change to visible, besides the request in onViewCreated, so the
        // callback's duplicate check keeps repeated responses from adding a message twice.
        if (isVisibleToUser) {
            requestMessages();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        requestHome();
        // A non-empty list is cleared in place, and a null or empty one is replaced by a new list;
        // either way requestMessages below starts from an empty list.
        if (content != null && content.size() > 0) {
            content.clear();
        } else {
            content = new ArrayList<>();
        }
        requestMessages();
    }

    private void initListener() {
        mRecyclerView.setNestedScrollingEnabled(false);
        jifen.setOnClickListener(limitClickOnClickListener);
        xinshou.setOnClickListener(limitClickOnClickListener);
        qiandao.setOnClickListener(limitClickOnClickListener);
        yaoqing.setOnClickListener(limitClickOnClickListener);
        MoreMessage.setOnClickListener(limitClickOnClickListener);
        goInvister.setOnClickListener(limitClickOnClickListener);
        goregister.setOnClickListener(limitClickOnClickListener);
        // Swipe-refresh reloads only the home data, not the messages, and ends the spinner as soon
        // as the request is sent.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestHome();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        viewPagerBanner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void selected(int i, View view) {
                // The check skips the indicator update once the view bindings have been cleared.
                if (linePointView != null) {
                    linePointView.setSelected(i);
                }
            }
        });
    }

    /**
     * One listener is shared by seven views and chooses its action from the clicked view's id.
     */
    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            switch (v.getId()) {
                case R.id.qiandao:

                    // When logged in, StoreActivity is opened with a URL whose query carries the
                    // user id and access token. Otherwise a "you are not logged in, please log in
                    // first" toast is shown and LoginActivity is opened.
                    if (UserUtil.isLogined()) {
                        Intent intent = new Intent(getContext(), StoreActivity.class);
                        intent.putExtra("url", "https://store.example/#/mySign?userId=" + UserUtil.getLoginedUserId() + "&" + "access_token=" + UserUtil.getLoginedAssetsToken());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    break;
                case R.id.yaoqing:
                    if (UserUtil.isLogined()) {
                        startActivity(new Intent(getContext(), InviteRecordActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    break;
                case R.id.more:
                    startActivity(new Intent(getContext(), MessageCenterActivity.class));
                    break;
                case R.id.xinshou:
                    startActivity(new Intent(getContext(), OnLineActivity.class));
                    break;
                case R.id.jifen:
                    // This uses the same login gate and token query as the sign-in case above,
                    // with a different page path in the URL.
                    if (UserUtil.isLogined()) {
                        Intent intent = new Intent(getContext(), StoreActivity.class);
                        intent.putExtra("url", "https://store.example/#/index?userId=" + UserUtil.getLoginedUserId() + "&" + "access_token=" + UserUtil.getLoginedAssetsToken());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    break;
                case R.id.go_register:
                    startActivity(new Intent(getContext(), RegisterActivity.class));
                    break;
                case R.id.go_invister:
                    startActivity(new Intent(getContext(), NewerZoneActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Always asks for page "1"; new messages reach the marquee only through the merge in
     * onResponse.
     */
    private void requestMessages() {
        MessageHttpInterface messageInterface = new MessageHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onResponse(BaseResultBody baseResult, Messages result, int id) {
                try {
                    totalPages = result.getMsgPageVO().getTotalPages();
                    for (int i = 0; i < result.getMsgPageVO().getContent().size(); i++) {
                        if (!content.contains(result.getMsgPageVO().getContent().get(i))) {
                            content.add(result.getMsgPageVO().getContent().get(i));

                        }
                    }
                    // setView and setViews run only when at least one message exists, so an empty
                    // response leaves the marquee showing what it had.
                    if (content.size() > 0) {
                        setView();
                        mUPMarqueeView.setViews(views);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        HttpParam params = new HttpParam();
        params.put("page", "1");
        HttpUtil.post(getActivity(), params, messageInterface);
    }

    private void setView() {
        // rebuild the marquee items from the current messages
        views.clear();
        // Each message becomes one inflated TextView showing its title.
        for (int i = 0; i < content.size(); i++) {
            TextView moreView = (TextView) LayoutInflater.from(getContext()).inflate
                    (R.layout.item_view, null);
            moreView.setText(content.get(i).getTitle());
            // The index is captured, not the message, so a tap reads content at click time. If the
            // list has been cleared or refilled since, the index refers to the current list.
            final int finalI = i;
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The message id goes into the field and then into the URL query with type=1.
                    msgId = content.get(finalI).getId() + "";
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", "http://static.example/message/message.html?" + "msgId=" + msgId + "&type=1");
                    startActivity(intent);
                }
            });
            views.add(moreView);
        }
    }


    @Override
    public void fragmentSelected() {
        requestHome();
    }

    public void requestHome() {

        try {
            UserUtil.getLoginedUserId();
        } catch (Exception e) {

        }
        // The home request is sent with an empty parameter map.
        HttpParam map = new HttpParam();
        HomeHttpInterface home = new HomeHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Home result, int id) {
                // There are three outcomes: a failed result check or a null body only shows the
                // "connection error" toast, and only a passing check with a body updates products
                // and banners.
                if (ResultCheckUtil.check(getContext(), baseResult)) {
                    if (result != null) {
                        invateProductView(result);
                        invateBanner(result);
                    } else {
                        Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                }


            }
        };
        HttpUtil.post(getActivity(), map, home);
    }

    /**
     * The first product with type 1 fills the featured card and its click handler, and the break
     * stops the search. With types [2, 1, 1] the second product is shown; with no type-1 product
     * the card keeps its earlier text and click.
     */
    private void invateProductView(Home home) {
        if (home.getProductVOs() != null) {
            for (final ProductVO bean : home.getProductVOs()) {
                if (bean.getType() != 1)
                    continue;
                mNewDay.setText(bean.getDeadline() + "天");
                mNewName.setText(bean.getName());
                // The remaining amount is formatted by BigDecimalUtil.CalculationMoney and turned
                // into a string by concatenating "".
                mNewRemind.setText(BigDecimalUtil.CalculationMoney(bean.getRemainAmount()) + "");
                mRelativeLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("product_id", bean.getId() + "");
                                // The returned intent replaces the local one, so the extras added
                                // by putJsonDataToIntent reach the started activity.
                                intent = BaseActivity.putJsonDataToIntent(bean, intent);
                                startActivity(intent);
                            }
                        }
                );
                break;
            }
            // A new adapter is built on every home response and given the full product list,
            // including the featured product.
            homeadapter = new HomeRecyclerAdapter(getContext());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            homeadapter.setProductVOs(home.getProductVOs());
            mRecyclerView.setAdapter(homeadapter);
            homeadapter.notifyDataSetChanged();
        } else {
            // When the product list is null, the existing list and card are left unchanged and the
            // user is asked to refresh.
            Toast.makeText(getActivity(), "请刷新页面", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Each banner becomes an inflated image view that loads its path through ImageUrlLinkUtil and
     * Fresco and opens its redirect URL in WebActivity when tapped. The indicator gets one point
     * per banner before the pager receives the list.
     */
    private void invateBanner(Home home) {
        if (home.getBannerVOs() != null) {
            List<View> list = new ArrayList<>();
            for (int i = 0; i < home.getBannerVOs().size(); i++) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.item_image_banner, null);
                SimpleDraweeView sd_image = (SimpleDraweeView) v.findViewById(R.id.sd_image);
                FrescoHelper.loadImage(sd_image, Uri.parse(ImageUrlLinkUtil.addWithUrl(home.getBannerVOs().get(i).getPath())));
                // The redirect URL is copied into a final local on each pass so each click handler
                // keeps its own banner's URL.
                final String url = home.getBannerVOs().get(i).getRedirectUrl();
                v.setOnClickListener(new LimitOnClickListener() {
                    @Override
                    public void onLimitClick(View v) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("url", url);
                        getContext().startActivity(intent);
                    }
                });
                list.add(v);
            }
            linePointView.setPadding(4);
            linePointView.build(list.size());
            viewPagerBanner.setViewList(list);
            viewPagerBanner.setAutoChange(true);
            // A transparent background hides any placeholder image set by an earlier empty or
            // missing result.
            viewPagerBanner.setBackgroundColor(Color.TRANSPARENT);
        }
        // Checked after the optional update: when the pager reports no list or an empty one, the
        // placeholder image is shown as its background.
        if (viewPagerBanner.getViewList() == null) {
            viewPagerBanner.setBackgroundResource(R.mipmap.image_banner_null);
        } else {
            if (viewPagerBanner.getViewList().size() == 0) {
                viewPagerBanner.setBackgroundResource(R.mipmap.image_banner_null);
            }
        }
    }
}
