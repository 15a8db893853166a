/*
 * Plain bean for one price tier: a version, a description, two Ld amounts, a price and ST, all
 * kept as unparsed strings, plus the payment types offered for that tier. No values are checked or
 * converted, so with the test data the price is the string "6" and the description is "60来豆".
 * Every field is null until its setter runs. getType_list returns the stored list itself, so
 * removing types through it changes this tier.
 */
package com.elnovex.zpay.info;

import java.util.ArrayList;

// 钱数实体
public class Pay_Money_Info {
	private String pay_money_Ver, pay_money_Des, pay_money_Ld, pay_money_Ld2,
			pay_money_Price, pay_money_ST;
	private ArrayList<Pay_Type_Info> type_list;

	public String getPay_money_Ver() { return pay_money_Ver; }
	public void setPay_money_Ver(String v) { pay_money_Ver = v; }
	public String getPay_money_Des() { return pay_money_Des; }
	public void setPay_money_Des(String v) { pay_money_Des = v; }
	public String getPay_money_Ld() { return pay_money_Ld; }
	public void setPay_money_Ld(String v) { pay_money_Ld = v; }
	public String getPay_money_Ld2() { return pay_money_Ld2; }
	public void setPay_money_Ld2(String v) { pay_money_Ld2 = v; }
	public String getPay_money_Price() { return pay_money_Price; }
	public void setPay_money_Price(String v) { pay_money_Price = v; }
	public String getPay_money_ST() { return pay_money_ST; }
	public void setPay_money_ST(String v) { pay_money_ST = v; }
	public ArrayList<Pay_Type_Info> getType_list() { return type_list; }
	public void setType_list(ArrayList<Pay_Type_Info> v) { type_list = v; }
}
