/*
 * Drives a points-and-membership screen: it shows a banner list in a RecyclerView and the
 * logged-in user's points and level, and routes taps to store, sign-in, invite, membership,
 * registration, chat and call screens. onViewCreated registers with EventBus, wires the click and
 * pull-to-refresh listeners, builds the adapter and fetches banners. The user-info request runs on
 * every onResume and whenever MainActivity reports this fragment as selected. Each request goes
 * through HttpUtil.post with a typed callback whose onResponse writes into the adapter or the
 * bound views. A UserExitLoginEvent blanks the points and level, and onDestroyView unregisters
 * from EventBus.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.belvifen.kqjr.activity.HuiYuanActivity;
import com.belvifen.kqjr.activity.InviteRecordActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.RegisterActivity;
import com.belvifen.kqjr.activity.StoreActivity;
import com.belvifen.kqjr.adapter.MoreFragmentAdapter;
import com.belvifen.kqjr.bean.More;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Banner;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.event.UserExitLoginEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BannerHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MorePageHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements MainActivity.FragmentSelectedListener so the host can call fragmentSelected, and
 * handles tapped views itself in one onClick switch keyed on view id.
 */
public class MoreFragment extends AbsFragment implements MainActivity.FragmentSelectedListener,
        View.OnClickListener {

    @BindView(R.id.my_interal)
    TextView my_interal;
    @BindView(R.id.dengji)
    TextView dengji;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.jifenshangcheng)
    LinearLayout jifenshangcheng;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.yaoqing)
    LinearLayout yaoqing;
    @BindView(R.id.huiyuan)
    LinearLayout huiyuan;
    /**
     * Not bound by ButterKnife; it is created in initAdapter and read by the banner callbacks, so
     * it must exist before requestBanner runs.
     */
    MoreFragmentAdapter adapter;
    @BindView(R.id.go)
    ImageView go;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_root3_more,container,false);
        // Assigns every @BindView field from the inflated view; those fields stay null until this
        // call, so no other method may touch them earlier.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration here is paired with the unregister in onDestroyView, so a recreated view
        // registers again without a duplicate registration.
        EventBus.getDefault().register(this);
        initListener();
        // Runs before requestBanner because both banner callbacks dereference adapter.
        initAdapter();
        requestBanner();

    }

    private void initAdapter() {
        adapter = new MoreFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Sends no parameters.
     */
    private void requestBanner() {
        HttpParam map = new HttpParam();
        BannerHttpInterface bannerInterface = new BannerHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list is emptied and redrawn, so banners from an earlier load are
                // not left on screen.
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Banner result, int id) {
                // A null result gets the same toast as onError but leaves the current banners in
                // place.
                if(result!=null){
                    // Hands the content list of the result's image page to the adapter, then
                    // redraws.
                    adapter.setList_items(result.getBasicImageVOPage().getContent());
                    adapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getActivity(),"连接错误",Toast.LENGTH_SHORT).show();
                }

            }
        };
        HttpUtil.post(getActivity(), map, bannerInterface);

    }
    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        // With nobody logged in, the request is posted with an empty parameter map.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface(){

            // Failures are ignored, so the points and level keep whatever text they last showed.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if(result!=null){
                    // Appending an empty string turns the value into a String, so the CharSequence
                    // overload of setText is used rather than the one taking a resource id.
                    my_interal.setText(result.getPropertyVO().getIntegral()+"");
                    // Shows only the first two characters of the level remark, so the remark must
                    // be at least two characters long; a remark "ABCD" is shown as "AB".
                    dengji.setText(result.getUserVO().getInvestLevelVO().
                            getRemark().substring(0,2));
                }
            }
        };
        HttpUtil.post(getActivity(), map, accountinfo);

    }

    private void initListener() {
        jifenshangcheng.setOnClickListener(this);
        qiandao.setOnClickListener(this);
        yaoqing.setOnClickListener(this);
        huiyuan.setOnClickListener(this);
        go.setOnClickListener(this);
        // Pulling to refresh reloads banners only; points and level are not requested again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //网络请求
               requestBanner();
                // The indicator is cleared as soon as requestBanner returns, not when its response
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Sends a logged-out user to LoginActivity instead of asking for account data; a logged-in
     * user gets a fresh user-info request.
     */
    private void userIsLogined() {
        // 判断用户是否登录
        if (!UserUtil.isLogined()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            requestUserInfo();
        }
    }

    @Override
    public void fragmentSelected() {
        userIsLogined();
    }

    public void requestData() {

        MorePageHttpInterface morePageHttpInterface = new MorePageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, More result, int id) {
                // invateNewMessageCount is called only when ResultCheckUtil.check accepts the base
                // result.
                if (ResultCheckUtil.check(getActivity(), baseResult)) {
                    invateNewMessageCount(result);
                }
            }
        };
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        HttpUtil.post(getActivity(), map, morePageHttpInterface);
    }

    private void invateNewMessageCount(More more) {
    }

    @Subscribe
    public void onEvent(UserExitLoginEvent event) {
        // A signed-out user has no points or level to show.
        my_interal.setText("");
        dengji.setText("");
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears the view down, so later logout events no longer
        // reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.jifenshangcheng:
                // The store page gets userId and access_token appended as query parameters of the
                // url extra, so it opens only for a logged-in user; anyone else sees a toast and
                // the login screen.
                if (UserUtil.isLogined()) {
                    Intent intent = new Intent(getContext(),StoreActivity.class);
                    intent.putExtra("url", "https://points-mall.example/#/index?userId=" + UserUtil.getLoginedUserId() +
                            "&access_token=" + UserUtil.getLoginedAssetsToken());
                    startActivity(intent);
                } else{
                    Toast.makeText(getActivity(),"您未登录,请先登录",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.qiandao:
                // Same handling as the store, but opening a different page on the same host.
                if(UserUtil.isLogined()){
                    Intent intent = new Intent(getContext(),StoreActivity.class);
                    intent.putExtra("url", "https://points-mall.example/#/mySign?userId=" + UserUtil.getLoginedUserId() +
                            "&access_token=" + UserUtil.getLoginedAssetsToken());
                    startActivity(intent);
                }else{
                    Toast.makeText(getActivity(),"您未登录,请先登录",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
            case R.id.yaoqing:
                if(UserUtil.isLogined()){
                    startActivity(new Intent(getContext(),InviteRecordActivity.class));
                }
                else{
                    Toast.makeText(getActivity(),"您未登录,请先登录",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
            // The membership and registration screens open without a login check.
            case R.id.huiyuan:
                startActivity(new Intent(getContext(), HuiYuanActivity.class));
                break;
            case R.id.go:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.zaixiankefu:
                startKefuChart();
                break;
            case R.id.kefurexian:
                // ACTION_CALL places the call directly rather than opening the dialer, and Android
                // allows it only when the app holds the CALL_PHONE permission.
                Intent callIntent = new Intent();
                callIntent.setAction(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:4000000000"));
                startActivity(callIntent);
                break;
            default:
                break;
        }
    }
    private void startKefuChart(){

        // Opens the customer-service chat screen with a fixed workgroup and title; of the
        // callbacks, the two returning Boolean give fixed values and the rest only log, toast or
        // do nothing.
        KFAPIs.startChat(getActivity(), "YOUR_KEFU_WORKGROUP", "客服小秘书", null, false, 0, null, null, false, false,
                new KFCallBack(){
                    @Override
                    public Boolean useTopRightBtnDefaultAction(){
                        return true;
                    }
                    @Override
                    public void OnChatActivityTopRightButtonClicked(){
                        Log.d("KFMainActivity", "右上角回调接口调用");
                        Toast.makeText(getActivity(), "右上角回调接口调用", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public Boolean userSelfFaqAction(){
                        return false;
                    }
                    @Override
                    public void OnFaqButtonClicked(){
                        Log.d("KFMainActivity", "OnFaqButtonClicked");
                    }
                    @Override
                    public void OnECGoodsImageViewClicked(String imageViewURL){
                        Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
                    }
                    @Override
                    public void OnECGoodsTitleDetailClicked(String titleDetailString){
                        Log.d("KFMainActivity", "OnECGoodsIntroductionClicked");
                    }
                    @Override
                    public void OnECGoodsPriceClicked(String priceString){
                        Log.d("KFMainActivity", "OnECGoodsPriceClicked");
                    }
                    @Override
                    public void OnEcGoodsInfoClicked(String callbackId){

                    }
                });
    }

    @Override
    public void onResume() {
        // Requests user info on every resume without the login check, so a logged-out user
        // triggers a request with no userId or token.
        super.onResume();
        requestUserInfo();
    }
}
