/*
 * Shows a month-by-month period calendar, or sends the user to PeriodSetActivity when the stored
 * period settings are missing or unusable. PeriodModel.queryPerson delivers a Person through
 * personMutable, and its uPeriod JSON is parsed into PeriodInfo and checked before anything is
 * built. Only valid data fills periodFragmentList with 71 month entries: 35 before the current
 * month, the current month, and 35 after it. PagerAdapter turns each entry's month-start time into
 * a PeriodFragment. Page selection keeps lastMonth and the header text in step, and the arrow
 * buttons step one page within the list bounds.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.PeriodAdapter;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.databinding.ActivityPeriodBinding;
import com.pelrorel.watch_app.fragment.PeriodFragment;
import com.pelrorel.watch_app.model_view.PeriodModel;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PeriodActivity extends BaseActivity<ActivityPeriodBinding> {

    PeriodModel periodModel;


    private PagerAdapter pagerAdapter;

    /**
     * Month pages in pager order. Stays null until valid period data arrives, which is why the
     * adapter and the right-arrow handler check it.
     */
    private List<FragmentInfo> periodFragmentList;

    /**
     * Index of the selected pager page, written by onPageSelected. It starts at 0, so the first
     * getMonthInfo call works on the current month.
     */
    private int lastMonth;
    /**
     * Shared Calendar reused for every month calculation; it is reset with clear and
     * setTimeInMillis before each use, so earlier fields do not leak into the next calculation.
     */
    private Calendar calendar;

    /**
     * One pager page: fTime is midnight on day 1 of that month in milliseconds, and
     * periodFragment, when set, is returned by getItem instead of a new fragment.
     */
    class FragmentInfo{
        long fTime;
        PeriodFragment periodFragment;
    }

    /**
     * Month summary filled by getMonthInfo; timeStamp is the start of the month and timeFlag is
     * its year-month header text.
     */
    class MonthInfo{
        int dayOfWeek;
        int month;
        int totalDay;
        long timeStamp;
        long endTimeStamp;
        String timeFlag;
    }

    private MonthInfo monthInfo;
    private PeriodAdapter periodAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_period;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        periodModel = new ViewModelProvider(this).get(PeriodModel.class);

        // Every route that lacks usable period data opens PeriodSetActivity and finishes this
        // screen, so the calendar is only shown for complete settings.
        periodModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if(person != null){
                    Log.e(TAG,"生理期信息:" + person.uPeriod);
                    if(TextUtils.isEmpty(person.uPeriod)){
                        startActivity(new Intent(PeriodActivity.this, PeriodSetActivity.class));
                        finish();
                    }else{
                        try {
                            Gson gson = new Gson();
                            // Gson can return null for input such as a JSON null, and it throws on
                            // malformed text; both cases lead to the setup screen.
                            PeriodInfo periodInfo = gson.fromJson(person.uPeriod,new TypeToken<PeriodInfo>(){}.getType());
                            if(periodInfo == null){
                                Intent intent = new Intent(PeriodActivity.this, PeriodSetActivity.class);
                                startActivity(intent);
                                finish();
                            }else{

                                // The cycle length and the period length must be positive and the
                                // stamp time must not be negative. Anything else is treated as
                                // unset.
                                if(periodInfo.getPeriodCycle() <= 0 || periodInfo.getPeriodKeepTime() <= 0 || periodInfo.getStampTime() < 0){
                                    Intent intent = new Intent(PeriodActivity.this, PeriodSetActivity.class);
                                    startActivity(intent);
                                    finish();
                                    return;
                                }

                                if(calendar == null){
                                    calendar = Calendar.getInstance();
                                }
                                // getMonthInfo writes into monthInfo, so the object must exist
                                // before the call.
                                monthInfo = new MonthInfo();
                                getMonthInfo();
                                dataBinding.periodTime.setText(monthInfo.timeFlag);

                                periodFragmentList = new ArrayList<>();
                                // Adds the current month and the 35 months after it, so the
                                // current month sits at index 0 for now.
                                for (int i = 0;i < 36;i++){
                                    calendar.clear();
                                    calendar.setTimeInMillis(monthInfo.timeStamp);
                                    // The base is day 1, so adding months never overflows the day
                                    // of the month. Lenient Calendar carries a month index past 11
                                    // into the next year, e.g. month index 10 plus 3 becomes index
                                    // 1 of the following year.
                                    calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH) + i);
                                    FragmentInfo fragmentInfo = new FragmentInfo();
                                    fragmentInfo.fTime = calendar.getTimeInMillis();
                                    periodFragmentList.add(fragmentInfo);
                                }

                                // Starts at 1 so the current month is not added twice. Each
                                // earlier month is inserted at the front, so the oldest ends up
                                // first and the current month lands at index 35 of 71.
                                for (int i = 1;i < 36;i++){
                                    calendar.clear();
                                    calendar.setTimeInMillis(monthInfo.timeStamp);
                                    calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH) - i);
                                    FragmentInfo fragmentInfo = new FragmentInfo();
                                    fragmentInfo.fTime = calendar.getTimeInMillis();
                                    periodFragmentList.add(0,fragmentInfo);
                                }

                                pagerAdapter = new PagerAdapter(getSupportFragmentManager());
                                dataBinding.viewPager.setAdapter(pagerAdapter);
                                // Registered before setCurrentItem so that the jump to index 35
                                // reaches onPageSelected, which updates lastMonth and the header.
                                dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Derives the header from the page's own stored time
                                        // rather than counting months, so it always matches the
                                        // fragment being shown.
                                        FragmentInfo fragmentInfo = periodFragmentList.get(position);
                                        calendar.clear();
                                        calendar.setTimeInMillis(fragmentInfo.fTime);
                                        lastMonth = position;
                                        int year = calendar.get(Calendar.YEAR);
                                        int month = calendar.get(Calendar.MONTH) + 1;
                                        // Pads single-digit months, e.g. month 3 shows as "03" and
                                        // month 11 stays "11".
                                        dataBinding.periodTime.setText(year + "-" + (month < 10 ? "0" + month : month));
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                // Index 35 is the current month, as built by the two loops above.
                                dataBinding.viewPager.setCurrentItem(35);
                                // The action view is revealed only once the pager is filled.
                                dataBinding.action.setVisibility(View.VISIBLE);
                           }
                        }catch (Exception e){
                            // Any failure while parsing or building the pager falls back to the
                            // setup screen.
                            Intent intent = new Intent(PeriodActivity.this, PeriodSetActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });

        periodModel.queryPerson();

        dataBinding.periodLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first page, index 0.
                if(lastMonth > 0){
                    dataBinding.viewPager.setCurrentItem(lastMonth - 1);
                }
            }
        });

        dataBinding.periodRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers taps before the data has loaded. The upper bound keeps the
                // index below the list size.
                if(periodFragmentList != null && lastMonth < periodFragmentList.size() - 1){
                    dataBinding.viewPager.setCurrentItem(lastMonth + 1);
                }
            }
        });
    }

    /**
     * Works on a local Calendar, not the shared field. It shifts from today by lastMonth months,
     * then records the start of that month, the start of the next month, the day count and the
     * header text.
     */
    private void getMonthInfo(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH) + lastMonth);
        // The day count is read while the calendar is still in the shifted month, before the date
        // moves to the next month.
        int totalDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Zeroing the day and time fields makes timeStamp exactly midnight on day 1, which the
        // month loops in initData rely on.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        monthInfo.timeStamp = calendar.getTimeInMillis();
        // endTimeStamp is the start of the following month, an exclusive end for the month's
        // range.
        calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH) + 1);
        monthInfo.endTimeStamp = calendar.getTimeInMillis();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        monthInfo.timeFlag = year + "-" + (month < 10 ? "0" + month : month);
        monthInfo.totalDay = totalDay;
        monthInfo.dayOfWeek = weekDay;
        monthInfo.month = month;
    }

    /**
     * Configures the toolbar. The navigation icon closes the screen, and the 19dp menu icon opens
     * PeriodSetActivity and finishes this screen, so it is rebuilt with fresh data on return.
     */
    @Override
    protected void setTitle(){
        super.setTitle();
        dataBinding.appTitle.titleMenu.setImageResource(com.common.lib.R.mipmap.period_set);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.appTitle.titleMenu.getLayoutParams();
        layoutParams.width = (int) SizeTransform.dp2px(19, this);
        layoutParams.height = (int) SizeTransform.dp2px(19, this);
        dataBinding.appTitle.titleMenu.setLayoutParams(layoutParams);
        dataBinding.appTitle.titleHint.setVisibility(View.GONE);
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getText(com.common.lib.R.string.Period));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's own title so only titleTxt shows the screen name.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PeriodActivity.this, PeriodSetActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Drops the month data and list references. The adapter and the button handlers check for
     * null, so late calls find an empty state.
     */
    @Override
    protected void onDestroy() {
        calendar = null;
        monthInfo = null;
        if(periodAdapter != null){
            periodAdapter.onDestroy();
            periodAdapter = null;
        }
        periodFragmentList = null;
        super.onDestroy();
    }

    /**
     * Serves one PeriodFragment per FragmentInfo, keyed by list position.
     */
    class PagerAdapter extends FragmentStatePagerAdapter{

        public PagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if(periodFragmentList != null){

                // Reuses a fragment stored on the entry; otherwise a new one is created for that
                // month's start time.
                PeriodFragment periodFragment = periodFragmentList.get(position).periodFragment;
                if(periodFragment != null){
                    return periodFragment;
                }

                return PeriodFragment.newInstance(periodFragmentList.get(position).fTime);
            }
            // Only reached when the list is null, which getCount prevents by reporting zero pages.
            return new PeriodFragment();
        }

        @Override
        public int getCount() {
            if(periodFragmentList != null){
                return periodFragmentList.size();
            }
            return 0;
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every fragment whenever the
         * data set is reported changed.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
