/*
 * Declares the contract through which the app reaches its back end for orders, carriers, invoices,
 * wallets, loans and payments, plus the holder that supplies implementations of it.
 * FreightDataSource is a wide interface in which every method returns an RxJava Observable of a
 * model type, built from ids, paging numbers, filters or request bodies; IMDataSource does the
 * same for the two instant-messaging account calls. DataLayer holds one instance of each, fills
 * both when its constructor asks the application component to inject it, and hands them out
 * through two getters. No implementation lives here, so the bound implementations decide how and
 * when a request runs, is retried or is cached. Of all the methods, only getWalletInfo carries
 * Retrofit annotations, naming its relative path and query keys directly.
 */
package com.torroria.ylgj.data;

import android.app.Activity;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.pelvotia.base.net.ApiModel;
import com.torroria.common.model.ApplyCreditEntryListModel;
import com.torroria.common.model.QYTWalletBalanceModel;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.InvoceListReq;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.common.model.invoce.InvoiceRateConfigModel;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.model.invoce.SaveInvoceTaxInfoReq;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFPayOrderReq;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.model.pay.SurePayWayModel;
import com.torroria.publish.model.CertificateValidity;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.orderDetail.feedback.ComplaintFeedbackRecordAddDTO;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackDetailsModel;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackDto;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackListModel;
import com.torroria.shiporder.v.orderDetail.feedback.ServiceAppraiseAddDTO;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.ylgj.android.SafetyInsurance.SafetyInsuranceBody;
import com.torroria.ylgj.android.publish.invoce.domain.ScreenLine;
import com.torroria.ylgj.android.source.SourceDetailResult;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.model.AddGoodsTypeBody;
import com.torroria.ylgj.model.AdvertListResult;
import com.torroria.ylgj.model.AliPaySignatureResult;
import com.torroria.ylgj.model.AlipayBaseUrl;
import com.torroria.ylgj.model.AlipaySignatureRepairbody;
import com.torroria.ylgj.model.AllFeeTypeResult;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.BankCardBody;
import com.torroria.ylgj.model.BankCardInfo;
import com.torroria.ylgj.model.BankCardListResult;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.CancellationPurseResult;
import com.torroria.ylgj.model.CardholderInformationEchoResult;
import com.torroria.ylgj.model.CarrierLocationResult;
import com.torroria.ylgj.model.CarrierResult;
import com.torroria.ylgj.model.CheckRequirementEditableResult;
import com.torroria.ylgj.model.ChinaPaymentResetPasswordBody;
import com.torroria.ylgj.model.ChoiceHimResult;
import com.torroria.ylgj.model.ComparePasswordBody;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.torroria.ylgj.model.DriverToApplyForPayload;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.FavoriteTruckListResult;
import com.torroria.ylgj.model.FbzIsHongyanCompanyModel;
import com.torroria.ylgj.model.FinanceChargeBody;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.FinancialCreditUserMsgBody;
import com.torroria.ylgj.model.FinancialCreditUserMsgPayload;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogBody;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogPayload;
import com.torroria.ylgj.model.GetMallWXPaySecretKeyResult;
import com.torroria.ylgj.model.GetPostageModel;
import com.torroria.ylgj.model.GoodsTypeListResult;
import com.torroria.ylgj.model.GoodsTypeListResultNew;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.HomeHotGoodsPayload;
import com.torroria.ylgj.model.ImAccount;
import com.torroria.ylgj.model.ImAccountState;
import com.torroria.ylgj.model.IndexIcon;
import com.torroria.ylgj.model.InsuranceDetailsResult;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.model.InvoiceBody;
import com.torroria.ylgj.model.InvoiceInfo;
import com.torroria.ylgj.model.InvoiceResult;
import com.torroria.ylgj.model.IsinacalFunctionVisiable;
import com.torroria.ylgj.model.JoinCarTeamBody;
import com.torroria.ylgj.model.JudgeIfCanDeliveryBody;
import com.torroria.ylgj.model.JudgeIfCanDeliveryPayload;
import com.torroria.ylgj.model.LatestSendInfoListResult;
import com.torroria.ylgj.model.MakeInvoiceBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayPayload;
import com.torroria.ylgj.model.MallPocketPayPostBean;
import com.torroria.ylgj.model.MallWxPayPostModel;
import com.torroria.ylgj.model.ModifyBody;
import com.torroria.ylgj.model.ModifyCompanyReq;
import com.torroria.ylgj.model.ModifyInvoiceCompanyModel;
import com.torroria.ylgj.model.ModifyResult;
import com.torroria.ylgj.model.ModifyUserInfoReq;
import com.torroria.ylgj.model.MyTeamTruckListResult;
import com.torroria.ylgj.model.NearCYZNmberresult;
import com.torroria.ylgj.model.NewOrderListItemResult;
import com.torroria.ylgj.model.OSSToken;
import com.torroria.ylgj.model.OpreartorListResult;
import com.torroria.ylgj.model.OrderDriverTrack;
import com.torroria.ylgj.model.OrderGPSModel;
import com.torroria.ylgj.model.OrderGPSResult;
import com.torroria.ylgj.model.OrderListResult;
import com.torroria.ylgj.model.OrderListSearchResult;
import com.torroria.ylgj.model.PayAllOrderBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineResult;
import com.torroria.ylgj.model.PaymentDiversityInfo;
import com.torroria.ylgj.model.PublishBody;
import com.torroria.ylgj.model.PublishResult;
import com.torroria.ylgj.model.PublishStatistical;
import com.torroria.ylgj.model.PurseToPayResult;
import com.torroria.ylgj.model.RegisterBody;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.ylgj.model.RequirementResult;
import com.torroria.ylgj.model.RequirmentBidCountResult;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;
import com.torroria.ylgj.model.RetryDeliverGoodsResult;
import com.torroria.ylgj.model.SaveFinancialCreditMseeageBody;
import com.torroria.ylgj.model.SaveSXFWhiteModel;
import com.torroria.ylgj.model.SearchDriverPayload;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;
import com.torroria.ylgj.model.ShipperDataResult;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.model.SourceListSearchResult;
import com.torroria.ylgj.model.StatisticalDataReq;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayInsuranceBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceOnlyResult;
import com.torroria.ylgj.model.ThirdPartyPayInsuranceOnlyGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordResult;
import com.torroria.ylgj.model.UpgradeData;
import com.torroria.ylgj.model.UploadPicBody;
import com.torroria.ylgj.model.UserAccountPasswordBody;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.model.WXPayBaseUrl;
import com.torroria.ylgj.model.WXPayDataReponse;
import com.torroria.ylgj.model.WXPayReq;
import com.torroria.ylgj.model.WXPayReqRepairBody;
import com.torroria.ylgj.model.WalleWithDrawalModle;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletDetailsBody;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.model.WalletInformationResult;
import com.torroria.ylgj.model.WalletPayAllOrderBody;
import com.torroria.ylgj.model.WalletPayFirstPartBody;
import com.torroria.ylgj.model.WalletPayInsuranceOnlyBody;
import com.torroria.ylgj.model.WalletPayLaterBody;
import com.torroria.ylgj.model.WalletPayLeftPartBody;
import com.torroria.ylgj.model.WalletResetPasswordsBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutResult;
import com.torroria.ylgj.model.WalletResetPasswordsResult;
import com.torroria.ylgj.model.WalletWechatPayResult;
import com.torroria.ylgj.model.WithdrawResult;
import com.torroria.ylgj.model.applybalance.EnablePublishData;
import com.torroria.ylgj.model.applybalance.UserApplySettles;
import com.torroria.ylgj.model.attention.AttentionReq;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.model.city.CityPickModel;
import com.torroria.ylgj.model.city.CityVersion;
import com.torroria.ylgj.model.driver.BasicFuncationDriverListModel;
import com.torroria.ylgj.model.driver.DriverInfoReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.driver.SearchDriverResult;
import com.torroria.ylgj.model.feedBack.FeedBackReq;
import com.torroria.ylgj.model.feedBack.FeedBackResult;
import com.torroria.ylgj.model.getApplicationStateBody;
import com.torroria.ylgj.model.getApplicationStatePayload;
import com.torroria.ylgj.model.message.MsgDetailResult;
import com.torroria.ylgj.model.message.MsgReq;
import com.torroria.ylgj.model.message.MsgResult;
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.order.CYZListBeanModel;
import com.torroria.ylgj.model.order.comment.CommentListReq;
import com.torroria.ylgj.model.order.comment.CommentListResult;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.ylgj.model.restruct.HorseLampResult;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.model.restruct.source.SourceListResult;
import com.torroria.ylgj.model.user.MyIntegralModel;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.ui.icbc.model.AliyunFaceCertifyIdModel;
import com.torroria.ylgj.ui.icbc.model.AliyunFaceDTO;
import com.torroria.ylgj.ui.icbc.model.CheckMeetConditionModel;
import com.torroria.ylgj.ui.icbc.model.FbzLoanInfoModel;
import com.torroria.ylgj.ui.icbc.model.LoanDetailsLitItemModel;
import com.torroria.ylgj.ui.icbc.model.LoanListModel;
import com.torroria.ylgj.ui.me.fyb.FybDetailsModel;
import com.torroria.ylgj.ui.me.fyb.FybExaminePost;
import com.torroria.ylgj.ui.me.fyb.FybListModel;
import com.torroria.ylgj.ui.me.fyb.FybRoleResult;
import com.torroria.ylgj.ui.qyt.OilPayReq;
import com.torroria.ylgj.ui.qyt.QytAddOIlMonthDetailsModel;
import com.torroria.ylgj.ui.qyt.QytDetailsListReq;
import com.torroria.ylgj.ui.qyt.QytPayDetailsListModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Nests both data-source contracts and exposes one injected instance of each, so callers construct
 * a DataLayer and then fetch a source through its getters instead of building the sources
 * themselves; the class has no behaviour beyond that handoff.
 */
