/*
 * Maps each AI text event to a fixed integer code: a voice result, begin/process/end markers for
 * the thinking and answer parts, and error events from 7 up.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum AiTxtType {
    voice_result(0),   //语音结果
    think_begin(1),    /* ai思考部分开始 */
    think_process(2),   /* ai思考部分进行中 */
    think_end(3),        /* ai思考部分结束 */
    txt_begin(4),        /* ai回答部分开始 */
    txt_process(5),      /* ai回答部分进行中 */
    txt_end(6),          /* ai回答部分结束 */
    evt_voice_not_recognized(7),    /* 未识别到语音 */
    evt_network_con(8),             /* 网络连接超时 */
    evt_network_dis(9),             /* 网络断开 */
    evt_cmd_invalid(10),            /* 命令无效 */
    evt_exceeded_limit(11),         /* 超出使用限制 */
    evt_other_errors(12);


    /**
     * getValue returns this stored code, not ordinal(). The two match today because codes run 0 to
     * 12 in declaration order.
     */
    private int value;
    private AiTxtType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
