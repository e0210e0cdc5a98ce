package com.example.custom_dial;

/**
 * Order matters if ordinal() is ever used, so add new styles at the end.
 */
public enum  DialStyle {
    blackTxt,//黑色文本
    whiteTxt,//白色文本

    blackPointer,//黑色指针
    whitePointer,//白色指针

    blackPointerWithBlackTxt,//黑色指针文本
    whitePointerWithWhiteTxt,//白色指针文本

    blackPointerWithBlackScale,//黑色指针
    whitePointerWithWhiteScale,//白色指针

    /**
     * Neither constant has a comment describing it.
     */
    blackCloudKeDuPoint,
    whiteCloudKeDuPoint,
}
