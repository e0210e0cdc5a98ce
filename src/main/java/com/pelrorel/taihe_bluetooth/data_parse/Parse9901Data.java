/*
 * Decodes OTA responses arriving on the 9901 channel and hands them to a Channel9901Callback. The
 * id is read little-endian from bytes 3 and 4, and the protobuf payload runs from byte 5 to the
 * second-to-last byte. Only id 9000 is handled. Its status number, received byte count, request id
 * and a packed list of history ids are mapped onto an EABleOtaRespond.
 */
package com.pelrorel.taihe_bluetooth.data_parse;

import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaStatus;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import allatec.EastapexS9900C9901.u9901_ota_respond;

public class Parse9901Data implements ParseData {

    private final String TAG = getClass().getSimpleName();

    @Override
    public int parseContent(byte[] bytes, EABleResponse response) throws InvalidProtocolBufferException {
        // Only a null frame is rejected with 2. A null response still parses the frame but skips
        // the log line and the callback.
        if(bytes == null){
            return 2;
        }
        // 9000 is 0x2328, carried as bytes[3]=0x28 and bytes[4]=0x23.
        int id = (bytes[4] & 0xff) << 8 | bytes[3] & 0xff;
        byte[] dataBytes = new byte[bytes.length - 6];
        System.arraycopy(bytes, 5, dataBytes, 0, bytes.length - 6);
        if(id == 9000) { //返回的ota信息
            u9901_ota_respond respond = u9901_ota_respond.parseFrom(dataBytes);
            EABleOtaRespond otaRespond = new EABleOtaRespond();
            otaRespond.setRequest_id(respond.getRequestId());
            otaRespond.setReceive_bytes(respond.getReceiveBytes());
            // Statuses 0 to 5 map explicitly, and any other number becomes his_json_req.
            if (respond.getEStatusValue() == 0) {
                otaRespond.setOtaStatus(OtaStatus.accept);
            } else if (respond.getEStatusValue() == 1) {
                otaRespond.setOtaStatus(OtaStatus.reject);
            } else if (respond.getEStatusValue() == 2) {
                otaRespond.setOtaStatus(OtaStatus.reject_version_error);
            } else if (respond.getEStatusValue() == 3) {
                otaRespond.setOtaStatus(OtaStatus.proceed);
            } else if (respond.getEStatusValue() == 4) {
                otaRespond.setOtaStatus(OtaStatus.crc_error);
            } else if (respond.getEStatusValue() == 5) {
                otaRespond.setOtaStatus(OtaStatus.complete);
            } else {
                otaRespond.setOtaStatus(OtaStatus.his_json_req);
            }
            //his_json_req_id: 每两个字节(小端)为一个id
            ByteString his_bytes = respond.getHisJsonReqId();
            if(his_bytes != null){
                byte[] bytesIn = his_bytes.toByteArray();
                if(bytesIn != null){
                    List<Integer> dataIn = new ArrayList<>();
                    // Reads two bytes per id and advances i one extra step per pair, so an odd
                    // trailing byte is dropped; {0x01,0x02,0x03} yields one id, 0x0201 = 513.
                    for(int i = 0; i < bytesIn.length; i++){
                        if (i+1 < bytesIn.length){
                            dataIn.add((bytesIn[i+1] & 0xff) << 8 | bytesIn[i] & 0xff);
                            i++;
                        }
                    }
                    // With fewer than two bytes the id list stays empty and his_json_req_id is
                    // left unset.
                    if(!dataIn.isEmpty()){
                        int[] finalData = new int[dataIn.size()];
                        for(int i = 0; i < dataIn.size(); i++){
                            finalData[i] = dataIn.get(i);
                        }
                        otaRespond.setHis_json_req_id(finalData);
                    }
                }
            }
            if(response != null){
                LogData2File.getInstance().saveLogData("收到OTA回复");
                ((Channel9901Callback)response).otaInfo(otaRespond);
            }
        }
        return 0;
    }
}
