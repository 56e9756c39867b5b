/*
 * Keeps one banner's root view together with its picture and description views, so they can be
 * passed around as a unit and swapped later through the setters.
 */
package com.bralatia.game.pixel.cn.bean;

import android.view.View;
import android.widget.ImageView;

import com.bralatia.game.pixel.cn.views.FontTextView;

public class BannerBean {

    private View view;
    private ImageView ivPic;
    private FontTextView tvDesc;

    /**
     * Stores the three references as given; none is checked, so a getter returns null if null was
     * passed here.
     */
    public BannerBean(View view, ImageView ivPic, FontTextView tvDesc) {
        this.view = view;
        this.ivPic = ivPic;
        this.tvDesc = tvDesc;
    }

    public ImageView getIvPic() {
        return ivPic;
    }

    public FontTextView getTvDesc() {
        return tvDesc;
    }

    public View getView() {
        return view;
    }

    public void setIvPic(ImageView ivPic) {
        this.ivPic = ivPic;
    }

    public void setTvDesc(FontTextView tvDesc) {
        this.tvDesc = tvDesc;
    }

    public void setView(View view) {
        this.view = view;
    }
}
