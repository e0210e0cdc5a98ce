/*
 * Reports dial information as a JieliWatchInfo list, or failure as a BaseError.
 */
package com.evvirio.jieli.dial;

import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.List;

//捷里手表表盘信息回调给上层
public interface JieliDialCallback {
     void jieliDial(List<JieliWatchInfo> jieliWatchInfoList);
     void error(BaseError baseError);
}
