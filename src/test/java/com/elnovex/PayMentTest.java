/*
 * Robolectric tests of PayMent.start, order-id parsing and the exit and more-games calls, all run
 * against the stubs. The payment test starts PortalServer on a free port and routes HTTP through
 * it as a proxy, so the order post lands there. It captures stdout to read the order line the
 * server prints, then checks that the stub SDK's failure toast appears and that the server's order
 * id reached the SDK call. The exit test checks that pressing cancel neither leaves the dialog
 * open nor finishes the activity.
 */
package com.elnovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.elnovex.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class PayMentTest {
	@Test
	public void startOrdersAtPortalAndPays() throws Exception {
		// Binding port 0 lets the OS pick a free port, and closing the socket right away leaves
		// that port for PortalServer to bind.
		ServerSocket free = new ServerSocket(0);
		String port = free.getLocalPort() + "";
		free.close();
		PortalServer.main(new String[] { port });
		// With the JVM HTTP proxy set to the stub server, every plain http request is sent to
		// PortalServer, whatever host the URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// PortalServer prints its order line from its own handler thread, so stdout is swapped
		// before the payment starts. Autoflush is on so the text reaches out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		try {
			PayMent.start(activity, "u1", "sp", "g1", 12, 6, 1);
			// Polls for up to 500 × 10 ms, about 5 s. Each round drains the main looper so that
			// messages posted from the background post thread are delivered, and the loop stops
			// once any toast appears.
			for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			System.setOut(stdout);
			System.clearProperty("http.proxyHost");
		}
		// The EgamePay stub always reports ERROR_NOT_PAID (-1), so the expected text is "支付失败-1".
		assertEquals("支付失败" + EgamePay.ERROR_NOT_PAID, ShadowToast.getTextOfLatestToast());
		String order = out.toString("UTF-8").trim();
		// PortalServer stores the form in a TreeMap, so the fields print sorted by key. The call
		// arguments u1, g1, 6 and 1 come back as uid, gameid, val and ctype, and "sp" and 12 are
		// not sent as fields.
		assertTrue(order, order.endsWith(" {ctype=1, gameid=g1, uid=u1, val=6}"));
		String paid = ShadowLog.getLogsForTag("EgamePay").get(0).msg;
		// The second word of the order line is the id, e.g. "g1-u1-1". The first EgamePay log must
		// carry it as cpParams, which shows that the id parsed from the reply was passed on to
		// payment.
		assertTrue(paid, paid.contains("cpParams=" + order.split(" ")[1] + ","));
	}

	@Test
	public void orderIdIsEmptyWhenAnswerIsNotJson() {
		assertEquals("", Utils.getUNICON_Json("<html>500</html>"));
	}

	@Test
	public void exitAsksAndMoreGamesOpens() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The CheckTool stub shows an AlertDialog whose negative button "取消" calls
		// ExitCallBack.cancel.
		PayMent.AiYouXi_Exit(activity);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The button click dismisses the dialog through a posted message, so the looper must idle
		// before isShowing turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		PayMent.AiYouXi_MoreGame(activity);
		// The more() stub only shows the toast "更多游戏", so this text shows that it was called.
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}
}
