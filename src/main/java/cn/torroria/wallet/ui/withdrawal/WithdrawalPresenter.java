/*
 * Presenter for the withdrawal screen that sends each request through the WalletDataController
 * bound in the constructor and reports the outcome to the view contract. getData loads the bound
 * cards into a list of PayStatus entries, which getBindBankCardList and getBindBankCardArray
 * expose. getPayVisible appends payment-channel entries to that same list, so it needs getData to
 * have created the list first. The withdrawal, checkHasWeChatInfo, doWeChatWithdrawalAction and
 * password-check callbacks treat state 0 as success and otherwise show or pass on the server
 * message. chencEdit keeps an amount field to at most two decimals, and destroy drops both lists.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.widget.EditText;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.model.recharge.PayVisibleResult;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.RxUtil;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页面逻辑处理类
 */

public class WithdrawalPresenter extends BasePImpl<WithdrawalContract.V> implements WithdrawalContract.P {

  /**
   * Display entries for the selector: one per bound card built in getData, then channel entries
   * from getPayVisible and blank trailing entries; reloads clear it in place rather than replace
   * it.
   */
  private List<PayStatus> mBindBankCardList;
  /**
   * Raw card models from the last successful load that had cards; a response with no cards leaves
   * the previous value here.
   */
  private List<BindBankCardModel.DataBean> mBindBankCard;

  public WithdrawalPresenter(WithdrawalContract.V view) {
    super(view);
    // Binds the controller that every request method casts getBindMImpl() to.
    putBindMImpl(new WalletDataController());
  }

