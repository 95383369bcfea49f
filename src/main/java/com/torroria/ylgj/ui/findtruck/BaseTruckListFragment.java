/*
 * A paged, pull-to-refresh truck list fragment, generic over the item type T. Subclasses supply
 * the data Observable and the per-item accessors. Loading starts lazily the first time the page
 * becomes visible, and again on swipe, on a tap on the empty or error view, on a picked filter
 * condition or on a refresh event. Each of these calls fetchContent, which sets the page number
 * and sends results to showLatest or showMore and failures to renderError. The car type, length
 * and line filters and the current page are shared state that subclasses read when they build
 * requests, and the inner Adapter binds three known truck result types to row views.
 */
package com.torroria.ylgj.ui.findtruck;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.mall.library.util.RefreshLayoutUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;
import com.lorsalix.capa.CapaLayout;
import com.lorsalix.capa.R;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.base.BaseViewPagerLazyFragment;
import com.torroria.ylgj.android.findCar.FilterCarActivity;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.FavoriteTruckListResult;
import com.torroria.ylgj.model.MyTeamTruckListResult;
import com.torroria.ylgj.utils.DateUtil;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.view.DrawableTextView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;

public abstract class BaseTruckListFragment<T> extends BaseViewPagerLazyFragment {

    /**
     * The view fields are used from init() onward, so they must be bound before afterCreate runs.
     */
    SwipeRefreshLayout mSrlContent;

    CapaLayout mStateLayout;

    RecyclerView mRcvContent;

    DrawableTextView mTvStartAddress;

    DrawableTextView mTvArriveAddress;

    TextView tvPromptCopywriter;

    ImageView ivAddressExchange;

    /**
     * The filters start as empty strings, and getUseFilter treats an empty value as "no filter
     * set".
     */
    private String mCarType = "";
    private String mCarLength = "";
    private String mCarLine = "";
    /**
     * A 1-based page index. It is advanced before a load-more request and rolled back by
     * renderError if that request fails.
     */
    private int mCurPage = 1;
    /**
     * Becomes true once a fetch returns a non-empty list. While it is false, a fresh load shows
     * the full loading state instead of only the swipe spinner. Any error resets it.
     */
    private boolean mIsContentInit = false;
    /**
     * Guards the lazy first fetch in onVisible, so later visibility changes do not reload the
     * list.
     */
    private boolean mIsInit;
    /**
     * One adapter instance serves every page: showLatest replaces its data and showMore appends to
     * it.
     */
    private Adapter mContentAdapter = new Adapter(getActivity(), new ArrayList<>());

    public String getCarType() {
        return mCarType;
    }

    public void setCarType(String carType) {
        mCarType = carType;
    }

    public String getCarLength() {
        return mCarLength;
    }

    public void setCarLength(String carLength) {
        mCarLength = carLength;
    }

    public String getCarLine() {
        return mCarLine;
    }

    public void setCarLine(String carLine) {
        mCarLine = carLine;
    }

    /**
     * The city text is passed through the simplification utility before display, so getTvStartCity
     * returns the simplified form, not the original argument.
     */
    protected void setTvStartCity(String text) {
        mTvStartAddress.setText(ProvincesToStreamlineUtil.getSimplificationCity(text));
    }

    protected String getTvStartCity() {
        return mTvStartAddress.getText().toString();
    }

    /**
     * An empty or null value hides the prompt and clears its text. Any other value shows it.
     */
    protected void setTvPromptCopywriter(String words) {
        if (TextUtils.isEmpty(words)){
            tvPromptCopywriter.setVisibility(View.GONE);
            tvPromptCopywriter.setText("");
        }else {
            tvPromptCopywriter.setVisibility(View.VISIBLE);
            tvPromptCopywriter.setText(words);
        }

    }

