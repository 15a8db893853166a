/*
 * Bean for a group of payment options: rmb, st, kefu, coin, its description and type, idx and val
 * as strings, val2 as an int, and a list of payment types. val2 is the only numeric field, so it
 * defaults to 0 while the string fields default to null. Nothing is parsed or checked.
 * getType_list hands out the stored list, so filtering entries out of it changes this group in
 * place.
 */
package com.elnovex.zpay.info;

import java.util.ArrayList;

// 支付方式组实体
public class Pay_SUPER {
	private String rmb, st, kefu, coin, coindes, cointype, idx, val;
	private int val2;
	private ArrayList<Pay_Type_Info> type_list;

	public String getRmb() { return rmb; }
	public void setRmb(String v) { rmb = v; }
	public String getSt() { return st; }
	public void setSt(String v) { st = v; }
	public String getKefu() { return kefu; }
	public void setKefu(String v) { kefu = v; }
	public String getCoin() { return coin; }
	public void setCoin(String v) { coin = v; }
	public String getCoindes() { return coindes; }
	public void setCoindes(String v) { coindes = v; }
	public String getCointype() { return cointype; }
	public void setCointype(String v) { cointype = v; }
	public String getIdx() { return idx; }
	public void setIdx(String v) { idx = v; }
	public String getVal() { return val; }
	public void setVal(String v) { val = v; }
	public int getVal2() { return val2; }
	public void setVal2(int v) { val2 = v; }
	public ArrayList<Pay_Type_Info> getType_list() { return type_list; }
	public void setType_list(ArrayList<Pay_Type_Info> v) { type_list = v; }
}