public class DataLayer {

    /**
     * 用户资料数据提供者
     */
    public interface FreightDataSource {

        /**
         * 从手机号搜索用户
         */
        Observable<SearchUserFromPhoneResult> getUserFromPhone(String telphone);

        /**
         * 修改用户头像
         */
        Observable<BaseResp> modifyHeadIcon(String memberId, String attachId);

        /**
         * 收/取消收藏司机
         */
        Observable<ApiModel> setCollectDriver(String carrierId, int type);

        /**
         * Takes a user id alongside the carrier id, whereas getCarrierLocation below needs only
         * the carrier id; the two return separate model types, so a screen showing both profile
         * and position subscribes to two Observables and combines them itself.
         */
        Observable<CarrierResult> getCarrier(String carrierId, String userId);

        /**
         * Keyed by carrierId alone and answering with CarrierLocationResult rather than the
         * CarrierResult of getCarrier, so the two results cannot be passed to the same consumer
         * without conversion.
         */
        Observable<CarrierLocationResult> getCarrierLocation(String carrierId);

        /**
         * 获取常跑运营商
         */
        Observable<List<FavoriteTruckListResult.Truck>> getFavoriteTruckList(int pageNo, int pageSize, String startCityCode, String startCity, String endCityCode, String endCity, String loadId, String unloadId, double latitude, double longitude, String sort, String weight, String length, String range);

        /**
         * 获取我的车队
         */
        Observable<List<MyTeamTruckListResult.Truck>> getMyTeamTruckList(int pageNo, int pageSize, String startCityCode, String startCity, String endCityCode, String endCity, String loadId, String unloadId, double latitude, double longitude, String sort, String weight, String length, String range);

        /**
         * 我的订单列表
         */
        Observable<OrderListResult> getOrderList(String memberId, int pageNo, int pageSize);

        /**
         * 订单搜索
         */
        Observable<OrderListSearchResult> orderListSearch(String memberId, int pageNo, int pageSize, String keyword);

        /**
         * 我的流水  /  底部钱包界面红点
         */
        Observable<WalletInformationResult> getWalletInformation(String memberId);


        /**
         * @param userId     用户id
         * @param appType    APP 类型(android/ios)
         * @param walletType 查询类型(app/mall)
         * @param queryTime  查询时钟戳(非必传)
         */
        @GET("pay/wallet/api/v1/queryWalletInfo")
        Observable<WalletInfoModel> getWalletInfo(@Query("userId") String userId, @Query("appType") String appType, @Query("walletType") String walletType, @Query("queryTime") String queryTime);

        /**
         * 获取银行列表
         */
        Observable<BindBankCardModel> getBankList();

