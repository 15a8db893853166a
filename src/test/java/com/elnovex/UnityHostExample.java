/*
 * A runnable example rather than an assertion test. It drives the library the way a host game
 * would, with Robolectric standing in for the phone, and prints each result. System properties
 * gid, sim, xml, uid, paytype, price and cointype override the defaults. The steps run in order:
 * carrier setup, then parsing and carrier filtering of every tier and group, a payment, more
 * games, and the exit dialog cancelled. Unlike PayMentTest, it starts no PortalServer and sets no
 * proxy, so the order request goes wherever the JVM's own network settings send it.
 */
package com.elnovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.elnovex.utils.Utils;
import com.elnovex.zpay.info.Pay_Money_Info;
import com.elnovex.zpay.info.Pay_SUPER;
import com.elnovex.zpay.info.Pay_Type_Info;

import java.io.File;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// 示例：替 Unity 游戏调用本库，Robolectric 扮演手机。参数见 README。
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		// Defaults to "g1" when -Dgid is not given, and the same gid is passed to both
		// AppInfo.init and PayMent.start.
		String gid = System.getProperty("gid", "g1");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activity.getSystemService(TelephonyManager.class))
				.setSimOperator(System.getProperty("sim", "46003"));
		Utils.AppInfo.init(activity, gid);
		System.out.println("运营商: " + Utils.AppInfo.getProvidersName());

		Pay_Parser parser = new Pay_Parser();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(
				new File(System.getProperty("xml", "src/test/resources/pay.xml")), parser);
		for (Pay_Money_Info m : parser.getLists()) {
			// RemoveMobile filters the tier's own list in place, so the line printed next shows
			// only the types the carrier can take.
			parser.RemoveMobile(m.getType_list());
			System.out.println("money " + m.getPay_money_Price() + "元 "
					+ m.getPay_money_Des() + ": " + names(m.getType_list()));
		}
		for (Pay_SUPER s : parser.getSlists()) {
			parser.RemoveMobile(s.getType_list());
			System.out.println("opmoney " + s.getRmb() + "元 " + s.getCoindes() + ": "
					+ names(s.getType_list()));
		}

		// Integer.getInteger reads the property as an int and falls back to the given default. The
		// sp argument is always "" here.
		PayMent.start(activity, System.getProperty("uid", "u1"), "", gid,
				Integer.getInteger("paytype", 12), Integer.getInteger("price", 6),
				Integer.getInteger("cointype", 1));
		// The same wait as in PayMentTest: up to about 5 s, idling the main looper so the
		// background reply can reach its handler and show a toast.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("pay: " + ShadowToast.getTextOfLatestToast());

		PayMent.AiYouXi_MoreGame(activity);
		// The more-games stub shows a toast, so the latest toast is now "更多游戏" rather than the
		// payment result.
		System.out.println("more game: " + ShadowToast.getTextOfLatestToast());

		PayMent.AiYouXi_Exit(activity);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// shadowOf(dialog).getMessage() reads the message text the exit stub set.
		System.out.println("exit: " + shadowOf(dialog).getMessage() + " -> 取消");
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the negative button runs ExitCallBack.cancel, this prints false when the activity
		// was not told to finish.
		System.out.println("finishing: " + activity.isFinishing());
	}

	/**
	 * Joins entries as "text(code) " with a trailing space, e.g. "支付宝(5) ".
	 */
	private static String names(List<Pay_Type_Info> list) {
		String s = "";
		for (Pay_Type_Info info : list)
			s += info.getPay_Type_Info() + "(" + info.getPay_Type_Type() + ") ";
		return s;
	}
}
