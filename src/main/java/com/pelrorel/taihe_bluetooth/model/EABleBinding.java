/*
 * Mutable holder for a BindingOps operation, a user id string and an int mode, with plain
 * accessors. Unset fields stay null or 0.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.BindingOps;

public class EABleBinding {
    private BindingOps e_ops;
    /**
     * Stored as given; null and empty strings are accepted.
     */
    private String user_id;
    private int  bind_mod;

    public BindingOps getE_ops() {
        return e_ops;
    }

    public void setE_ops(BindingOps e_ops) {
        this.e_ops = e_ops;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getBind_mod() {
        return bind_mod;
    }

    public void setBind_mod(int bind_mod) {
        this.bind_mod = bind_mod;
    }


}
