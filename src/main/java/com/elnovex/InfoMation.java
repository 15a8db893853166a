/*
 * Central holder of the constants used by the payment, update and login code: server endpoints for
 * orders, carrier and card charging, payment notifications, update checks and login, plus folder
 * paths on external storage. Every field is static, so each value is fixed when the class is first
 * loaded. The storage paths are read from Environment at that moment.
 */
package com.elnovex;

import android.os.Environment;

import com.elnovex.utils.Utils;

public class InfoMation {
	public static boolean LOG_TYPE = false;
	// 设置 unity 调用指定类名
	public static String UNITT_CLASS_NAME = ".UnityPlayerNativeActivity";

	public static String URL_YINLIAN = "http://www.game-portal.example/mobile/charge_mobile/"
			+ "bankChargeStart20140109.html";

	// 获取游戏数据
	public static final String URL_GAME = "http://pub.game-portal.example/"
			+ "Public/LbsGameXml/get_game_xml.php";

	public static final String URL_CARD = "http://www.game-portal.example/mobile/"
			+ "ChargeMobile/cardChargeOpr20140606";

	public static final String URL_OrderIDpost = "http://www.game-portal.example/"
			+ "frontend/aigame/addorders.html";

	// 联通
	public static final String URL_UNICOMpost = "http://www.game-portal.example/"
			+ "mobile/charge/unitordershopadd.html";

	// 联通返回地址
	public static final String URL_UNICOMres = "http://www.game-portal.example/"
			+ "mobile/charge/unitBackshop.html";

	// 神州付返回地址
	public static final String URL_SZFres = "http://www.game-portal.example/"+
			"mobile/chargeMobile/szfnotify.html";

	// 支付宝返回地址
	public static final String URL_ZFBres = "http://www.game-portal.example/"
			+ "mobile/chargeMobile/alipayMobileNotify";

	/**
	 * 检测更新
	 */
	public static final String[] URL_CHEACK_VIESON = {
			"http://hall.game-hall.example/game/update/update.php",
			"http://hall1.game-hall.example/game/update/update.php",
			"http://hall.game-lobby.example/game/update/update.php",
			"http://hall1.game-lobby.example/game/update/update.php" };

	/**
	 * Holds the same four hosts as the update-check list, but with the other domain's hosts listed
	 * first.
	 */
	public static final String[] URL_LOGIN = {
			"http://hall.game-lobby.example/game/login/tsplogin.php",
			"http://hall1.game-lobby.example/game/login/tsplogin.php",
			"http://hall.game-hall.example/game/login/tsplogin.php",
			"http://hall1.game-hall.example/game/login/tsplogin.php" };

	public static final String SD_PATH_ROOT = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/";

	public static final String SD_PATH_LAIYOUXI = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/laiyouxi/";

	/**
	 * This is the per-app subfolder under the shared folder. Utils.AppInfo.getSDpath() is called
	 * only once, at class load, and whatever it returns then is kept for the life of the process.
	 */
	public static final String SD_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/laiyouxi/"
			+ Utils.AppInfo.getSDpath();

	/**
	 * Pictures go in the shared folder, not the per-app SD_PATH. SD_PATH_APP below uses the
	 * per-app folder.
	 */
	public static final String SD_PATH_PIC = SD_PATH_LAIYOUXI + "pic/";

	public static final String SD_PATH_APP = SD_PATH + "app/";
}
