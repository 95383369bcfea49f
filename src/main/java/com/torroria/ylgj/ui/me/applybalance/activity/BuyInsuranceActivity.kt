/*
 * Shows an insurance purchase form for one shipping bid and submits the insurance application. The
 * form is filled from a `BuyInsuranceData` passed as JSON in the intent. Typing a goods value
 * recalculates the premium from the selected product's rate and stores it in `insurancePremium`.
 * The pay button requires the notice checkbox, then calls `selectDriverToTransport`. In mode 1
 * that first confirms the carrier by a GET request and then calls `setDateInsurance`; in any other
 * mode it goes straight to `setDateInsurance`, which builds a `SafetyInsuranceBody` and sends it
 * through the data layer.
 */
package com.torroria.ylgj.ui.me.applybalance.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import cn.torroria.constants.pay.PayFrom
import cn.torroria.constants.pay.PayModel
import cn.torroria.constants.pay.PayTypeForYLGJ
import cn.torroria.route.path.pay.PayCenterMainRoute

import com.android.volley.Request
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lorsalix.apollo.core.Apollo
import com.pelvotia.base.router.SRouter
import com.pelvotia.base.util.CheckUtil
import com.pelvotia.base.util.EventBusUtil
import com.pelvotia.base.util.ViewUtil
import com.torroria.android.ylgj.R
import com.torroria.app.ConfigUser
import com.torroria.common.event.BuyInsuranceEvent
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute
import com.torroria.insurance.weight.InsuranceNotGuaranteedDialog
import com.torroria.ylgj.Constants
import com.torroria.ylgj.android.BaseActivity
import com.torroria.ylgj.android.SafetyInsurance.SafetyInsuranceBody
import com.torroria.ylgj.js.JSON
import com.torroria.ylgj.model.SubmitBidResult
import com.torroria.ylgj.model.order.BuyInsuranceData
import com.torroria.ylgj.utils.ToastUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.act_buy_insurance.*

import org.json.JSONObject

class BuyInsuranceActivity : BaseActivity() {
    /**
     * Values returned by `getInsuranceType`: 1 selects the first entry of `lkproducts`, 2 the
     * second; 0 means no radio button is checked.
     */
    private val INSURANCE_TYPE_ZH = 1
    private val INSURANCE_TYPE_JB = 2
    /**
     * Updated only by the goods-value watcher and later sent as `totalActualPremium`; it stays 0.0
     * until a non-blank value is typed.
     */
    private var insurancePremium = 0.toDouble() //保费

