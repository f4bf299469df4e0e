// Stand-in for QQ's answer to a share (QQ's sign-in and share service, not rebuilt).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
