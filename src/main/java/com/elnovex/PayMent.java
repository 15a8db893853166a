/*
 * Starts a charge. start records the activity, initialises app info for the game id and builds a
 * Handler, then posts an order request on a background Thread_Post. When the String result arrives
 * through that Handler, the order id is extracted and passed to EgamePay, whose callbacks only
 * show toasts. The exit and more-games dialogs are shown on the UI thread.
 */
package com.elnovex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.elnovex.utils.Utils;
import com.elnovex.zpay.info.ZPay_Object;
import com.elnovex.zpay.thread.Thread_Post;

import java.util.HashMap;
import java.util.Map;

public class PayMent {
	static final int THREAD_WOYX_START = 10001;
	static final int THREAD_AIYOUXI_START = 10002;
	static Activity activity;
	static ZPay_Object.Code_Info code;

	@SuppressLint("HandlerLeak")
	public static void start(Activity activity, String Uid, String Sp,
			String Gid, int Paytype, int Price,int CoinType) {
		final String des = "来游戏" + Price + "元来豆";
		PayMent.activity = activity;
		Utils.AppInfo.init(activity, Gid);
		// A new Handler is built on every call and bound to the calling thread's Looper, so start
		// must run on a thread that has one, such as the UI thread. Each instance captures its own
		// Price and des, so a result is paid at the price of the call that posted it.
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case THREAD_AIYOUXI_START:
				{
					// Takes the String that Thread_Post delivers in msg.obj and parses it into the
					// order id sent as cpParams.
					String orderid = Utils.getUNICON_Json((String) msg.obj);
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsPrice", Price+"");// 道具价格，单位元
					payParams.put("cpParams", orderid);// cp订单信息，CP自定义
					payParams.put("toolsDesc", des);// 道具描述
					EgamePay.pay(activity, payParams, new EgamePayListener() {
						@Override
						public void paySuccess(Map<String, String> params) {
							// 支付成功逻辑处理
							Utils.Toast(activity, "支付成功");
						}

						@Override
						public void payFailed(Map<String, String> params,
								int errorInt) {
							// 支付失败逻辑处理
							Utils.Toast(activity, "支付失败" + errorInt);
						}

						@Override
						public void payCancel(Map<String, String> params) {
							// 支付取消逻辑处理
							Utils.Toast(activity, "支付取消");
						}
					});
					break;
				}

				default:
					break;
				}
			}

		};
		Utils.Log("pay_Show", "支付的价格:" + Price);
		Utils.Log2(activity, "支付的价格:" + Price);
		// Both branches do the same thing, so every Paytype, whether 12 or not, goes through
		// pay_AiYouXi.
		switch (Paytype) {
		case 12: {
			pay_AiYouXi(Uid, Price,CoinType);
			break;
		}
		default: {
			pay_AiYouXi(Uid, Price,CoinType);
			break;
		}
		}
	}

	static private Handler handler;

	/**
	 * start must have run first, because handler is assigned there and passed to Thread_Post as
	 * the target for the result.
	 */
	public static void pay_AiYouXi(String Uid, int Price,int CoinType) {
		PayTools.key_Info = Utils.get_PayKey("12");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Uid);
		map.put("val", Price + "");
		map.put("gameid", Utils.AppInfo.getGid() + "");
		map.put("ctype", CoinType + "");
		new Thread_Post(handler, InfoMation.URL_OrderIDpost, map,
				THREAD_AIYOUXI_START).start();

	}

	public static void AiYouXi_Exit(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.exit(activity, new ExitCallBack() {
					@Override
					public void exit() {
						// Finishes the activity, then ends the whole process with status 0. cancel
						// does nothing, so the game keeps running.
						activity.finish();
						System.exit(0);
					}

					@Override
					public void cancel() {

					}
				});
			}
		});

	}

	public static void AiYouXi_MoreGame(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Utils.Log2(activity, "AiYouXi_MoreGame");
				CheckTool.more(activity);
			}
		});
	}
}
