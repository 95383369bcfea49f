/*
 * Holds a bank-pay response: state and message wrap a DataBean whose partner, token and sequence
 * fields start empty and whose amount starts at 0.00, not null.
 */
package cn.torroria.wallet.ui.pay_center.model;

public  class LlBankPayModel{
	public int state;
	public String message;
	public DataBean data;

	public static class DataBean {
		public String oid_partner="";
		public String ret_code;
		public String token="";
		public double total_amount=0.00;
		public String txn_seqno="";
		public String ret_msg;
		public String finish_time;
		public String user_id;
		public String linked_agrtno;
		public String accounting_date;
		public String accp_txno;

	}
}
