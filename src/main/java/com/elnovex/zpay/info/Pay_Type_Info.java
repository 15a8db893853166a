/*
 * Pairs a payment type's display text with its numeric code, e.g. 5 with 支付宝 in the test data; the
 * code defaults to 0.
 */
package com.elnovex.zpay.info;

// 支付方式实体
public class Pay_Type_Info {
	private String pay_Type_Info;
	private int pay_Type_Type;

	public String getPay_Type_Info() { return pay_Type_Info; }
	public void setPay_Type_Info(String v) { pay_Type_Info = v; }
	public int getPay_Type_Type() { return pay_Type_Type; }
	public void setPay_Type_Type(int v) { pay_Type_Type = v; }
}
