/*
 * Carries a bank-card payment request. The constructor reads the device identifiers through
 * DeviceConfig and the user id from ConfigModuleCommon.getSUser(). The caller then sets the
 * amount, pay type, partner, account, sequence number and payMethods before sending.
 */
package cn.torroria.wallet.ui.pay_center.model;

import android.content.Context;

import com.torroria.common.config.ConfigModuleCommon;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.List;

public class LianlianBankPayDto {


   public String   total_amount;
	public String   payType;
	public String   frms_imei;
	public String   frms_mac_addr;
	public String  frms_mechine_id;
	public String  frms_sim_id;

	public String app_type = "1";
	public int userType=0;
	public String linked_acctno;
	public String oid_partner;
	public String user_id;
	public String     txn_seqno;
	public List<PayMethodsBean>    payMethods;

	/**
	 * getSUser() must return a user object, because getUserId() is called on its result with no
	 * null check.
	 */
	public LianlianBankPayDto(Context context){
		frms_imei=DeviceConfig.getImei(context);
		frms_mac_addr=DeviceConfig.getMac(context);
		frms_mechine_id=DeviceConfig.getMeid(context);
		frms_sim_id=DeviceConfig.getSimICCID(context);
    	user_id = ConfigModuleCommon.getSUser().getUserId();
	}
	/**
	 * 支付方式，默认 AGRT_DEBIT_CARD(借记卡协议支付)
	 */
	public static class PayMethodsBean{
		public String method = "AGRT_DEBIT_CARD";
		public String amount;

	}

}
