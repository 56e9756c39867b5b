/*
 * Names ad slot sizes by small integer codes and maps each code to its pixel width and height. The
 * getFix methods compare those widths with Device.device_width and pick, for each ad kind, the
 * widest size that still fits the screen. When nothing fits they fall back to a default. Unknown
 * codes map to 0 in both lookups.
 */
package com.tormevex.video;

/**
 * 广告尺寸
 */
public final class AdSize
{
    /**
	 * 手机横幅广告，尺寸为320x50。
	 */
	public static final int Size_320X50 = 1;
    /**
	 * 手机横幅广告，尺寸为480x75。
	 */
    public static final int Size_480X75 = 2;
    /**
	 * 宽屏手机横幅广告，尺寸为640x100。
	 */
    public static final int Size_640X100 = 3;
    /**
	 * 横幅广告，标准IAB广告尺寸为728x90。
	 */
    public static final int Size_728X90 = 4;
    /**
	 * 横幅广告，尺寸为960x150。
	 */
    public static final int Size_960X150 = 5;
    /**
	 * 插屏广告(1:1)，尺寸为300x300。
	 */
    public static final int Size_300X300 = 6;
    /**
	 * 插屏广告(1:1)，尺寸为600x600。
	 */
    public static final int Size_600X600 = 7;
    /**
	 * 全屏广告(3:2)。
	 */
    public static final int Size_960X640 = 8;
    /**
	 * 启动广告/全屏广告(4:3)资源为1024x768。
	 */
    public static final int Size_1024X768 = 9;

    /**
     * Size_NA has no case in getAdWidth or getAdHeight, so both return 0 for it.
     */
    static final int Size_NA = -1;
    

    /**
     * 选取宽度不超过屏幕宽度且最接近屏幕宽度的横幅尺寸
     */
    public static int getFixAdBanner() {
    	// diff holds the smallest non-negative gap found so far between the screen width and a
    	// candidate width; starting at MAX_VALUE lets the first fitting candidate win.
    	int diff = Integer.MAX_VALUE;
    	
    	// If the screen is narrower than 320, no candidate fits and this default is still
    	// returned. Example: a 720-wide screen gives gaps 400, 240, 80, -8 and -240, so 640x100 is
    	// chosen.
    	int ret = AdSize.Size_320X50;
    	int deviceWidth = Device.device_width;
    	
    	int t_320x50 = deviceWidth - getAdWidth(AdSize.Size_320X50);
    	if ( t_320x50 >= 0 && diff > t_320x50 ) {
    		diff = t_320x50;	ret = AdSize.Size_320X50;
    	}
    	
    	int t_480x75 = deviceWidth - getAdWidth(AdSize.Size_480X75);
    	if ( t_480x75 >= 0 && diff > t_480x75 ) {
    		diff = t_480x75;	ret = AdSize.Size_480X75;
    	}
    	
    	int t_640x100 = deviceWidth - getAdWidth(AdSize.Size_640X100);
    	if ( t_640x100 >= 0 && diff > t_640x100 ) {
    		diff = t_640x100;	ret = AdSize.Size_640X100;
    	}
    	
    	int t_728x90 = deviceWidth - getAdWidth(AdSize.Size_728X90);
    	if ( t_728x90 >= 0 && diff > t_728x90 ) {
            diff = t_728x90; ret = AdSize.Size_728X90;
        }
    	
    	int t_960x150 = deviceWidth - getAdWidth(AdSize.Size_960X150);
        if ( t_960x150 >= 0 && diff > t_960x150 ) {
            diff = t_960x150;   ret = AdSize.Size_960X150;
        }
    	
    	return ret;
    }
    
    
    /**
     * Chooses between the two square interstitials the same way: a 500-wide screen gives gaps 200
     * and -100, so 300x300 is returned, and any screen narrower than 300 still gets 300x300.
     */
    public static int getFixInterstitial() {
    	int diff = Integer.MAX_VALUE;
    	
    	int ret = AdSize.Size_300X300;
    	int deviceWidth = Device.device_width;
    	
    	int t_300x300 = deviceWidth - getAdWidth(AdSize.Size_300X300);
    	if ( t_300x300 >= 0 && diff > t_300x300 ) {
    		diff = t_300x300;	ret = AdSize.Size_300X300;
    	}
    	
    	int t_600x600 = deviceWidth - getAdWidth(AdSize.Size_600X600);
    	if ( t_600x600 >= 0 && diff > t_600x600 ) {
    		diff = t_600x600;	ret = AdSize.Size_600X600;
    	}
    	
    	return ret;
    }
    
    
    /**
     * Checks 1024x768 first and keeps 960x640 as the default, so a screen under 960 wide still
     * gets 960x640. Example: width 1080 gives gap 56 for 1024, then gap 120 for 960 is not
     * smaller, so 1024x768 wins; width 1000 makes 1024 negative and picks 960x640.
     */
    public static int getFixSplash() {
    	int diff = Integer.MAX_VALUE;
    	
    	int ret = AdSize.Size_960X640;
    	int deviceWidth = Device.device_width;
    	
    	int t_1024x768 = deviceWidth - getAdWidth(AdSize.Size_1024X768);
    	if ( t_1024x768 >= 0 && diff > t_1024x768 ) {
    		diff = t_1024x768;	ret = AdSize.Size_1024X768;
    	}
    	
    	int t_960x640 = deviceWidth - getAdWidth(AdSize.Size_960X640);
    	if ( t_960x640 >= 0 && diff > t_960x640 ) {
    		diff = t_960x640;	ret = AdSize.Size_960X640;
    	}
    	
    	return ret;
    }
    
    
	/**
	 * 按select广告类型取高度
	 * @param select (AdSize类型)
	 * @return 广告高度
	 */
	public final static int getAdHeight(int select)
    {
    	// The getFix methods compare only widths, so heights here never affect which size is
    	// chosen.
    	switch( select ) {
    	case AdSize.Size_320X50	: return 50;
    	case AdSize.Size_480X75	: return 75;
    	case AdSize.Size_640X100: return 100;
        case AdSize.Size_728X90	: return 90;
        case AdSize.Size_960X150: return 150;
    	case AdSize.Size_300X300: return 300;
    	case AdSize.Size_600X600: return 600;
    	case AdSize.Size_960X640: return 640;
        case AdSize.Size_1024X768: return 768;
    	}
    	return 0;
    }
    
	
	/**
	 * 按select广告类型取宽度
	 * @param select (AdSize类型)
	 * @return 广告宽度
	 */
    public final static int getAdWidth(int select)
    {
    	switch( select ) {
    	case AdSize.Size_320X50	: return 320;
    	case AdSize.Size_480X75	: return 480;
    	case AdSize.Size_640X100: return 640;
        case AdSize.Size_728X90	: return 728;
        case AdSize.Size_960X150: return 960;
    	case AdSize.Size_300X300: return 300;
    	case AdSize.Size_600X600: return 600;
    	case AdSize.Size_960X640: return 960;
        case AdSize.Size_1024X768: return 1024;
    	}
    	return 0;
    }
    
}