        /**
         * 获取银行卡列表
         */
        Observable<BankCardListResult> getBankCardList(String userId);

        /**
         * 添加银行卡
         */
        Observable<BankCardInfo> addBankCard(BankCardBody bankCardBody);

        /**
         * 修改货物状态
         */
        Observable<ApiResponResult> updateGoodsState(String memberId, String attachId);

        /**
         * 获取主页广告
         *
         * @param type 0 APP banner 1 视频广告
         */
        Observable<AdvertListResult> getBanner(int pageNo, int pageSize, String type, int discern);

        /**
         * 获取主页图标
         */
        Observable<IndexIcon> getIndexIcon(String memberId);

        /**
         * 保信 - 获取历史发货信息列表
         */
        Observable<LatestSendInfoListResult> getLatestSendInfoList();

        /**
         * 保信 - 获取邀请司机列表
         */
        Observable<List<AroundTruckListResult.Truck>> getAroundTruckList(int page, int pageSize, String mCityCode, String startCityName, String endCityName, String beginProv, String endProv, String startCity, double latitude, double longitude, String sort, String weight, String length, int range);

        /**
         * 用户端 - 获取已保信订单详情
         */
        Observable<InsuranceDetailsResult> getInsuranceDetails(String memberId, String insuranceOrderNo);

        /**
         * 用户端 - 获取保险单列表
         *
         * @param payType 已支付/未支付
         */
        Observable<InsuranceListResult> getInsuranceList(String memberId, int payType, int page, int pageSize);

        /**
         * 订单评价
         */
        Observable<Object> commentOrder(CommentReq body);

        /**
         * 订单评价 - 分页列表
         */
        Observable<CommentListResult> getCommentList(CommentListReq body);

        /**
         * 获取搜索司机列表
         */
        Observable<SearchDriverResult> searchDriver(String keyword);

        /**
         * 获取收藏司机列表
         */
        Observable<DriverResult> getDriveInfo(DriverInfoReq body);

        /**
         * 获取关注的司机车辆
         */
        Observable<DriverResult> findAttentionDriveCar(AttentionReq body);

        /**
         * 获取常发货方
         */
        Observable<ShipperDataResult> getShippers(String memberId);

        /**
         * 司机获取需求方
         */
        Observable<ChoiceHimResult> choiceHim(String memberId);

        /**
         * 加入车队
         */
        Observable<Entry> joinCarTeam(JoinCarTeamBody body);

        /**
         * 获取常用操作人
         */
        Observable<OpreartorListResult> getOpreatorList(String memberId, String keyword);

        /**
         * 添加操作人
         */
        Observable<BaseResp> addOpterator(String memberId, String linkId);

        /**
         * 删除操作人
         */
        Observable<BaseResp> deleteOpterator(String memberId, String linkId);


        /**
         * 发布需求
         */
        Observable<PublishResult> publishRequirement(PublishBody body);

        /**
         * 发布需求
         */
        Observable<PublishResult> publishRequirementMessage(ModifyBody body);

        /**
         * 修改需求
         */
        Observable<ModifyResult> modifyRequirement(ModifyBody body);

        /**
         * 获取需求详情
         */
        Observable<RequirementResult> getRequirement(String requirementId);

        /**
         * 用户端独有
         * 默认取当月数据时，month 传 null
         */
        Observable<ApiModel<PublishStatistical>> getShipmentsStatistics(String userId, String month);

        /**
         * 用户端独有
         */
        Observable<EnablePublishData> checkEnablePublish(String userId);

        /**
         * 发布需求独有
         */
        Observable<BaseResp<CertificateValidity>> checkCertificateValidity();

        /**
         * 根据需求id,用户id获取是否可以编辑接口
         */
        Observable<CheckRequirementEditableResult> checkRequirementEditable(String requirementId, String userId);

        /**
         * 认证接口-人脸认证获取certifyId
         */
        Observable<AliyunFaceCertifyIdModel> applyICBCgetCertifyId(AliyunFaceDTO aliyunFaceDTO);

        /**
         * 认证接口-工行申请第二步
         */
        Observable<BaseResp> applyICBCStep2(String certifyId);

        /**
         * 认证接口-工行申请第一步
         */
        Observable<BaseResp> appICBCStep1(String name);

        /**
         * 生成个人OCR指定用户token接口
         */
        Observable<String> ocrAuth(String userId, String dataSource, String thirdToken);

        /**
         * 个人OCR身份证识别接口
         */
        Observable<String> idOCRScan(IdCardRequest idCardRequest);

        /**
         * 企业营业执照OCR识别接口
         */
        Observable<String> companyOCRScan(IdCardRequest cardRequest);

        /**
         * 获取承运者列表
         */
        Observable<CYZListBeanModel> getCYZList(String userId);

        /**
         * 获取保险承运者列表
         */
        Observable<CYZListBeanModel> queryInsuranceCyzList(String userId);

        /**
         * 企业认证提交
         */
        Observable<ApiResponResult> pastAuthCompanySubmit(ModifyCompanyReq request);

        /**
         * 企业信息修改审核
         */
        Observable<ApiResponResult> furtherUserInfo(ModifyCompanyReq companyReq);

        /**
         * 用户完善信息接口
         */
        Observable<ApiResponResult> modifyUserInfo(ModifyUserInfoReq request);

        /**
         * 获取用户个人信息
         */
        Observable<String> getPersonalInfo(String userId);

        /**
         * 获取用户认证信息
         */
        Observable<UserAuthInfoBean> sGetAuthInfo(String userId);

        /**
         * 判断当前司机是否为合作方司机
         */
        Observable<ApiModel> getCYZIsParty(String userId);

        /**
         * 工行提额判断用户是否符合条件
         */
        Observable<BaseResp<CheckMeetConditionModel>> getICBCMeetCondition(String userId);

        /**
         * 工行提额获取借款利率和期数
         */
        Observable<BaseResp<FbzLoanInfoModel>> getFbzICBCMeetInfo(String userId);

        /**
         * 保信 - 保险按钮是否显示
         */
        Observable<CPCNorInsuranceIsShowResult> getCPCNorInsuranceIsShow();

        /**
         * 提交订单反馈
         */
        Observable<ApiModel> sumbitOrderFeedBack(OrderFeedBackDto orderFeedBackDto);

        /**
         * 获取反馈列表
         */
        Observable<OrderFeedBackListModel> getOrderFeedBackList(String orderId);

