/*
 * Keeps the local Person profile in step with login. saveUserInfo merges a server
 * UserInfo.UserData into the stored Person on a background thread, resolving the country name to
 * an ISO code from the app's country list. It then saves the Person and posts a LoginSaveUserInfo
 * that records whether a nickname came with it. saveDailyGoal stores a Person on the calling
 * thread and posts it, and getTouristAccount loads the tourist Person off the main thread.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.been.Country;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.been.LoginSaveUserInfo;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.CountryInfo;
import com.net.been.UserInfo;

import java.util.List;

public class LoginModel extends AndroidViewModel {

    public MutableLiveData<LoginSaveUserInfo> saveMutable = new MutableLiveData<>();

    public MutableLiveData<Person> dailyMutable = new MutableLiveData<>();
    /**
     * 游客账户
     */
    public MutableLiveData<Person> touristMutable = new MutableLiveData<>();

    public LoginModel(Application application) {
        super(application);
    }

    public void saveDailyGoal(Person p){
        UIDataProvider.saveUserInfo(p);
        if(dailyMutable != null){
            dailyMutable.postValue(p);
        }
    }

    public void saveUserInfo(UserInfo.UserData data){
        new Thread(){
            @Override
            public void run() {
                super.run();
                Person p = UIDataProvider.getUserInfo();
                // With null data nothing is saved or posted, so observers of saveMutable receive
                // no value.
                if(data !=null){
                    String name = data.getNickName();
                    if(p == null){
                        p = new Person();
                    }
                    // The country is applied even without a nickname, but only when a match is
                    // found, so an unknown country keeps the stored code.
                    String isoCode = getIsoCountryCode(data.getCountryCode());
                    Log.e("country","国家编码:"+isoCode);
                    if(!TextUtils.isEmpty(isoCode)){
                        p.setUCountryCode(isoCode);
                    }
                    LoginSaveUserInfo lsu = new LoginSaveUserInfo();
                    // Profile fields are copied only when a nickname is present; otherwise the
                    // stored values stay and hasNick remains false.
                    if(!TextUtils.isEmpty(name)){
                        p.uNick = data.getNickName();
                        p.uSex = data.getGender();
                        p.uHigh = data.getHeight();
                        p.uBirthday = data.getBirthday();
                        p.uUnit = data.getUnit();
                        p.uImage = data.getAvatar();
                        p.uWeight = data.getWeight();
                        lsu.hasNick = true;
                    }
                    // This save also runs when only the country changed, so a first-time user's
                    // new Person is stored here.
                    UIDataProvider.saveUserInfo(p);
                    lsu.person = p;
                    if(saveMutable != null){
                        saveMutable.postValue(lsu);
                    }
                }
            }
        }.start();

    }

    /**
     * 通过国家名称解析国家编码
     */
    private String getIsoCountryCode(String countryName){
        // Loads the full country list on every call and walks the groups and their entries in
        // order; the first entry whose ISO code or country name matches, ignoring case, wins.
        CountryInfo ci = new CountryInfo();
        List<Country> countrys = ci.getCountryInfo(getApplication());
        if(countrys == null || countrys.isEmpty()){
            return null;
        }
        for(int index = 0;index<countrys.size();index++){
            Country ac = countrys.get(index);
            List<CountryData> countryList = ac.getList();
            if(countryList == null || countryList.isEmpty()){
                continue;
            }
            for(int i = 0;i<countryList.size();i++){
                CountryData cd = countryList.get(i);
                if(!TextUtils.isEmpty(countryName)){
                    // China returns CN only once a non-empty group is reached; an empty or null
                    // countryName returns null after the full scan.
                    if(countryName.equalsIgnoreCase("China")){
                        return "CN";
                    }else if(cd.getISOcountryCode().equalsIgnoreCase(countryName) || cd.getCountry().equalsIgnoreCase(countryName)){
                        return cd.getISOcountryCode();
                    }
                }
            }
        }
        return null;
    }

    public void getTouristAccount(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                Person p = UIDataProvider.getTouristAccount();
                if(touristMutable != null){
                    touristMutable.postValue(p);
                }
            }
        }.start();

    }

}
