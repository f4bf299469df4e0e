/*
 * Connects the Cocos2d-x game to Java-side services: QQ sharing, egame payment, the "more games"
 * list and the exit dialog. onCreate stores this activity in static fields and initializes Tencent
 * and EgamePay. The static methods, called from native game code, then reach the SDKs through
 * those fields, so they rely on onCreate having run first. Payment outcomes go back to native code
 * through paySucceed.
 */
package cn.lorrador.waterwars.egame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {

	
	public Context context=null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new Tencent instance replaces the static one each time onCreate runs; the share and
        // result methods use whichever instance was created last.
        tencent = Tencent.createInstance(APP_ID, getApplicationContext());
		// Every static entry point dereferences thisActivity, so a call made before this
		// assignment fails with a NullPointerException.
		thisActivity=this;
		context = this;

        EgamePay.init(this);
    }
    
    public static final String TAG = "MainActivity";
    
    static Tencent tencent;
    private static final String APP_URL = "http://www.studio.example/share/index.html";
    private static final String APP_ID = "YOUR_QQ_APP_ID";
	static Activity activity =  null;
	static Activity thisActivity;
	/**
	 * The listener only logs, so native code gets no report of whether a share succeeded, failed
	 * or was cancelled.
	 */
	static IUiListener qqShareListener = new IUiListener() {
	    @Override
	    public void onCancel() {
	    	Log.v(TAG, "onCancel");
	    }
	    @Override
	    public void onError(UiError e) {
	    	Log.v(TAG, "onError" + e.errorMessage + "e");
	    }
	    @Override
	    public void onComplete(Object response) {
	    	Log.v(TAG, "onComplete");
	    }
	};

	public final static String shareTitle = "水滴物语~快来帮我回家吧~";
	public final static String shareContent = "小水滴回家路上坎坷曲折的大冒险~";
	
	public static void sendNewsMessageWithNetworkImage() {
		Log.v(TAG, "sendNewsMessageWithNetworkImage");
     	// The bundle keys are the names shareToQQ reads; title and targetUrl are required, summary
     	// is optional.
     	final Bundle params = new Bundle();
     	params.putString("title", shareTitle);//必填
    	params.putString("targetUrl", APP_URL );//必填
    	params.putString("summary", shareContent);//选填
    	params.putString("imageUrl",
    			"http://assets.studio.example/icon.png");
		doShareToQQ(params);
	}

	private static void doShareToQQ(Bundle params) {
		// 未单独指定分享用的Activity时，使用当前Activity
		Activity target = activity != null ? activity : thisActivity;
		tencent.shareToQQ(target, params, qqShareListener);
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(tencent != null)
    	{
    		// Forwarding the result lets the Tencent SDK finish the share and call
    		// qqShareListener.
    		tencent.onActivityResult(requestCode, resultCode, data);
    	}
    }
    
    //调用“更多游戏”方法进入游戏列表界面
    public static void moreGame() {
		// Work is posted to the UI thread because the caller may be on another thread, such as the
		// game's render thread, and the SDK shows UI.
		thisActivity.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				System.out.println("调用更多游戏");//调试信息
				CheckTool.more(thisActivity);
			}
		});    	
	}

    public static void onCocosExit(){
		thisActivity.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				System.out.println("Cpp call java to exit.");//调试信息
				// Confirming ends the whole process with System.exit(0); cancelling leaves the
				// game running.
				CheckTool.exit(thisActivity, new ExitCallBack() {
	                @Override
	                public void exit() {
	                	System.out.println("终止线程.");//调试信息
	                    System.exit(0); 
	                }
	                @Override
	                public void cancel() {
	                	//这个就直接取消了，不做动作
	                   
	                }
	            });
			}
		});    	
    }

    public static void dopay(final int itemId,final int delegateId){
        HashMap<String,String> payParams = new HashMap<String,String>();
        // The alias is built from the item id, so itemId 5 becomes "TOOL5".
        payParams.put("toolsAlias", "TOOL" + itemId);
        System.out.println("购买物品" + itemId);
        // Each callback captures itemId and delegateId so the native side can match the result to
        // its request; payFailed's errorInt is not forwarded.
        EgamePay.pay(thisActivity, payParams, new EgamePayListener(){
            @Override
            public void paySuccess(Map<String,String> params){
                //支付成功
            	paySucceed(1,itemId,delegateId);//成功回调
            }
            @Override
            public void payFailed(Map<String,String> params,int errorInt){
                //支付失败
        		paySucceed(2,itemId,delegateId);//失败回调
            }
            @Override
            public void payCancel(Map<String,String> params){
                	//支付取消
        		paySucceed(3,itemId,delegateId);//取消回调
            }
        });
    }

    //第一个参数代表支付状态，1代表成功，2代表失败，3代表取消
    public static  native void paySucceed(int status,int itemId,int delegateId);//支付成功、失败和取消的回调
}