        /**
         * 获取反馈详情
         */
        Observable<OrderFeedBackDetailsModel> getOrderFeedBackDetails(String feedbackId);

        /**
         * 用户个体户申请
         */
        Observable<SubmitBidResult> replaceTheRealName(BankCardBody body);


        /**
         * 是否红岩公司
         */
        Observable<FbzIsHongyanCompanyModel> getFbzIsHongyanCompany();


        /**
         * 获取贷款列表
         */
        Observable<BaseResp<LoanListModel>> getGhLoanList(int pageNum);


        /**
         * 获取贷款详情
         */
        Observable<BaseResp<List<LoanDetailsLitItemModel>>> getLoanDetails(String grantNo);

        /**
         * 获取用户积分
         */
        Observable<BaseResp<MyIntegralModel>> getFbzIntegral(String userId);

        /**
         * 更新白名单
         */
        Observable<BaseResp> getUpdateWhite(String userId);

        /**
         * Takes no parameters; the labels arrive as a List<String> inside an ApiModel envelope, so
         * a caller reads the list out of the wrapper and has to cope with it being empty before
         * offering any choice.
         */
        Observable<ApiModel<List<String>>> getFeedbackLabes();

        /**
         * 列表
         */
        Observable<FybListModel> getFybList(String userId, int isCarrier, int pageNo);

        /**
         * 审核
         */
        Observable<ApiModel> examine1(String userId, FybExaminePost body);

        /**
         * 审核
         */
        Observable<ApiModel> examine2(String userId, FybExaminePost body);

        /**
         * 详情
         */
        Observable<FybDetailsModel> getFybDetails(String userId, String id);

        /**
         * 获取用户角色类型
         */
        Observable<FybRoleResult> checkFybRoleType(String userId, boolean isShowLoading);

        /**
         * 用户端获取申请列表
         */
        Observable<ApplyCreditEntryListModel> getApplyList();

        /**
         * 获取用户申请余额可用数据
         */
        Observable<ApplyBalanceData> getApplyBalanceData(String userId);

        /**
         * 用户端获取申请余额发起申请
         */
        Observable<Object> applyBalance(String userId, int applyType, String recharge);

        /**
         * 申请余额
         */
        Observable<ApiResponResult> applayBlance(String userId, String amount);

        /**
         * 用户端获取余额申请记录
         */
        Observable<UserApplySettles> getUserApplySettles(String userId, int pageNo);

        /**
         * Unlike most wallet lookups in this interface, which take a bare user id string, this
         * takes its criteria as a WalletDetailsBody, so any paging or filtering travels inside
         * that object rather than as separate arguments.
         */
        Observable<WalletDetailsResult> getWalletDetailsList(WalletDetailsBody walletDetailsBody);

        /**
         * 首页物流消息
         */
        Observable<HorseLampResult> getHorseListInfo();

        /**
         * 消息
         */
        Observable<MsgResult> getUserMsg(MsgReq req);

        /**
         * 消息详情
         */
        Observable<MsgDetailResult> getMsgDetail(String noticeId);

        /**
         * 删除消息
         */
        Observable<ApiResponResult> deletMsg(String noticeId);

        /**
         * 阅读消息
         */
        Observable<ApiResponResult> readUpdateMsg(String noticeId);


        /**
         * 获取升级功能的数据
         */
        Observable<UpgradeData> getUpgrade();

        /**
         * 检查城市数据版本
         */
        Observable<CityVersion> checkCityVersion();

        /**
         * 获取全部城市
         */
        Observable<CityPickModel> getAllPickCity();

        /**
         * 司机获取申请余额的状态
         */
        Observable<DriverToApplyForPayload> getDriverToApplyList(String userId, String keyword, String type);

        /**
         * 司机处理申请余额的接口
         */
        Observable<DriverToApplyForPayload> getDealDriverApply(String userId, String applyId, int type, int status);

        /**
         *  保存工行传入的消息
         */
        Observable<Entry> saveFinancialCreditMseeage(SaveFinancialCreditMseeageBody body);

        /**
         *  获取融资信息
         */
        Observable<FinancialCreditListPayload> getFinancialCreditList(FinancialCreditListBody body);

        /**
         *  获取融资银行列表
         */
        Observable<FragmentFinalcialCreditDialogPayload> getBankList(FragmentFinalcialCreditDialogBody body);

        /**
         *  获取支付方式
         */
        Observable<SurePayWayModel> getPayWay(String insuranceOrderNo, String type, boolean isInsurance);

        /**
         *  获取全部费用
         */
        Observable<AllFeeTypeResult> getAllFee(PayAllOrderBody body);

        /**
         *  判断当前订单 是否可以回单
         */
        Observable<JudgeIfCanDeliveryPayload> judgeIfCanDelivery(JudgeIfCanDeliveryBody judgeIfCanDeliveryBody);

        /**
         *  获取热点数据
         */

        Observable<HomeHotGoodsPayload> getHotGoodsList();

        /**
         *  首页热点数据
         */
        Observable<HomeHotGoodsPayload> getFirstPageHotGoodsList();

        /**
         *  获取更多保险列表的数据
         */
        Observable<PayMoreInusranceListModel> getPayMoreInsranceList(PayMoreInsureReq body);

        /**
         * 获取用户选择的支付通道
         */
        Observable<PaymentDiversityInfo> getPaymentDiversity();

        /**
         *  支付宝支付获取用签名
         */
        Observable<AliPaySignatureResult> getAlipaySignature(String orderNo, String type);

        /**
         *  获取补差价支付宝签名
         */
        Observable<AliPaySignatureResult> getAlipaySignatureRepair(AlipaySignatureRepairbody body, int configType);

        /**
         *  支付宝支付
         */
        Observable<Map<String, String>> pay(Activity activity, String body, String type);

        /**
         *  支付宝支付
         */

        Observable<Map<String, String>> payRepair(Activity activity, AlipaySignatureRepairbody body, int configType);

        /**
         *  获取融资用户信息
         */
        Observable<FinancialCreditUserMsgPayload> getUserMessage(FinancialCreditUserMsgBody body);

        /**
         * 支付成功之后用户端选择二次支付方式
         */
        Observable<SurePayWayModel> getBatchPayWay(String orderId, String custom);

        /**
         *  工银融资接口
         */
        Observable<BaseResp> financeCharge(FinanceChargeBody body);

