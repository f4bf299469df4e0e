// Stand-in for the carrier's more-games and exit service (not rebuilt): both show a plain dialog.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CheckTool {
    public static void more(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("更多游戏")
                .setMessage("更多精彩游戏，敬请期待")
                .setPositiveButton("返回", null)
                .show();
    }

    public static void exit(Activity activity, final ExitCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.exit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.cancel();
                    }
                })
                .show();
    }
}
