/*
 * Only stores the handler; no push ever reaches it here.
 */
package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push agent: keeps the message handler the app sets.
 */
public class PushAgent {
    private static PushAgent instance;
    private UmengMessageHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
