/*
 * Describes one file offered in an OTA request: its kind from OtaRequestType, a version string,
 * total and current sizes, a crc, an address and several int options. The class is a mutable bean
 * with one getter and setter pair per field. It computes nothing, so the crc and sizes are only as
 * right as the values the caller sets.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;

/**
 * OTA request announcing a file (d9901_ota_request).
 */
public class EABleOtaRequest {
    private OtaRequestType e_type;
    private String version;
    /**
     * total_size and current_size are set separately. Nothing here keeps current_size within 0 to
     * total_size, so progress such as 512 of 2048 is only consistent if the caller sets both.
     */
    private int total_size;
    private int current_size;
    /**
     * crc is a signed int. If a checksum uses all 32 bits, any value at or above 2^31 reads back
     * as a negative number, so comparisons must treat it as unsigned.
     */
    private int crc;
    private int res_addr;
    /**
     * wait_bytes, pop_up_interface and is_test_mode are ints stored as given. A flag such as
     * is_test_mode accepts any int, not only 0 and 1.
     */
    private int wait_bytes;
    private int pop_up_interface;
    private int is_test_mode;
    /**
     * his_file_num and his_res_id are two more ints, and no link between them is enforced.
     */
    private int his_file_num;
    private int his_res_id;

    public OtaRequestType getE_type() {
        return e_type;
    }

    public void setE_type(OtaRequestType e_type) {
        this.e_type = e_type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getTotal_size() {
        return total_size;
    }

    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    public int getCurrent_size() {
        return current_size;
    }

    public void setCurrent_size(int current_size) {
        this.current_size = current_size;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public int getRes_addr() {
        return res_addr;
    }

    public void setRes_addr(int res_addr) {
        this.res_addr = res_addr;
    }

    public int getWait_bytes() {
        return wait_bytes;
    }

    public void setWait_bytes(int wait_bytes) {
        this.wait_bytes = wait_bytes;
    }

    public int getPop_up_interface() {
        return pop_up_interface;
    }

    public void setPop_up_interface(int pop_up_interface) {
        this.pop_up_interface = pop_up_interface;
    }

    public int getIs_test_mode() {
        return is_test_mode;
    }

    public void setIs_test_mode(int is_test_mode) {
        this.is_test_mode = is_test_mode;
    }

    public int getHis_file_num() {
        return his_file_num;
    }

    public void setHis_file_num(int his_file_num) {
        this.his_file_num = his_file_num;
    }

    public int getHis_res_id() {
        return his_res_id;
    }

    public void setHis_res_id(int his_res_id) {
        this.his_res_id = his_res_id;
    }
}
