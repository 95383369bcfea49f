/*
 * Shows a policy screen where a row of five tab labels sits above a ViewPager and a cursor image
 * slides under the selected tab. onCreate sets things up in a fixed order: views and cursor
 * sizing, then tab click listeners, then the fragment list, then the pager, because the pager
 * setup needs both the fragments and the tab views. Tapping a label only moves the pager. The
 * page-change listener then recolours the labels and animates the cursor, so taps and swipes both
 * end up in onPageSelected. onResume and onPause pair analytics page and session calls under one
 * page label.
 */
package com.torroria.ylgj.android.myPolicy;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.adapter.fragment.MFragmentPagerAdapter;
import com.torroria.ylgj.android.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@Deprecated
public class MyPolicyActivity extends BaseActivity {

	private TextView allText;
	private TextView payText;
	private TextView tbText;
	private TextView faildText;
	private TextView cancleText;
	
	private ViewPager viewPager;
	
	private ArrayList<Fragment> fragmentArrayList;// 所有子界面;
	private FragmentManager fragmentManager;      // Fragment管理对象;
	private ImageView cursor;		 // 动画图片;
	private int bmpW;    // 动画图片宽度;
	/**
	 * Also the start point of the next cursor animation, so it may only change after that
	 * animation has been built.
	 */
	private int currIndex = 0;  //当前页卡编号;
	private int positionOne; //动画图片偏移量;
	
	public  Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_policy);
		context = MyPolicyActivity.this;
		initViews();
		initEvents();
		initFragment();
		initViewPager();

		SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "我的保单");
		SimpleToolBar toolBar = findViewById(cn.torroria.wallet.R.id.toolbar);
	}
	

	private void initViews() {
		
		allText = (TextView)findViewById(R.id.allText);
		payText = (TextView)findViewById(R.id.payText);
		tbText = (TextView)findViewById(R.id.tbText);
		faildText = (TextView)findViewById(R.id.faildText);
		cancleText = (TextView)findViewById(R.id.cancleText);
		
		viewPager = (ViewPager)findViewById(R.id.vPager);
		cursor = (ImageView) findViewById(R.id.cursor);
		
		// The cursor is one third of the screen width, and each tab step moves it by the same
		// third. On a 1080 px wide screen, bmpW and positionOne are both 360.
		DisplayMetrics metrics = new DisplayMetrics();    
        getWindowManager().getDefaultDisplay().getMetrics(metrics);    
        int screenW = metrics.widthPixels;    
        bmpW = screenW/3;//分三段.  
        setBmpW(cursor, bmpW);//设置动画图片宽度
        positionOne = (int) (screenW/3.0);    
         
	}
	
	private void initEvents() {
		
		allText.setOnClickListener(new MyOnClickListener(0));
		payText.setOnClickListener(new MyOnClickListener(1));
		tbText.setOnClickListener(new MyOnClickListener(2));
		faildText.setOnClickListener(new MyOnClickListener(3));
		cancleText.setOnClickListener(new MyOnClickListener(4));
		

	}
	
	/**
	 * Each label gets its own listener holding a fixed page index, so a click only asks the pager
	 * to switch. Highlighting and cursor movement happen in onPageSelected.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;
		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}
	
	/**
	 * 加载所有ViewPager页面的Fragment
	 */
	private void initFragment() {
		// The pager shows the pages in this list order, so a tab listener's index is a position in
		// this list.
		fragmentArrayList = new ArrayList<Fragment>();
		fragmentArrayList.add(new AllFragment());//全部
		fragmentArrayList.add(new PayFragment());// 待支付
		fragmentArrayList.add(new TbFragment());// 待投保
		fragmentManager = getSupportFragmentManager();
	}
	
	private void initViewPager() {
		viewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setCurrentItem(0);
		// The page-change listener is attached only below, so no callback fires for this starting
		// page, and the first label is highlighted here by hand.
		resetTabColor();
		allText.setTextColor(getResources().getColor(R.color.bg_orange));
		
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		
	}
	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		 
		@Override
		public void onPageSelected(int position) {
			// Reselecting the current page does nothing, which also avoids a zero-length
			// animation.
			if(currIndex != position){
				resetTabColor();
				// Built from the old currIndex before it is overwritten below. Moving from tab 0
				// to tab 2 with positionOne 360 translates the cursor from x 0 to x 720.
				Animation animation = new TranslateAnimation(currIndex*positionOne, positionOne*position, 0, 0);
				switch (position) {
				
				case 0:
					allText.setTextColor(getResources().getColor(R.color.bg_orange));
					break;
				case 1:
					payText.setTextColor(getResources().getColor(R.color.bg_orange));
					break;
				case 2:
					tbText.setTextColor(getResources().getColor(R.color.bg_orange));
					break;
				case 3:
					faildText.setTextColor(getResources().getColor(R.color.bg_orange));
					break;
				case 4:
					cancleText.setTextColor(getResources().getColor(R.color.bg_orange));
					break;
				}
				currIndex = position;  //获取页卡编号;
				animation.setFillAfter(true);//图片停在动画结束的位置
				animation.setDuration(300);//动画时间
				cursor.startAnimation(animation);//图片开始动画
			}
		
			
		}
		
	}
	
	
	/**
	 * Needs the cursor to already have layout params from its parent. Only the width is changed,
	 * and the params are then reapplied so the view lays out again.
	 */
	private void setBmpW(ImageView view, int width) {  
        ViewGroup.LayoutParams para;    
        para = view.getLayoutParams();  
        para.width = width;    
        view.setLayoutParams(para);    
    }
	
	//重置五个按钮字体颜色;
	private void resetTabColor(){
		allText.setTextColor(getResources().getColor(R.color.cl_font_gray));
		payText.setTextColor(getResources().getColor(R.color.cl_font_gray));
		tbText.setTextColor(getResources().getColor(R.color.cl_font_gray));
		faildText.setTextColor(getResources().getColor(R.color.cl_font_gray));
		cancleText.setTextColor(getResources().getColor(R.color.cl_font_gray));
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的保单"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的保单"); // 统计页面
		MobclickAgent.onPause(this); // 统计时长
	}

	@Override
	protected String getPageName() {
		return "我的保单";
	}
}
