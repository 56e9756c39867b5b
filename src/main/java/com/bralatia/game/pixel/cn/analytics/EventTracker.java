/*
 * Sends analytics events through the Umeng MobclickAgent. Each nested class holds one constant
 * event name, and its public log methods all go through a private sendEvent that pairs that name
 * with a label string. EventLogger is the exception: it sends a caller-given event name with no
 * label. The classes keep no state besides these constants, so callers only supply a Context and
 * can call the methods in any order.
 */
package com.bralatia.game.pixel.cn.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EventTracker {

    /**
     * The event name comes straight from the caller, with no label. This suits events that need no
     * grouping under a shared name.
     */
    public static class EventLogger {
        public static void logEvent(Context context, String eventName) {
            MobclickAgent.onEvent(context, eventName);
        }
    }

    public static class PurchaseEvents {
        /**
         * Every method in this class reports under this one event name. The calls differ only by
         * label, so the analytics side can split one event's counts by label.
         */
        private static final String eventName = "purchase";

        /**
         * Each nested class has its own copy of this helper, bound to that class's eventName.
         * Adding a method here always reports under "purchase".
         */
        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logStoreOpen(Context context) {
            sendEvent(context, "store");
        }

        /**
         * The amount is sent as its decimal text, so 5 becomes the label "5". Each distinct amount
         * is counted as a separate label value, not summed.
         */
        public static void logPurchaseValue(Context context, int dollars) {
            sendEvent(context, String.valueOf(dollars));
        }
    }

    public static class ThemeClickEvents {
        private static final String eventName = "theme_click";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        /**
         * The id becomes its decimal text, so id 42 is reported as label "42".
         */
        public static void logThemeClick(Context context, int id) {
            sendEvent(context, String.valueOf(id));
        }

    }

    public static class TagClickEvents {
        private static final String eventName = "tag_click";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        /**
         * The tag string is passed on unchanged as the label.
         */
        public static void logTagClick(Context context, String tag) {
            sendEvent(context, tag);
        }
    }

    public static class SearchLevelEvents {
        /**
         * Event names here are case-sensitive strings, so "Search_level" and "Search_tag" are
         * matched exactly as written.
         */
        private static final String eventName = "Search_level";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logSearchLevel(Context context, String level) {
            sendEvent(context, level);
        }

    }

    public static class SearchTagEvents {
        private static final String eventName = "Search_tag";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logSearchTag(Context context, String tag) {
            sendEvent(context, tag);
        }
    }

    public static class MyWorksEvents {
        /**
         * This class uses "Color" as a label under "MyWorks". That is a different event from the
         * "Color" event name in ColorEvents.
         */
        private static final String eventName = "MyWorks";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logDeleteWork(Context context) {
            sendEvent(context, "Delete");
        }

        public static void logColorWork(Context context) {
            sendEvent(context, "Color");
        }
    }

    public static class SanguoEvents {
        private static final String eventName = "Sanguo";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logSanguoOpen(Context context) {
            // The label repeats the event name, so every call reports "Sanguo" / "Sanguo".
            sendEvent(context, "Sanguo");
        }
    }

    public static class OtherEvents {
        private static final String eventName = "Other";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logInsPromote(Context context) {
            sendEvent(context, "ins_promote");
        }

        public static void logRate(Context context) {
            sendEvent(context, "rate");
        }

        public static void logShareApp(Context context) {
            // The label contains a space and must be matched exactly in reports.
            sendEvent(context, "share app");
        }

        public static void logFeedback(Context context) {
            sendEvent(context, "feedback");
        }
    }

    public static class ShareWithEvents {
        private static final String eventName = "Share_with";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logShareFacebook(Context context) {
            sendEvent(context, "facebook");
        }

        public static void logShareInstagram(Context context) {
            sendEvent(context, "instagram");
        }

        public static void logShareOthers(Context context) {
            sendEvent(context, "others");
        }

        public static void logShareDownload(Context context) {
            sendEvent(context, "download");
        }
    }

    public static class ShareEvents {
        /**
         * This class holds the "Share" event, which is separate from "Share_with". Here the label
         * records which sharing step happened, not where the item was sent.
         */
        private static final String eventName = "Share";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logSharePic(Context context) {
            sendEvent(context, "pic");
        }

        public static void logShowBoard(Context context) {
            sendEvent(context, "show board");
        }

        public static void logShareVideo(Context context) {
            sendEvent(context, "video");
        }

        public static void logNoBoard(Context context) {
            sendEvent(context, "no board");
        }

    }

    public static class ColorEvents {
        /**
         * "color_start" and "complete" are labels of the one "Color" event. A start-to-complete
         * ratio is read from label counts within this event.
         */
        private static final String eventName = "Color";

        private static void sendEvent(Context context, String eventDesc) {
            MobclickAgent.onEvent(context, eventName, eventDesc);
        }

        public static void logColorStart(Context context) {
            sendEvent(context, "color_start");
        }

        public static void logColorComplete(Context context) {
            sendEvent(context, "complete");
        }

        public static void logColorShare(Context context) {
            sendEvent(context, "share");
        }

        public static void logColorClick(Context context) {
            sendEvent(context, "click");
        }


    }

}
