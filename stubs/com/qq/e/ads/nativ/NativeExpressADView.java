// Stand-in for the GDT ad SDK (com.qq.e): the view of an express ad. None is ever made, since the
// stand-in serves no ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty here; the SDK's render draws the ad, then calls onRenderSuccess or onRenderFail.
     */
    public void render() {
    }

    public void destroy() {
    }
}
