/*
 * Carries two lists of MenuType values, typeList and allSupportTypeList, each null until set. The
 * getters return the very list objects the setters were given, so changes through either reference
 * show in both.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.MenuType;

import java.util.List;

public class EABleHomePage {
    private List<MenuType> typeList;

    public List<MenuType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<MenuType> typeList) {
        this.typeList = typeList;
    }

    public List<MenuType> getAllSupportTypeList() {
        return allSupportTypeList;
    }

    public void setAllSupportTypeList(List<MenuType> allSupportTypeList) {
        this.allSupportTypeList = allSupportTypeList;
    }

    private List<MenuType> allSupportTypeList;

}
