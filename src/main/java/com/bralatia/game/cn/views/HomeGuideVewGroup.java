/*
 * Shows a two-page onboarding guide: a ViewPager of two full-bleed images, a title, a next/close
 * button and two indicator dots. init sizes the guide strip to 80% of the screen width, and the
 * pager to that width and 80% of it in height. Swiping fires onPageSelected, which updates
 * currentPage, the texts and the dots. A tap on the guide area either moves to the next page or
 * hides the whole group on the last page, so the page listener and the click handler share
 * currentPage.
 */
package com.bralatia.game.cn.views;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.stappsdk.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGuideVewGroup extends RelativeLayout implements View.OnClickListener {
	private ViewPager guidePager;
	private ImageView indicatorTop1;
	private ImageView indicatorTop2;
	private ImageView indicatorTop3;
	private LinearLayout lineGuide;
	/**
	 * Holds the two page views built in init; the adapter adds and removes these same instances by
	 * position instead of creating new ones.
	 */
	List<View> views = new ArrayList<View>();
	/**
	 * Index of the shown page, written by onPageSelected and by the pre-increment in onClick; 1 is
	 * the last page.
	 */
	int currentPage;
	TextView titleText,nextButton;

	public HomeGuideVewGroup(Context context) {
		super(context);
		init();
	}

	public HomeGuideVewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_guide, this, true);
		guidePager=(ViewPager) findViewById(R.id.vp_guide);
		titleText=(TextView) findViewById(R.id.tv_title_guide);
		indicatorTop1 = (ImageView) findViewById(R.id.iv_guide_top1);
		indicatorTop2 = (ImageView) findViewById(R.id.iv_guide_top2);
		indicatorTop3 = (ImageView) findViewById(R.id.iv_guide_top3);
		// Only two pages exist, so the third dot stays hidden.
		indicatorTop3.setVisibility(View.GONE);
		lineGuide=(LinearLayout) findViewById(R.id.line_guide);
		findViewById(R.id.rl_guide).setOnClickListener(this);
		nextButton=(TextView) findViewById(R.id.tv_guide_next);
		// Example: a 1080 px wide screen gives a guide width of 864, and the pager is then 864 x
		// 691 (864 * 0.8 = 691.2, truncated).
		int guideWidth=(int) (ScreenUtils.getScreenWidth(getContext())*0.8);
		// The casts require lineGuide to sit in a RelativeLayout and the pager in a LinearLayout
		// in the inflated layout.
		android.widget.RelativeLayout.LayoutParams reParams=(android.widget.RelativeLayout.LayoutParams) lineGuide.getLayoutParams();
		reParams.width=guideWidth;
		lineGuide.setLayoutParams(reParams);
		LinearLayout.LayoutParams pagerParams=(LinearLayout.LayoutParams) guidePager.getLayoutParams();
		pagerParams.width=guideWidth;
		pagerParams.height=(int) (guideWidth*0.8f);
		guidePager.setLayoutParams(pagerParams);
		nextButton.setText(getContext().getResources().getString(R.string.guide_next));
		for (int i = 0; i < 2; i++) {
			ImageView imageView = new ImageView(getContext());
			
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Page 0 gets the _02 image, to match the _02 title that onPageSelected shows for
			// position 0.
			if (i==0) {
				imageView.setImageResource(R.mipmap.home_guide_item_02);
			}else {
				imageView.setImageResource(R.mipmap.home_guide_item);
			}
			
			views.add(imageView);
		}
		// The start state is set by hand because the pager does not report its initial page
		// through onPageSelected.
		titleText.setText(getContext().getResources().getString(R.string.guide_home_title_02));
		setIndicators(true, false);
		guidePager.setAdapter(new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View view, Object object) {

				// instantiateItem returns the page view itself as its key, so an identity check is
				// enough.
				return view == object;
			}

			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(views.get(position));
			}
			
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(views.get(position));
				return views.get(position);
			}

		});
		guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Positions other than 0 and 1 only update currentPage.
				currentPage = position;
				if (position==0) {
					titleText.setText(getContext().getResources().getString(R.string.guide_home_title_02));
					nextButton.setText(getContext().getResources().getString(R.string.guide_next));
					setIndicators(true, false);
				}else if(position==1){
					titleText.setText(getContext().getResources().getString(R.string.guide_home_title));
					nextButton.setText(getContext().getResources().getString(R.string.guide_close));
					setIndicators(false, true);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_guide:
			// On the last page the tap hides the whole guide. Otherwise the pre-increment moves
			// the page, and onPageSelected then writes the same index and refreshes the texts.
			if (currentPage == 1) {
				setVisibility(View.GONE);

			} else {
				guidePager.setCurrentItem(++currentPage);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Sets the selected state of the two visible dots; the third dot is never touched.
	 */
	final void setIndicators(boolean selected1, boolean selected2) {

		indicatorTop1.setSelected(selected1);
		indicatorTop2.setSelected(selected2);

	}
}
