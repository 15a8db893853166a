/*
 * Tests for Pay_Parser. The first test SAX-parses the test resource pay.xml and checks the price
 * tiers, the option groups, and the key and code entries the parse adds to Utils' static lists.
 * The second test sets each SIM operator in turn, re-runs AppInfo.init, and checks that per-item
 * Remove and list-wide RemoveMobile keep the same payment types in input order. Both tests depend
 * on process-wide static state in Utils, so the order of setup inside each test matters.
 */
package com.elnovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.elnovex.utils.Utils;
import com.elnovex.zpay.info.Pay_Money_Info;
import com.elnovex.zpay.info.Pay_SUPER;
import com.elnovex.zpay.info.Pay_Type_Info;
import com.elnovex.zpay.info.ZPay_Object;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Pay_ParserTest {
	@Test
	public void parsesPayConfig() throws Exception {
		// The parse fills Utils' static lists, which outlive a single test, so they are cleared
		// first to make the size checks exact.
		Utils.keyID_Infos.clear();
		Utils.code_Infos.clear();
		Pay_Parser parser = new Pay_Parser();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(getClass().getResourceAsStream("/pay.xml"), parser);

		Pay_Money_Info money = parser.getLists().get(0);
		assertEquals(1, parser.getLists().size());
		assertEquals("3 60来豆 60 66 6 1", money.getPay_money_Ver() + " " + money.getPay_money_Des() + " "
				+ money.getPay_money_Ld() + " " + money.getPay_money_Ld2() + " "
				+ money.getPay_money_Price() + " " + money.getPay_money_ST());
		// types renders each entry as "code text" in list order, which follows the XML.
		assertEquals("[1 移动短信, 11 电信短信, 5 支付宝]", types(money.getType_list()));
		Pay_SUPER op = parser.getSlists().get(0);
		assertEquals(1, parser.getSlists().size());
		// val2 is the only int field, so its 12 prints without conversion while the rest are
		// strings.
		assertEquals("10 1 4008 100 100金币 2 0 10 12", op.getRmb() + " " + op.getSt() + " "
				+ op.getKefu() + " " + op.getCoin() + " " + op.getCoindes() + " "
				+ op.getCointype() + " " + op.getIdx() + " " + op.getVal() + " " + op.getVal2());
		assertEquals("[2 联通短信, 12 爱游戏]", types(op.getType_list()));

		assertEquals(1, Utils.keyID_Infos.size());
		// assertSame shows get_PayKey returns the stored object itself, so changes to it affect
		// Utils.keyID_Infos.
		assertSame(Utils.keyID_Infos.get(0), Utils.get_PayKey("12"));
		ZPay_Object.KeyID_Info key = Utils.get_PayKey("12");
		assertEquals("来游戏 c1 k1 a1", key.GNAME + " " + key.CID + " " + key.AKEY + " " + key.AID);
		// The sample has no key of type "11", so the lookup falls through to null.
		assertEquals(null, Utils.get_PayKey("11"));
		assertEquals(1, Utils.code_Infos.size());
		ZPay_Object.Code_Info code = Utils.code_Infos.get(0);
		assertEquals("001 002 6 12", code.CODE + " " + code.CODE2 + " " + code.PRICE + " " + code.TYPE);
	}

	@Test
	public void dropsPayTypesTheCarrierCannotTake() {
		// Each row pairs a SIM operator with the types expected to survive. 46000 keeps 5 and 1,
		// 46001 keeps 5, 2 and 13, 46003 keeps 5, 11 and 12, and no SIM keeps only 5.
		String[][] cases = { { "46000", "[5 a, 1 a]" }, { "46001", "[5 a, 2 a, 13 a]" },
				{ "46003", "[5 a, 11 a, 12 a]" }, { "", "[5 a]" } };
		// The same six codes are tried for every carrier, in this order, which is also the order
		// the expected strings use.
		int[] all = { 5, 1, 2, 13, 11, 12 };
		Context context = RuntimeEnvironment.getApplication();
		for (String[] c : cases) {
			// AppInfo caches the carrier name at init, so the operator must be set before init is
			// called again for each case.
			shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator(c[0]);
			Utils.AppInfo.init(context, "g1");
			Pay_Parser parser = new Pay_Parser();
			List<Pay_Type_Info> list = new ArrayList<Pay_Type_Info>();
			String kept = "[";
			for (int t : all) {
				Pay_Type_Info info = new Pay_Type_Info();
				info.setPay_Type_Info("a");
				info.setPay_Type_Type(t);
				list.add(info);
				// Builds the kept string from items where Remove gives 0, using the same format as
				// types. That lets one expected value check both Remove per item and RemoveMobile
				// on the whole list.
				if (parser.Remove(info) == 0)
					kept += (kept.length() > 1 ? ", " : "") + t + " a";
			}
			// RemoveMobile edits the list in place, and types reads the result afterwards.
			parser.RemoveMobile(list);
			assertEquals(c[0], c[1], types(list));
			assertEquals(c[0], c[1], kept + "]");
		}
	}

	/**
	 * Formats "code text" pairs as a bracketed, comma-separated list, e.g. "[5 a, 1 a]".
	 */
	private static String types(List<Pay_Type_Info> list) {
		List<String> s = new ArrayList<String>();
		for (Pay_Type_Info info : list)
			s.add(info.getPay_Type_Type() + " " + info.getPay_Type_Info());
		return s.toString();
	}
}