    protected void setTvArriveCity(String text) {
        mTvArriveAddress.setText(ProvincesToStreamlineUtil.getSimplificationCity(text));
    }

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_base_truck_list;
    }

    /**
     * Replaces all three filters at once from the picked condition, then reloads from page 1.
     */
    @Receive("filter_condition_picked")
    public void onFilterConditionPicked(FilterCarActivity.FilterCondition filterCondition) {
        mCarLine = filterCondition.carLabel;
        mCarLength = filterCondition.carLength;
        mCarType = filterCondition.carType;
        fetchContent(false);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * Only the first call triggers a fetch. Later refreshes come from swipe, retry taps or events.
     */
    @Override
    public void onVisible() {
        if (!mIsInit) {
            mIsInit = true;
            fetchContent(false);
        }
    }

    @Override
    public void onHidden() {

    }

    /**
     * The order matters: the RecyclerView gets the adapter and load-more listener before
     * subclasses customise the adapter in onInitAdapter.
     */
    private void init() {
        initRecyclerView();
        initStateLayout();
        initSwipeRefreshLayout();
        onInitAdapter(mContentAdapter);
    }

    private void initRecyclerView() {
        mRcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvContent.setAdapter(mContentAdapter);
        // Scrolling to the end requests the next page through fetchContent(true).
        mContentAdapter.setOnLoadMoreListener(() -> fetchContent(true), mRcvContent);
        mContentAdapter.setEnableLoadMore(true);
        // Following the adapter library's behaviour, load-more is switched off when the first page
        // does not fill the RecyclerView.
        mContentAdapter.disableLoadMoreIfNotFullPage(mRcvContent);
    }

    /**
     * For example, two load-mores after a refresh request pages 2 and then 3. Any non-load-more
     * fetch starts again at page 1.
     */
    private void handleCurrentPage(boolean isLoadMore) {
        if (isLoadMore) {
            mCurPage += 1;
        } else {
            mCurPage = 1;
        }
    }

    @Override
    public void login() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK is set because the activity is started from getContext(), which may not be an
        // Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    protected void loginSuccess(Context context, UseSaveComBean bean, boolean isEnterSecond) {
        saveData(context, bean);
        // 友盟
        MobclickAgent.onProfileSignIn(bean.getTel());
        // The push alias is the stored user id with every "-" removed. If that id is empty, the
        // phone number is used instead. The phone number is always the only tag.
        String userId = "";
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            userId = bean.getTel();
        } else {
            userId = ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        }
        // 极光推送
        Set<String> tags = new LinkedHashSet<>();
        tags.add(bean.getTel());
        JPushInterface.setAliasAndTags(context.getApplicationContext(), userId, tags,
                new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });

        // Login success is announced on both event buses, Apollo and EventBus, so listeners on
        // either one are notified.
        Apollo.emit("login_success");
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setType("login_success");
        EventBusUtil.post(baseEvent);
    }

    /**
     * Writes the logged-in user's fields to the "Decoration" preferences file. apply() saves them
     * asynchronously, so a read right after this call in another process may not see them yet.
     */
    private void saveData(Context context, UseSaveComBean bean) {
        //当前登陆成功的用户的数据进行持久化
        SharedPreferences.Editor edit = context.getSharedPreferences("Decoration",
                Context.MODE_PRIVATE).edit();
        edit.putString("telephone", bean.getTel());
        edit.putString("fbzId", bean.getId());
        edit.putString("userState", bean.getUseState());
        edit.putString("msgCnt", bean.getMsgCount());
        edit.putString("userType", bean.getUserType());
        edit.putString("registerTime", bean.getRegisterTime());
        edit.putString("token", bean.getToken());
        edit.apply();
    }

    @Receive("refresh_truck_list")
    @Sticky(remove = false)
    public void onEventRefresh() {
        fetchContent(false);
    }

    /**
     * The page is updated before the request is built, so getSourceObservable always receives the
     * new page number, with 10 rows per page.
     */
    protected void fetchContent(boolean isLoadMore) {
        handleCurrentPage(isLoadMore);
        // debounce(200 ms) only emits a value after 200 ms pass with no newer one, which collapses
        // rapid repeated emissions from the source.
        bind(getSourceObservable(mCurPage, 10)).debounce(200,
                TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable ->
                {
                    // The full loading view is shown only for a fresh load before any non-empty
                    // result has arrived. After that, a refresh keeps the content and shows only
                    // the swipe spinner.
                    if (!mIsContentInit && !isLoadMore) {
                        mStateLayout.toLoad();
                    }
                    mSrlContent.setRefreshing(mStateLayout.getState() == CapaLayout.CONTENT && !isLoadMore);
                }
                )
                .doOnNext(list -> mSrlContent.setRefreshing(false))
                .doAfterNext(data -> {
                    if (!data.isEmpty()) {
                        mIsContentInit = true;
                    }
                })
                .doOnError(e -> mIsContentInit = false)
                .subscribe(data -> renderSuccess(isLoadMore, data),
                        e -> renderError(isLoadMore));
    }

    private void renderSuccess(boolean isLoadMore, List<T> data) {
        if (isLoadMore) {
            showMore(data);
        } else {
            showLatest(data);
        }
    }

    /**
     * On a load-more failure the page is decremented, so the next load-more asks for the same page
     * again. For example, a failure while at page 3 goes back to 2, and the retry requests 3. A
     * failed fresh load shows the error view, which retries on tap.
     */
    private void renderError(boolean isLoadMore) {
        mSrlContent.setRefreshing(false);
        if (isLoadMore) {
            mCurPage -= 1;
            mContentAdapter.loadMoreFail();
        } else {
            mStateLayout.toError();
        }
    }

    /**
     * An empty page marks the end of the data, so the adapter stops offering load-more. A
     * non-empty page finishes the current load-more and allows another one.
     */
    private void showMore(List<T> data) {
        mContentAdapter.addData(data);
        mStateLayout.toContent();
        if (data.isEmpty()) {
            mContentAdapter.loadMoreEnd();
        } else {
            mContentAdapter.loadMoreComplete();
        }
    }

    /**
     * An empty first page emits "judge_near_the_car_free" with this fragment's name before
     * switching to the empty view, so listeners can react per list.
     */
    private void showLatest(List<T> data) {
        mContentAdapter.setNewData(data);
        if (data.isEmpty()) {
            Apollo.emit("judge_near_the_car_free", getFragmentName());
            mStateLayout.toEmpty();
        } else {
            mStateLayout.toContent();
        }
    }

    private void initStateLayout() {
        // The empty-view text means "no matching truck information". Both the empty view and the
        // error view reload from page 1 when tapped.
        TextView tvEmpty = mStateLayout.getEmptyView().findViewById(R.id.capa_tv_empty);
        tvEmpty.setText("没有相关的车源信息");
        mStateLayout.getEmptyView().setOnClickListener(view -> fetchContent(false));
        mStateLayout.getErrorView().setOnClickListener(view -> fetchContent(false));
    }

    private void initSwipeRefreshLayout() {
        RefreshLayoutUtil.setUp(mSrlContent);
        mSrlContent.setOnRefreshListener(() -> fetchContent(false));
    }

    /**
     * Returns "" for null or empty input; otherwise the value is prefixed with the Chinese word
     * for distance, e.g. "3km" becomes "距离3km".
     */
    String formatDistance(String distance) {
        return TextUtils.isEmpty(distance) ? "" : String.format("距离%s", distance);
    }

    String formatPhotoUrl(String photoUrl) {
        return TextUtils.isEmpty(photoUrl) ? "" : photoUrl;
    }

    String formatCyzName(String name) {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * The doubles are printed with Java's default formatting, so carLen 9.6 and carWeight 20 give
     * "<type> 车长9.6米 载重20.0吨".
     */
    String formatAddress(String carType, double carLen, double carWeight) {
        return String.format("%s 车长%s米 载重%s吨", carType, carLen, carWeight);
    }

    /**
     * Uses Joda-Time to take the whole years between registerTime and now, with a minimum of 1.
     * For example, a registration six months ago gives 0 whole years, which becomes "1年". The
     * input must match "yyyy-MM-dd HH:mm:ss", or parse throws.
     */
    String formatYears(String registerTime) {
        // 求当前时间和registerTime时间的差值，至少按1年计
        DateTime registerDateTime = DateTime.parse(registerTime,
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        DateTime nowDateTime = new DateTime();
        Period period = new Period(registerDateTime, nowDateTime);
        int years = Math.max(period.getYears(), 1);
        return years + "年";
    }

    int formatState(int state) {
        return state;
    }

    /**
     * Both times are converted with the same pattern, and the difference is taken in whole
     * seconds.
     */
    String getHumanTime(String locationTime) {

        if (TextUtils.isEmpty(locationTime)) {
            return "";
        }

        long date = DateUtil.date2TimeStamp(locationTime, "yyyy-MM-dd HH:mm:ss");
        Log.e("111111111111111", "" + date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = simpleDateFormat.format(new Date());
        long nowLong = DateUtil.date2TimeStamp(now, "yyyy-MM-dd HH:mm:ss");
        Log.e("111111111111111", date + "----------" + nowLong);

        long difference;
        String time = "";
        // Seconds since the location fix. Below 60 the text is "just now". Minutes are used up to
        // 3600, hours up to 86400 and days up to 2592000 (30 days), and anything older shows a
        // fixed one-month text. For example, 7200 seconds gives "2小时前定位" and 200000 seconds gives
        // 2 days.
        difference = nowLong / 1000 - date / 1000;
        if (difference < 60) {
            time = "刚刚";
        } else if (60 <= difference && difference < 3600) {
            time = (difference / 60) + "分钟前定位";
        } else if (3600 <= difference && difference < 86400) {
            time = (difference / 3600) + "小时前定位";
        } else if (86400 <= difference && difference < 2592000) {
            time = (difference / 3600 / 24) + "天前定位";
        } else if (difference >= 2592000) {
            time = "1个月前定位";
        }
        return time;
    }

    /**
     * Returns "1" when any filter is active: the car line equals "1", or the car length or car
     * type is non-empty. Otherwise it returns "". A car line other than "1" alone does not count.
     */
    protected String getUseFilter() {
        if ("1".equals(getCarLine())) {
            return "1";
        } else if (!TextUtils.isEmpty(getCarLength())) {
            return "1";
        } else if (!TextUtils.isEmpty(getCarType())) {
            return "1";
        } else {
            return "";
        }
    }

    /**
     * Called once from init, after the RecyclerView setup, so subclasses can adjust the shared
     * adapter.
     */
    protected abstract void onInitAdapter(Adapter contentAdapter);

    protected abstract String getFragmentName();

    protected abstract void onArriveAddressClick();

    protected abstract void onStartAddressClick();

    protected abstract void onAddressExchangeClick();

    /**
     * Supplies one page of items for the given 1-based page and row count. Its emissions drive the
     * whole render flow in fetchContent.
     */
    protected abstract Observable<List<T>> getSourceObservable(int page, int rows);

    /**
     * Per-item accessors that subclasses provide for their item type T.
     */
    protected abstract String getStartAddress(T t);

    protected abstract String getEndAddress(T t);

    protected abstract String getAccountAge(T t);

    protected abstract String getStateSign(T t);

    protected abstract String getSummary(T t);

    protected abstract String getDistance(T t);

    protected abstract boolean getIsShowFavorite(T t);

    protected abstract String getPhotoUrl(T t);

    protected abstract int getState(T t);

    protected abstract String getCyzName(T t);

    protected abstract String getTime(T t);

    protected abstract String getVerifyPercent(T t);

    /**
     * Binds rows by checking the item's runtime type. Items that are none of the three truck
     * result types leave the row unchanged.
     */
    class Adapter extends SourceListAdapter<T> {

        Adapter(Context mContext, List<T> mArray) {
            super(mContext, mArray);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // A null item is skipped, so the row keeps whatever its views already showed.
            if (item == null) {
                return;
            }
            if (item instanceof AroundTruckListResult.Truck) {
                AroundTruckListResult.Truck mData = (AroundTruckListResult.Truck) item;
                AroundTruckListResult.Truck.LineBean line = mData.getLine();
                //计算注册年限
                String registerTime = mData.getRegisterTime();
                long time = 0;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = simpleDateFormat.parse(registerTime);
                    time = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String registerYear = new SimpleDateFormat("yyyy").format(new Date(time));
                int registerYears = Integer.parseInt(
                        new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis())))
                        - Integer.parseInt(registerYear);
                // In this branch the location time goes straight to DateUtil.getHumanTime, and
                // "定位" is always appended.
                String humanTime = DateUtil.getHumanTime(mData.getLocationTime());

                helper.setText(com.torroria.android.ylgj.R.id.tv_start, line.getStartAddress());
                helper.setText(com.torroria.android.ylgj.R.id.tv_end, line.getArriveAddress());
                helper.setText(com.torroria.common.R.id.tv_time, humanTime + "定位");
                helper.setText(com.torroria.android.ylgj.R.id.tv_driver_name, mData.getName());
                // A null distance shows as "0.0km". The load is rounded half-up to 2 decimals by
                // MoneyUtil.
                helper.setText(cn.torroria.wallet.R.id.tv_distance,
                        "距离" + (mData.getDistance() == null ? "0.0km" : mData.getDistance()));
                helper.setText(cn.torroria.wallet.R.id.tv_sign, mData.getStateShow());
                helper.setText(com.torroria.android.ylgj.R.id.tv_weight,
                        "载重" + MoneyUtil.formatToStringHalfUp(mData.getCarLoad(), 2) + "吨");
                helper.setText(cn.torroria.wallet.R.id.tv_car_type, mData.getCarType());
                helper.setText(com.torroria.android.ylgj.R.id.tv_car_lenth,
                        "车长" + mData.getVlength()
                                + "米");

                ImageView ivHeadShot = helper.getView(cn.torroria.wallet.R.id.iv_head_portrait);
                // Only a state equal to 3 loads the driver photo with Glide. Every other state
                // shows the preview avatar drawable.
                if (mData.getState() == 3) {
                    Glide.with(getActivity()).load(mData.getPhotoUrl()).into(ivHeadShot);
                } else {
                    ivHeadShot.setImageResource(com.torroria.android.ylgj.R.drawable.ic_avatar_preview);
                }

            } else if (item instanceof FavoriteTruckListResult.Truck) {
                FavoriteTruckListResult.Truck mData = (FavoriteTruckListResult.Truck) item;
                FavoriteTruckListResult.Truck.LineBean line = mData.getLine();
                //计算注册年限
                String registerTime = mData.getRegisterTime();
                long time = 0;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = simpleDateFormat.parse(registerTime);
                    time = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String registerYear = new SimpleDateFormat("yyyy").format(new Date(time));
                int registerYears = Integer.parseInt(
                        new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis())))
                        - Integer.parseInt(registerYear);

                String humanTime = DateUtil.getHumanTime(mData.getLocationTime());
                helper.setText(com.torroria.android.ylgj.R.id.tv_start, line.getStartAddress());
                helper.setText(com.torroria.android.ylgj.R.id.tv_end, line.getArriveAddress());
                helper.setText(com.torroria.common.R.id.tv_time, humanTime + "定位");
                helper.setText(com.torroria.android.ylgj.R.id.tv_driver_name, mData.getName());
                // Unlike the around-trucks branch, distance and load are concatenated as-is, so a
                // null distance would show as "null".
                helper.setText(cn.torroria.wallet.R.id.tv_distance, "距离" + mData.getDistance());
                helper.setText(cn.torroria.wallet.R.id.tv_sign, mData.getStateShow());
                helper.setText(com.torroria.android.ylgj.R.id.tv_weight, "载重" + mData.getCarLoad() + "吨");
                helper.setText(cn.torroria.wallet.R.id.tv_car_type, mData.getCarType());
                helper.setText(com.torroria.android.ylgj.R.id.tv_car_lenth,
                        "车长" + mData.getVlength()
                                + "米");

                // Same avatar rule as the other branches: the photo is loaded only when the state
                // equals 3.
                ImageView ivHeadShot = helper.getView(cn.torroria.wallet.R.id.iv_head_portrait);
                if (mData.getState() == 3) {
                    Glide.with(getActivity()).load(mData.getPhotoUrl()).into(ivHeadShot);
                } else {
                    ivHeadShot.setImageResource(com.torroria.android.ylgj.R.drawable.ic_avatar_preview);
                }

            } else if (item instanceof MyTeamTruckListResult.Truck) {
                MyTeamTruckListResult.Truck mData = (MyTeamTruckListResult.Truck) item;
                MyTeamTruckListResult.Truck.LineBean line = mData.getLine();
                //计算注册年限
                String registerTime = mData.getRegisterTime();
                long time = 0;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = simpleDateFormat.parse(registerTime);
                    time = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String registerYear = new SimpleDateFormat("yyyy").format(new Date(time));
                int registerYears = Integer.parseInt(
                        new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis())))
                        - Integer.parseInt(registerYear);

                // When the location time is null or empty the time text is cleared in this branch.
                if (mData.getLocationTime() != null && !mData.getLocationTime().equals("")) {
                    helper.setText(com.torroria.common.R.id.tv_time, DateUtil.getHumanTime(mData.getLocationTime()) + "定位");
                } else {
                    helper.setText(com.torroria.common.R.id.tv_time, "");
                }

                helper.setText(com.torroria.android.ylgj.R.id.tv_start, line.getStartAddress());
                helper.setText(com.torroria.android.ylgj.R.id.tv_end, line.getArriveAddress());
                helper.setText(com.torroria.android.ylgj.R.id.tv_driver_name, mData.getName());
                // Distance and load are concatenated without a default or rounding, as in the
                // favorites branch.
                helper.setText(cn.torroria.wallet.R.id.tv_distance, "距离" + mData.getDistance());
                helper.setText(cn.torroria.wallet.R.id.tv_sign, mData.getStateShow());
                helper.setText(com.torroria.android.ylgj.R.id.tv_weight, "载重" + mData.getCarLoad() + "吨");
                helper.setText(cn.torroria.wallet.R.id.tv_car_type, mData.getCarType());
                helper.setText(com.torroria.android.ylgj.R.id.tv_car_lenth,
                        "车长" + mData.getVlength()
                                + "米");

                ImageView ivHeadShot = helper.getView(cn.torroria.wallet.R.id.iv_head_portrait);
                // The photo is shown only for state 3, matching the other two branches.
                if (mData.getState() == 3) {
                    Glide.with(getActivity()).load(mData.getPhotoUrl()).into(ivHeadShot);
                } else {
                    ivHeadShot.setImageResource(com.torroria.android.ylgj.R.drawable.ic_avatar_preview);
                }
            }
        }
    }
}
