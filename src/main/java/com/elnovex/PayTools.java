/*
 * Holds one shared payment key record in a static field; it stays null until assigned.
 */
package com.elnovex;

import com.elnovex.zpay.info.ZPay_Object;

public class PayTools {
	public static ZPay_Object.KeyID_Info key_Info;
}
