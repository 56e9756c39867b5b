/*
 * Sends the text as text/plain through ACTION_SEND, wrapped in a system chooser with no title.
 */
package com.bralatia.game.pixel.cn.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text (a link) through the system chooser.
 */
public class ShareUtils {

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