    lateinit var insuranceInfo: BuyInsuranceData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_buy_insurance)
        // Callers must supply this extra, because `initUi`, `initData` and `initEvent` all read
        // the lateinit `insuranceInfo` straight away.
        if (intent.hasExtra("insuranceInfo")) {
            val resultStr = intent.getStringExtra("insuranceInfo")
            insuranceInfo = Gson().fromJson(resultStr, BuyInsuranceData::class.java)
        }
        // `initEvent` runs after `initData`, so filling the text fields programmatically happens
        // before the goods-value watcher is attached.
        initUi()
        initData()
        initEvent()
    }

    private fun initUi() {
        toolbar.backMode(this, "保险")
        //如果隐藏投保流程以及未购买货保条款，则显示选他承运并投保
        if (!insuranceInfo.showLLNotProtectedGoods) {
            ViewUtil.setGone(llNotProtectedGoods, false)
            btnPayInsurance.text = "选他承运并投保"
        }
    }

    private fun initData() {
        etProtectedByPersonalName.setText(insuranceInfo.buyerName)
        etProtectedByPersonalPhoneNumber.setText(insuranceInfo.tel)
        tvGoodsType.text = insuranceInfo.goodsType
        tvCarPlateNumberNormal.text = insuranceInfo.carNumber
    }

    /**
     * Each type reads a fixed index of `lkproducts`, so the list must have an entry at that index.
     * For type 0, the dialog is still shown but gets no title or list.
     */
    private fun showNoCargo(type: Int) {
        val dialog = InsuranceNotGuaranteedDialog(this)
        dialog.show()
        val products = insuranceInfo.lkproducts
        if (type == INSURANCE_TYPE_ZH) {
            dialog.setTitle("普货险(综合险)")
            val data = ArrayList<String>()
            // The category string is split on the Chinese enumeration comma and trailing empty
            // pieces are dropped; for example, "a、b、" gives the list [a, b].
            for (s in products[0].cartegory.split("、".toRegex()).dropLastWhile { it.isEmpty() }) {
                data.add(s)
            }
            dialog.setList(data)
        } else if (type == INSURANCE_TYPE_JB) {
            dialog.setTitle("普货险(基本险)")
            val data = ArrayList<String>()
            for (s in products[1].cartegory.split("、".toRegex()).dropLastWhile { it.isEmpty() }) {
                data.add(s)
            }
            dialog.setList(data)
        }
    }

    private fun initEvent() {
        //货保条款
        llNotProtectedGoods.setOnClickListener { showNoCargo(getInsuranceType()) }
        //投保须知
        tvNoticeNormal.setOnClickListener {
            ApplyH5Activity.startActivity(this, "投保须知", insuranceInfo.insuranceH5)
        }
        //去投保
        btnPayInsurance.setOnClickListener {
            if (cbInsuranceNormal.isChecked) {
                selectDriverToTransport()//选他承运
            } else ToastUtil.show("请先阅读并同意《投保须知》!")
        }
        etGoodsValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Worked example with the default rate 0.003: 5000 gives 15.00, which is raised to the
            // 20-yuan minimum, so the label shows "保费20.00元"; 10000 gives "保费30.00元".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field returns here and leaves the previous `insurancePremium` and
                // label unchanged.
                if (s.toString().isEmpty()) {
                    return
                }
                if (!cbInsuranceNormal.isChecked) {
                    ToastUtil.show("请先阅读并同意《投保须知》!")
                    // Clearing the text fires this listener again with empty text, which returns
                    // at the check above.
                    etGoodsValue.setText("")
                    return
                }
                var rate = 0.003 //默认费率
                // The rate comes from entry 0 when type 1 is selected. Otherwise entry 1 is used
                // only if the list has at least two entries, which covers type 0 as well; if
                // neither applies, the default stays.
                if (!CheckUtil.checkListIsEmpty(insuranceInfo.lkproducts)) {
                    if (getInsuranceType() == INSURANCE_TYPE_ZH) //综合险
                        rate = insuranceInfo.lkproducts[0].rate
                    else if (insuranceInfo.lkproducts.size >= 2) rate = insuranceInfo.lkproducts[1].rate ///基本险
                }
                if (!TextUtils.isEmpty(s.toString().trim { it <= ' ' })) {
                    var premium = 0.0
                    try {
                        // Text that does not parse as a number leaves the premium at 0.0, so the
                        // 20-yuan minimum below applies.
                        premium = s.toString().toDouble() * rate
                    } catch (ignored: NumberFormatException) {
                    }

                    //最低20元
                    if (premium < 20) premium = 20.0

                    val format = DecimalFormat("0.00")
                    val money = format.format(premium)
                    insurancePremium = premium//设置保费

                    tvProtectedMoneyNormal.text = "保费" + money + "元"
                } else {
                    // Whitespace-only input reaches this branch; the label changes, but
                    // `insurancePremium` is not updated.
                    tvProtectedMoneyNormal.text = "保费:20.00元"
                }
            }
        })
    }

    /**
     * 选他承运
     */
    private fun selectDriverToTransport() {
        // On the mode-1 success path the loading dialog stays open and is hidden by the observer
        // in `setDateInsurance`; each failure path hides it here.
        showLoadingDialog("加载中...")
        if (insuranceInfo.mode == 1) {
            val params = "?bidId=" + insuranceInfo.bidId
            jsonRequest(Request.Method.GET, Constants.CHOOSECYZOTHER + params, null, "chooseCyzOther",
                    object : RequestCallback {
                        override fun onRequestSuccess(result: Any) {

                            val jsonResult = JSON(result as JSONObject?)
                            val state = jsonResult.getString("state")
                            // The server reports success with the string state "0"; any other
                            // state shows the server's message and stops the flow.
                            if (state == "0") {
                                ToastUtils.show("选他承运成功")
                                setDateInsurance()//选他承运后再投保
                            } else {
                                hideLoadingDialog()
                                ToastUtil.show(this@BuyInsuranceActivity.applicationContext, jsonResult.getString("message"))
                            }

                        }

                        override fun onRequestFailed(errorCode: Int, msg: String) {
                            hideLoadingDialog()
                            ToastUtil.show(this@BuyInsuranceActivity.applicationContext, msg)
                        }
                    })
        } else {
            setDateInsurance()
        }
    }


    /**
     * 设置投保param
     */
    private fun setDateInsurance() {
        // Every field is copied from `insuranceInfo` or from the form at submit time; the premium
        // is whatever the goods-value watcher last stored.
        val body = SafetyInsuranceBody()
        body.id = insuranceInfo.bidId
        body.bid = insuranceInfo.bid
        body.fbzId = insuranceInfo.fbzId
        body.cyzId = insuranceInfo.cyzId
        body.certificateType = "01"
        body.mobileTelephone = etProtectedByPersonalPhoneNumber.text.toString().trim { it <= ' ' }
        // Type "0" and type "1" fill the same name and ID fields and differ only in the personnel
        // type codes; any other type leaves those fields unset on the body.
        if ("0" == insuranceInfo.type) {
            body.personnelType = "0"
            body.topersonnelType = "0"
            body.name = insuranceInfo.buyerName
            body.certificateNo = insuranceInfo.idCardNumber
            body.linkManName = insuranceInfo.buyerName
            body.toname = insuranceInfo.buyerName
            body.tolinkManName = insuranceInfo.buyerName
        } else if ("1" == insuranceInfo.type) {
            body.personnelType = "1"
            body.topersonnelType = "1"
            body.name = insuranceInfo.buyerName
            body.certificateNo = insuranceInfo.idCardNumber
            body.linkManName = insuranceInfo.buyerName
            body.toname = insuranceInfo.buyerName
            body.tolinkManName = insuranceInfo.buyerName
        }
        body.tocertificateType = "01"
        body.tomobileTelephone = etProtectedByPersonalPhoneNumber.text.toString().trim { it <= ' ' }
        body.cargoInfo = insuranceInfo.goodsName
        body.casingFashion = insuranceInfo.goodsName
        body.conveyanceNo = insuranceInfo.bidId
        body.licensePlate = insuranceInfo.carNumber
        body.startPortProvince = insuranceInfo.startProvince

        body.startPortCity = insuranceInfo.startPortCity
        body.terminiProvince = insuranceInfo.arriveProvince
        body.terminiCity = insuranceInfo.arriveAddress
        body.vehicleLicenceCode = insuranceInfo.carNumber
        body.carType = insuranceInfo.carType
        body.mileage = insuranceInfo.dist
        body.productType = insuranceInfo.goodsName
        body.startProvince = insuranceInfo.startProvince
        body.startCity = insuranceInfo.startPortCity
        body.destinationProvince = insuranceInfo.arriveProvince
        body.destinationCity = insuranceInfo.arriveAddress
        body.cargoDetailType = insuranceInfo.goodsName
        body.cargoBigType = insuranceInfo.goodsName
        body.consignorDate = insuranceInfo.deliverTime
        body.insuranceFreightType = 0
        body.totalActualPremium = insurancePremium
        body.totalInsuredAmount = etGoodsValue.text.toString().trim()
        // Sends the selected radio type as a string: "1", "2", or "0" if neither is checked.
        body.isPurchaseInsurance = getInsuranceType().toString()
        body.userId = ConfigUser.getInstance().userId
        bind(dataLayer.freightDataSource.getSafetyInsurance(body))
                .subscribe(object : Observer<SubmitBidResult> {
                    override fun onError(e: Throwable) {
                        hideLoadingDialog()
                        ToastUtil.show("请检查您的网络")
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(result: SubmitBidResult) {
                        hideLoadingDialog()
                        // Only state 1 is treated as failure; every other state takes the success
                        // path.
                        if (result.state == 1) {
                            ToastUtil.show(result.message + result.state)
                        } else {
                            ToastUtil.show("投保成功")
                            // Strips the two-character prefix "保费" and the trailing "元" from the
                            // label; for example, "保费30.00元" parses to 30.0.
                            val amount = java.lang.Double.parseDouble(tvProtectedMoneyNormal.text.subSequence(2, tvProtectedMoneyNormal.text.length - 1).toString())

                            Apollo.emit("后付费投保成功", amount)

                            // In mode 1 the carrier was chosen before insuring, so the order
                            // detail page for the bid is opened before this screen finishes.
                            if (insuranceInfo.mode == 1) { //选他承运
                                Apollo.emit("select_the_carrier")
                                SRouter.nav(OrderDetailRoute(insuranceInfo.bidId))
                            }

                            EventBusUtil.post(BuyInsuranceEvent(amount))
                            finish()
                        }

                    }
                })
    }

    //支付保费
    private fun chooseToPay() {
        // Opens the pay center for the current premium against this bid, with WeChat Pay and
        // Alipay both turned off in the pay model.
        SRouter.navBottomAni(this, PayCenterMainRoute(PayModel()
                .setMoney(insurancePremium) //商品的保费
                .setGoodsDescription("保费")
                .setOrderId(insuranceInfo.bidId)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("YLGJ_PAY_INSURANCE")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_1)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false))
        )
    }

    /**
     * 判断投保类型
     */
    private fun getInsuranceType(): Int {
        // Stays 0 when neither product radio button is checked.
        var type = 0
        when (rgInsurance.checkedRadioButtonId) {
            R.id.rbInsuranceNormalZH -> type = INSURANCE_TYPE_ZH
            R.id.rbInsuranceNormalBasic -> type = INSURANCE_TYPE_JB
        }
        return type
    }

    override fun getPageName(): String {
        return "保险"
    }
}
