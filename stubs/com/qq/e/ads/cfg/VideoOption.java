// Stand-in for the GDT ad SDK (com.qq.e): video settings for ads (unused, as no ad is served).
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {

        /**
         * These setters ignore their values, unlike the SDK's builder, which records them.
         */
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
