/*
 * Runs MainActivity under Robolectric against stubs of the pay SDK, the QQ share service and the
 * carrier dialog service. It calls the activity's static entry points and checks what each sends
 * out and how the answers come back. launch() boots the activity through the package's launcher
 * intent before every test. Pay answers are read as lines logged under the cocos2dcpp tag, and
 * share answers as lines under MainActivity.TAG, in logging order. Share requests and their
 * results pass through the activity's shadow, and dialogs are read back with ShadowAlertDialog.
 */
package cn.lorrador.waterwars.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set afresh by launch() before each test; the static thisActivity and tencent fields checked
     * below are filled while it starts.
     */
    private MainActivity activity;

    /** Starts the app as the launcher does: through the manifest's MAIN/LAUNCHER entry. */
    @Before
    public void launch() throws Exception {
        // Resolving the manifest's launcher entry rather than naming MainActivity means a missing
        // LAUNCHER filter fails here, because a null intent breaks getComponent, and a wrong one
        // fails at the cast below.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cn.lorrador.waterwars.egame");
        Class<? extends Activity> launched =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so everything MainActivity
        // does at startup has happened before any test runs.
        activity = (MainActivity) Robolectric.buildActivity(launched, launcher).setup().get();
        // Drops the startup log lines so that logs() returns only the messages the test itself
        // causes.
        ShadowLog.clear();
    }

    /**
     * Returns the messages logged under the tag, oldest first, or an empty list if nothing was
     * logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherStartsMainActivity() {
        assertSame(activity, MainActivity.thisActivity);
        assertNotNull(MainActivity.tencent);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unpaidItemReachesTheGame() {
        // The stub pay throws unless EgamePay.init ran, so these lines also show that launch
        // initialised the SDK. The stub answers at once with payFailed, and a failed answer
        // becomes status=2.
        MainActivity.dopay(5, 7);
        MainActivity.dopay(12, 3);
        assertEquals(List.of("paySucceed status=2 itemId=5 delegateId=7",
                "paySucceed status=2 itemId=12 delegateId=3"), logs("cocos2dcpp"));
    }

    @Test
    public void payAnswersMapToStatus() {
        // mockStatic turns every EgamePay static into a no-op for this block, so pay answers
        // nothing and the test calls the captured listener itself.
        try (MockedStatic<EgamePay> pay = mockStatic(EgamePay.class)) {
            MainActivity.dopay(5, 7);
            ArgumentCaptor<Map<String, String>> params = ArgumentCaptor.captor();
            ArgumentCaptor<EgamePayListener> listener = ArgumentCaptor.captor();
            pay.verify(() -> EgamePay.pay(any(), params.capture(), listener.capture()));
            // Item 5 is sent with the tool alias TOOL5.
            assertEquals("TOOL5", params.getValue().get("toolsAlias"));
            // Each answer is logged in call order: success as status 1, failure as 2 and cancel as
            // 3, all with the item and delegate ids from the dopay call.
            listener.getValue().paySuccess(params.getValue());
            listener.getValue().payFailed(params.getValue(), 1);
            listener.getValue().payCancel(params.getValue());
        }
        assertEquals(List.of("paySucceed status=1 itemId=5 delegateId=7",
                "paySucceed status=2 itemId=5 delegateId=7",
                "paySucceed status=3 itemId=5 delegateId=7"), logs("cocos2dcpp"));
    }

    @Test
    public void shareReachesQqAndItsAnswerTheListener() {
        MainActivity.sendNewsMessageWithNetworkImage();
        // The stub's shareToQQ hands the share bundle to QQ as the extras of an ACTION_SEND intent
        // started for result.
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.shareTitle, share.getStringExtra("title"));
        assertEquals("http://www.studio.example/share/index.html", share.getStringExtra("targetUrl"));
        assertEquals(MainActivity.shareContent, share.getStringExtra("summary"));
        assertEquals("http://assets.studio.example/icon.png", share.getStringExtra("imageUrl"));
        ShadowLog.clear();
        // receiveResult looks up the request code the share intent was started with and delivers
        // the result with it. The result has to reach the stub Tencent with that code for
        // onComplete to be logged.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("onComplete"), logs(MainActivity.TAG));
    }

    @Test
    public void shareAnswersReachTheirCallbacksAndOtherRequestsNone() {
        MainActivity.sendNewsMessageWithNetworkImage();
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShadowLog.clear();
        // RESULT_CANCELED maps to onCancel, and any other code, here RESULT_FIRST_USER, maps to
        // onError with a message.
        shadowOf(activity).receiveResult(share, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(share, Activity.RESULT_FIRST_USER, null);
        // Request code 1 is not the stub's share code, so its OK result is dropped, which leaves
        // exactly two answers.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW), 1);
        shadowOf(activity).receiveResult(new Intent(Intent.ACTION_VIEW), Activity.RESULT_OK, null);
        List<String> answers = logs(MainActivity.TAG);
        assertEquals(2, answers.size());
        assertEquals("onCancel", answers.get(0));
        assertTrue(answers.get(1).startsWith("onError"));
    }

    @Test
    public void moreGameOpensTheMoreGamesScreen() {
        MainActivity.moreGame();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(more.isShowing());
        assertEquals("更多游戏", shadowOf(more).getTitle());
    }

    @Test
    public void exitCancelKeepsTheGameRunning() {
        MainActivity.onCocosExit();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's button dismisses it through a message on the main looper, so the looper is
        // run before the check.
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        // Cancel goes to ExitCallBack.cancel, and the activity must keep running after it.
        assertFalse(activity.isFinishing());
    }
}