  /**
   * 获取用户已经绑定银行卡（中金）
   *
   * @param toShowPayPasswordDialog 是否触发拉起输入密码dialog界面,true:弹窗,false:只是刷新数据
   */
  @Override
  public void getData(final boolean toShowPayPasswordDialog) {
    if (getBindMImpl() != null) {
      // The dialog is hidden again in both onNext and onComplete.
      showLoadingDialog();
      ((WalletDataController) getBindMImpl()).getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
        @Override
        public void onNext(BindBankCardModel bindBankCardModel) {
          hideLoadingDialog();
          if (null != bindBankCardModel) {
            if (bindBankCardModel.isStatus()) {
              // Clearing in place keeps valid the same list object that getBindBankCardList handed
              // out earlier.
              if (mBindBankCardList != null) mBindBankCardList.clear();
              else mBindBankCardList = new ArrayList<>();
              if (bindBankCardModel.getData()!=null&&bindBankCardModel.getData().size()>0){
                mBindBankCard = bindBankCardModel.getData();
                boolean matched = false;
                for (BindBankCardModel.DataBean mDataBean : mBindBankCard) {
                  PayStatus PayStatus = new PayStatus();
                  PayStatus.setCheck(false);
                  PayStatus.setBankCardModel(mDataBean);
                  PayStatus.setId(mDataBean.getBankId());
                  PayStatus.setImgUrl(mDataBean.getCardLogImg());
                  PayStatus.setCardNum(mDataBean.getAccountNumber());
                  // Takes the last four characters of the account number, e.g. "6222001234" gives
                  // "1234", and the display name becomes bank name plus "(1234)".
                  String cardNum = mDataBean.getAccountNumber().substring(mDataBean.getAccountNumber().length() - 4, mDataBean.getAccountNumber().length());
                  PayStatus.setName(mDataBean.getBankName() + "(" + cardNum + ")");
                  PayStatus.setPayType(0);
                  PayStatus.setCardType(mDataBean.getCardType());
                  PayStatus.setType(1);
                  mBindBankCardList.add(PayStatus);

                  // Only when the password dialog is requested does it keep the view's current
                  // choice, swapping in the fresh model of the card whose bank id matches.
                  if (getV().getSelectModel() != null && toShowPayPasswordDialog) {
                    if (getV().getSelectModel() != null && getV().getSelectModel().getBankId().equals(mDataBean.getBankId())) {
                      getV().setSelectModel(mDataBean);
                      matched = true;
                    }
                  }

                }
                // After the loop the first card is set as the selection unless the match above
                // found one.
                if (!matched && mBindBankCard != null && mBindBankCard.size() > 0) {
                  getV().setSelectModel(mBindBankCard.get(0));
                }
              }

            }
          }
          // This runs even when the model is null or its status is false, then with false as the
          // first argument. The list may then be null if no load has succeeded yet.
          getV().getBindBankCardListResult(null != bindBankCardModel && bindBankCardModel.isStatus(), toShowPayPasswordDialog, mBindBankCardList);
        }

        @Override
        public void onComplete() {
          super.onComplete();
          hideLoadingDialog();
          // onComplete follows onNext, so a blank PayStatus lands after the cards; the next
          // successful getData clears it again.
          if (mBindBankCardList != null) mBindBankCardList.add(new PayStatus("", "", false, "", 0));
        }

      });
    }
  }

  @Override
  public List<PayStatus> getBindBankCardList() {
    return mBindBankCardList;
  }

  @Override
  public List<BindBankCardModel.DataBean> getBindBankCard() {
    return mBindBankCard;
  }

  @Override
  public String[] getBindBankCardArray() {
    if (mBindBankCardList != null) {
      String[] strings = new String[mBindBankCardList.size()];
      for (int i = 0; i < mBindBankCardList.size(); i++) {
        strings[i] = mBindBankCardList.get(i).getName();
      }
      return strings;
    } else return null;
  }

  @Override
  public void getPayVisible() {
    ((WalletDataController) getBindMImpl()).getPayVisible(new SimpleNextObserver<PayVisibleResult>() {

      @Override
      public void onNext(final PayVisibleResult payVisibleResult) {
        // Success here is the string "0", unlike the integer state checks in the other callbacks.
        if (null != payVisibleResult && "0".equals(payVisibleResult.getState())) {
          List<PayVisibleResult.DataBean> data=payVisibleResult.getData();
          if (data != null) {
            for (PayVisibleResult.DataBean mDataBean : data) {
              // One data entry can add both channels if its name holds both keywords; channels get
              // payType 2 or 1, while cards get 0.
              if (mDataBean.getName().contains("支付宝")) {
                PayStatus PayStatus = new PayStatus();
                PayStatus.setCheck(false);
                PayStatus.setName("支付宝");
                PayStatus.setType(1);
                PayStatus.setPayType(2);
                PayStatus.setImg(cn.torroria.wallet.R.drawable.icon_wallet_ali);
                mBindBankCardList.add(PayStatus);
              }
              if (mDataBean.getName().contains("微信")) {
                PayStatus PayStatus = new PayStatus();
                PayStatus.setCheck(false);
                PayStatus.setName("微信支付");
                PayStatus.setPayType(1);
                PayStatus.setType(1);
                PayStatus.setImg(cn.torroria.wallet.R.drawable.icon_wallet_wx);
                mBindBankCardList.add(PayStatus);
              }
            }
          }
          // A blank entry closes the list after the channels, matching the one onComplete adds
          // after the cards.
          mBindBankCardList.add(new PayStatus("", "", false, "", 0));
        }
      }
    });
  }

  @Override
  public void theWalletWithdrawal(WalleWithDrawalModle parameter) {
    if (getBindMImpl() != null) {
      // Hidden only when a non-null result arrives.
      showLoadingDialog();
      ((WalletDataController) getBindMImpl()).theWalletWithdrawal(parameter, new SimpleNextObserver<WithdrawResult>() {
        @Override
        public void onNext(WithdrawResult withdrawResult) {
          if (null != withdrawResult) {
            hideLoadingDialog();
            // State 0 is reported to the view as success; any other state shows the server
            // message.
            if (withdrawResult.getState() == 0) {
              if (getV() != null) { getV().theWalletWithdrawalResult(true);}
            } else {
              showToast(withdrawResult.getMessage());
            }
          } else {
            showToast("网络连接失败");
          }
        }
      });
    }
  }

  @Override
  public void checkHasWeChatInfo() {
    if (getBindMImpl() != null) {
      // The app type is turned into a string; both values come from the current user in
      // ConfigModuleCommon.
      WXInfoBody body = new WXInfoBody.Builder().apptype(ConfigModuleCommon.getSUser().getAppType() + "").userId(ConfigModuleCommon.getSUser().getUserId()).build();
      ((WalletDataController) getBindMImpl()).checkHasWeChatInfo(body, new SimpleNextObserver<WXInfoResult>() {
        @Override
        public void onNext(WXInfoResult wxInfoResult) {
          if (wxInfoResult != null) {
            if (wxInfoResult.getState() == 0) {
              if (getV() != null) {
                getV().checkHasWeChatResult(true, wxInfoResult);
              }
            } else {
              showToast(wxInfoResult.getMessage());
            }
          } else {
            showToast("网络请求失败");
          }
        }

      });
    }
  }

  @Override
  public void onWechatLogin() {
  }

  @Override
  public void doWeChatWithdrawalAction(WithdrawWxBody body) {
    if (getBindMImpl() != null) {
      ((WalletDataController) getBindMImpl()).doWeChatWithdrawalAction(body, new SimpleNextObserver<WxWithdrawResult>() {
        @Override
        public void onNext(WxWithdrawResult result) {
          if (result != null) {
            if (result.getState() == 0) {
              if (getV() != null) {
                getV().theWalletWithdrawalResult(true);
              }
            } else {
              showToast(result.getMessage());
            }
          } else {
            showToast("网络请求失败");
          }
        }
      });
    }
  }

  @Override
  public void checkPwd(String pwd,String payType) {
    ((WalletDataController) getBindMImpl()).checkPassword(pwd,payType, new SimpleNextObserver<PayPasswordResult>() {
      @Override
      public void onNext(PayPasswordResult resultBean) {
        if (resultBean != null) {
          if (resultBean.getState() == 0) {
            // Both outcomes reach the view; on failure the server message is concatenated with "",
            // so a null message arrives as "null".
            getV().checkPwdResult(true, "验证成功");
          } else {
            getV().checkPwdResult(false, resultBean.getMessage() + "");
          }
        } else {
          getV().checkPwdResult(false, "网络连接失败");
        }
      }
    });
  }

  /**
   * 輸入框監聽
   *
   * @param mEditText
   */
  @Override
  public void chencEdit(final EditText mEditText) {
    // The watcher's subscription is registered with the controller's disposables.
    getBindMImpl().getNet().addDisposable(
        RxUtil.check1EditTextCompleted(new Function<CharSequence, Integer>() {
          @Override
          public Integer apply(CharSequence text) throws Exception {
            if (text.toString().contains(".")) {
              // Counts the digits after the point; more than two are cut, e.g. "12.345" becomes
              // "12.34" with the cursor at the end.
              if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
                mEditText.setText(text);
                mEditText.setSelection(text.length());
              }
            }
            // A lone "." becomes "0." with the cursor after the point.
            if (text.toString().trim().substring(0).equals(".")) {
              text = "0" + text;
              mEditText.setText(text);
              mEditText.setSelection(2);
            }
            if (text.toString().startsWith("0")
                && text.toString().trim().length() > 1) {
              // A leading zero followed by anything but a point collapses to "0", e.g. "05"
              // becomes "0" and returns 0; any other text returns 1, which the empty consumer
              // ignores.
              if (!text.toString().substring(1, 2).equals(".")) {
                mEditText.setText(text.subSequence(0, 1));
                mEditText.setSelection(1);
                return 0;
              }
            }
            return 1;
          }
        }, new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Exception {
          }
        }, mEditText)
    );
  }

  @Override
  public void destroy() {
    // Lists are nulled before the base destroy, so later list reads get null.
    mBindBankCardList = null;
    mBindBankCard = null;
    super.destroy();
  }
}
