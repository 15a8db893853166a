/*
 * Two plain public-field records, a payment key and a code entry, each tagged by TYPE.
 */
package com.elnovex.zpay.info;

public class ZPay_Object {
	public static class KeyID_Info {
		public String GNAME, CID, AKEY, AID, TYPE;
	}

	public static class Code_Info {
		public String CODE, CODE2, PRICE, TYPE;
	}
}
