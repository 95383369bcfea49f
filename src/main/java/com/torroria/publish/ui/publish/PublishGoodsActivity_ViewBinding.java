/*
 * Connects a PublishGoodsActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up each required view by id, casts it, and stores it in one of the
 * activity's 50 fields. For 41 views it also installs a debounced click listener that calls the
 * activity's single onClickView method with the clicked view. The binding keeps its own reference
 * to each clickable view so that unbind can later null every activity field, detach every listener
 * and drop its own references. unbind may run only once per binding.
 */
package com.torroria.publish.ui.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;
import com.torroria.publish.weight.MarqueeTextView;

/**
 * Implements Butterknife's Unbinder, so whoever holds the returned binding can release the views
 * by calling unbind once the activity is torn down.
 */
public class PublishGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind call; unbind sets it to null, and a
     * second call detects that and throws.
     */
    private PublishGoodsActivity target;

    /**
     * The 41 fields below hold the clickable views only, whether or not the activity also keeps
     * them. unbind needs them because the activity fields are nulled first and 24 of these views
     * have no activity field at all.
     */
    private View etStartDetailAddressView;
    private View etEndDetailAddressView;
    private View tvFreightView;
    private View btnNextView;
    private View llCollectionCarView;
    private View llYikoujiaView;
    private View llMianyiView;
    private View llOftenGoodsView;
    private View llReplyBillView;
    private View llAgreementView;
    private View llQrCodeView;
    private View llDaishouPanelView;
    private View llDaishouContentPanelView;
    private View appointCyzView;
    private View sendGoodsView;
    private View imQuestionView;
    private View llNotePanelView;
    private View llStartAreaView;
    private View llCarTypeView;
    private View llEndAreaView;
    private View llShipmentTimeView;
    private View llGoodsInfoView;
    private View llSettlementView;
    private View tvScanTakeInsuranceNeedKnowView;
    private View tvPublishAgreeTxtView;
    private View tvSpreatOilTipsView;
    private View rlCheckInsuranceView;
    private View llArriveTimeView;
    private View ivLoadAddrLocationView;
    private View ivUnloadAddrLocationView;
    private View note1View;
    private View note2View;
    private View note3View;
    private View note4View;
    private View note5View;
    private View note6View;
    private View llSelInsuranceView;
    private View tvInsuranceIntrodView;
    private View tvStartBookView;
    private View tvEndBookView;
    private View llInvoiceCompanyInfoView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set on the
     * window. If a required id is missing from the view tree, the first failed lookup throws.
     */
    public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup eagerly and in order. If any lookup or cast throws midway, the fields
     * and listeners set up before it stay in place. No binding is returned in that case, so unbind
     * can never be called for them.
     */
    public PublishGoodsActivity_ViewBinding(final PublishGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the result. A missing view
        // or a wrong type raises IllegalStateException whose message includes the description
        // string, here naming the toolbar field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'",
                QMUITopBarLayout.class);
        target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'mTvStartAddress'",
                TextView.class);
        // Clickable views with a field are fetched in two steps. findRequiredView returns a plain
        // View that can be stored and given a listener, and castView then produces the typed
        // reference for the activity. The description names both the field and the method, so a
        // missing id points at both uses.
        View et_start_detail_address = Utils.findRequiredView(source, R.id.et_start_detail_address, "field 'mEtStartDetailAddress' and method 'onClickView'");
        // The cast only requires a TextView, so the layout may declare this id as a TextView or
        // any subclass of it, such as an EditText, and the bind still succeeds.
        target.mEtStartDetailAddress = Utils.castView(et_start_detail_address, R.id.et_start_detail_address, "field 'mEtStartDetailAddress'",
                TextView.class);
        // Stored so unbind can remove the listener even after the activity's own field has been
        // nulled.
        etStartDetailAddressView = et_start_detail_address;
        // Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it by posting to the main thread. Suppose a tap on this field and a tap
        // on the freight view land before that post runs: only the first reaches onClickView.
        et_start_detail_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every one of the 41 listeners forwards to this same method, so onClickView must
                // tell views apart by the id of the view it receives. The listener captures
                // target, which ties each view's lifetime to the activity until unbind clears it.
                target.onClickView(p0);
            }
        });
        // These two are input fields with no click listener; they are bound only so the activity
        // can read or prefill the contact text.
        target.mEtContractPerson = Utils.findRequiredViewAsType(source, R.id.et_contract_person, "field 'mEtContractPerson'",
                EditText.class);
        target.mEtContractPhone = Utils.findRequiredViewAsType(source, R.id.et_contract_phone, "field 'mEtContractPhone'",
                EditText.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'",
                TextView.class);
        target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mTvEndAddress'",
                TextView.class);
        // Same find, cast, store and listen pattern as the start detail address, applied to the
        // unloading-side detail address.
        View et_end_detail_address = Utils.findRequiredView(source, R.id.et_end_detail_address, "field 'mEtEndDetailAddress' and method 'onClickView'");
        target.mEtEndDetailAddress = Utils.castView(et_end_detail_address, R.id.et_end_detail_address, "field 'mEtEndDetailAddress'",
                TextView.class);
        etEndDetailAddressView = et_end_detail_address;
        et_end_detail_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Display-only text views are bound with a single typed lookup and get no listener here.
        // Any interaction with them has to be set up by the activity itself.
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'",
                TextView.class);
        target.mTvShipmentTime = Utils.findRequiredViewAsType(source, R.id.tv_shipment_time, "field 'mTvShipmentTime'",
                TextView.class);
        target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'",
                TextView.class);
        target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'mTvGoodsInfo'",
                TextView.class);
        // Both step scroll views are required, so the layout must contain the first and second
        // step containers at the same time, even if only one is visible.
        target.mScrollViewFirstSteep = Utils.findRequiredViewAsType(source, R.id.sv_first_steep, "field 'mScrollViewFirstSteep'",
                ScrollView.class);
        target.mScrollViewSecondSteep = Utils.findRequiredViewAsType(source, R.id.sv_second_steep, "field 'mScrollViewSecondSteep'",
                ScrollView.class);
        target.mTvSettlementWay = Utils.findRequiredViewAsType(source, R.id.tv_settlement_way, "field 'mTvSettlementWay'",
                TextView.class);
        // Typed as the project's MarqueeTextView. If the layout declared a plain TextView under
        // this id, the cast would fail and binding would throw.
        target.paywayDescribel = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_describle, "field 'paywayDescribel'",
                MarqueeTextView.class);
        // The freight text both shows a value and opens an action through onClickView, which is
        // why it takes the two-step path.
        View tv_freight = Utils.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight' and method 'onClickView'");
        target.mTvFreight = Utils.castView(tv_freight, R.id.tv_freight, "field 'mTvFreight'",
                TextView.class);
        tvFreightView = tv_freight;
        tv_freight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Insurance section container, bound without a click listener. Its clickable parts are the
        // separate ids bound further down, such as rl_check_insurance and ll_sel_insurance.
        target.mLlInsurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'mLlInsurance'",
                LinearLayout.class);
        target.mTvInsType = Utils.findRequiredViewAsType(source, R.id.tv_ins_type, "field 'mTvInsType'",
                TextView.class);
        // The goods price, insurance count and freight count-type views carry no listeners. Any
        // reaction to typing into etGoodsPrice would have to be attached by the activity, not by
        // this binding.
        target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.etGoodsPrice, "field 'etGoodsPrice'",
                EditText.class);
        target.tvCountInsurance = Utils.findRequiredViewAsType(source, R.id.tv_count_insurance, "field 'tvCountInsurance'",
                TextView.class);
        target.tvFreightCountType = Utils.findRequiredViewAsType(source, R.id.tv_freight_count_type, "field 'tvFreightCountType'",
                TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'",
                EditText.class);
        // Typed as Button. The listener is still attached through the uncast View reference,
        // exactly as for the layouts.
        View btn_next = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickView'");
        target.mBtnNext = Utils.castView(btn_next, R.id.btn_next, "field 'mBtnNext'",
                Button.class);
        btnNextView = btn_next;
        btn_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // A LinearLayout row made clickable through the debounced listener. A tap anywhere inside
        // it reaches onClickView unless a child consumes the touch first.
        View ll_collection_car = Utils.findRequiredView(source, R.id.ll_collection_car, "field 'mLlCollectionCar' and method 'onClickView'");
        target.mLlCollectionCar = Utils.castView(ll_collection_car, R.id.ll_collection_car, "field 'mLlCollectionCar'",
                LinearLayout.class);
        llCollectionCarView = ll_collection_car;
        ll_collection_car.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.llStartHint = Utils.findRequiredViewAsType(source, R.id.ll_start_hint, "field 'llStartHint'",
                LinearLayout.class);
        target.llEndHint = Utils.findRequiredViewAsType(source, R.id.ll_end_hint, "field 'llEndHint'",
                LinearLayout.class);
        target.llDescrible = Utils.findRequiredViewAsType(source, R.id.ll_describle, "field 'llDescrible'",
                LinearLayout.class);
        // The row and its checked indicator (yikoujiaChecked, bound below) are separate views.
        // Only the row gets a listener, so showing the checked state is left to onClickView.
        View ll_yikoujia = Utils.findRequiredView(source, R.id.ll_yikoujia, "field 'llYikoujia' and method 'onClickView'");
        target.llYikoujia = Utils.castView(ll_yikoujia, R.id.ll_yikoujia, "field 'llYikoujia'",
                LinearLayout.class);
        llYikoujiaView = ll_yikoujia;
        ll_yikoujia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The id is mianyi while the field is llMianyi. The description string uses the field
        // name, so a missing view reports 'llMianyi' together with the method.
        View mianyi = Utils.findRequiredView(source, R.id.mianyi, "field 'llMianyi' and method 'onClickView'");
        target.llMianyi = Utils.castView(mianyi, R.id.mianyi, "field 'llMianyi'",
                LinearLayout.class);
        llMianyiView = mianyi;
        mianyi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'",
                LinearLayout.class);
        View ll_often_goods = Utils.findRequiredView(source, R.id.ll_often_goods, "field 'mLlOftenGoods' and method 'onClickView'");
        target.mLlOftenGoods = Utils.castView(ll_often_goods, R.id.ll_often_goods, "field 'mLlOftenGoods'",
                LinearLayout.class);
        llOftenGoodsView = ll_often_goods;
        ll_often_goods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The id ll_replay_bill feeds the field mLlReplyBill. The names differ, and a lookup
        // failure message shows the field name, not the id.
        View ll_replay_bill = Utils.findRequiredView(source, R.id.ll_replay_bill, "field 'mLlReplyBill' and method 'onClickView'");
        target.mLlReplyBill = Utils.castView(ll_replay_bill, R.id.ll_replay_bill, "field 'mLlReplyBill'",
                LinearLayout.class);
        llReplyBillView = ll_replay_bill;
        ll_replay_bill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        View ll_agreement = Utils.findRequiredView(source, R.id.ll_agreement, "field 'mLlAgreement' and method 'onClickView'");
        target.mLlAgreement = Utils.castView(ll_agreement, R.id.ll_agreement, "field 'mLlAgreement'",
                LinearLayout.class);
        llAgreementView = ll_agreement;
        ll_agreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The QR code row and the question-mark image bound below both route to onClickView as
        // separate ids.
        View ll_qrcode_goods = Utils.findRequiredView(source, R.id.ll_qrcode_goods, "field 'mLlQrCode' and method 'onClickView'");
        target.mLlQrCode = Utils.castView(ll_qrcode_goods, R.id.ll_qrcode_goods, "field 'mLlQrCode'",
                LinearLayout.class);
        llQrCodeView = ll_qrcode_goods;
        ll_qrcode_goods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The outer daishou panel and its inner content panel each get their own listener. A tap
        // on the inner panel is normally consumed by it, so onClickView sees the inner id rather
        // than the outer one.
        View ll_daishou_panel = Utils.findRequiredView(source, R.id.ll_daishou_panel, "field 'llDaishouPanel' and method 'onClickView'");
        target.llDaishouPanel = Utils.castView(ll_daishou_panel, R.id.ll_daishou_panel, "field 'llDaishouPanel'",
                LinearLayout.class);
        llDaishouPanelView = ll_daishou_panel;
        ll_daishou_panel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Display-only text inside the daishou area, bound without a listener.
        target.personDaishou = Utils.findRequiredViewAsType(source, R.id.person_daishou, "field 'personDaishou'",
                TextView.class);
        View ll_daishou_content_panel = Utils.findRequiredView(source, R.id.ll_daishou_content_panel, "field 'llDaishouContentPanel' and method 'onClickView'");
        target.llDaishouContentPanel = Utils.castView(ll_daishou_content_panel, R.id.ll_daishou_content_panel, "field 'llDaishouContentPanel'",
                LinearLayout.class);
        llDaishouContentPanelView = ll_daishou_content_panel;
        ll_daishou_content_panel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // appointCyz and sendGoods are two buttons bound the same way. onClickView distinguishes
        // them only by their ids.
        View appoint_cyz = Utils.findRequiredView(source, R.id.appoint_cyz, "field 'appointCyz' and method 'onClickView'");
        target.appointCyz = Utils.castView(appoint_cyz, R.id.appoint_cyz, "field 'appointCyz'",
                Button.class);
        appointCyzView = appoint_cyz;
        appoint_cyz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        View send_goods = Utils.findRequiredView(source, R.id.send_goods, "field 'sendGoods' and method 'onClickView'");
        target.sendGoods = Utils.castView(send_goods, R.id.send_goods, "field 'sendGoods'",
                Button.class);
        sendGoodsView = send_goods;
        send_goods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Container for the second panel, with no listener. Its clickable children are bound
        // individually.
        target.llSecondPanel = Utils.findRequiredViewAsType(source, R.id.ll_second_panel, "field 'llSecondPanel'",
                LinearLayout.class);
        // Bound as an ImageView with its own listener; the field is named imQuestion while the id
        // is qrcode_question.
        View qrcode_question = Utils.findRequiredView(source, R.id.qrcode_question, "field 'imQuestion' and method 'onClickView'");
        target.imQuestion = Utils.castView(qrcode_question, R.id.qrcode_question, "field 'imQuestion'",
                ImageView.class);
        imQuestionView = qrcode_question;
        qrcode_question.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The note panel row is clickable, while the note text field etNote bound earlier has no
        // listener from this binding.
        View ll_ednote_panel = Utils.findRequiredView(source, R.id.ll_ednote_panel, "field 'llNotePanel' and method 'onClickView'");
        target.llNotePanel = Utils.castView(ll_ednote_panel, R.id.ll_ednote_panel, "field 'llNotePanel'",
                LinearLayout.class);
        llNotePanelView = ll_ednote_panel;
        ll_ednote_panel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The two checked-state images are bound only as fields. The activity must toggle their
        // visibility or image itself, typically from onClickView.
        target.mianChecked = Utils.findRequiredViewAsType(source, R.id.mianyi_checked, "field 'mianChecked'",
                ImageView.class);
        target.yikoujiaChecked = Utils.findRequiredViewAsType(source, R.id.ll_yikoujia_checked, "field 'yikoujiaChecked'",
                ImageView.class);
        // These invoice fields use snake_case names on the activity, and the description strings
        // repeat those names exactly.
        target.ll_invoice_panel = Utils.findRequiredViewAsType(source, R.id.ll_invoice_panel, "field 'll_invoice_panel'",
                LinearLayout.class);
        target.tv_invoice_company_name = Utils.findRequiredViewAsType(source, R.id.tv_invoice_company_name, "field 'tv_invoice_company_name'",
                TextView.class);
        target.et_invoice_Price = Utils.findRequiredViewAsType(source, R.id.et_invoice_Price, "field 'et_invoice_Price'",
                EditText.class);
        // A Switch bound without a checked-change listener. Reacting to toggles needs a listener
        // the activity attaches itself after binding.
        target.mSwichSpreatOil = Utils.findRequiredViewAsType(source, R.id.switch_spreat_oil, "field 'mSwichSpreatOil'",
                Switch.class);
        // The id begins with tv_ but the view is cast to EditText. The layout must therefore
        // declare it as an EditText or a subclass, or binding throws.
        target.mEtOilRate = Utils.findRequiredViewAsType(source, R.id.tv_oil_rate, "field 'mEtOilRate'",
                EditText.class);
        // From here on, each view is needed only for its click and has no activity field. One
        // local variable is reused for each lookup, and each result is copied into its own binding
        // field before the variable is overwritten.
        View view;
        // The description names only the method, so a missing ll_start_area reports that
        // onClickView's binding failed rather than a field.
        view = Utils.findRequiredView(source, R.id.ll_start_area, "method 'onClickView'");
        llStartAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Car type, end area, shipment time, goods info and settlement rows follow the same
        // click-only pattern. Each adds one more id that onClickView must handle.
        view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClickView'");
        llCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_area, "method 'onClickView'");
        llEndAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shipment_time, "method 'onClickView'");
        llShipmentTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_info, "method 'onClickView'");
        llGoodsInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_settlement, "method 'onClickView'");
        llSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // A text view used as a link-like trigger; clicks go through the same debounced path as
        // the rows.
        view = Utils.findRequiredView(source, R.id.tvScanTakeInsuranceNeedKnow, "method 'onClickView'");
        tvScanTakeInsuranceNeedKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_agree_txt, "method 'onClickView'");
        tvPublishAgreeTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The oil tips text is clickable here, while the oil switch above is not. Switch toggles
        // and tip taps therefore arrive through different mechanisms.
        view = Utils.findRequiredView(source, R.id.tv_spreat_oil_tips, "method 'onClickView'");
        tvSpreatOilTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // A relative-layout row bound only as a View, so any view type under this id is accepted.
        view = Utils.findRequiredView(source, R.id.rl_check_insurance, "method 'onClickView'");
        rlCheckInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_arrive_time, "method 'onClickView'");
        llArriveTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The load and unload location icons are bound separately. onClickView receives
        // iv_load_addr_location or iv_unload_addr_location and must pick the side from the id.
        view = Utils.findRequiredView(source, R.id.iv_load_addr_location, "method 'onClickView'");
        ivLoadAddrLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_unload_addr_location, "method 'onClickView'");
        ivUnloadAddrLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Six note views, note_1 through note_6, are bound one after another. Each is required, so
        // removing any one from the layout makes the whole bind throw.
        view = Utils.findRequiredView(source, R.id.note_1, "method 'onClickView'");
        note1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_2, "method 'onClickView'");
        note2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_3, "method 'onClickView'");
        note3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_4, "method 'onClickView'");
        note4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_5, "method 'onClickView'");
        note5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_6, "method 'onClickView'");
        note6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The insurance selector row and the insurance introduction text below are both click-only
        // triggers handled by onClickView.
        view = Utils.findRequiredView(source, R.id.ll_sel_insurance, "method 'onClickView'");
        llSelInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInsuranceIntrod, "method 'onClickView'");
        tvInsuranceIntrodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Start and end book triggers are separate ids, so onClickView has to branch on each one.
        view = Utils.findRequiredView(source, R.id.tv_start_book, "method 'onClickView'");
        tvStartBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_book, "method 'onClickView'");
        tvEndBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Last binding. The full set is 17 field-backed and 24 click-only views, giving 41
        // listeners that unbind must detach.
        view = Utils.findRequiredView(source, R.id.ll_invoice_company_info, "method 'onClickView'");
        llInvoiceCompanyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. The binding's owner calls it once the views are
     * no longer needed; afterwards the activity's view fields read null.
     */
    @Override
    public void unbind() {
        PublishGoodsActivity target = this.target;
        // A second call finds target already null and throws. Callers must keep track of whether
        // they have already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so even if a later step threw, a retry would stop at the
        // check above instead of repeating the teardown.
        this.target = null;

        // Nulls the same 50 fields the constructor filled, in the same order. Code in the activity
        // that touches these fields after unbind will see null.
        target.toolbar = null;
        target.mTvStartAddress = null;
        target.mEtStartDetailAddress = null;
        target.mEtContractPerson = null;
        target.mEtContractPhone = null;
        target.mTvCarType = null;
        target.mTvEndAddress = null;
        target.mEtEndDetailAddress = null;
        target.mTvDistance = null;
        target.mTvShipmentTime = null;
        target.mTvArriveTime = null;
        target.mTvGoodsInfo = null;
        target.mScrollViewFirstSteep = null;
        target.mScrollViewSecondSteep = null;
        target.mTvSettlementWay = null;
        target.paywayDescribel = null;
        target.mTvFreight = null;
        target.mLlInsurance = null;
        target.mTvInsType = null;
        target.etGoodsPrice = null;
        target.tvCountInsurance = null;
        target.tvFreightCountType = null;
        target.etNote = null;
        target.mBtnNext = null;
        target.mLlCollectionCar = null;
        target.llStartHint = null;
        target.llEndHint = null;
        target.llDescrible = null;
        target.llYikoujia = null;
        target.llMianyi = null;
        target.llFreight = null;
        target.mLlOftenGoods = null;
        target.mLlReplyBill = null;
        target.mLlAgreement = null;
        target.mLlQrCode = null;
        target.llDaishouPanel = null;
        target.personDaishou = null;
        target.llDaishouContentPanel = null;
        target.appointCyz = null;
        target.sendGoods = null;
        target.llSecondPanel = null;
        target.imQuestion = null;
        target.llNotePanel = null;
        target.mianChecked = null;
        target.yikoujiaChecked = null;
        target.ll_invoice_panel = null;
        target.tv_invoice_company_name = null;
        target.et_invoice_Price = null;
        target.mSwichSpreatOil = null;
        target.mEtOilRate = null;

        // Each stored view first loses its listener, then the binding drops its own reference.
        // Because every listener captures target, detaching it breaks the
        // view-to-listener-to-activity chain.
        etStartDetailAddressView.setOnClickListener(null);
        etStartDetailAddressView = null;
        etEndDetailAddressView.setOnClickListener(null);
        etEndDetailAddressView = null;
        tvFreightView.setOnClickListener(null);
        tvFreightView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llCollectionCarView.setOnClickListener(null);
        llCollectionCarView = null;
        llYikoujiaView.setOnClickListener(null);
        llYikoujiaView = null;
        llMianyiView.setOnClickListener(null);
        llMianyiView = null;
        llOftenGoodsView.setOnClickListener(null);
        llOftenGoodsView = null;
        llReplyBillView.setOnClickListener(null);
        llReplyBillView = null;
        llAgreementView.setOnClickListener(null);
        llAgreementView = null;
        llQrCodeView.setOnClickListener(null);
        llQrCodeView = null;
        llDaishouPanelView.setOnClickListener(null);
        llDaishouPanelView = null;
        llDaishouContentPanelView.setOnClickListener(null);
        llDaishouContentPanelView = null;
        appointCyzView.setOnClickListener(null);
        appointCyzView = null;
        sendGoodsView.setOnClickListener(null);
        sendGoodsView = null;
        imQuestionView.setOnClickListener(null);
        imQuestionView = null;
        llNotePanelView.setOnClickListener(null);
        llNotePanelView = null;
        // The click-only views are cleared the same way. Their binding field is the only reference
        // this class kept to them, so this is the only place their listeners are removed.
        llStartAreaView.setOnClickListener(null);
        llStartAreaView = null;
        llCarTypeView.setOnClickListener(null);
        llCarTypeView = null;
        llEndAreaView.setOnClickListener(null);
        llEndAreaView = null;
        llShipmentTimeView.setOnClickListener(null);
        llShipmentTimeView = null;
        llGoodsInfoView.setOnClickListener(null);
        llGoodsInfoView = null;
        llSettlementView.setOnClickListener(null);
        llSettlementView = null;
        tvScanTakeInsuranceNeedKnowView.setOnClickListener(null);
        tvScanTakeInsuranceNeedKnowView = null;
        tvPublishAgreeTxtView.setOnClickListener(null);
        tvPublishAgreeTxtView = null;
        tvSpreatOilTipsView.setOnClickListener(null);
        tvSpreatOilTipsView = null;
        rlCheckInsuranceView.setOnClickListener(null);
        rlCheckInsuranceView = null;
        llArriveTimeView.setOnClickListener(null);
        llArriveTimeView = null;
        ivLoadAddrLocationView.setOnClickListener(null);
        ivLoadAddrLocationView = null;
        ivUnloadAddrLocationView.setOnClickListener(null);
        ivUnloadAddrLocationView = null;
        // The six note views are detached one by one, matching the six separate bindings in the
        // constructor.
        note1View.setOnClickListener(null);
        note1View = null;
        note2View.setOnClickListener(null);
        note2View = null;
        note3View.setOnClickListener(null);
        note3View = null;
        note4View.setOnClickListener(null);
        note4View = null;
        note5View.setOnClickListener(null);
        note5View = null;
        note6View.setOnClickListener(null);
        note6View = null;
        llSelInsuranceView.setOnClickListener(null);
        llSelInsuranceView = null;
        tvInsuranceIntrodView.setOnClickListener(null);
        tvInsuranceIntrodView = null;
        tvStartBookView.setOnClickListener(null);
        tvStartBookView = null;
        tvEndBookView.setOnClickListener(null);
        tvEndBookView = null;
        // Last listener removed. After this the binding holds no references to views or to the
        // activity.
        llInvoiceCompanyInfoView.setOnClickListener(null);
        llInvoiceCompanyInfoView = null;
    }
}
