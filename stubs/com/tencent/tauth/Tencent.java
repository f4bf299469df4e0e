// Stand-in for QQ's sign-in and share service (not rebuilt): a share is handed to QQ as an activity
// started for result, and QQ's answer to that request goes to the listener that came with it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_SHARE = 0x5151;

    private IUiListener shareListener;

    /**
     * The app id and context are ignored here, whereas the real SDK creates an instance tied to
     * that app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        shareListener = listener;
        Intent share = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).putExtras(params);
        activity.startActivityForResult(share, REQUEST_SHARE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || shareListener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            shareListener.onComplete(data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            shareListener.onCancel();
        } else {
            shareListener.onError(new UiError("share failed with result " + resultCode));
        }
    }
}
