/*
 * Public mutable fields; txtLen is set on its own and never computed from ai_txt.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.AiTxtType;

public class EABleAITxt {
    public int txtLen;
    public String ai_txt;
    public AiTxtType aiTxtType;

}
