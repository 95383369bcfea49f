/*
 * Turns any screen, dialog or fragment object into a bundle of live event-bus subscriptions.
 * generate compares the object's runtime class with a fixed list of types, and for each match it
 * subscribes to an Apollo event key and forwards each delivered event to a method on that object.
 * Every subscription is subscribed on the IO scheduler, delivered on the MAIN scheduler, and
 * collected into one ApolloBinderImpl that generate returns. A few keys are read only once through
 * take(1), and some come from sticky streams whose stored event is removed as soon as it arrives.
 * broadcastEvent serializes an event into an Intent sent through the Android context Apollo holds,
 * and instance hands out one shared generator that is created on first use.
 */
package com.lorsalix.apollo.generate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.amap.api.location.AMapLocation;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;
import com.torroria.shiporder.v.pay.PayMoreInsureActivity;
import com.torroria.shiporder.v.pay.PayMoreOilFeeActivity;
import com.torroria.shiporder.v.pay.PayMoreOrderActivity;
import com.torroria.shiporder.v.source.normal_goods.SDNormalGoodsActivity;
import com.torroria.ylgj.android.AMessDialog;
import com.torroria.ylgj.android.ActivityFinancialCreditList;
import com.torroria.ylgj.android.ActivityFinancialCreitMessage;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.CompanyInfoActivity;
import com.torroria.ylgj.android.FragmentFinancialCredit;
import com.torroria.ylgj.android.HomeFragmentLast;
import com.torroria.ylgj.android.IndividualInfoActivity;
import com.torroria.ylgj.android.LoginActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.MakeInvoiceOrderPayDialogFragment;
import com.torroria.ylgj.android.OrderPayConfirmDialogFragment;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.SelectiveTypeDialogFragment;
import com.torroria.ylgj.android.SplashActivity;
import com.torroria.ylgj.android.advert.CertificationNotPassedDialog;
import com.torroria.ylgj.android.base.WebViewDialogFragment;
import com.torroria.ylgj.android.findCar.FilterCarActivity;
import com.torroria.ylgj.android.home.FindCarFragment;
import com.torroria.ylgj.android.home.SendGoodsFragment;
import com.torroria.ylgj.android.home.SendingGoodsFragment;
import com.torroria.ylgj.android.infocenterfra.GoodsMessageInfor;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.infocenterfra.SystemMessage;
import com.torroria.ylgj.android.mine.AttentionCarDriverActivity;
import com.torroria.ylgj.android.orders.MyOrderListFragment;
import com.torroria.ylgj.android.orders.QbddFragment;
import com.torroria.ylgj.android.orders.WdhyFragment;
import com.torroria.ylgj.android.publish.GoodsPhotoDialogFragment;
import com.torroria.ylgj.android.publish.ValueAddedTaxInvoiceDialogFragment;
import com.torroria.ylgj.android.publish.invoce.InVoceMainActivity;
import com.torroria.ylgj.android.publish.invoce.InvoceDetailActivity;
import com.torroria.ylgj.android.publish.old.PublishGoodsSourceFragment;
import com.torroria.ylgj.android.publish.old.PublishSourceActivity;
import com.torroria.ylgj.android.publish.old.RequirementModifyActivity;
import com.torroria.ylgj.android.source.SourceListActivity;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;
import com.torroria.ylgj.ui.FindCarActivity;
import com.torroria.ylgj.ui.findtruck.AroundTruckListFragment;
import com.torroria.ylgj.ui.findtruck.BaseTruckListFragment;
import com.torroria.ylgj.ui.findtruck.FavoriteListFragment;
import com.torroria.ylgj.ui.findtruck.FindTruckFragment;
import com.torroria.ylgj.ui.findtruck.MyTeamTruckListFragment;
import com.torroria.ylgj.ui.icbc.ICBCApplyCreditActivity;
import com.torroria.ylgj.ui.icbc.ICBCApplyStepCompleteFragment;
import com.torroria.ylgj.ui.mall.MallMainActivity;
import com.torroria.ylgj.ui.mall.MallWrapperFragment;
import com.torroria.ylgj.ui.me.RegisterGuideDialogFragment;
import com.torroria.ylgj.ui.me.fyb.FragmentFybList;
import com.torroria.ylgj.ui.me.mywallet.AddCardDialogFragment;
import com.torroria.ylgj.ui.me.mywallet.BankCardListDialogFragment;
import com.torroria.ylgj.ui.me.mywallet.MyWalletDialogFragment;
import com.torroria.ylgj.ui.me.mywallet.SelectBankCardDialogFragment;
import com.torroria.ylgj.ui.me.mywallet.SetPasswordDialogFragment;
import com.torroria.ylgj.ui.me.mywallet.TopUpDialogFragment;
import com.torroria.ylgj.ui.me.mywallet.WithdrawDepositDialogFragment;
import com.torroria.ylgj.ui.threePartiesPay.BankCardChoiceDialogFragment;
import com.torroria.ylgj.ui.threePartiesPay.BondBankCardDialogFragment;
import com.torroria.ylgj.ui.threePartiesPay.ChinaGoldPaymentFragment;
import com.torroria.ylgj.ui.threePartiesPay.IdentityCorrectionFragment;
import com.torroria.ylgj.ui.threePartiesPay.IdentityVerificationNewFragment;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Keeps no state per binding; all the per-object state lives in the returned binder, so the single
 * instance from instance() can bind any number of objects.
 */
public final class ApolloBinderGeneratorImpl implements ApolloBinderGenerator {

  /**
   * Lazily created shared instance. It is written only inside the synchronized instance() method,
   * so two threads calling it at the same time cannot each create one.
   */
  private static ApolloBinderGenerator sInstance;

