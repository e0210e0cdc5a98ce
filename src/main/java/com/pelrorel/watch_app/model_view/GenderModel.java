/*
 * Backs the profile screens by loading and saving the user's Person through UIDataProvider and
 * building year, month and day lists for a birthday picker. Each save method writes first and then
 * posts the same Person to its own LiveData, so observers can tell which flow finished. The month
 * and day lists need the year (and month) chosen from the previous list, and each is capped so no
 * date after today can be offered. These three use setValue and so must be called on the main
 * thread.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.Arrays;
import java.util.Calendar;

public class GenderModel extends ViewModel {

    final String TAG = getClass().getSimpleName();

    public MutableLiveData<Person> saveTouristMutable = new MutableLiveData<>();
    public MutableLiveData<Person> saveRegisterMutable = new MutableLiveData<>();
    public MutableLiveData<Person> saveDailyMutable = new MutableLiveData<>();
    public MutableLiveData<int[]> yearMutable = new MutableLiveData<>();
    public MutableLiveData<int[]> monthMutable = new MutableLiveData<>();
    public MutableLiveData<int[]> dayMutable = new MutableLiveData<>();
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();

    public void getUserInfo(){
        // Reads the stored profile off the main thread and delivers it with postValue.
        new Thread(){
            @Override
            public void run() {
                super.run();
                Person p = UIDataProvider.getUserInfo();
                if(personMutable != null){
                    personMutable.postValue(p);
                }
            }
        }.start();

    }

    public void saveTouristInfo(Person person){
        UIDataProvider.saveUserInfo(person);
        if(saveTouristMutable != null){
            saveTouristMutable.postValue(person);
        }
    }

    public void saveRegisterInfo(Person person){
        UIDataProvider.saveUserInfo(person);
        if(saveRegisterMutable != null){
            saveRegisterMutable.postValue(person);
        }
    }

    public void saveDaily(Person person){
        UIDataProvider.saveUserInfo(person);
        if(saveDailyMutable != null){
            saveDailyMutable.postValue(person);
        }
    }

    public void getYearData(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The array holds 101 years ending at the current one: for current year Y, index 0 is
        // Y-100 and index 100 is Y.
        int count = 101;
        int[] yearArray = new int[count];
        for(int index = 0 ;index < count;index ++){
            int number = year - (count-1) + index;
            yearArray[index] = number;
        }
        if(yearMutable != null){
            yearMutable.setValue(yearArray);
        }
    }

    public void getMonthData(int year){
        int[] monthArray = null;
        Calendar calendar = Calendar.getInstance();
        if(year == calendar.get(Calendar.YEAR)) {
            // Calendar.MONTH is zero-based, so month+1 is the number of months so far; in the
            // fifth month MONTH is 4 and the array is 1..5.
            int month = calendar.get(Calendar.MONTH);
            monthArray = new int[month+1];
            for(int index = 1;index<=monthArray.length;index++){
                monthArray[index-1] = index;
            }
        }else{
            monthArray = new int[]{1,2,3,4,5,6,7,8,9,10,11,12};
        }
        if(monthMutable != null){
            monthMutable.setValue(monthArray);
        }

    }

    public void getDayData(int year,int month){

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        // Shifted to 1-based so it compares with the 1-based month argument.
        int nowMonth = calendar.get(Calendar.MONTH)+1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        Log.e(TAG,"指定的年月:"+year+"-"+month);

        int[] array = null;
        if(year ==nowYear){
            if(month == nowMonth){
                // In the current month only days up to today are offered; on the 9th the array is
                // 1..9.
                array = new int[nowDay];
            }else{
                // Day 1 is set so that today's day, such as the 31st, cannot roll the target month
                // over into the next before getActualMaximum is read.
                calendar.set(Calendar.MONTH,month-1);
                calendar.set(Calendar.DAY_OF_MONTH,1);
                int count =calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                array = new int[count];
            }
        }else{
            // Other years set the year as well, so February gets 29 days in leap years and 28
            // otherwise.
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,month-1);
            calendar.set(Calendar.DAY_OF_MONTH,1);
            int count =calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            array = new int[count];
        }

        for(int index = 0;index<array.length;index++){
            array[index] = index+1;
        }

        Log.e(TAG,"获取到的日数据:"+ Arrays.toString(array));

        if(dayMutable != null){
            dayMutable.setValue(array);
        }
    }
}