        /**
         * 上传图片
         */
        Observable<Entry> uploadPic(UploadPicBody body);

        /**
         * 获取最近联系人
         */
        Observable<SearchDriverPayload> getRecentContactsList(String userId, String matchingText);

        /**
         * Takes no arguments and returns BasicFuncationDriverListModel, a different type from the
         * DriverResult used by getDriveInfo and findAttentionDriveCar, so code built for one of
         * those results cannot consume this one unchanged.
         */
        Observable<BasicFuncationDriverListModel> getBasicDriveInfo();

        /**
         * Has exactly the same parameters and result type as getNewRunOrderList and
         * getWaitPayOrderList, so one list adapter can render any of the three; only the method
         * chosen differs. pageNo and pageSize pass through as given, so whether paging starts at
         * zero or one depends on the implementation.
         */
        Observable<NewOrderListItemResult> getNewAllOrderList(String userId, int pageNo, int pageSize);

        /**
         * Same signature and NewOrderListItemResult result as getNewAllOrderList; a caller
         * switching tabs can keep its paging state per method, since the interface shares none
         * between the three calls.
         */
        Observable<NewOrderListItemResult> getNewRunOrderList(String userId, int pageNo, int pageSize);

        /**
         * Third of the order-list calls with the (userId, pageNo, pageSize) shape; a caller that
         * swaps this for one of the other two needs no change to its parsing, as all three return
         * the same type.
         */
        Observable<NewOrderListItemResult> getWaitPayOrderList(String userId, int pageNo, int pageSize);

        /**
         * Takes no parameters, so which account's invoice details come back is not chosen by the
         * caller here; it returns InvoiceInfo, a type distinct from the InvoceInfoResult returned
         * by getInvoceInfoResult.
         */
        Observable<InvoiceInfo> getInvoiceInfo();

        /**
         * Returns an OSSToken on its own; uploadFileToOSS takes only a bucket name and file path,
         * so this token is not handed to the upload through the interface and any pairing of the
         * two is left to the implementation.
         */
        Observable<OSSToken> getOSSToken();

        /**
         * Fetches by user id into InvoiceResult; submitInvoice below writes with an InvoiceBody
         * and answers with the generic Entry type, so a submit result carries no InvoiceResult
         * fields.
         */
        Observable<InvoiceResult> getInvoice(String userId);

        /**
         * Sends a whole InvoiceBody and returns Entry, the same result type used by uploadPic,
         * joinCarTeam and the goods-type add and delete calls, so callers check success the same
         * way for all of them.
         */
        Observable<Entry> submitInvoice(InvoiceBody invoiceBody);

        /**
         * Uses the Invoce-spelled model family, InvoceInfoResult, which is a separate type from
         * the InvoiceInfo and InvoiceResult returned by the Invoice-spelled calls above; the two
         * families are not interchangeable.
         */
        Observable<InvoceInfoResult> getInvoceInfoResult(String userId);

        /**
         * Takes the same InvoceListReq and returns the same InvoceListResult as
         * getInvoceHasListResult, so a shared request object and list adapter work for both; only
         * the method called differs.
         */
        Observable<InvoceListResult> getInvoceListResult(InvoceListReq body);

        /**
         * Twin of getInvoceListResult with an identical signature; a caller reusing one
         * InvoceListReq for both should adjust any paging fields inside it between calls, since
         * the interface keeps no state of its own.
         */
        Observable<InvoceListResult> getInvoceHasListResult(InvoceListReq body);

        /**
         * One of three calls sharing the MakeInvoiceBody to Entry signature, with
         * dzGoodsBatchApplyInvoice and normalGoodsBatchApplyInvoice; the compiler cannot tell them
         * apart, so picking the right method is up to the caller.
         */
        Observable<Entry> saveMakeInvoiceData(MakeInvoiceBody makeInvoiceBody);

        /**
         * Same request and result types as saveMakeInvoiceData and normalGoodsBatchApplyInvoice; a
         * MakeInvoiceBody built for one can be passed to another without a compile error, so the
         * choice has to be checked by reading the caller.
         */
        Observable<Entry> dzGoodsBatchApplyInvoice(MakeInvoiceBody makeInvoiceBody);

        /**
         * Third MakeInvoiceBody to Entry call; like its two siblings it reports only through the
         * generic Entry type, so no invoice-specific fields come back from the submission.
         */
        Observable<Entry> normalGoodsBatchApplyInvoice(MakeInvoiceBody makeInvoiceBody);

        /**
         * Accepts a SaveInvoInfoReq and answers with ApiResponResult, the same envelope as
         * saveInvoceTaxInfo, so both save paths can share one success check.
         */
        Observable<ApiResponResult> saveInvoceInfo(SaveInvoInfoReq saveInvoInfoReq);

        /**
         * Takes no parameters and returns InvoiceRateConfigModel; the rate used by any later
         * amount calculation has to come from this result, since getMakeInvoiceMoney takes no
         * separate rate argument.
         */
        Observable<InvoiceRateConfigModel> getInvoiceRate();

        /**
         * Sends a MakeInvoiceOrderPayBody and returns MakeInvoiceOrderPayPayload, so the amount to
         * pay is read from the payload rather than computed from arguments in this interface.
         */
        Observable<MakeInvoiceOrderPayPayload> getMakeInvoiceMoney(MakeInvoiceOrderPayBody makeInvoiceOrderPayBody);

        /**
         * Sends a ModifyInvoiceCompanyModel and returns a raw BaseResp with no type argument, so
         * callers reading any data from it must cast it themselves.
         */
        Observable<BaseResp> modifyInvoiceCompany(ModifyInvoiceCompanyModel modifyInvoiceCompanyModel);

        /**
         * Takes a SaveInvoceTaxInfoReq and answers with ApiResponResult, matching saveInvoceInfo's
         * result type while using its own request type.
         */
        Observable<ApiResponResult> saveInvoceTaxInfo(SaveInvoceTaxInfoReq saveInvoceTaxInfoReq);

        /**
         * Keyed by a parent id string, so a tree of types is walked one level per call;
         * GoodsTypeListResult is also the result of orderBuckleLoss, so both can feed the same
         * parser.
         */
        Observable<GoodsTypeListResult> getGoodsTypeList(String parentId);

