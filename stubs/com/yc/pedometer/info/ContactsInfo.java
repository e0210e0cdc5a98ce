// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: one phone-book entry sent to the watch.
package com.yc.pedometer.info;

public class ContactsInfo {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
