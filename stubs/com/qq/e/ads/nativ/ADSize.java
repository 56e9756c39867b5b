// Stand-in for the GDT ad SDK (com.qq.e): the size asked for an express ad, in dp (unused, as no
// ad is served).
package com.qq.e.ads.nativ;

public class ADSize {

    /**
     * Width and height are dropped here; the SDK keeps them as the size asked.
     */
    public ADSize(int width, int height) {
    }
}
