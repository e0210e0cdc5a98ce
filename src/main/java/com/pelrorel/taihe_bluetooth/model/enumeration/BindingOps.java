/*
 * Binding states coded 0 to 3: start normal binding, start QR-code binding, end, and timeout, each
 * read through getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum BindingOps {
//    "state" 当前状态值"0"开始绑定 "1"二维码绑定 "2"结束绑定 "3"绑定超时
    normal_begin(0),
    qr_code_begin(1),
    end(2),
    time_out(3);
    private  int  value ;

    BindingOps(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
