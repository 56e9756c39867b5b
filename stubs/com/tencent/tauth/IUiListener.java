// Stand-in for the QQ sign-in SDK (com.tencent): the answer of a sign-in or user-info request;
// onComplete gets a JSONObject.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