        /**
         * Takes an AddGoodsTypeBody and returns the generic Entry; together with deleteGoodsType
         * it changes the list that getGoodsTypeList returns, so a caller re-fetches that list to
         * see the change.
         */
        Observable<Entry> addGoodsType(AddGoodsTypeBody addGoodsTypeBody);

        /**
         * Removes by type id alone and reports through Entry; the interface caches nothing, so a
         * previously fetched GoodsTypeListResult still contains the removed entry until fetched
         * again.
         */
        Observable<Entry> deleteGoodsType(String typeId);

        /**
         * Shares GoodsListReq and GoodsListResult with getOftenGoods, so one request builder and
         * list adapter serve both calls; only the method called differs.
         */
        Observable<GoodsListResult> getGoodsList(GoodsListReq goodsListReq);

        /**
         * Identical signature to getGoodsList; both take the same GoodsListReq, so paging or
         * filter fields set for one call remain set if the same object is reused for the other.
         */
        Observable<GoodsListResult> getOftenGoods(GoodsListReq goodsListReq);

        /**
         * 商城广告列表
         */
        Observable<HomeFragmentAdvertPayload> getMallAdvertList(int pageNum, int pageSize);

        /**
         * 请求订单运费接口
         */
        Observable<FreightResultBean> getFreightResult(FreightReq freightBean);

        /**
         * 重新送货/信息修改
         */
        Observable<RetryDeliverGoodsResult> retryDeliverGoods(RetryDeliverGoodsBody body);

        /**
         * 判断用户能否修改 / 撤回发布
         */
        Observable<RequirmentBidCountResult> getRequirmentBidCount(String orderId);

        /**
         * 获取货源详情
         */
        Observable<SourceDetailResult> getSourceDetail(String memberId, String sourceId);

        /**
         * 获取微信SecretKey
         */
        Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(String userId, int discern);

        /**
         * 确认支付微信订单
         */
        Observable<WXPayDataReponse> getMallWxPayDTO(String userId, MallWxPayPostModel mallWxPayPostModel);

        /**
         * 货源搜索
         */
        Observable<SourceListResult> getGoodsSourceList(int pageNo, int pageSize, double lat, double lng, int distance, String startCity, String endCity, String startArea, String endArea, String goodTypeId, String maxWeight, String maxCapacity, String carTypeLength, String carType, String distanceDesc, String publishTime, String updateTime, String goodName);

        /**
         * 消息数量
         */
        Observable<Integer> getMessageCount(String userId);

        /*
         * 是否展示首页功能
         */
        Observable<IsinacalFunctionVisiable> getHomeFunctionIsShow();


        /**
         * Takes no parameters and wraps its List<ScreenLine> in an ApiModel envelope, like
         * getFeedbackLabes, so callers unwrap the payload and allow for an empty list.
         */
        Observable<ApiModel<List<ScreenLine>>> getScreenLines();

        /**
         * 安全保险
         */
        Observable<SubmitBidResult> getSafetyInsurance(SafetyInsuranceBody model);

        /**
         * Takes the same FreightReq and returns the same FreightResultBean as getFreightResult, so
         * one request object and one result handler work for both freight calls.
         */
        Observable<FreightResultBean> getFreightOilResult(FreightReq freightReq);

        /**
         * Sends a PayTiedCardToDetermineBody and answers with its own
         * PayTiedCardToDetermineResult, so the outcome is read from that type rather than from a
         * generic BaseResp.
         */
        Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(PayTiedCardToDetermineBody payTiedCardToDetermineBody);

        /**
         * Shares BankCardBody as input and BankCardInfo as result with addBankCard, and the body
         * type with replaceTheRealName, so a filled BankCardBody can be passed to any of them;
         * callers must pick the intended one.
         */
        Observable<BankCardInfo> setFirstBankPassword(BankCardBody bankCardBody);

        /**
         * Keyed by requirement id and returning a raw BaseResp, so any pay-type value inside must
         * be read from the untyped response by the caller.
         */
        Observable<BaseResp> getPrenuimAfterPayType(String requirementId);

        /**
         * 查询快捷卡列表
         */
        Observable<ThirdPartyPaymentBankCardListResult> getThirdPartyPaymentBankCardList(ThirdPartyPaymentBankCardListBody body);

        /**
         * 绑定银行卡
         */
        Observable<ThirdPartyPaymentBoundBankCardResult> getThirdPartyPaymentBoundBankCard(ThirdPartyPaymentBankCardBody body);

        /**
         * 保险支付
         */
        Observable<ThirdPartyPayInstanceOnlyResult> thirdPartyPayInsuranceOnlyGetCode(ThirdPartyPayInsuranceOnlyGetCodeBody body);

        /**
         * 保险支付
         */
        Observable<ThirdPartyPayInstanceConfirmResult> thirdPartyPayInsuranceConfirmCharge(ThirdPartyConfirmPayInsuranceBody body);

        /**
         * 上传文件到OSS
         */
        Observable<String> uploadFileToOSS(String bucketName, String filePath);

        /**
         * 获取客户签约短信信息
         */
        Observable<SmsVerificationCodeInfo> getSMSVerificationCode(SmsVerificationCodeBody body);

        /**
         * 重置银行卡密码
         */
        Observable<SmsVerificationCodeInfo> getResetPassword(ChinaPaymentResetPasswordBody body);

        /**
         * 重置支付密码
         */
        Observable<SmsVerificationCodeInfo> getChinaPaymentResetPassword(ChinaPaymentResetPasswordBody body);

        /**
         * 修改支付密码
         */
        Observable<BaseResp> editPayPassword(String userId, String oldPassword, String newPassword, String confirmPassword);

        /**
         * 校验支付密码
         */
        Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody body);

        /**
         * 校验钱包密码
         */
        Observable<ThirdPartyPaymentCheckoutWalletPasswordResult> thirdPartyPaymentCheckoutWalletPassword(ThirdPartyPaymentCheckoutWalletPasswordBody body);

        /**
         * 设置第三方支付密码
         */
        Observable<ThirdPartyPaymentSetWalletPasswordResult> thirdPartyPaymentSetWalletPassword(ThirdPartyPaymentSetWalletPasswordBody body);

        /**
         * 发送验证码
         */
        Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(ThirdPartyPaymentChargeGetCodeBody body);

        /**
         * 充值
         */
        Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(ThirdPartyPaymentConfirmChargeBody body);

