/*
 * Converts server JSON responses into the app's entity objects: policy lists, freight lists, a
 * single car detail and a comment list. The list methods parse a JSON array, map each element, and
 * return whatever was collected before any failure, so they return a list rather than null.
 * getMyPolicy hands each row to json2MyPolicy and drops rows it rejects. The single-object
 * converters json2MyPolicy and json2Cdc return null when any field is missing or malformed. Many
 * fields become display text here: dates are formatted, codes become unit or type labels, and
 * empty values get fixed placeholder text.
 */
package com.torroria.ylgj.android.util;

import android.text.TextUtils;

import com.torroria.ylgj.entity.Banner;
import com.torroria.ylgj.entity.CarDetail;
import com.torroria.ylgj.entity.CarDetailComment;
import com.torroria.ylgj.entity.Freight;
import com.torroria.ylgj.entity.MyPolicy;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
	public static List<MyPolicy> getMyPolicy(JSON json) {
		List<MyPolicy> list = new ArrayList<MyPolicy>();
		try {
			// The rows value is read as text and parsed again as an array. A parse failure leaves
			// the list empty.
			JSONArray array = new JSONArray(json.getString("rows"));
			for (int i = 0; i < array.length(); i++) {
				MyPolicy mp = json2MyPolicy(array.getJSONObject(i));
				// Rows that json2MyPolicy rejects are skipped, so the result can be shorter than
				// the array.
				if (mp != null) {
					list.add(mp);
				}
			}
		} catch (JSONException e) {
			// A failure part-way stops the loop, and the rows already mapped are still returned.
			e.printStackTrace();
		}
		return list;
	}

	public static MyPolicy json2MyPolicy(JSONObject json) {
		try {
			MyPolicy myPolicy = new MyPolicy();
			myPolicy.setId(json.getString("id"));
			myPolicy.setBxNum(json.getString("insuranceId"));
			myPolicy.setOrderNum(json.getString("bid"));
			myPolicy.setTime(StringUtil.dateFormat(json.getLong("statusTime"),
					"yyyy-MM-dd"));
			// Only that exact classType code gets the first label; any other value gets the
			// second.
			myPolicy.setType("11040200".equals(json.getString("classType")) ? "货运险" : "其他");
			myPolicy.setStartAddr(json.getString("startPoint"));
			myPolicy.setEndAddr(json.getString("endPoint"));
			// An empty plate number is replaced by placeholder text.
			myPolicy.setCarNum(StringUtil.isEmpty(json
					.getString("carLicenceNum")) ? "暂无" : json
					.getString("carLicenceNum"));
			myPolicy.setPayState(json.getInt("status"));
			// reqId is filled from the same id field as id.
			myPolicy.setReqId(json.getString("id"));
			myPolicy.setbUserName(json.getString("insurantName"));
			myPolicy.setbPhoneNum(json.getString("insurantTel"));
			myPolicy.setbCardType(json.getString("insurantCardType"));
			myPolicy.setbCardNum(json.getString("insurantCardId"));
			myPolicy.setDistance(json.getString("trandistance") + "公里");
			myPolicy.setFreightName(json.getString("goodsItem"));
			myPolicy.setFreightNum(json.getString("weight"));
			// packType "0" selects the ton unit; any other value selects the cubic unit.
			myPolicy.setUnit("0".equals(json.getString("packType"))?"吨":"方");	
			myPolicy.setStartTime(StringUtil.dateFormat(json.getLong("sailDate"),
					"yyyy-MM-dd"));
			myPolicy.setArriveDays(json.getString("arriveLimit"));
			myPolicy.setBxPrice(json.getString("amount"));
			myPolicy.setBf(json.getString("premium"));
			myPolicy.setAction(json.getInt("action"));
			return myPolicy;
		} catch (Exception e) {
			e.printStackTrace();
			// Any missing key or wrong type rejects the whole record with null, which getMyPolicy
			// filters out.
			return null;
		}

	}

	public static List<Freight> getInsuranceFreights(JSON json) {
		List<Freight> list = new ArrayList<Freight>();
		try {
			JSONArray rows = new JSONArray(json.getString("rows"));
			JSONObject item;
			for (int i = 0; i < rows.length(); i++) {
				item = rows.getJSONObject(i);
				Freight f = new Freight();
				f.setId(item.getString("id"));
				f.setName(item.getString("goodsName"));// 货物名称
				f.setTime(StringUtil.dateFormat(item.getLong("createDate"),
						"yyyy-MM-dd HH:mm"));
				f.setTotalNum(item.getInt("weight"));
				f.setSureNum(item.getInt("finishWeight"));
				// Region and detail are joined with a dot, e.g. "A" and "B" give "A.B".
				f.setStartAddr(item.getString("startAddress") + "."
						+ item.getString("startAddressDetail"));
				f.setEndAddr(item.getString("arriveAddress") + "."
						+ item.getString("arriveAddressDetail"));
				f.setSurePersonNum(item.getInt("bidCyzCnt"));
				f.setTotalPersonNum(item.getInt("confirmCyzCnt"));
				// The unit must be set before the price, because the last price branch reads it
				// back through getUnit.
				f.setUnit(item.getInt("reqType") == 0 ? "吨" : "方");
				int priceType = item.getInt("priceType");
				// For example, with price "120": priceType 0 gives "120" plus the tax-excluded
				// suffix, 1 gives the phone-negotiation text with no number, and any other type
				// with reqType 0 gives "120吨".
				if (priceType == 0) {
					f.setPrice(item.getString("price") + "元(不含税)");// 价格
				} else if (1 == priceType) {
					f.setPrice("电议");
				} else {
					f.setPrice(item.getString("price") + f.getUnit());// 价格
				}
				f.setDeliverTime(StringUtil.dateFormat(
						item.getLong("deliverTime"), "yyyy-MM-dd"));
				f.setArriveLimit(item.getString("arriveLimit"));
				list.add(f);
			}
		} catch (Exception e) {
			// Any exception ends the loop, and the freights built so far are returned.
			e.printStackTrace();
		}
		return list;

	}

	public static CarDetail json2Cdc(JSON json) {
		try {
			CarDetail cd = new CarDetail();
			// A non-numeric isFollow throws, so the whole detail becomes null.
			cd.setIsFollow(Integer.valueOf(json.getString("isFollow")));
			List<Banner> list = new ArrayList<Banner>();
			// The banner list always holds two entries, front image then side image, even when a
			// path is empty.
			Banner frontImage = new Banner();
			frontImage.setImgPath(json.getString("carFrontImg"));
			list.add(frontImage);
			Banner sideImage = new Banner();
			sideImage.setImgPath(json.getString("carSideImg"));
			list.add(sideImage);
			cd.setBannerList(list);
			cd.setUserName(StringUtil.isEmpty(json.getString("name")) ? "暂无"
					: json.getString("name"));
			cd.setCarNum(StringUtil.isEmpty(json.getString("license")) ? "暂无"
					: json.getString("license"));
			// A missing score defaults to 5; otherwise the text is parsed as a float.
			cd.setStarNum(StringUtil.isEmpty(json.getString("cyzScore")) ? 5
					: Float.valueOf(json.getString("cyzScore")));
			cd.setCarType(StringUtil.isEmpty(json.getString("carType")) ? " "
					: json.getString("carType"));
			cd.setCarLen(StringUtil.isEmpty(json.getString("vlength")) ? " "
					: json.getString("vlength"));
			cd.setCarWeight(StringUtil.isEmpty(json.getString("carLoad")) ? " "
					: json.getString("carLoad"));
			cd.setUserPhone(json.getString("tel"));
			// The line field holds its own JSON text, which is parsed into a nested object.
			JSON lineJson = new JSON(json.getString("line"));
			String start = lineJson.getString("startAddress");
			String end = lineJson.getString("arriveAddress");
			// The route is shown only when both ends are present; otherwise lines is set to null.
			if (StringUtil.isEmpty(start) || StringUtil.isEmpty(end)) {
				cd.setLines(null);
			} else {
				cd.setLines(start + " 至 " + end);
			}

			cd.setJyNum(StringUtil.isEmpty(json.getString("tradeNum")) ? "0"
					: json.getString("tradeNum"));

			// 坐标字符串，去掉首尾字符后按逗号拆分为经度和纬度
			String latitude = json.getString("curLatitude");
			String location = json.getString("curLocation");// 当前所在地点
			// Coordinates are parsed only when a location is present; otherwise curLng and curLat
			// are left unset.
			if (StringUtil.isEmpty(location)) {
				cd.setCurAddr(null);
			} else {
				cd.setCurAddr(location);
				// For example, "(116.4,39.9)" gives longitude "116.4" from before the comma and
				// latitude "39.9" from after it. A value with no comma makes the substring call
				// throw, and that rejects the whole detail.
				cd.setCurLng(Double.valueOf(latitude.substring(1,
						latitude.indexOf(","))));
				cd.setCurLat(Double.valueOf(latitude.substring(
						latitude.indexOf(",") + 1, latitude.length() - 1)));
			}
			int goodNum = StringUtil.isEmpty(json.getString("goodNum")) ? 0
					: Integer.valueOf(json.getString("goodNum"));
			int justsoNum = StringUtil.isEmpty(json.getString("justsoNum")) ? 0
					: Integer.valueOf(json.getString("justsoNum"));
			int commNum = StringUtil.isEmpty(json.getString("commNum")) ? 0
					: Integer.valueOf(json.getString("commNum"));

			// The three rating counts, each 0 when empty, are summed, e.g. 3 + 1 + 0 gives 4.
			cd.setCommentNum(goodNum + justsoNum + commNum);
			cd.setStateShow(json.getString("stateShow"));
			cd.setState(json.getString("state"));
			cd.setId(json.getString("cyzId"));
			return cd;
		} catch (Exception e) {
			e.printStackTrace();
			// Callers must handle null, since any parsing error rejects the whole detail.
			return null;
		}

	}

	/**
	 * json转换为评论列表
	 */
	public static List<CarDetailComment> getCdcList(String result) {
		List<CarDetailComment> list = new ArrayList<CarDetailComment>();
		try {
			// result must be the text of a JSON array, not an object that wraps one.
			JSONArray array = new JSONArray(result);
			JSONObject jo;
			for (int i = 0; i < array.length(); i++) {
				jo = array.getJSONObject(i);
				CarDetailComment item = new CarDetailComment();
				item.setContent(TextUtils.isEmpty(jo.getString("commentContent"))?"":jo.getString("commentContent"));
				item.setUserName(jo.getString("commentName"));
				item.setTime(jo.getString("commentTime"));
				item.setReContent(jo.getString("reply"));
				item.setReTime(jo.getString("time"));
				// Every comment parsed here gets type 1.
				item.setType(1);
				list.add(item);
			}
		} catch (Exception e) {
			// Comments parsed before the failure are kept.
			e.printStackTrace();
		}
		return list;
	}
}
