package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.LanguageType;
import java.util.List;

/**
 * Watch language, and (in a read reply) the language codes the watch offers.
 */
public class EABleDeviceLanguage {
    private LanguageType e_type;
    private List<Integer> nameList;

    public LanguageType getE_type() {
        return e_type;
    }

    public void setE_type(LanguageType e_type) {
        this.e_type = e_type;
    }

    public List<Integer> getNameList() {
        return nameList;
    }

    public void setNameList(List<Integer> nameList) {
        this.nameList = nameList;
    }
}