        /**
         * 用户端是否设置了交易密码
         */
        Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(UserPayPasswordStatusBody body);

        /**
         * 用户端第三方支付验证码接口
         */
        Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(ThirdPartyPaymentPayOrderGetCodeBody body);

        /**
         * Confirm step paired by name with thirdPartyPaymentPayOrderGetCode above; nothing in the
         * interface carries data from that method's result into this body, so the caller copies
         * whatever the confirm call needs.
         */
        Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(ThirdPartyPaymentConfirmPayOrderBody body);

        /**
         * 第三方支付首款获取验证码
         */
        Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body);

        /**
         * Confirm counterpart of thirdPartyPayFirstPartGetCode, taking a
         * ThirdPartyConfirmPayFirstPartBody rather than the get-code body type, so the caller
         * builds a new body for this step.
         */
        Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(ThirdPartyConfirmPayFirstPartBody body);

        /**
         * 第三方支付余款获取验证码
         */
        Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body);

        /**
         * Confirm counterpart of thirdPartyPayLeftPartGetCode; as with the other confirm calls,
         * the interface does not link the two results, so the caller copies fields from one into
         * the other.
         */
        Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(ThirdPartyConfirmPayLeftPartBody body);

        /**
         * Get-code step for the later-payment flow, returning ThirdPartyPayLaterResult;
         * thirdPartyPayLaterConfirmCharge below takes a different body type, so this result is not
         * passed to it directly.
         */
        Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(ThirdPartyPayLaterGetCodeBody body);

        /**
         * Confirm step for the later-payment flow, with its own ThirdPartyConfirmPayLaterBody and
         * ThirdPartyPayLaterConfirmResult; the interface imposes no call order, so running the
         * get-code step first is left to the caller.
         */
        Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(ThirdPartyConfirmPayLaterBody body);

        /**
         * Get-code step for paying the whole order, returning ThirdPartyPayAllOrderResult, which
         * is a separate type from the confirm result so the two steps are parsed independently.
         */
        Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body);

        /**
         * Confirm step for the whole-order flow; like every confirm call here it takes a
         * ThirdPartyConfirmPay body distinct from its get-code body, so no object is shared
         * between the two steps.
         */
        Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(ThirdPartyConfirmPayAllOrderBody body);

        /**
         * 钱包支付首款
         */
        Observable<PurseToPayResult> walletPayFirstPart(WalletPayFirstPartBody body);

        /**
         * 钱包支付余款
         */
        Observable<PurseToPayResult> walletPayLeftPart(WalletPayLeftPartBody body);

        /**
         * 注销钱包
         */
        Observable<CancellationPurseResult> getCancellationPurse(String userId);

        /**
         * 钱包支付保险
         */
        Observable<PurseToPayResult> walletPayInsuranceOnly(WalletPayInsuranceOnlyBody body);

        /**
         * 钱包支付线上待支付
         */
        Observable<PurseToPayResult> walletPayLater(WalletPayLaterBody body);

        /**
         * 支付宝支付
         */
        Observable<WalletALiPayResult> walletALiPay(String applyId, Double totalAmount);

        /**
         * 校验密码并注销
         */
        Observable<SubmitBidResult> verifyThePasswordAndLogOut(UserAccountPasswordBody body);

        /**
         * 钱包支付全部费用
         */
        Observable<PurseToPayResult> walletPayAllOrder(WalletPayAllOrderBody body);

        /**
         * 钱包支付
         */
        Observable<PurseToPayResult> thePurseToPay(WalleWithDrawalModle body);

        /**
         * 提现钱包提现
         */
        Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle body);

        /**
         * 押金提现
         */
        Observable<BaseResp> depositPayouts(String userId, String amount);

        /**
         * 钱包重置密码
         */
        Observable<WalletResetPasswordsResult> walletResetPasswords(WalletResetPasswordsBody body);

        /**
         * 钱包重置密码校验
         */
        Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(WalletResetPasswordsCheckoutBody body);

        /**
         * 获取服务费
         */
        Observable<ServiceFeeModel> getServiceModel(String userId);

        /**
         * 获取油卡支付明细列表
         */
        Observable<QytPayDetailsListModel> getQytDetailsList(QytDetailsListReq body);

        /**
         * 油卡账户信息
         */
        Observable<QYTWalletBalanceModel> getQytAccountInfo(String userId);

        /**
         * 油卡明细
         */
        Observable<QytAddOIlMonthDetailsModel> getAddoilMonthDetailList(String merchantNo, String accountNo);

        /**
         * 获取SXF白名单结果
         */
        Observable<SaveSXFWhiteModel> getSXFWhiteResult(String userId);

        /**
         * 获取支持SXF的银行列表
         */
        Observable<BindBankCardModel> getSupportSXFBankList(String appId);

        /**
         * 创建SXF账户
         */
        Observable<CreateSXFIdResultModel> createSXFId(String userId, String userName);

        /**
         * 返回SXF账单支付信息
         */
        Observable<SXFPayOrderModel> getSXFPayOrder(SXFPayOrderReq sxfPayOrderReq);

        /**
         * 添加SXF白名单
         */
        Observable<BaseResp> createSXFWhiteList(String idNumber);

        /**
         * 获取SXF支付状态
         */
        Observable<SXFStatusModel> getSXFStatus(String orderId);

        /**
         * 获取认证状态
         */
        Observable<getApplicationStatePayload> getApplicationState(getApplicationStateBody getApplicationStateBody);

        /**
         * 支付油费
         */
        Observable<BaseResp> payOilFee(OilPayReq body);

        /**
         * 获取邮费
         */
        Observable<GetPostageModel> getPostage();

        /**
         * 获取支付宝支付地址
         */
        Observable<AlipayBaseUrl> getAlipayBaseUrl();

        /**
         * Takes no parameters like getAlipayBaseUrl but returns its own WXPayBaseUrl type, so the
         * two base addresses are fetched and held separately.
         */
        Observable<WXPayBaseUrl> getWXPayBaseUrl();

        /**
         * 微信获取签名
         */
        Observable<WXPayReq> getWXPayReq(String orderNum, String userId);

        /**
         * 钱包微信支付
         */
        Observable<WalletWechatPayResult> walletWechatPay(String applyId, Double totalAmount);

        /**
         *  微信获取签名
         */
        Observable<WXPayReq> getWXPayReqRepair(WXPayReqRepairBody body);

        /**
         * 运单列表
         */
        Observable<WayBillListModel> waybillList(RequestBody body);

        /**
         * 持卡人信息回显
         */
        Observable<CardholderInformationEchoResult> getCardholderInformationEcho(String userId);

        /**
         * 获取授权合同
         */
        Observable<ResponseBody> getAuthorizationContract();

        /**
         * 用户端 - 保信 - 获取附近承运者数量
         */
        Observable<NearCYZNmberresult> getNearCyzNumbers();

        /**
         * 重新支付挂单状态修改
         */
        Observable<BaseResp> updateAllMessage(String userId);

        /**
         * 获取订单司机轨迹
         */
        Observable<OrderDriverTrack> getOrderDriverTrack(String torroriaOrderId);

        /**
         * 获取师傅实时轨迹接口
         */
        Observable<OrderGPSResult> getOrderGPSInfo(String torroriaOrderId);


        /**
         * Uses the same torroriaOrderId key as getOrderDriverTrack and getOrderGPSInfo but returns
         * OrderGPSModel. Each of the three results is parsed with its own type.
         */
        Observable<OrderGPSModel> getOrderGPSTruck(String torroriaOrderId);


        /**
         * 验证用户是否存在,返回用户信息
         */
        Observable<RegisterResult> logIn(RegisterBody registerBody);

        /**
         * 获取用户信息
         */
        Observable<UserInfoResultBean> getUserinfo(String memberId);

        /**
         * 获取软token
         */
        Observable<ApiModel<String>> getSoftToken(String userId);

        /**
         * 开通油卡账户
         */
        Observable<BaseResp> openQytAccount(String userId, String phone, String password);

        /**
         * Takes only a user id and returns a raw BaseResp; createSXFWhiteList takes an id number
         * instead and getSXFWhiteResult reads by user id, so these are separate calls with
         * differing keys.
         */
        Observable<BaseResp> saveSXFWhite(String userId);

        /**
         * Sends a certifyId string with a user id, as applyICBCStep2 also takes a certifyId
         * string; the interface does not tie this value to applyICBCgetCertifyId's
         * AliyunFaceCertifyIdModel, so the caller extracts and passes it.
         */
        Observable<BaseResp> putCertifyId(String userId, String certifyId);

        /**
         * 右侧菜单红点接口
         */
        Observable<MessageCountBean> findSMsgNum(String userId);

        /**
         * Takes a FeedBackReq and returns FeedBackResult, types separate from the OrderFeedBackDto
         * and ComplaintFeedbackRecordAddDTO used by the order feedback calls, so the two feedback
         * paths do not share models.
         */
        Observable<FeedBackResult> userFeedBackMsgInfo(FeedBackReq feedBackReq);

        /**
         * 统计数据上报
         */
        Observable<Object> statisticalData(StatisticalDataReq statisticalDataReq);

        /**
         * 根据查询订单id/运单id/用户id，查询订单运单详情信息
         */
        Observable<GoodsDetailBean> getOrderDetail(String type, String orderId, String userId);

        /**
         * Same argument order as orderListSearch (member id, page, page size, keyword), but the
         * page arguments are named current and size; the page numbering base follows whatever the
         * implementation expects.
         */
        Observable<SourceListSearchResult> sourceListSearch(String memberId, int current, int size, String keyword);

        /**
         * 订单扣损
         */
        Observable<GoodsTypeListResult> orderBuckleLoss(String orderId, String oilType, double value, String content);

        /**
         * Same parameters as orderBuckleLoss, differing only in returning GoodsTypeListResultNew
         * instead of GoodsTypeListResult, so switching between the two means changing the result
         * handling, not the call.
         */
        Observable<GoodsTypeListResultNew> orderBuckleLossNew(String orderId, String oilType, double value, String content);

        /**
         * 商城钱包支付
         */
        Observable<BaseResp> mallPocketPay(String userId, MallPocketPayPostBean mallPocketPayPostBean);

        /**
         * 常发货方的常用操作
         *
         * @param memberId
         * @param watchName
         */
        Observable<ApiModel> oftenReqOperation(String memberId, int watchName);

        /**
         * 一键登录接口
         */
        Observable<OneKeyLoginResult> onKeyLogin(OneKeyLoginReq body);

        /**
         * 获取验证码接口
         */
        Observable<VeriCodeResult> veriyCode(VeriCodeReq body);

        /**
         * 提交反馈记录
         */
        Observable<ApiModel> sumbitOrderFeedBackRecords(ComplaintFeedbackRecordAddDTO complaintFeedbackRecordAddDTO);

        /**
         * 添加服务评价
         */
        Observable<ApiModel> addServiceAppraise(ServiceAppraiseAddDTO serviceAppraiseAddDTO);
    }


    /**
     * IM账号数据提供者
     */
    public interface IMDataSource {
        /**
         * 获取网易云信账号
         *
         * @param memberId         用户ID
         * @param userType         用户类型
         */
        Observable<ImAccount> getImAccount(String memberId, Integer userType);

        /**
         * 修改网易云信状态
         */
        Observable<ImAccountState> editImAccountState(String accid, Integer state);
    }

    /**
     * Package-private and annotated so the component's member injection can assign it; it is null
     * until the constructor's inject call has run.
     */
    @Inject
    IMDataSource mIMDataSource;
    /**
     * Filled by the same inject call as mIMDataSource; getFreightDataSource returns whatever the
     * component bound here, with no null check.
     */
    @Inject
    FreightDataSource mFreightDataSource;

    /**
     * Each construction runs a full member injection, so both fields are set before the
     * constructor returns and a caller never has to call an init method.
     */
    public DataLayer() {
        // The component obtained here has to be available whenever a DataLayer is built, since
        // this call is the only place the two fields are filled.
        ApplicationComponent.Instance.get().inject(this);
    }

    /**
     * Returns the injected IM source as is; if injection bound nothing, the caller receives null.
     */
    public IMDataSource getIMDataSource() {
        // Returns the field itself rather than a copy, so every caller of this getter shares the
        // same object.
        return mIMDataSource;
    }

    /**
     * Returns the injected freight source that every network and payment call in this file goes
     * through.
     */
    public FreightDataSource getFreightDataSource() {
        // Returns the field directly; whether separate DataLayer instances share one source
        // depends on the component's bindings.
        return mFreightDataSource;
    }

}
