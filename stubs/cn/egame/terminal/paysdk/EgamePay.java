// Stand-in for the carrier's pay SDK (billing service, not rebuilt): it charges nothing and answers
// every payment as unpaid, with the params it was given.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
    /** The error code of a payment that was not made. */
    private static final int NOT_PAID = -1;

    private static boolean initialised;

    public static void init(Activity activity) {
        initialised = true;
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        if (!initialised) {
            throw new IllegalStateException("EgamePay.init was not called");
        }
        listener.payFailed(params, NOT_PAID);
    }
}
