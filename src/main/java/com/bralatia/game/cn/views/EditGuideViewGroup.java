/*
 * Three-page guide overlay: it inflates its own layout, sizes the pager to 80% of the screen width
 * and fills it with three image pages. Selecting a page updates the title, the next/close text and
 * the three indicator dots together. A tap on the guide area moves forward one page or, on the
 * last page, hides the overlay. Any visibility change rewinds to the first page.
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

public class EditGuideViewGroup extends RelativeLayout implements View.OnClickListener{
    TextView titleView;
    TextView nextButton;
    private ViewPager viewPager;
    /**
     * Mirrors the pager position; onPageSelected, onClick and setVisibility keep it updated.
     */
    int currentPage;
    /**
     * The same three ImageViews are reused for the view's lifetime; the adapter only attaches and
     * detaches them.
     */
    List<View> pages = new ArrayList<View>();
    private ImageView indicatorOne,indicatorTwo,indicatorThree;
    private LinearLayout indicatorLine;
    public EditGuideViewGroup(Context context) {
        super(context);
        initViews();
    }

    public EditGuideViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is attached to this group, so the lookups below search the inflated children.
        View view = inflater.inflate(R.layout.layout_edit_guide, this,true);
        //获取控件id
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        titleView = (TextView) findViewById(R.id.tv_title_guide);
        indicatorOne = (ImageView) findViewById(R.id.iv_guide_top1);
        indicatorTwo = (ImageView) findViewById(R.id.iv_guide_top2);
        indicatorThree = (ImageView) findViewById(R.id.iv_guide_top3);
        indicatorLine = (LinearLayout) findViewById(R.id.line_guide);
        // Taps are handled on rl_guide as a whole.
        findViewById(R.id.rl_guide).setOnClickListener(this);
        nextButton = (TextView) findViewById(R.id.tv_guide_next);


        double ratio = 0.8;
        // 80% of the screen width, shared by the indicator line and the pager; a 1080 px screen
        // gives 864.
        int screenWidth = (int) (ScreenUtils.getScreenWidth(getContext())*ratio);
        // Casting to RelativeLayout.LayoutParams means indicatorLine must sit directly in a
        // RelativeLayout, or the cast throws ClassCastException.
        LayoutParams indicatorLineParams = (LayoutParams) indicatorLine.getLayoutParams();
        indicatorLineParams.width = screenWidth;
        indicatorLine.setLayoutParams(indicatorLineParams);

        int width = screenWidth;
        float potraitHeightRatio = 0.8f;
        // Here the pager's parent must be a LinearLayout for the cast to succeed.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        params.width = width;
        // The height is 0.8 of that width: 864 gives 691 after truncation.
        params.height = (int) (width*potraitHeightRatio);
        viewPager.setLayoutParams(params);

        nextButton.setText(getContext().getResources().getString(R.string.guide_next));
        for(int i=0;i<3;i++){
            ImageView iv_guide = new ImageView(getContext());
            iv_guide.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if(i==0){
                iv_guide.setImageResource(R.mipmap.edit_guide_01);
            }else if(i==1){
                iv_guide.setImageResource(R.mipmap.edit_guide_02);
            }else{
                iv_guide.setImageResource(R.mipmap.edit_guide_03);
            }
            pages.add(iv_guide);
        }

        // Page 0's state is set by hand because the page listener is not called for the initial
        // page.
        titleView.setText(getContext().getResources().getString(R.string.guide_edit_one));
        setIndicatorStates(true, false, false);


        viewPager.setAdapter(new PagerAdapter() {
            @Override
            //滑动切换的时候销毁当前的组件
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are reused instances, and a view can have only one parent, so each must be
                // removed here before instantiateItem adds it again.
                container.removeView(pages.get(position));
            }

            @Override
            //每次滑动的时候生成的组件
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            //返回当前有多少个展示的元素
            public int getCount() {

                return pages.size();
            }

            @Override
            //固定写法
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The identity check works because instantiateItem returns the page view itself as
                // the key.
                return arg0 == arg1;
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }



            @Override
            public void onPageSelected(int position) {
                // Any position past 1 is treated as the last page and shows the close text.
                currentPage= position;
                if(position==0){
                    titleView.setText(getContext().getResources().getString(R.string.guide_edit_one));
                    nextButton.setText(getContext().getResources().getString(R.string.guide_next));
                    setIndicatorStates(true, false, false);
                }else if(position==1){
                    nextButton.setText(getContext().getResources().getString(R.string.guide_next));
                    titleView.setText(getContext().getResources().getString(R.string.guide_edit_two));
                    setIndicatorStates(false, true, false);
                }else{
                    titleView.setText(getContext().getResources().getString(R.string.guide_edit_three));
                    nextButton.setText(getContext().getResources().getString(R.string.guide_close));
                    setIndicatorStates(false, false, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    final void setIndicatorStates(boolean oneState, boolean twoState, boolean threeState){
        indicatorOne.setSelected(oneState);
        indicatorTwo.setSelected(twoState);
        indicatorThree.setSelected(threeState);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Guards calls made before initViews has created the pager.
        if(viewPager!=null){
            // Every change, hiding included, rewinds to page 0. The pager fires onPageSelected
            // when the page actually changes, which resets the title, button and indicators.
            viewPager.setCurrentItem(0);
            currentPage = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_guide:
                // Index 2 is the last page. Otherwise currentPage is pre-incremented and the pager
                // moves there, and onPageSelected then stores the same value.
                if(currentPage==2){
                    setVisibility(View.GONE);
                }else{
                    viewPager.setCurrentItem(++currentPage);
                }

                break;

            default:
        }
    }
}
