/*
 * Static helpers for logging, order ids, payment-key lookup and SIM carrier detection. Utils.Log
 * and Log2 write only when InfoMation.LOG_TYPE is true, while Toast always shows. keyID_Infos and
 * code_Infos are process-wide lists that nothing here clears, which is why tests clear them before
 * parsing. AppInfo keeps the game id and a carrier name in static fields that only init sets, so
 * getGid, getProvidersName and getSDpath return empty strings until init runs.
 */
package com.elnovex.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.elnovex.InfoMation;
import com.elnovex.zpay.info.ZPay_Object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class Utils {
	/**
	 * get_PayKey scans this list in insertion order, so when two entries share a TYPE the first
	 * one added wins.
	 */
	public static List<ZPay_Object.KeyID_Info> keyID_Infos = new ArrayList<ZPay_Object.KeyID_Info>();
	public static List<ZPay_Object.Code_Info> code_Infos = new ArrayList<ZPay_Object.Code_Info>();

	public static void Log(String tag, String msg) {
		if (InfoMation.LOG_TYPE)
			android.util.Log.i(tag, msg);
	}

	/**
	 * Shows a toast rather than writing to logcat, so it needs a Context and a thread with a
	 * Looper, which Toast.makeText requires.
	 */
	public static void Log2(Context context, String msg) {
		if (InfoMation.LOG_TYPE)
			Toast(context, msg);
	}

	public static void Toast(Context context, String msg) {
		android.widget.Toast.makeText(context, msg,
				android.widget.Toast.LENGTH_SHORT).show();
	}

	// 从下单的返回中取订单号，不是 JSON 时返回 ""
	public static String getUNICON_Json(String json) {
		try {
			// optString gives "" when the key is absent, and the catch turns non-JSON text into
			// "", e.g. "<html>500</html>" gives "".
			return new JSONObject(json).optString("orderid");
		} catch (Exception e) {
			return "";
		}
	}

	public static ZPay_Object.KeyID_Info get_PayKey(String type) {
		for (ZPay_Object.KeyID_Info info : keyID_Infos) {
			// Calling type.equals means a null type throws, while an entry whose TYPE is null
			// simply never matches.
			if (type.equals(info.TYPE))
				return info;
		}
		return null;
	}

	public static class AppInfo {
		private static String gid = "";
		private static String providersName = "";

		public static void init(Context context, String gid) {
			AppInfo.gid = gid;
			// getSimOperator returns the MCC plus MNC digits, or an empty string when no SIM is
			// ready.
			String op = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
			// For example, "46001" gives 中国联通. An empty or unlisted code falls through to the
			// final else and resets the name to "", so re-running init without a SIM clears an
			// earlier name.
			if (Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(op))
				providersName = "中国移动";
			else if (Arrays.asList("46001", "46006", "46009").contains(op))
				providersName = "中国联通";
			else if (Arrays.asList("46003", "46005", "46011").contains(op))
				providersName = "中国电信";
			else
				providersName = "";
		}

		public static String getGid() {
			return gid;
		}

		public static String getProvidersName() {
			return providersName;
		}

		// 游戏在 laiyouxi/ 下的目录
		public static String getSDpath() {
			// For example, gid "g1" gives "g1/", and an empty gid gives "" so no stray slash is
			// added. If init stored a null gid, this line throws.
			return gid.equals("") ? "" : gid + "/";
		}
	}
}
