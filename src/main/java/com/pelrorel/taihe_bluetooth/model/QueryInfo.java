/*
 * Holds one query as a mutable pair: an EADataInfoType naming the setting to read, plus an integer
 * data type.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;

public class QueryInfo {
     /**
      * The fields are public, so they can be set directly or through the setters; the enum stays
      * null and the int stays 0 until set.
      */
     public EADataInfoType eaDataInfoType;
     public  int dataType;


     public EADataInfoType getEaDataInfoType(){
         return  eaDataInfoType;
     }

     public void setEaDataInfoType(EADataInfoType eaDataInfoType){
         this.eaDataInfoType=eaDataInfoType;
     }

     public int getDataType(){
         return  dataType;
     }

     public  void setDataType( int dataType){
         this.dataType=dataType;
     }


}
