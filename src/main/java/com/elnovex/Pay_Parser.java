/*
 * SAX handler that turns a payment-configuration XML into in-memory objects. Each opmoney element
 * becomes a Pay_SUPER holding the stype entries nested in it, and each money element becomes a
 * Pay_Money_Info holding its type entries. The object being built and its child list live in
 * fields between startElement and endElement. pinfo and c elements go straight into the static
 * lists Utils.keyID_Infos and Utils.code_Infos, and each c is tagged with the type of the latest
 * pinfo before it. Remove and RemoveMobile then filter payment types by the device's provider
 * name.
 */
package com.elnovex;

import com.elnovex.utils.Utils;
import com.elnovex.zpay.info.Pay_Money_Info;
import com.elnovex.zpay.info.Pay_SUPER;
import com.elnovex.zpay.info.Pay_Type_Info;
import com.elnovex.zpay.info.ZPay_Object;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Pay_Parser extends DefaultHandler {
	private ArrayList<Pay_SUPER> slists;
	private ArrayList<Pay_Money_Info> lists;
	/**
	 * Holds the type of the most recent pinfo and stays "" until one is seen, so c elements that
	 * come before any pinfo get that initial value as TYPE.
	 */
	private String keyid_type = "";
	private String ver;

	Pay_SUPER pay_SUPER = null;
	// 钱数实体
	Pay_Money_Info pay_Money_Info = null;
	// 支付方式组实体
	ArrayList<Pay_Type_Info> stype_list = null;
	// 支付方式实体
	ArrayList<Pay_Type_Info> type_list = null;

	@Override
	public void startDocument() throws SAXException {
		slists = new ArrayList<Pay_SUPER>();
		lists = new ArrayList<Pay_Money_Info>();
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attr) throws SAXException {
		// Elements are matched by localName, which SAX fills in only when the parser is
		// namespace-aware. With an empty localName, no branch matches.
		if (localName.equals("root")) {
			for (int i = 0; i < attr.getLength(); i++) {

				if (attr.getLocalName(i).equals("ver")) {
					ver = attr.getValue(i);
				}
			}
		} else if (localName.equals("opmoney")) {
			// The object is created on the first opmoney and cleared in endElement, so each
			// opmoney starts with a fresh object.
			if (pay_SUPER == null) {
				pay_SUPER = new Pay_SUPER();
			}
			for (int i = 0; i < attr.getLength(); i++) {
				// Unknown attributes are ignored. val2 goes through Integer.parseInt, so a
				// non-numeric value throws NumberFormatException and stops the parse.
				if (attr.getLocalName(i).equals("rmb"))
					pay_SUPER.setRmb(attr.getValue(i));
				else if (attr.getLocalName(i).equals("st"))
					pay_SUPER.setSt(attr.getValue(i));
				else if (attr.getLocalName(i).equals("kefu"))
					pay_SUPER.setKefu(attr.getValue(i));
				else if (attr.getLocalName(i).equals("coin"))
					pay_SUPER.setCoin(attr.getValue(i));
				else if (attr.getLocalName(i).equals("coindes"))
					pay_SUPER.setCoindes(attr.getValue(i));
				else if (attr.getLocalName(i).equals("cointype"))
					pay_SUPER.setCointype(attr.getValue(i));
				else if (attr.getLocalName(i).equals("idx"))
					pay_SUPER.setIdx(attr.getValue(i));
				else if (attr.getLocalName(i).equals("val"))
					pay_SUPER.setVal(attr.getValue(i));
				else if (attr.getLocalName(i).equals("val2"))
					pay_SUPER.setVal2(Integer.parseInt(attr.getValue(i)));
			}
		} else if (localName.equals("stype")) {
			if (stype_list == null) {
				stype_list = new ArrayList<Pay_Type_Info>();
			}
			Pay_Type_Info payTypeInfo = new Pay_Type_Info();
			for (int i = 0; i < attr.getLength(); i++) {
				// An entry joins stype_list only when its t attribute is read. n may come before
				// or after t, because the same object is updated by reference. An stype without t
				// is dropped.
				if (attr.getLocalName(i).equals("n"))
					payTypeInfo.setPay_Type_Info(attr.getValue(i));
				else if (attr.getLocalName(i).equals("t")) {
					payTypeInfo.setPay_Type_Type(Integer.parseInt(attr
							.getValue(i)));
					stype_list.add(payTypeInfo);
				}
			}
		} else if (localName.equals("money")) {
			if (pay_Money_Info == null)
				pay_Money_Info = new Pay_Money_Info();
			for (int i = 0; i < attr.getLength(); i++) {
				// The version from the root element is copied in only when lddes is present, and
				// it is null if root had no ver attribute.
				if (attr.getLocalName(i).equals("lddes")) {
					pay_Money_Info.setPay_money_Ver(ver);
					pay_Money_Info.setPay_money_Des(attr.getValue(i));
				} else if (attr.getLocalName(i).equals("ld2"))
					pay_Money_Info.setPay_money_Ld2(attr.getValue(i));
				else if (attr.getLocalName(i).equals("ld"))
					pay_Money_Info.setPay_money_Ld(attr.getValue(i));
				else if (attr.getLocalName(i).equals("rmb"))
					pay_Money_Info.setPay_money_Price(attr.getValue(i));
				else if (attr.getLocalName(i).equals("st"))
					pay_Money_Info.setPay_money_ST(attr.getValue(i));
			}
		} else if (localName.equals("type")) {
			if (type_list == null)
				type_list = new ArrayList<Pay_Type_Info>();
			Pay_Type_Info payTypeInfo = new Pay_Type_Info();
			for (int i = 0; i < attr.getLength(); i++) {
				// Same rule as stype: the entry joins type_list only when t is read.
				if (attr.getLocalName(i).equals("n"))
					payTypeInfo.setPay_Type_Info(attr.getValue(i));
				else if (attr.getLocalName(i).equals("t")) {
					payTypeInfo.setPay_Type_Type(Integer.parseInt(attr
							.getValue(i)));
					type_list.add(payTypeInfo);
				}
			}
		} else if (localName.equals("pinfo")) {
			// The entry is added to Utils.keyID_Infos when its type attribute is read. Attributes
			// after type still land on it by reference. This handler never clears that list, so
			// repeated parses append to it.
			ZPay_Object.KeyID_Info keyid_info = new ZPay_Object.KeyID_Info();
			for (int i = 0; i < attr.getLength(); i++) {
				if (attr.getLocalName(i).equals("gname")) {
					keyid_info.GNAME = attr.getValue(i);
				} else if (attr.getLocalName(i).equals("cid")) {
					keyid_info.CID = attr.getValue(i);
				} else if (attr.getLocalName(i).equals("akey")) {
					keyid_info.AKEY = attr.getValue(i);
				} else if (attr.getLocalName(i).equals("aid")) {
					keyid_info.AID = attr.getValue(i);
				} else if (attr.getLocalName(i).equals("type")) {
					keyid_info.TYPE = attr.getValue(i);
					keyid_type = attr.getValue(i);
					Utils.keyID_Infos.add(keyid_info);
				}
			}
		} else if (localName.equals("c")) {
			ZPay_Object.Code_Info code_info = new ZPay_Object.Code_Info();
			for (int i = 0; i < attr.getLength(); i++) {
				if (attr.getLocalName(i).equals("code")) {
					code_info.CODE = attr.getValue(i);
				} else if (attr.getLocalName(i).equals("code2")) {
					code_info.CODE2 = attr.getValue(i);
				} else if (attr.getLocalName(i).equals("price")) {
					code_info.PRICE = attr.getValue(i);
					// Stamps the code with the current keyid_type. For example, codes listed after
					// a pinfo with type 12 get TYPE 12.
					code_info.TYPE = keyid_type;
					Utils.code_Infos.add(code_info);
				}
			}
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		// Attaches the child list collected since the start tag, which is null if the element had
		// no type children. It then clears both fields so the next money starts fresh.
		if (localName.equals("money")) {
			pay_Money_Info.setType_list(type_list);
			lists.add(pay_Money_Info);
			pay_Money_Info = null;
			type_list = null;
		} else if (localName.equals("opmoney")) {
			pay_SUPER.setType_list(stype_list);
			slists.add(pay_SUPER);
			pay_SUPER = null;
			stype_list = null;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

	}

	/**
	 * Returns the live list, which is null until startDocument has run.
	 */
	public List<Pay_Money_Info> getLists() {
		return lists;
	}

	public List<Pay_SUPER> getSlists() {
		return slists;
	}

	/**
	 * Returns 1 when the type should be hidden for the current provider name, else 0. The first
	 * listed name flags 2, 11, 12 and 13, the second flags 1, 11 and 12, and the third flags 1, 2
	 * and 13. For example, the second name with type 2 returns 0.
	 */
	public int Remove(Pay_Type_Info payTypeInfo) {
		int res = 0;
		if (Utils.AppInfo.getProvidersName().equals("中国移动")) {
			if (2 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (13 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (11 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (12 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
		} else if (Utils.AppInfo.getProvidersName().equals("中国联通")) {
			if (1 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (11 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (12 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
		} else if (Utils.AppInfo.getProvidersName().equals("中国电信")) {
			if (1 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (2 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (13 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
		}

		// A separate check, not part of the chain above. A provider name equal to "" flags all
		// five codes: 1, 2, 11, 12 and 13. Any name outside these four cases leaves res at 0.
		if (Utils.AppInfo.getProvidersName().equals("")) {
			if (1 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (2 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (13 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (11 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
			if (12 == payTypeInfo.getPay_Type_Type()) {
				res = 1;
			}
		}
		return res;
	}

	// 按运营商移除不支持的支付方式
	public void RemoveMobile(List<Pay_Type_Info> TypeListInfo) {
		// Uses the same code sets as Remove, but deletes the matching entries from the caller's
		// list in place.
		if (Utils.AppInfo.getProvidersName().equals("中国移动")) {
			for (int i = 0; i < TypeListInfo.size(); i++) {
				int type = TypeListInfo.get(i).getPay_Type_Type();
				if (2 == type || 13 == type || 11 == type || 12 == type) {
					TypeListInfo.remove(i);
					// Steps back so the element that shifted into slot i is checked next. For
					// example, types [2, 2, 1] under the first name end as [1].
					i--;
				}
			}
		} else if (Utils.AppInfo.getProvidersName().equals("中国联通")) {
			for (int i = 0; i < TypeListInfo.size(); i++) {
				int type = TypeListInfo.get(i).getPay_Type_Type();
				if (1 == type || 11 == type || 12 == type) {
					TypeListInfo.remove(i);
					i--;
				}
			}
		} else if (Utils.AppInfo.getProvidersName().equals("中国电信")) {
			for (int i = 0; i < TypeListInfo.size(); i++) {
				int type = TypeListInfo.get(i).getPay_Type_Type();
				if (1 == type || 2 == type || 13 == type) {
					TypeListInfo.remove(i);
					i--;
				}
			}
		}

		// For a provider name equal to "", all five codes are stripped.
		if (Utils.AppInfo.getProvidersName().equals("")) {
			for (int i = 0; i < TypeListInfo.size(); i++) {
				int type = TypeListInfo.get(i).getPay_Type_Type();
				if (1 == type || 2 == type || 13 == type || 11 == type
						|| 12 == type) {
					TypeListInfo.remove(i);
					i--;
				}
			}
		}

	}
}