  /**
   * Runs every type check below in turn, with no else, so an object whose class matches several
   * checks, or is a subclass of a listed type, collects every matching subscription. A null
   * bindObject makes the first getClass call throw NullPointerException before anything is
   * subscribed. An object that matches no listed type gets back a binder with nothing added.
   */
  @Override
  public ApolloBinder generate(Object bindObject) {
    // $binder receives the DisposableSubscriber that each subscribeWith call hands back (RxJava
    // returns the subscriber it was given), so whoever holds the returned binder holds every
    // subscription made for this object.
    ApolloBinderImpl $binder = new ApolloBinderImpl(bindObject);

    // Each block tests the runtime class with isAssignableFrom, which is true for the listed class
    // and for any subclass of it. A ChinaGoldPaymentFragment listens here for
    // third_party_payment_select_bound_bank_card and passes an Integer payload on to
    // selectBankCard.
    if (ChinaGoldPaymentFragment.class.isAssignableFrom(bindObject.getClass())) {
     // Pattern shared by every subscription below: Apollo.toFlowable gives the stream for the key
     // array, subscribeOn moves the subscribe step onto the scheduler the provider returns for
     // Tag.IO, observeOn delivers onNext on the one for Tag.MAIN, and subscribeWith subscribes and
     // hands the subscriber to $binder.add.
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_select_bound_bank_card"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          // The cast inside the try cannot fail, because the enclosing check has already proved
          // the runtime type. The empty catch therefore only absorbs exceptions thrown by the
          // called method, so they never leave onNext.
          try {
            final ChinaGoldPaymentFragment bindThis = (ChinaGoldPaymentFragment) bindObject;
            // A payload that is null or is not an Integer fails the instanceof test, so the event
            // is dropped with no call and no error; every other payload-typed handler in this
            // method filters the same way.
            if (o instanceof Integer)  bindThis.selectBankCard((Integer) o);
          } catch (Exception e) {
          }
        }

        // Under RxJava rules an upstream error ends this subscription. With an empty body nothing
        // is logged, and the object simply stops receiving this key.
        @Override public void onError(Throwable t) {  }

        // Completion needs no action. The same holds for the other empty onError and onComplete
        // pairs in this method, and only the take(1) streams complete on their own after one
        // event.
        @Override public void onComplete() {  }
      }));
    }

    // close_confirm_pay_page calls closeConfirmPayPage and ignores whatever payload came with it.
    // OrderPayConfirmDialogFragment subscribes to the same key further down, so one post closes
    // both kinds of dialog if both are bound.
    if (MakeInvoiceOrderPayDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"close_confirm_pay_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MakeInvoiceOrderPayDialogFragment bindThis = (MakeInvoiceOrderPayDialogFragment) bindObject;
            bindThis.closeConfirmPayPage();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // AroundTruckListFragment takes only the first GAODE_CURRENT_LOCATION_CHANGED event.
    // HomeFragmentLast and FindCarFragment read the same key in the same one-shot way further
    // down.
    if (AroundTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     // take(1) sits before the scheduler operators, so once the first location event passes, the
     // stream completes and the empty onComplete runs. Later location changes never reach
     // onLocationChanged through this subscription.
     $binder.add(Apollo.toFlowable(new String[]{"GAODE_CURRENT_LOCATION_CHANGED"}).take(1).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final AroundTruckListFragment bindThis = (AroundTruckListFragment) bindObject;
            // If that first event's payload is not an AMapLocation, take(1) has still consumed it,
            // so the object gets no location from this subscription at all.
            if (o instanceof AMapLocation)  bindThis.onLocationChanged((AMapLocation) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ActivityFinancialCreditList runs closeActiviy when closr_activity_financial_credit_list is
    // posted. A sender must post this exact string, because keys that differ by even one letter
    // are different Java strings.
    if (ActivityFinancialCreditList.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"closr_activity_financial_credit_list"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ActivityFinancialCreditList bindThis = (ActivityFinancialCreditList) bindObject;
            bindThis.closeActiviy();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MainFragmentActivity calls initLocation on each INIT_LOCATION event, whatever its payload,
    // with no one-shot limit, so repeated posts run the method each time.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"INIT_LOCATION"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.initLocation();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MallWrapperFragment reacts to the upper-case LOGIN_SUCCESS by calling loginSuccess. That
    // string differs from the lower-case login_success used by other blocks, so a post to one key
    // never reaches subscribers of the other.
    if (MallWrapperFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"LOGIN_SUCCESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MallWrapperFragment bindThis = (MallWrapperFragment) bindObject;
            bindThis.loginSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // select_bank_card hands a SelectBankCardDialogFragment.BankCardEntity to checkTheBankCard on
    // WithdrawDepositDialogFragment. It is the only subscriber to this key in this method.
    if (WithdrawDepositDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"select_bank_card"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final WithdrawDepositDialogFragment bindThis = (WithdrawDepositDialogFragment) bindObject;
            // The entity type is nested inside SelectBankCardDialogFragment, so moving or renaming
            // that nested class changes this instanceof check as well as the import above.
            if (o instanceof SelectBankCardDialogFragment.BankCardEntity)  bindThis.checkTheBankCard((SelectBankCardDialogFragment.BankCardEntity) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MakeInvoiceOrderPayDialogFragment calls wxPay on WXPAY_SUCCEED and ignores the payload.
    // OrderPayConfirmDialogFragment also calls its own wxPay on this key further down.
    if (MakeInvoiceOrderPayDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"WXPAY_SUCCEED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MakeInvoiceOrderPayDialogFragment bindThis = (MakeInvoiceOrderPayDialogFragment) bindObject;
            bindThis.wxPay();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // pay_success triggers paySuccess on PayMoreInsureActivity. PayMoreOrderActivity,
    // OrderDetailActivity and PayMoreOilFeeActivity subscribe to the same key, so one post reaches
    // every live subscriber among them.
    if (PayMoreInsureActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"pay_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PayMoreInsureActivity bindThis = (PayMoreInsureActivity) bindObject;
            bindThis.paySuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // refresh_my_team_truck_list runs onRefresh on MyTeamTruckListFragment. This fragment also
    // listens to near_the_car_free and to two sticky address keys below.
    if (MyTeamTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"refresh_my_team_truck_list"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyTeamTruckListFragment bindThis = (MyTeamTruckListFragment) bindObject;
            bindThis.onRefresh();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MallWrapperFragment handles WXPAY_BE_DEFEATED with weChatPayFailed. MallMainActivity handles
    // the same key with wechatPayFail, a method with different casing on a different class.
    if (MallWrapperFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"WXPAY_BE_DEFEATED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MallWrapperFragment bindThis = (MallWrapperFragment) bindObject;
            bindThis.weChatPayFailed();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // write_off_completion makes MyWalletDialogFragment call closeAllFragment.
    // WithdrawDepositDialogFragment and BankCardListDialogFragment call a method of the same name
    // on this key, so a single post reaches all three.
    if (MyWalletDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"write_off_completion"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyWalletDialogFragment bindThis = (MyWalletDialogFragment) bindObject;
            bindThis.closeAllFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SendGoodsFragment gets a String from UPLOAD_IMG_SHARE_RESULT and passes it to getImageUrl. A
    // payload of any other type is ignored.
    if (SendGoodsFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"UPLOAD_IMG_SHARE_RESULT"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SendGoodsFragment bindThis = (SendGoodsFragment) bindObject;
            if (o instanceof String)  bindThis.getImageUrl((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // image_start_upload runs imageUploadStart on IndividualInfoActivity. PersonalAuthActivity,
    // CompanyAutoAuthActivity and CompanyInfoActivity subscribe to this key too, and each also
    // pairs it with image_upload_complete further down.
    if (IndividualInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_start_upload"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final IndividualInfoActivity bindThis = (IndividualInfoActivity) bindObject;
            bindThis.imageUploadStart();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // start_pulish_goods calls startPushishGoods on SendGoodsFragment. Both names are used exactly
    // as spelled, and the key must match what the sender posts.
    if (SendGoodsFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"start_pulish_goods"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SendGoodsFragment bindThis = (SendGoodsFragment) bindObject;
            bindThis.startPushishGoods();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // Lower-case login_success reaches MainFragmentActivity.loginSuccess. MineFragment2 and
    // SplashActivity also subscribe to it, and SplashActivity separately listens to the upper-case
    // LOGIN_SUCCESS.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"login_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.loginSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // near_the_car_free calls showHint on MyTeamTruckListFragment with no payload check.
    // AroundTruckListFragment and FavoriteListFragment react to the same key the same way.
    if (MyTeamTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"near_the_car_free"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyTeamTruckListFragment bindThis = (MyTeamTruckListFragment) bindObject;
            bindThis.showHint();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // CompanyInfoActivity receives a RegionPickerDialogFragment.RegionResult from
    // COMPANY_REGION_PICKED into onCityPicked. The personal screens feed their onCityPicked from
    // PERSONAGE_REGION_PICKED instead.
    if (CompanyInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"COMPANY_REGION_PICKED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CompanyInfoActivity bindThis = (CompanyInfoActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // finish_invoce_page calls paySuccess on InvoceDetailActivity, while
    // ValueAddedTaxInvoiceDialogFragment and InVoceMainActivity call finishPage on the same key.
    if (InvoceDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"finish_invoce_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final InvoceDetailActivity bindThis = (InvoceDetailActivity) bindObject;
            bindThis.paySuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MallMainActivity calls wechatPayFail on WXPAY_BE_DEFEATED; MallWrapperFragment is bound to
    // the same key above.
    if (MallMainActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"WXPAY_BE_DEFEATED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MallMainActivity bindThis = (MallMainActivity) bindObject;
            bindThis.wechatPayFail();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SUCCESS_SEND_GOODS delivers a String to reloadData on SendingGoodsFragment.
    // SendGoodsFragment has a matching block at the very end of this method.
    if (SendingGoodsFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"SUCCESS_SEND_GOODS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SendingGoodsFragment bindThis = (SendingGoodsFragment) bindObject;
            if (o instanceof String)  bindThis.reloadData((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // WithdrawDepositDialogFragment closes all of its fragments on write_off_completion. It is
    // also bound to select_bank_card and wallet_alipay_result elsewhere in this method.
    if (WithdrawDepositDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"write_off_completion"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final WithdrawDepositDialogFragment bindThis = (WithdrawDepositDialogFragment) bindObject;
            bindThis.closeAllFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PUBLISH_GOODS_SOURCE_FRAGMENT_UNLOAD_ADDRESS passes a RegionResult to onUnloadAddressPicked.
    // The load-address counterpart for this fragment comes later with its own key.
    if (PublishGoodsSourceFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"PUBLISH_GOODS_SOURCE_FRAGMENT_UNLOAD_ADDRESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PublishGoodsSourceFragment bindThis = (PublishGoodsSourceFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onUnloadAddressPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // refresh_state calls refresh on MineFragment2 whatever the payload. FindCarFragment also
    // refreshes on this key.
    if (MineFragment2.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"refresh_state"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MineFragment2 bindThis = (MineFragment2) bindObject;
            bindThis.refresh();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // CompanyAutoAuthActivity uses PERSONAGE_REGION_PICKED rather than COMPANY_REGION_PICKED for
    // its onCityPicked. It shares that key with PersonalAuthActivity and IndividualInfoActivity,
    // so one pick reaches all three if they are bound.
    if (CompanyAutoAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"PERSONAGE_REGION_PICKED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CompanyAutoAuthActivity bindThis = (CompanyAutoAuthActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PersonalAuthActivity starts its image-upload handling on image_start_upload, the same key
    // the other three info and auth screens use.
    if (PersonalAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_start_upload"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PersonalAuthActivity bindThis = (PersonalAuthActivity) bindObject;
            bindThis.imageUploadStart();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // REQUIREMENT_MODIFY_ACTIVITY_UNLOAD_ADDRESS sends a RegionResult to onUnloadAddressPicked on
    // RequirementModifyActivity. PublishSourceActivity subscribes to the same key with a method of
    // the same name.
    if (RequirementModifyActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"REQUIREMENT_MODIFY_ACTIVITY_UNLOAD_ADDRESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final RequirementModifyActivity bindThis = (RequirementModifyActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onUnloadAddressPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // WdhyFragment calls selectTheCarrier on select_the_carrier and ignores any payload.
    if (WdhyFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"select_the_carrier"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final WdhyFragment bindThis = (WdhyFragment) bindObject;
            bindThis.selectTheCarrier();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // REFRESH_MESSAGE_STATUS makes GoodsMessageInfor call refreshData. SystemMessage refreshes on
    // the same key, so one post refreshes both lists.
    if (GoodsMessageInfor.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"REFRESH_MESSAGE_STATUS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final GoodsMessageInfor bindThis = (GoodsMessageInfor) bindObject;
            bindThis.refreshData();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // COMPANY_DATA_COMPLETE calls authentication on RegisterGuideDialogFragment. It is the only
    // binding for this key here.
    if (RegisterGuideDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"COMPANY_DATA_COMPLETE"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final RegisterGuideDialogFragment bindThis = (RegisterGuideDialogFragment) bindObject;
            bindThis.authentication();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // home_page_unverified_dialog_close reaches unverifiedDialogClose on MainFragmentActivity, one
    // of many separate keys this activity handles in this method.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"home_page_unverified_dialog_close"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.unverifiedDialogClose();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // retry_supply_goods carries a RetryDeliverGoodsBody to WdhyFragment.retry. Any other payload
    // type, or null, means no retry call.
    if (WdhyFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"retry_supply_goods"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final WdhyFragment bindThis = (WdhyFragment) bindObject;
            if (o instanceof RetryDeliverGoodsBody)  bindThis.retry((RetryDeliverGoodsBody) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // CompanyAutoAuthActivity begins its upload handling on image_start_upload, like the other
    // info and auth screens.
    if (CompanyAutoAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_start_upload"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CompanyAutoAuthActivity bindThis = (CompanyAutoAuthActivity) bindObject;
            bindThis.imageUploadStart();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // BaseTruckListFragment reads refresh_truck_list from a sticky stream. Because
    // isAssignableFrom also matches subclasses, every subclass instance gets this subscription
    // too.
    if (BaseTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"refresh_truck_list"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          // Unlike the other sticky subscriptions in this method, this onNext does not call
          // removeStickyEvent, so the stored event is left in place after onEventRefresh runs.
          try {
            final BaseTruckListFragment bindThis = (BaseTruckListFragment) bindObject;
            bindThis.onEventRefresh();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // resubmit_auth_info calls checkCertificateValidity on SendGoodsFragment, which is bound to
    // four keys in this method.
    if (SendGoodsFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"resubmit_auth_info"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SendGoodsFragment bindThis = (SendGoodsFragment) bindObject;
            bindThis.checkCertificateValidity();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // OrderPayConfirmDialogFragment closes its confirm page on close_confirm_pay_page, the key
    // MakeInvoiceOrderPayDialogFragment also handles.
    if (OrderPayConfirmDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"close_confirm_pay_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final OrderPayConfirmDialogFragment bindThis = (OrderPayConfirmDialogFragment) bindObject;
            bindThis.closeConfirmPayPage();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // LOGIN_OUT_SUCCESS calls loginOutSuccess on MineFragment2, with no payload check.
    if (MineFragment2.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"LOGIN_OUT_SUCCESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MineFragment2 bindThis = (MineFragment2) bindObject;
            bindThis.loginOutSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // The bare key show calls showDialog on MessageCenterActivity. MainFragmentActivity calls its
    // show method on the same key, so one post reaches both.
    if (MessageCenterActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"show"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MessageCenterActivity bindThis = (MessageCenterActivity) bindObject;
            bindThis.showDialog();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PublishSourceActivity passes a RegionResult from REQUIREMENT_MODIFY_ACTIVITY_UNLOAD_ADDRESS
    // to onUnloadAddressPicked, sharing the key with RequirementModifyActivity.
    if (PublishSourceActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"REQUIREMENT_MODIFY_ACTIVITY_UNLOAD_ADDRESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PublishSourceActivity bindThis = (PublishSourceActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onUnloadAddressPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // wechat_pay_success calls weChatPaySucceed on MallWrapperFragment. This key differs from
    // WXPAY_SUCCEED, which the order-payment dialogs use.
    if (MallWrapperFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"wechat_pay_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MallWrapperFragment bindThis = (MallWrapperFragment) bindObject;
            bindThis.weChatPaySucceed();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // the_purse_to_pay calls thePurseToPay on OrderPayConfirmDialogFragment. MyOrderListFragment
    // and MakeInvoiceOrderPayDialogFragment subscribe to the same key.
    if (OrderPayConfirmDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"the_purse_to_pay"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final OrderPayConfirmDialogFragment bindThis = (OrderPayConfirmDialogFragment) bindObject;
            bindThis.thePurseToPay();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // bank_card_add_clos calls closeFragment on SelectBankCardDialogFragment.
    // BankCardListDialogFragment and AddCardDialogFragment close on the same key.
    if (SelectBankCardDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"bank_card_add_clos"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SelectBankCardDialogFragment bindThis = (SelectBankCardDialogFragment) bindObject;
            bindThis.closeFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // close_start_attestation_dialog calls closeWindows on CertificationNotPassedDialog.
    // SelectiveTypeDialogFragment also closes on this key.
    if (CertificationNotPassedDialog.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"close_start_attestation_dialog"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CertificationNotPassedDialog bindThis = (CertificationNotPassedDialog) bindObject;
            bindThis.closeWindows();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ValueAddedTaxInvoiceDialogFragment calls finishPage on finish_invoce_page, one of three
    // screens bound to that key.
    if (ValueAddedTaxInvoiceDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"finish_invoce_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ValueAddedTaxInvoiceDialogFragment bindThis = (ValueAddedTaxInvoiceDialogFragment) bindObject;
            bindThis.finishPage();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PUBLISH_GOODS_SOURCE_FRAGMENT_LOAD_ADDRESS sends a RegionResult to onLoadAddressPicked, the
    // load-side partner of the unload-address block for this fragment.
    if (PublishGoodsSourceFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"PUBLISH_GOODS_SOURCE_FRAGMENT_LOAD_ADDRESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PublishGoodsSourceFragment bindThis = (PublishGoodsSourceFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onLoadAddressPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // BankCardListDialogFragment closes all of its fragments on write_off_completion. It also
    // closes a single fragment on bank_card_add_clos.
    if (BankCardListDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"write_off_completion"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final BankCardListDialogFragment bindThis = (BankCardListDialogFragment) bindObject;
            bindThis.closeAllFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // return_to_the_home_page calls closeActivity on FragmentFinancialCredit.
    // ActivityFinancialCreitMessage, WebViewDialogFragment and ActivityFinancialCreditList do the
    // same on this key.
    if (FragmentFinancialCredit.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"return_to_the_home_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FragmentFinancialCredit bindThis = (FragmentFinancialCredit) bindObject;
            bindThis.closeActivity();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // information_preservation_success calls isShowInformationChangeDialog on MineFragment2. The
    // method is called for its effect, and any return value is discarded.
    if (MineFragment2.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"information_preservation_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MineFragment2 bindThis = (MineFragment2) bindObject;
            bindThis.isShowInformationChangeDialog();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // FILL_USER_NAME_PASSWORD calls onFillEvent on LoginActivity. The payload is never passed on,
    // so the handler cannot see it through this path.
    if (LoginActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"FILL_USER_NAME_PASSWORD"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final LoginActivity bindThis = (LoginActivity) bindObject;
            bindThis.onFillEvent();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // j_push_open_supply_details delivers a String to openSupplyDetails on MainFragmentActivity.
    // Posts without a String payload are dropped.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"j_push_open_supply_details"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            if (o instanceof String)  bindThis.openSupplyDetails((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // AroundTruckListFragment shows its hint on near_the_car_free, like the team and favorite
    // truck lists.
    if (AroundTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"near_the_car_free"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final AroundTruckListFragment bindThis = (AroundTruckListFragment) bindObject;
            bindThis.showHint();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // around_truck_list_end_address_picked is read from a sticky stream, and the handler clears
    // the stored event before it dispatches.
    if (AroundTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"around_truck_list_end_address_picked"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          // Removal runs before the type check and outside the try, so the stored event is cleared
          // even when the payload is not a RegionResult or onEndCityPicked throws.
          Apollo.removeStickyEvent("around_truck_list_end_address_picked");
          try {
            final AroundTruckListFragment bindThis = (AroundTruckListFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onEndCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // hide calls hideDialog on MessageCenterActivity and hide on MainFragmentActivity further
    // down, mirroring the show key.
    if (MessageCenterActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"hide"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MessageCenterActivity bindThis = (MessageCenterActivity) bindObject;
            bindThis.hideDialog();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // image_upload_complete calls imageUploadComplete on PersonalAuthActivity. It is paired with
    // image_start_upload for the same screen.
    if (PersonalAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_upload_complete"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PersonalAuthActivity bindThis = (PersonalAuthActivity) bindObject;
            bindThis.imageUploadComplete();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MineFragment2 reacts to the lower-case login_success with loginSuccess. It also reacts to
    // LOGIN_OUT_SUCCESS, refresh_state and several wallet keys.
    if (MineFragment2.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"login_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MineFragment2 bindThis = (MineFragment2) bindObject;
            bindThis.loginSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // confirm_the_buckle_loss passes a String payload to openInterface on QbddFragment. Other
    // payload types are dropped.
    if (QbddFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"confirm_the_buckle_loss"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final QbddFragment bindThis = (QbddFragment) bindObject;
            if (o instanceof String)  bindThis.openInterface((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // j_push_open_wallet calls openWallet on MainFragmentActivity without reading the payload.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"j_push_open_wallet"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.openWallet();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // UPLOAD_IMG_PIC_RESULT hands a String to getImageUrl on CompanyAutoAuthActivity.
    // PersonalAuthActivity and SDNormalGoodsActivity have blocks for this key too, so one result
    // reaches all three if bound.
    if (CompanyAutoAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"UPLOAD_IMG_PIC_RESULT"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CompanyAutoAuthActivity bindThis = (CompanyAutoAuthActivity) bindObject;
            if (o instanceof String)  bindThis.getImageUrl((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // HomeFragmentLast takes one location from GAODE_CURRENT_LOCATION_CHANGED; after that, the
    // stream completes and further location events are not delivered here.
    if (HomeFragmentLast.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"GAODE_CURRENT_LOCATION_CHANGED"}).take(1).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final HomeFragmentLast bindThis = (HomeFragmentLast) bindObject;
            if (o instanceof AMapLocation)  bindThis.onLocationChanged((AMapLocation) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MainFragmentActivity calls show on the show key, which MessageCenterActivity also handles
    // with showDialog.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"show"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.show();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // third_party_payment_bind_bank_card_checkout_password calls checkWalletStatePassword on
    // ChinaGoldPaymentFragment, one of five keys this fragment listens to.
    if (ChinaGoldPaymentFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_bind_bank_card_checkout_password"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ChinaGoldPaymentFragment bindThis = (ChinaGoldPaymentFragment) bindObject;
            bindThis.checkWalletStatePassword();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // user_does_not_exist calls walletUserDoesNotExist on MineFragment2, and the payload is
    // ignored.
    if (MineFragment2.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"user_does_not_exist"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MineFragment2 bindThis = (MineFragment2) bindObject;
            bindThis.walletUserDoesNotExist();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // UPLOAD_IMG_PIC_EDITFREIGHT passes a String to getSelectIMG on OrderDetailActivity. This key
    // is separate from UPLOAD_IMG_PIC_RESULT, so the two upload flows never cross.
    if (OrderDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"UPLOAD_IMG_PIC_EDITFREIGHT"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final OrderDetailActivity bindThis = (OrderDetailActivity) bindObject;
            if (o instanceof String)  bindThis.getSelectIMG((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PersonalAuthActivity receives its uploaded image String on UPLOAD_IMG_PIC_RESULT through
    // getImageUrl.
    if (PersonalAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"UPLOAD_IMG_PIC_RESULT"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PersonalAuthActivity bindThis = (PersonalAuthActivity) bindObject;
            if (o instanceof String)  bindThis.getImageUrl((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MyOrderListFragment calls thePurseToPay on the_purse_to_pay, one of three payment screens
    // bound to this key.
    if (MyOrderListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"the_purse_to_pay"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyOrderListFragment bindThis = (MyOrderListFragment) bindObject;
            bindThis.thePurseToPay();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // wallet_alipay_result calls paymentResult on MyWalletDialogFragment without looking at the
    // payload. TopUpDialogFragment, on the same key, forwards only Integer payloads.
    if (MyWalletDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"wallet_alipay_result"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyWalletDialogFragment bindThis = (MyWalletDialogFragment) bindObject;
            bindThis.paymentResult();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ActivityFinancialCreitMessage closes on return_to_the_home_page. The class name is used
    // exactly as imported.
    if (ActivityFinancialCreitMessage.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"return_to_the_home_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ActivityFinancialCreitMessage bindThis = (ActivityFinancialCreitMessage) bindObject;
            bindThis.closeActivity();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // message_notification_close_wallet calls openWallet on AMessDialog. The method name and the
    // key name point different ways, but the code only wires this call.
    if (AMessDialog.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"message_notification_close_wallet"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final AMessDialog bindThis = (AMessDialog) bindObject;
            bindThis.openWallet();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PersonalAuthActivity sends a RegionResult from PERSONAGE_REGION_PICKED to onCityPicked.
    if (PersonalAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"PERSONAGE_REGION_PICKED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PersonalAuthActivity bindThis = (PersonalAuthActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // wallet_wechat_result passes an Integer to wechatPaymentResult on TopUpDialogFragment.
    // MyWalletDialogFragment has the same binding further down.
    if (TopUpDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"wallet_wechat_result"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final TopUpDialogFragment bindThis = (TopUpDialogFragment) bindObject;
            // The (int) cast unboxes the Integer. It cannot throw NullPointerException here,
            // because a null payload already fails the instanceof test.
            if (o instanceof Integer)  bindThis.wechatPaymentResult((int) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // home_page_region_picked_changed comes from a sticky stream. It is cleared on receipt, then a
    // RegionResult payload is handed to onHomeRegionPickChanged.
    if (AroundTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"home_page_region_picked_changed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("home_page_region_picked_changed");
          try {
            final AroundTruckListFragment bindThis = (AroundTruckListFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onHomeRegionPickChanged((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // favorite_truck_list_start_address_picked is sticky and cleared on receipt. A RegionResult
    // payload goes to onStartCityPicked on FavoriteListFragment.
    if (FavoriteListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"favorite_truck_list_start_address_picked"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("favorite_truck_list_start_address_picked");
          try {
            final FavoriteListFragment bindThis = (FavoriteListFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onStartCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // my_team_truck_list_end_address_picked is sticky and cleared on receipt. A RegionResult goes
    // to onEndCityPicked on MyTeamTruckListFragment.
    if (MyTeamTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"my_team_truck_list_end_address_picked"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("my_team_truck_list_end_address_picked");
          try {
            final MyTeamTruckListFragment bindThis = (MyTeamTruckListFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onEndCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // the_delivery_interface calls deliveryInterface on MainFragmentActivity, and the payload is
    // ignored.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"the_delivery_interface"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.deliveryInterface();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MallMainActivity calls wechatPaySucceed on wechat_pay_success. MallWrapperFragment is bound
    // to the same key above.
    if (MallMainActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"wechat_pay_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MallMainActivity bindThis = (MallMainActivity) bindObject;
            bindThis.wechatPaySucceed();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // HOME_PAGE_REGION_PICKED hands a RegionResult to onCityPicked on FindCarActivity.
    // FindCarFragment and HomeFragmentLast are bound to the same key.
    if (FindCarActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"HOME_PAGE_REGION_PICKED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindCarActivity bindThis = (FindCarActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MainFragmentActivity calls hide on the hide key, shared with MessageCenterActivity.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"hide"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.hide();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // AGREEMENT calls onAgreeMent on FindCarFragment. It is a different key from agree_agreement,
    // which this fragment handles separately.
    if (FindCarFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"AGREEMENT"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindCarFragment bindThis = (FindCarFragment) bindObject;
            bindThis.onAgreeMent();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // The key is the quoted text GoodsPhotoDialogFragment.TAG_TOTAL as a string literal, not a
    // reference to a field. A sender must post that exact text, and a Uri payload then reaches
    // onReceiveTotalPhoto.
    if (GoodsPhotoDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"GoodsPhotoDialogFragment.TAG_TOTAL"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final GoodsPhotoDialogFragment bindThis = (GoodsPhotoDialogFragment) bindObject;
            if (o instanceof Uri)  bindThis.onReceiveTotalPhoto((Uri) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ICBC_CHANGE_STATUS calls getFbzLoanInfo on ICBCApplyCreditActivity. The method is called for
    // its side effect, and any return value is discarded.
    if (ICBCApplyCreditActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"ICBC_CHANGE_STATUS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ICBCApplyCreditActivity bindThis = (ICBCApplyCreditActivity) bindObject;
            bindThis.getFbzLoanInfo();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // first_binding_bank_card calls refresh on MyWalletDialogFragment. SetPasswordDialogFragment
    // and IdentityVerificationNewFragment close their fragments on the same key.
    if (MyWalletDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"first_binding_bank_card"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyWalletDialogFragment bindThis = (MyWalletDialogFragment) bindObject;
            bindThis.refresh();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // BankCardListDialogFragment calls closeFragment on bank_card_add_clos, like the select-card
    // and add-card dialogs.
    if (BankCardListDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"bank_card_add_clos"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final BankCardListDialogFragment bindThis = (BankCardListDialogFragment) bindObject;
            bindThis.closeFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SetPasswordDialogFragment closes all of its fragments when first_binding_bank_card is
    // posted.
    if (SetPasswordDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"first_binding_bank_card"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SetPasswordDialogFragment bindThis = (SetPasswordDialogFragment) bindObject;
            bindThis.closeAllFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // CompanyInfoActivity starts image-upload handling on image_start_upload, and it finishes that
    // handling on image_upload_complete further down.
    if (CompanyInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_start_upload"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CompanyInfoActivity bindThis = (CompanyInfoActivity) bindObject;
            bindThis.imageUploadStart();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // The literal text GoodsPhotoDialogFragment.TAG_SINGLE is the key. A Uri payload goes to
    // onReceiveSinglePhoto, separate from the total-photo key above.
    if (GoodsPhotoDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"GoodsPhotoDialogFragment.TAG_SINGLE"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final GoodsPhotoDialogFragment bindThis = (GoodsPhotoDialogFragment) bindObject;
            if (o instanceof Uri)  bindThis.onReceiveSinglePhoto((Uri) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // OrderPayConfirmDialogFragment calls wxPay on WXPAY_SUCCEED, the key
    // MakeInvoiceOrderPayDialogFragment also handles.
    if (OrderPayConfirmDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"WXPAY_SUCCEED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final OrderPayConfirmDialogFragment bindThis = (OrderPayConfirmDialogFragment) bindObject;
            bindThis.wxPay();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // home_page_commercial_voucher_dialog_close calls certificationNotPassedDialog on
    // MainFragmentActivity. Only this wiring is shown here, so the method name is the one guide to
    // what follows.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"home_page_commercial_voucher_dialog_close"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.certificationNotPassedDialog();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // FindCarFragment gets a RegionResult from HOME_PAGE_REGION_PICKED in onCityPicked. Its
    // SelectLocationModel path uses SELECT_CITY_RESULT instead.
    if (FindCarFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"HOME_PAGE_REGION_PICKED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindCarFragment bindThis = (FindCarFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PayMoreOrderActivity calls paySuccess on pay_success, one of four screens on that key.
    if (PayMoreOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"pay_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PayMoreOrderActivity bindThis = (PayMoreOrderActivity) bindObject;
            bindThis.paySuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // IndividualInfoActivity finishes its upload handling on image_upload_complete.
    if (IndividualInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_upload_complete"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final IndividualInfoActivity bindThis = (IndividualInfoActivity) bindObject;
            bindThis.imageUploadComplete();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // third_party_payment_charge_wallet_succeed calls ciccPayChargeSuccess on TopUpDialogFragment.
    // MyWalletDialogFragment calls its own ciccPayChargeSuccess on the same key.
    if (TopUpDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_charge_wallet_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final TopUpDialogFragment bindThis = (TopUpDialogFragment) bindObject;
            bindThis.ciccPayChargeSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // third_party_payment_bind_bank_card_succeed calls bindBankCardSucceed on
    // BankCardChoiceDialogFragment. ChinaGoldPaymentFragment and BondBankCardDialogFragment also
    // act on this key.
    if (BankCardChoiceDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_bind_bank_card_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final BankCardChoiceDialogFragment bindThis = (BankCardChoiceDialogFragment) bindObject;
            bindThis.bindBankCardSucceed();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // financial_credit_list_change hands a FinancialCreditListBody to refresh on
    // ActivityFinancialCreditList. Any other payload type leaves the list untouched.
    if (ActivityFinancialCreditList.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"financial_credit_list_change"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ActivityFinancialCreditList bindThis = (ActivityFinancialCreditList) bindObject;
            if (o instanceof FinancialCreditListBody)  bindThis.refresh((FinancialCreditListBody) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // third_party_payment_payment_order_succeed calls orderPaymentSuccess on
    // OrderPayConfirmDialogFragment. MakeInvoiceOrderPayDialogFragment, ChinaGoldPaymentFragment
    // and MyOrderListFragment share this key.
    if (OrderPayConfirmDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_payment_order_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final OrderPayConfirmDialogFragment bindThis = (OrderPayConfirmDialogFragment) bindObject;
            bindThis.orderPaymentSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // selecte_topup_way passes a String to selecteTopupWay on TopUpDialogFragment. Both names are
    // used exactly as written.
    if (TopUpDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"selecte_topup_way"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final TopUpDialogFragment bindThis = (TopUpDialogFragment) bindObject;
            if (o instanceof String)  bindThis.selecteTopupWay((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ChinaGoldPaymentFragment calls refreshBankCardList when a bank card bind succeeds, alongside
    // the two dialogs bound to the same key.
    if (ChinaGoldPaymentFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_bind_bank_card_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ChinaGoldPaymentFragment bindThis = (ChinaGoldPaymentFragment) bindObject;
            bindThis.refreshBankCardList();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // favorite_truck_list_end_address_picked is sticky and cleared before dispatch. A RegionResult
    // goes to onEndCityPicked on FavoriteListFragment.
    if (FavoriteListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"favorite_truck_list_end_address_picked"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("favorite_truck_list_end_address_picked");
          try {
            final FavoriteListFragment bindThis = (FavoriteListFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onEndCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // filter_condition_picked uses a plain stream, unlike the sticky refresh_truck_list on the
    // same base type. A FilterCarActivity.FilterCondition payload reaches onFilterConditionPicked
    // on any subclass instance.
    if (BaseTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"filter_condition_picked"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final BaseTruckListFragment bindThis = (BaseTruckListFragment) bindObject;
            if (o instanceof FilterCarActivity.FilterCondition)  bindThis.onFilterConditionPicked((FilterCarActivity.FilterCondition) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // china_payment_close calls bindResetPasswordSucceed on IdentityCorrectionFragment; the
    // payload is ignored.
    if (IdentityCorrectionFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"china_payment_close"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final IdentityCorrectionFragment bindThis = (IdentityCorrectionFragment) bindObject;
            bindThis.bindResetPasswordSucceed();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // CompanyAutoAuthActivity finishes its upload handling on image_upload_complete.
    if (CompanyAutoAuthActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_upload_complete"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CompanyAutoAuthActivity bindThis = (CompanyAutoAuthActivity) bindObject;
            bindThis.imageUploadComplete();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MakeInvoiceOrderPayDialogFragment calls orderPaymentSuccess when
    // third_party_payment_payment_order_succeed is posted.
    if (MakeInvoiceOrderPayDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_payment_order_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MakeInvoiceOrderPayDialogFragment bindThis = (MakeInvoiceOrderPayDialogFragment) bindObject;
            bindThis.orderPaymentSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // DepositPayoutsSuccess passes a String to depositPayoutsSuccess on
    // ICBCApplyStepCompleteFragment.
    if (ICBCApplyStepCompleteFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"DepositPayoutsSuccess"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ICBCApplyStepCompleteFragment bindThis = (ICBCApplyStepCompleteFragment) bindObject;
            if (o instanceof String)  bindThis.depositPayoutsSuccess((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // agree_agreement calls commercialVoucherDialog on FindCarFragment, separate from the
    // AGREEMENT key wired above.
    if (FindCarFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"agree_agreement"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindCarFragment bindThis = (FindCarFragment) bindObject;
            bindThis.commercialVoucherDialog();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // CompanyInfoActivity completes its upload handling on image_upload_complete.
    if (CompanyInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"image_upload_complete"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final CompanyInfoActivity bindThis = (CompanyInfoActivity) bindObject;
            bindThis.imageUploadComplete();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // EVENT_PAY_SUCCESS calls refreshData on OrderDetailActivity. The same activity calls
    // paySuccess on the separate pay_success key, so a sender posting only one key runs only one
    // of the two.
    if (OrderDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"EVENT_PAY_SUCCESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final OrderDetailActivity bindThis = (OrderDetailActivity) bindObject;
            bindThis.refreshData();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // goods_source_list_arrive_region_changed passes a RegionResult to onEndAddressChanged on
    // SourceListActivity, over a plain stream rather than a sticky one.
    if (SourceListActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"goods_source_list_arrive_region_changed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SourceListActivity bindThis = (SourceListActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onEndAddressChanged((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // authentication_guidance calls authenticationGuide on MineFragment2.
    if (MineFragment2.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"authentication_guidance"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MineFragment2 bindThis = (MineFragment2) bindObject;
            bindThis.authenticationGuide();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // FindCarFragment takes one location from GAODE_CURRENT_LOCATION_CHANGED and then completes,
    // like the other two one-shot location blocks.
    if (FindCarFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"GAODE_CURRENT_LOCATION_CHANGED"}).take(1).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindCarFragment bindThis = (FindCarFragment) bindObject;
            if (o instanceof AMapLocation)  bindThis.onLocationChanged((AMapLocation) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ChinaGoldPaymentFragment calls orderPaymentSuccess on
    // third_party_payment_payment_order_succeed.
    if (ChinaGoldPaymentFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_payment_order_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ChinaGoldPaymentFragment bindThis = (ChinaGoldPaymentFragment) bindObject;
            bindThis.orderPaymentSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // CHANGE_CAR_LIST_VIEW calls changeView on MainFragmentActivity.
    if (MainFragmentActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"CHANGE_CAR_LIST_VIEW"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MainFragmentActivity bindThis = (MainFragmentActivity) bindObject;
            bindThis.changeView();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // REQUIREMENT_MODIFY_ACTIVITY_LOAD_ADDRESS hands a RegionResult to onLoadAddressPicked on
    // PublishSourceActivity, shared with RequirementModifyActivity.
    if (PublishSourceActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"REQUIREMENT_MODIFY_ACTIVITY_LOAD_ADDRESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PublishSourceActivity bindThis = (PublishSourceActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onLoadAddressPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // AddCardDialogFragment closes on bank_card_add_clos, the third dialog bound to that key.
    if (AddCardDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"bank_card_add_clos"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final AddCardDialogFragment bindThis = (AddCardDialogFragment) bindObject;
            bindThis.closeFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // RequirementModifyActivity receives its load address from
    // REQUIREMENT_MODIFY_ACTIVITY_LOAD_ADDRESS through onLoadAddressPicked.
    if (RequirementModifyActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"REQUIREMENT_MODIFY_ACTIVITY_LOAD_ADDRESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final RequirementModifyActivity bindThis = (RequirementModifyActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onLoadAddressPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // IdentityVerificationNewFragment closes all of its fragments when first_binding_bank_card is
    // posted.
    if (IdentityVerificationNewFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"first_binding_bank_card"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final IdentityVerificationNewFragment bindThis = (IdentityVerificationNewFragment) bindObject;
            bindThis.closeAllFragment();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // IndividualInfoActivity feeds onCityPicked from PERSONAGE_REGION_PICKED with a RegionResult.
    if (IndividualInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"PERSONAGE_REGION_PICKED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final IndividualInfoActivity bindThis = (IndividualInfoActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // save_repair_invoice_succeed calls refreshView on FragmentFybList; the payload is ignored.
    if (FragmentFybList.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"save_repair_invoice_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FragmentFybList bindThis = (FragmentFybList) bindObject;
            bindThis.refreshView();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // OrderDetailActivity calls paySuccess on pay_success, one of four screens on this key.
    if (OrderDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"pay_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final OrderDetailActivity bindThis = (OrderDetailActivity) bindObject;
            bindThis.paySuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // FindCarFragment calls refresh on refresh_state, shared with MineFragment2.
    if (FindCarFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"refresh_state"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindCarFragment bindThis = (FindCarFragment) bindObject;
            bindThis.refresh();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // my_team_truck_list_start_address_picked is sticky and cleared before dispatch. A
    // RegionResult goes to onStartCityPicked.
    if (MyTeamTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"my_team_truck_list_start_address_picked"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("my_team_truck_list_start_address_picked");
          try {
            final MyTeamTruckListFragment bindThis = (MyTeamTruckListFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onStartCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ADD_KNOW_SOUCCESS calls addCarSuccess on AttentionCarDriverActivity. The key must be posted
    // exactly as spelled here.
    if (AttentionCarDriverActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"ADD_KNOW_SOUCCESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final AttentionCarDriverActivity bindThis = (AttentionCarDriverActivity) bindObject;
            bindThis.addCarSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // home_page_current_location_btn_click is sticky. This block clears it and passes an
    // AMapLocation to onHomeLocationBtnCLick. SourceListActivity also reads and clears this key
    // further down.
    if (AroundTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"home_page_current_location_btn_click"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("home_page_current_location_btn_click");
          try {
            final AroundTruckListFragment bindThis = (AroundTruckListFragment) bindObject;
            if (o instanceof AMapLocation)  bindThis.onHomeLocationBtnCLick((AMapLocation) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // The key here ends with a space character, so it is a different Java string from the same
    // words without it. An Integer payload is unboxed into openBindBankCardInterface.
    if (ChinaGoldPaymentFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_set_wallet_password_succeed "}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ChinaGoldPaymentFragment bindThis = (ChinaGoldPaymentFragment) bindObject;
            if (o instanceof Integer)  bindThis.openBindBankCardInterface((int) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // TopUpDialogFragment forwards an Integer from wallet_alipay_result to aliPaymentResult, while
    // MyWalletDialogFragment and WithdrawDepositDialogFragment act on the key without the payload.
    if (TopUpDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"wallet_alipay_result"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final TopUpDialogFragment bindThis = (TopUpDialogFragment) bindObject;
            if (o instanceof Integer)  bindThis.aliPaymentResult((int) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // FavoriteListFragment shows its hint on near_the_car_free, matching the team and around truck
    // lists.
    if (FavoriteListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"near_the_car_free"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FavoriteListFragment bindThis = (FavoriteListFragment) bindObject;
            bindThis.showHint();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SDNormalGoodsActivity takes a String from UPLOAD_IMG_PIC_RESULT into getImageUrl, alongside
    // the two auth screens.
    if (SDNormalGoodsActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"UPLOAD_IMG_PIC_RESULT"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SDNormalGoodsActivity bindThis = (SDNormalGoodsActivity) bindObject;
            if (o instanceof String)  bindThis.getImageUrl((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SplashActivity calls loginSucess on lower-case login_success and navToMainActivity on
    // upper-case LOGIN_SUCCESS further down, so which one runs depends on which key a sender
    // posts.
    if (SplashActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"login_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SplashActivity bindThis = (SplashActivity) bindObject;
            bindThis.loginSucess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // InVoceMainActivity calls finishPage on finish_invoce_page, the third screen bound to that
    // key.
    if (InVoceMainActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"finish_invoce_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final InVoceMainActivity bindThis = (InVoceMainActivity) bindObject;
            bindThis.finishPage();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // goods_source_list_start_region_changed gives a RegionResult to onStartAddressChanged, the
    // start-side partner of the arrive-region block.
    if (SourceListActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"goods_source_list_start_region_changed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SourceListActivity bindThis = (SourceListActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onStartAddressChanged((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // WithdrawDepositDialogFragment calls withdrawalToComplete on wallet_alipay_result without
    // reading the payload.
    if (WithdrawDepositDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"wallet_alipay_result"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final WithdrawDepositDialogFragment bindThis = (WithdrawDepositDialogFragment) bindObject;
            bindThis.withdrawalToComplete();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // WebViewDialogFragment closes on return_to_the_home_page with the financial credit screens.
    if (WebViewDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"return_to_the_home_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final WebViewDialogFragment bindThis = (WebViewDialogFragment) bindObject;
            bindThis.closeActivity();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // city_picked_source_list is sticky and cleared before dispatch. A RegionResult payload goes
    // to onHomeCityPicked on SourceListActivity.
    if (SourceListActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"city_picked_source_list"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("city_picked_source_list");
          try {
            final SourceListActivity bindThis = (SourceListActivity) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onHomeCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SelectiveTypeDialogFragment closes its window on close_start_attestation_dialog, shared with
    // CertificationNotPassedDialog.
    if (SelectiveTypeDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"close_start_attestation_dialog"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SelectiveTypeDialogFragment bindThis = (SelectiveTypeDialogFragment) bindObject;
            bindThis.closeWindows();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SELECT_CITY_RESULT carries a SelectLocationModel to onSelectCity on FindCarFragment. A
    // RegionResult posted here would fail the instanceof test and be dropped.
    if (FindCarFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"SELECT_CITY_RESULT"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindCarFragment bindThis = (FindCarFragment) bindObject;
            if (o instanceof SelectLocationModel)  bindThis.onSelectCity((SelectLocationModel) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // BondBankCardDialogFragment calls bindBankCardSucceed on the bank card bind key, the third
    // subscriber to it.
    if (BondBankCardDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_bind_bank_card_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final BondBankCardDialogFragment bindThis = (BondBankCardDialogFragment) bindObject;
            bindThis.bindBankCardSucceed();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MyWalletDialogFragment unboxes an Integer from wallet_wechat_result into
    // wechatPaymentResult, as TopUpDialogFragment does above.
    if (MyWalletDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"wallet_wechat_result"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyWalletDialogFragment bindThis = (MyWalletDialogFragment) bindObject;
            if (o instanceof Integer)  bindThis.wechatPaymentResult((int) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // Upper-case LOGIN_SUCCESS calls navToMainActivity on SplashActivity; MallWrapperFragment also
    // listens to this key.
    if (SplashActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"LOGIN_SUCCESS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SplashActivity bindThis = (SplashActivity) bindObject;
            bindThis.navToMainActivity();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // third_party_payment_bank_affiliation unboxes an Integer into selectBankCard on
    // BondBankCardDialogFragment. A non-Integer payload calls nothing.
    if (BondBankCardDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_bank_affiliation"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final BondBankCardDialogFragment bindThis = (BondBankCardDialogFragment) bindObject;
            if (o instanceof Integer)  bindThis.selectBankCard((int) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SystemMessage calls refreshData on REFRESH_MESSAGE_STATUS, with GoodsMessageInfor.
    if (SystemMessage.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"REFRESH_MESSAGE_STATUS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SystemMessage bindThis = (SystemMessage) bindObject;
            bindThis.refreshData();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // ActivityFinancialCreditList calls closeActivity here and closeActiviy on its own close key
    // above. It has three separate subscriptions in all.
    if (ActivityFinancialCreditList.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"return_to_the_home_page"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final ActivityFinancialCreditList bindThis = (ActivityFinancialCreditList) bindObject;
            bindThis.closeActivity();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // judge_near_the_car_free passes a String to judgeShowHint on FindTruckFragment. This is a
    // separate key from near_the_car_free, which calls showHint on the truck lists.
    if (FindTruckFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"judge_near_the_car_free"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final FindTruckFragment bindThis = (FindTruckFragment) bindObject;
            if (o instanceof String)  bindThis.judgeShowHint((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MakeInvoiceOrderPayDialogFragment calls thePurseToPay on the_purse_to_pay.
    if (MakeInvoiceOrderPayDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"the_purse_to_pay"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MakeInvoiceOrderPayDialogFragment bindThis = (MakeInvoiceOrderPayDialogFragment) bindObject;
            bindThis.thePurseToPay();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MyOrderListFragment calls orderPaymentSuccess on the order-payment success key, the fourth
    // subscriber to it.
    if (MyOrderListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_payment_order_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyOrderListFragment bindThis = (MyOrderListFragment) bindObject;
            bindThis.orderPaymentSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // HomeFragmentLast passes a RegionResult from HOME_PAGE_REGION_PICKED to onCityPicked.
    if (HomeFragmentLast.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"HOME_PAGE_REGION_PICKED"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final HomeFragmentLast bindThis = (HomeFragmentLast) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // PayMoreOilFeeActivity calls paySuccess on pay_success.
    if (PayMoreOilFeeActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"pay_success"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final PayMoreOilFeeActivity bindThis = (PayMoreOilFeeActivity) bindObject;
            bindThis.paySuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // repair_invoice calls repairInvoice on MyOrderListFragment. FragmentFybList refreshes on the
    // separate save_repair_invoice_succeed key.
    if (MyOrderListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"repair_invoice"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyOrderListFragment bindThis = (MyOrderListFragment) bindObject;
            bindThis.repairInvoice();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // MyWalletDialogFragment calls ciccPayChargeSuccess on
    // third_party_payment_charge_wallet_succeed, shared with TopUpDialogFragment.
    if (MyWalletDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"third_party_payment_charge_wallet_succeed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final MyWalletDialogFragment bindThis = (MyWalletDialogFragment) bindObject;
            bindThis.ciccPayChargeSuccess();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // around_truck_list_start_address_picked is sticky and cleared before dispatch. A RegionResult
    // goes to onStartCityPicked on AroundTruckListFragment.
    if (AroundTruckListFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"around_truck_list_start_address_picked"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("around_truck_list_start_address_picked");
          try {
            final AroundTruckListFragment bindThis = (AroundTruckListFragment) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onStartCityPicked((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // around_truck_start_address_changed, a plain stream, hands a RegionResult to
    // onAroundTruckStartAddressChanged on HomeFragmentLast.
    if (HomeFragmentLast.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"around_truck_start_address_changed"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final HomeFragmentLast bindThis = (HomeFragmentLast) bindObject;
            if (o instanceof RegionPickerDialogFragment.RegionResult)  bindThis.onAroundTruckStartAddressChanged((RegionPickerDialogFragment.RegionResult) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SourceListActivity clears the sticky home_page_current_location_btn_click and calls
    // onHomeCurrentBtnClick without using the payload. AroundTruckListFragment also clears this
    // same key when it receives it.
    if (SourceListActivity.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowableSticky(new String[]{"home_page_current_location_btn_click"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          Apollo.removeStickyEvent("home_page_current_location_btn_click");
          try {
            final SourceListActivity bindThis = (SourceListActivity) bindObject;
            bindThis.onHomeCurrentBtnClick();
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }

    // SendGoodsFragment reloads with a String from SUCCESS_SEND_GOODS, the same key and method
    // name as SendingGoodsFragment above.
    if (SendGoodsFragment.class.isAssignableFrom(bindObject.getClass())) {
     $binder.add(Apollo.toFlowable(new String[]{"SUCCESS_SEND_GOODS"}).subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO)).observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN)).subscribeWith(new DisposableSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
          try {
            final SendGoodsFragment bindThis = (SendGoodsFragment) bindObject;
            if (o instanceof String)  bindThis.reloadData((String) o);
          } catch (Exception e) {
          }
        }

        @Override public void onError(Throwable t) {  }

        @Override public void onComplete() {  }
      }));
    }
    // The binder goes back holding every subscription added above, in the order the checks ran;
    // for an object that matched no type, it holds none.
    return $binder;
  }

  /**
   * Publishes an event as an Android broadcast: the serializer's output is stored under the extra
   * name event on an Intent with the action apollo and sent through Apollo's context. Any
   * BroadcastReceiver registered for that action can pick it up.
   */
  @Override
  public void broadcastEvent(Event event) {
    // Both tests must pass; the instanceof test also rejects null. When the held context is
    // missing or of another type, the method returns without sending and without reporting
    // anything.
    if (Apollo.getContext() != null && Apollo.getContext() instanceof Context) {
      // The action string apollo is what receivers have to filter on; changing it here silently
      // disconnects every receiver that filters on the old value.
      Intent intent = new Intent("apollo");
      Context context = (Context) Apollo.getContext();
      // The serializer is whatever Apollo holds at call time, so the receiving side must decode
      // with a matching one.
      intent.putExtra("event", Apollo.getSerializer().serialize(event));
      // On Android, sendBroadcast is asynchronous, so this returns before any receiver has run.
      context.sendBroadcast(intent);
    }
  }

  /**
   * Synchronized lazy singleton: the first call creates the generator, and every later call
   * returns that same object.
   */
  public static synchronized ApolloBinderGenerator instance() {
    // The null check is safe only because the whole method is synchronized; without that, two
    // first calls could each see null and each create a generator.
    if (sInstance == null) {
      sInstance = new ApolloBinderGeneratorImpl();
    }
    return sInstance;
  }
}
