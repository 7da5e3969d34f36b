/*
 * Hosts four tab fragments in a ViewPagerTable with a bottom button group, and keeps the two in
 * step. A button press moves the pager. Each page selection checks the matching button, records
 * the position in index and calls fragmentSelected on that page's fragment. Other code can steer
 * the tab in three ways: the static pendingTab, applied in onResume; a SelectHomeEvent on
 * EventBus; or a position intent extra of 1.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTable;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTableBottomGroup;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.UpdateControler;
import com.belvifen.kqjr.activity.fragment.HomeFragment;
import com.belvifen.kqjr.activity.fragment.MoreFragment;
import com.belvifen.kqjr.activity.fragment.MyFragment;
import com.belvifen.kqjr.activity.fragment.ProductFragment;
import com.belvifen.kqjr.event.SelectHomeEvent;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.utils.WriteShareIconToSDCard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener{


    private HomeFragment home = new HomeFragment();
    private ProductFragment product = new ProductFragment();
    private MyFragment my = new MyFragment();
    private MoreFragment other = new MoreFragment();
    /**
     * Position of the last selected page, set by onPageSelected and read through getIndex.
     */
    private int index = 0;
    /**
     * Points at the current MainActivity while it exists. onDestroy clears it only if it still
     * points at this instance, so a newer instance keeps its reference.
     */
    public static MainActivity instance = null;
    private int mPosition;

    @BindView(R.id.button_group) ViewPagerTableBottomGroup viewPagerTableBottomGroup;
    @BindView(R.id.tablehost) ViewPagerTable tablehost;

    /**
     * Tab request consumed on the next onResume. A value of 1 selects page 3, and 2 or 3 select
     * page 1. It is reset to 0 after use.
     */
    public static int pendingTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new WriteShareIconToSDCard(this,R.mipmap.duodiandesktop){}.start();
        //接收传入的页面位置
        mPosition = getIntent().getIntExtra("position", 0);
        //获取当前实例的方法
        instance = this;
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives SelectHomeEvent only
        // while the activity exists.
        EventBus.getDefault().register(this);
        initTable();
        //已经登陆 就进行检测升级
        if (UserUtil.isLogined()) {
            checkUpdate();
        }

        //传入的位置为1时 就转换到第二个
        if (mPosition == 1) {
            viewPagerTableBottomGroup.setChildChecked(1);
        }
    }

    private void checkUpdate() {
        new UpdateControler().check(this);
    }


    /**
     * tab初始化
     */
    private void initTable() {
      //tab 结合
        List<Fragment> fragments = new ArrayList<>();
        // The add order fixes the page positions: 0 home, 1 product, 2 MoreFragment, 3 MyFragment.
        // onPageSelected and onResume rely on these numbers.
        fragments.add(home);
        fragments.add(product);
        fragments.add(other);
        fragments.add(my);
        tablehost.setViewLayoutFragment(getSupportFragmentManager(), fragments);
        //设置预加载
        tablehost.setOffscreenPageLimit(4);
        viewPagerTableBottomGroup.setOnViewPagerTableGroupChangeListener(new ViewPagerTableBottomGroup.OnViewPagerTableGroupChangeListener() {
            @Override
            public void onGroupChange(int index) {
                // false switches pages without the scroll animation; onPageSelected still fires
                // and re-checks the button.
                tablehost.setCurrentItem(index,false);
            }
        });
        tablehost.addOnPageChangeListener(this);//滚动的添加监听
        ViewPagerTable.config.enable_tableItemAnimation = false; //关闭tab切换动画
    }


    @Override
    public void onResume(){
        if (pendingTab == 1){//pendingTab=1的时候 切换到第四个
            tablehost.setCurrentItem(3);
            pendingTab=0;
        }
        if (pendingTab == 2){//pendingTab=2 的时候切换到第二个
            tablehost.setCurrentItem(1);
            pendingTab =0;
        }

        if (pendingTab == 3){
            tablehost.setCurrentItem(1);
            pendingTab =0;
        }
        super.onResume();
        //如果当前页面在第四个页面的时候 并且当前没有登陆 就回到第一个页面
        if ((UserUtil.isLogined()||tablehost.getCurrentItem()!=2)
                && !UserUtil.isLogined()&&tablehost.getCurrentItem()==3){
            tablehost.setCurrentItem(0);
        }
    }


    /**
     * 按页面位置请求数据
     * @param position
     */
    private void onPageRequestData(int position) {
        // Position 1 makes no request here, and case 3 runs to the end of the switch.
        switch (position) {
            case 0:
                home.requestHome();//首页上的内容
                break;

            case 2:
                other.requestData();
                break;

            case 3:
                my.requestMyAssetsIfLogin();

        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) instance = null;
    }

    @Subscribe
    public void onEvent(SelectHomeEvent e) {
        if (tablehost != null) {
            tablehost.setCurrentItem(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selection is driven from the pager side, so swipes and button presses both update index
        // and the checked button.
        index = position;
        viewPagerTableBottomGroup.setChildChecked(position);
        switch (position) {
            case 0:
                home.fragmentSelected();
                break;

            case 1:
                product.fragmentSelected();
                break;

            case 2:
                other.fragmentSelected();
                break;

            case 3:
                my.fragmentSelected();
                break;


        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface FragmentSelectedListener {

        void fragmentSelected();

    }

}
