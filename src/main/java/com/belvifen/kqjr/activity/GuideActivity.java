/*
 * Shows a full-screen four-page intro and decides at startup whether it is needed.
 * checkNeedShowNewGuide compares the version code stored under TAG_Guide with the installed app's
 * version code, then either launches this activity or calls back the listener. The pages sit in a
 * ViewPager whose selected index drives the LinePointView indicator. Only the last page is
 * clickable: its clickJump stores the current version code, opens MainActivity and finishes, so
 * the guide is skipped until the version code rises.
 */
package com.belvifen.kqjr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.adapter.ViewPagerAdapter;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.widget.LinePointView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    public static final String TAG_Guide="tag_guide";
    @BindView(R.id.linePointView)
    LinePointView linePointView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter=null;

    /**
     * Saving the version before leaving means the next checkNeedShowNewGuide call with the same
     * version code returns false.
     */
    LimitOnClickListener clickJump=new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            String tag=ApkInfoUtil.getAppVersionCode(GuideActivity.this)+"";
            //保存版本号
            CacheUtil.getInstance(GuideActivity.this).put(TAG_Guide,tag);
            startActivity(new Intent(GuideActivity.this,MainActivity.class));
            finish();
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        viewPagerAdapter=new ViewPagerAdapter();
        List<View> views=new ArrayList<>();
        views.add(createView(null,R.mipmap.qidonga));
        views.add(createView(null,R.mipmap.qidongb));
        views.add(createView(null,R.mipmap.qidongc));
        // Only this last page gets a listener; the first three pass null and cannot be clicked.
        views.add(createView(clickJump,R.mipmap.qidongd));
        viewPagerAdapter.setViewList(views);
        linePointView.setPadding(14);
        // Creates one indicator point per page, four here, kept in step with the pager by
        // onPageSelected.
        linePointView.build(views.size());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                linePointView.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 创建view
     * @param click
     * @param resource
     * @return
     */
    private View createView(LimitOnClickListener click, int resource) {
        // Inflated without a parent; the views reach the pager through setViewList on the adapter.
        View v= LayoutInflater.from(this).inflate(R.layout.layout_guide,null);
        ImageView imageView= (ImageView) v.findViewById(R.id.imageView);
        imageView.setImageResource(resource);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if(click!=null){
            imageView.setOnClickListener(click);
        }
        return v;
    }
    /**
     * 判断引导页是否要显示
     * @return
     */
    public static boolean checkNeedShowNewGuide(Context context, isNeedShowGuideListener listener) {
        String version=CacheUtil.getInstance(context).getAsString(TAG_Guide);
        boolean needShow=true;
        // No stored value means the guide was never finished, so it is launched and true is
        // returned.
        if(version==null||version.equals("")){//以前没用过直接跳转到引导页
            context.startActivity(new Intent(context,GuideActivity.class));
        }else{
            int apkVersion=ApkInfoUtil.getAppVersionCode(context);
            // For example, stored "12" with installed version 13 shows the guide and returns true,
            // while stored "13" with version 13 calls jumpToMainActivity and returns false. A
            // stored value that is not an integer makes parseInt throw NumberFormatException.
            int lastVersion=Integer.parseInt(version);
            if(lastVersion<apkVersion){//如果以前的版本号小于新版本号重新显示引导页面
                context.startActivity(new Intent(context,GuideActivity.class));
            }else{
                needShow=false;
                listener.jumpToMainActivity();
            }
        }
        // When true is returned the listener is not called; the caller learns only that the guide
        // was started.
        return needShow;
    }

    /**
     * Called by checkNeedShowNewGuide when the guide does not need to be shown.
     */
    interface isNeedShowGuideListener{
        void jumpToMainActivity();
    }

}
