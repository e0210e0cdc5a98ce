/*
 * Turns the watch's language report into a sorted list for a picker. getLanguageInfo asks the
 * device through UiSendDeviceOrder. parseLanguage takes a UiLanguage holding the current code and
 * the supported codes, maps each code to a display name, marks the entry whose name matches the
 * current language and sorts by code. It then posts the result as a ParseLanguage. setLanguage
 * sends a chosen code back to the device.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.watch_app.been.LanguageInfo;
import com.pelrorel.watch_app.been.ParseLanguage;
import com.pelrorel.watch_app.been.UiLanguage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LanguageModel extends ViewModel {

    public MutableLiveData<ParseLanguage> languageLive = new MutableLiveData<>();

    public void getLanguageInfo(){
        UiSendDeviceOrder.getLanguageInfo();
    }

    public void parseLanguage(UiLanguage uiLanguage){
        // uiLanguage must not be null; its fields are read when the thread runs, not when this
        // method is called.
        new Thread(){
            @Override
            public void run() {
                super.run();
                ParseLanguage pl =new ParseLanguage();
                // This is null for a current code outside 0..35, and then no entry is selected.
                String current_languageName = getLanguage(uiLanguage.currentLanguage);
                // With a null nameList the posted ParseLanguage keeps its default supportLanguage.
                if(uiLanguage.nameList != null){
                    List<LanguageInfo> list = new ArrayList<>();
                    for(int index = 0;index<uiLanguage.nameList.size();index++){
                        LanguageInfo info = new LanguageInfo();
                        int sup_language = uiLanguage.nameList.get(index);
                        String loanguageName = getLanguage(sup_language);
                        info.languageName = loanguageName;
                        // Matching is by name, not code, so codes 0 and 1 both map to English and
                        // both entries are selected when either one is current.
                        if(!TextUtils.isEmpty(current_languageName) && current_languageName.equalsIgnoreCase(info.languageName)){
                            info.isSelect = true;
                        }
                        // The device code is kept as the sort key.
                        info.sort = sup_language;
                        list.add(info);
                    }
                    if(list.size()>0){
                        // Sorts ascending by code, so codes 5, 2, 9 become 2, 5, 9; equal codes
                        // keep their input order because Collections.sort is stable.
                        Collections.sort(list, new Comparator<LanguageInfo>() {
                            @Override
                            public int compare(LanguageInfo o1, LanguageInfo o2) {
                                if(o1 == null || o2 == null){
                                    return 0;
                                }
                                if(o1.sort>o2.sort){
                                    return 1;
                                }else if(o1.sort == o2.sort){
                                    return 0;
                                }
                                return -1;
                            }
                        });
                    }
                    pl.supportLanguage = list;
                }
                if(languageLive != null){
                    languageLive.postValue(pl);
                }
            }
        }.start();
    }

    /**
     * Maps a device language code to a display name. Codes 0 and 1 both give English, and any code
     * outside 0..35 gives null, which still produces a list entry with a null name.
     */
    private String getLanguage(int sup_language){

        if(sup_language == 0 ){
            return "English" ;
        }else if(sup_language == 1){
            return "English";
        }else if(sup_language == 2){
            return "简体中文" ;
        }else if(sup_language == 3){
            return "繁体中文" ;
        }else if(sup_language == 4){
            return "한국어" ;

        }else if(sup_language == 5){
            return "ไทย" ;
        }else if(sup_language == 6){
            return "日本語" ;
        }else if(sup_language == 7){
            return "Español" ;
        }else if(sup_language == 8){
            return "Français" ;
        }else if(sup_language == 9){
            return "Deutsch" ;
        }else if(sup_language == 10){
            return "Italiano";
        }else if(sup_language == 11){
            return "Polski" ;
        }else if(sup_language == 12){
            return "Português" ;
        }else if(sup_language == 13){
            return "Русский"  ;
        }else if(sup_language == 14){
            return "Nederlands"  ;
        }else if(sup_language == 15){
            return "عربي" ;

        }else if(sup_language == 16){
            return "Ελληνικά" ;
        }else if(sup_language == 17){
            return "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea";

        }else if(sup_language == 18){
            return  "Svenska" ;

        }else if(sup_language == 19){
            return  "Türkçe" ;
        }else if(sup_language == 20){
            return  "Čeština";
        }else if(sup_language == 21){
            return  "Indonesia" ;
        }else if(sup_language == 22){
            return  "Bahasa Melayu" ;

        }else if(sup_language == 23){
            return  "فارسی";
        }else if(sup_language == 24){
            return  "Tiếng Việt" ;
        }else if(sup_language == 25){
            return "Belarusian"  ;
        }else if(sup_language == 26){
            return  "Hungarian"  ;

        }else if(sup_language == 27){
            return"हिंदी";
        }else if(sup_language == 28){
            return "Українська" ;
        }else if(sup_language == 29){
            return "Română"  ;

        }else if(sup_language == 30){
            return  "Лимба Молдовеняскэ" ;
        }else if(sup_language == 31){
            return  "বাংলা"  ;
        }else if(sup_language == 32){
            return  "Slovenčina"   ;
        }else if(sup_language == 33){
            return "Dansk" ;
        }else if(sup_language == 34){
            return "Norsk"  ;
        }else if(sup_language == 35){
            return "Suomi"  ;
        }

        return null;
    }

    /**
     * The index goes straight to the device channel with no range check here.
     */
    public void setLanguage(int index){
        UiSendDeviceOrder.setLanguage(index);
    }

}
