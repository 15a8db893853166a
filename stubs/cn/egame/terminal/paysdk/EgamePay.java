// 替身：游戏所链接的支付 SDK（计费），此处得不到。它不收款：记下要付的参数，总是回答未付。
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	// 替身自己的错误码：未付款
	public static final int ERROR_NOT_PAID = -1;

	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		// Calls the listener at once, on the caller's thread, before pay returns, whereas the real
		// SDK reports back only after its own payment screen closes.
		listener.payFailed(params, ERROR_NOT_PAID);
	}
}
