package allatec;

public final class EastapexS9900C9901 {
  private EastapexS9900C9901() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface d9901_ota_requestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getETypeValue();
    EastapexS9900C9901.d9901_ota_request.type getEType();

    String getVersion();
    com.google.protobuf.ByteString
        getVersionBytes();

    int getTotalSize();

    int getCurrentSize();

    int getCrc();

    int getResAddr();

    int getWaitBytes();

    int getPopUpInterface();

    int getIsTestMode();

    int getWfOtaBefore();

    int getHisResId();

    int getHisFileNum();

    int getSpecCmd();
  }
  public  static final class d9901_ota_request extends
      com.google.protobuf.GeneratedMessageLite<
          d9901_ota_request, d9901_ota_request.Builder> implements
      d9901_ota_requestOrBuilder {
    private d9901_ota_request() {
      version_ = "";
    }
    public enum type
        implements com.google.protobuf.Internal.EnumLite {
      apollo(0),
      stm32(1),
      res(2),
      tp(3),
      hr(4),
      gps(5),
      agps(6),
      user_wf(7),
      his_res_json(8),
      his_res(9),
      his_music(10),
      his_cus_watchface(11),
      ai_wf(12),
      his_agps_json(13),
      his_agps(14),
      UNRECOGNIZED(-1),
      ;

      public static final int apollo_VALUE = 0;
      public static final int stm32_VALUE = 1;
      public static final int res_VALUE = 2;
      public static final int tp_VALUE = 3;
      public static final int hr_VALUE = 4;
      public static final int gps_VALUE = 5;
      public static final int agps_VALUE = 6;
      public static final int user_wf_VALUE = 7;
      public static final int his_res_json_VALUE = 8;
      public static final int his_res_VALUE = 9;
      public static final int his_music_VALUE = 10;
      public static final int his_cus_watchface_VALUE = 11;
      public static final int ai_wf_VALUE = 12;
      public static final int his_agps_json_VALUE = 13;
      public static final int his_agps_VALUE = 14;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Deprecated
      public static type valueOf(int value) {
        return forNumber(value);
      }

      public static type forNumber(int value) {
        switch (value) {
          case 0: return apollo;
          case 1: return stm32;
          case 2: return res;
          case 3: return tp;
          case 4: return hr;
          case 5: return gps;
          case 6: return agps;
          case 7: return user_wf;
          case 8: return his_res_json;
          case 9: return his_res;
          case 10: return his_music;
          case 11: return his_cus_watchface;
          case 12: return ai_wf;
          case 13: return his_agps_json;
          case 14: return his_agps;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<type>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          type> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<type>() {
              @Override
              public type findValueByNumber(int number) {
                return type.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return typeVerifier.INSTANCE;
      }

      private static final class typeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new typeVerifier();
              @Override
              public boolean isInRange(int number) {
                return type.forNumber(number) != null;
              }
            };

      private final int value;

      private type(int value) {
        this.value = value;
      }
    }

    public static final int E_TYPE_FIELD_NUMBER = 1;
    private int eType_;
    @Override
    public int getETypeValue() {
      return eType_;
    }
    @Override
    public EastapexS9900C9901.d9901_ota_request.type getEType() {
      EastapexS9900C9901.d9901_ota_request.type result = EastapexS9900C9901.d9901_ota_request.type.forNumber(eType_);
      return result == null ? EastapexS9900C9901.d9901_ota_request.type.UNRECOGNIZED : result;
    }
    private void setETypeValue(int value) {
        eType_ = value;

    }
    private void setEType(EastapexS9900C9901.d9901_ota_request.type value) {
      eType_ = value.getNumber();

    }
    private void clearEType() {

      eType_ = 0;
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_;
    @Override
    public String getVersion() {
      return version_;
    }
    @Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    private void setVersion(
        String value) {
      // null check
      value.getClass();
  
      version_ = value;
    }
    private void clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
    }
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
      
    }

    public static final int TOTAL_SIZE_FIELD_NUMBER = 3;
    private int totalSize_;
    @Override
    public int getTotalSize() {
      return totalSize_;
    }
    private void setTotalSize(int value) {
      
      totalSize_ = value;
    }
    private void clearTotalSize() {
      
      totalSize_ = 0;
    }

    public static final int CURRENT_SIZE_FIELD_NUMBER = 4;
    private int currentSize_;
    @Override
    public int getCurrentSize() {
      return currentSize_;
    }
    private void setCurrentSize(int value) {
      
      currentSize_ = value;
    }
    private void clearCurrentSize() {
      
      currentSize_ = 0;
    }

    public static final int CRC_FIELD_NUMBER = 5;
    private int crc_;
    @Override
    public int getCrc() {
      return crc_;
    }
    private void setCrc(int value) {
      
      crc_ = value;
    }
    private void clearCrc() {
      
      crc_ = 0;
    }

    public static final int RES_ADDR_FIELD_NUMBER = 6;
    private int resAddr_;
    @Override
    public int getResAddr() {
      return resAddr_;
    }
    private void setResAddr(int value) {
      
      resAddr_ = value;
    }
    private void clearResAddr() {
      
      resAddr_ = 0;
    }

    public static final int WAIT_BYTES_FIELD_NUMBER = 7;
    private int waitBytes_;
    @Override
    public int getWaitBytes() {
      return waitBytes_;
    }
    private void setWaitBytes(int value) {
      
      waitBytes_ = value;
    }
    private void clearWaitBytes() {
      
      waitBytes_ = 0;
    }

    public static final int POP_UP_INTERFACE_FIELD_NUMBER = 8;
    private int popUpInterface_;
    @Override
    public int getPopUpInterface() {
      return popUpInterface_;
    }
    private void setPopUpInterface(int value) {
      
      popUpInterface_ = value;
    }
    private void clearPopUpInterface() {
      
      popUpInterface_ = 0;
    }

    public static final int IS_TEST_MODE_FIELD_NUMBER = 9;
    private int isTestMode_;
    @Override
    public int getIsTestMode() {
      return isTestMode_;
    }
    private void setIsTestMode(int value) {
      
      isTestMode_ = value;
    }
    private void clearIsTestMode() {
      
      isTestMode_ = 0;
    }

    public static final int WF_OTA_BEFORE_FIELD_NUMBER = 10;
    private int wfOtaBefore_;
    @Override
    public int getWfOtaBefore() {
      return wfOtaBefore_;
    }
    private void setWfOtaBefore(int value) {
      
      wfOtaBefore_ = value;
    }
    private void clearWfOtaBefore() {
      
      wfOtaBefore_ = 0;
    }

    public static final int HIS_RES_ID_FIELD_NUMBER = 11;
    private int hisResId_;
    @Override
    public int getHisResId() {
      return hisResId_;
    }
    private void setHisResId(int value) {
      
      hisResId_ = value;
    }
    private void clearHisResId() {
      
      hisResId_ = 0;
    }

    public static final int HIS_FILE_NUM_FIELD_NUMBER = 12;
    private int hisFileNum_;
    @Override
    public int getHisFileNum() {
      return hisFileNum_;
    }
    private void setHisFileNum(int value) {
      
      hisFileNum_ = value;
    }
    private void clearHisFileNum() {
      
      hisFileNum_ = 0;
    }

    public static final int SPEC_CMD_FIELD_NUMBER = 13;
    private int specCmd_;
    @Override
    public int getSpecCmd() {
      return specCmd_;
    }
    private void setSpecCmd(int value) {
      
      specCmd_ = value;
    }
    private void clearSpecCmd() {
      
      specCmd_ = 0;
    }

    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_request parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.d9901_ota_request parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.d9901_ota_request parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EastapexS9900C9901.d9901_ota_request prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          EastapexS9900C9901.d9901_ota_request, Builder> implements
        EastapexS9900C9901.d9901_ota_requestOrBuilder {
      // Construct using EastapexS9900C9901.d9901_ota_request.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getETypeValue() {
        return instance.getETypeValue();
      }
      public Builder setETypeValue(int value) {
        copyOnWrite();
        instance.setETypeValue(value);
        return this;
      }
      @Override
      public EastapexS9900C9901.d9901_ota_request.type getEType() {
        return instance.getEType();
      }
      public Builder setEType(EastapexS9900C9901.d9901_ota_request.type value) {
        copyOnWrite();
        instance.setEType(value);
        return this;
      }
      public Builder clearEType() {
        copyOnWrite();
        instance.clearEType();
        return this;
      }

      @Override
      public String getVersion() {
        return instance.getVersion();
      }
      @Override
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      @Override
      public int getTotalSize() {
        return instance.getTotalSize();
      }
      public Builder setTotalSize(int value) {
        copyOnWrite();
        instance.setTotalSize(value);
        return this;
      }
      public Builder clearTotalSize() {
        copyOnWrite();
        instance.clearTotalSize();
        return this;
      }

      @Override
      public int getCurrentSize() {
        return instance.getCurrentSize();
      }
      public Builder setCurrentSize(int value) {
        copyOnWrite();
        instance.setCurrentSize(value);
        return this;
      }
      public Builder clearCurrentSize() {
        copyOnWrite();
        instance.clearCurrentSize();
        return this;
      }

      @Override
      public int getCrc() {
        return instance.getCrc();
      }
      public Builder setCrc(int value) {
        copyOnWrite();
        instance.setCrc(value);
        return this;
      }
      public Builder clearCrc() {
        copyOnWrite();
        instance.clearCrc();
        return this;
      }

      @Override
      public int getResAddr() {
        return instance.getResAddr();
      }
      public Builder setResAddr(int value) {
        copyOnWrite();
        instance.setResAddr(value);
        return this;
      }
      public Builder clearResAddr() {
        copyOnWrite();
        instance.clearResAddr();
        return this;
      }

      @Override
      public int getWaitBytes() {
        return instance.getWaitBytes();
      }
      public Builder setWaitBytes(int value) {
        copyOnWrite();
        instance.setWaitBytes(value);
        return this;
      }
      public Builder clearWaitBytes() {
        copyOnWrite();
        instance.clearWaitBytes();
        return this;
      }

      @Override
      public int getPopUpInterface() {
        return instance.getPopUpInterface();
      }
      public Builder setPopUpInterface(int value) {
        copyOnWrite();
        instance.setPopUpInterface(value);
        return this;
      }
      public Builder clearPopUpInterface() {
        copyOnWrite();
        instance.clearPopUpInterface();
        return this;
      }

      @Override
      public int getIsTestMode() {
        return instance.getIsTestMode();
      }
      public Builder setIsTestMode(int value) {
        copyOnWrite();
        instance.setIsTestMode(value);
        return this;
      }
      public Builder clearIsTestMode() {
        copyOnWrite();
        instance.clearIsTestMode();
        return this;
      }

      @Override
      public int getWfOtaBefore() {
        return instance.getWfOtaBefore();
      }
      public Builder setWfOtaBefore(int value) {
        copyOnWrite();
        instance.setWfOtaBefore(value);
        return this;
      }
      public Builder clearWfOtaBefore() {
        copyOnWrite();
        instance.clearWfOtaBefore();
        return this;
      }

      @Override
      public int getHisResId() {
        return instance.getHisResId();
      }
      public Builder setHisResId(int value) {
        copyOnWrite();
        instance.setHisResId(value);
        return this;
      }
      public Builder clearHisResId() {
        copyOnWrite();
        instance.clearHisResId();
        return this;
      }

      @Override
      public int getHisFileNum() {
        return instance.getHisFileNum();
      }
      public Builder setHisFileNum(int value) {
        copyOnWrite();
        instance.setHisFileNum(value);
        return this;
      }
      public Builder clearHisFileNum() {
        copyOnWrite();
        instance.clearHisFileNum();
        return this;
      }

      @Override
      public int getSpecCmd() {
        return instance.getSpecCmd();
      }
      public Builder setSpecCmd(int value) {
        copyOnWrite();
        instance.setSpecCmd(value);
        return this;
      }
      public Builder clearSpecCmd() {
        copyOnWrite();
        instance.clearSpecCmd();
        return this;
      }
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EastapexS9900C9901.d9901_ota_request();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "eType_",
            "version_",
            "totalSize_",
            "currentSize_",
            "crc_",
            "resAddr_",
            "waitBytes_",
            "popUpInterface_",
            "isTestMode_",
            "wfOtaBefore_",
            "hisResId_",
            "hisFileNum_",
            "specCmd_",
          };
          // encoded field layout read by the lite runtime
          String info =
              "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u000b" +
                "\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n\u000b\u000b" +
                "\u000b\f\u000b\r\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<EastapexS9900C9901.d9901_ota_request> parser = PARSER;
          if (parser == null) {
            synchronized (EastapexS9900C9901.d9901_ota_request.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EastapexS9900C9901.d9901_ota_request>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final EastapexS9900C9901.d9901_ota_request DEFAULT_INSTANCE;
    static {
      d9901_ota_request defaultInstance = new d9901_ota_request();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        d9901_ota_request.class, defaultInstance);
    }

    public static EastapexS9900C9901.d9901_ota_request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<d9901_ota_request> PARSER;

    public static com.google.protobuf.Parser<d9901_ota_request> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface d9901_ota_user_ui_requestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<EastapexS9900C9901.d9901_ota_user_ui_request.index> 
        getSIndexList();
    EastapexS9900C9901.d9901_ota_user_ui_request.index getSIndex(int index);
    int getSIndexCount();

    int getCurrentSize();

    int getCrc();

    int getWaitBytes();
  }
  public  static final class d9901_ota_user_ui_request extends
      com.google.protobuf.GeneratedMessageLite<
          d9901_ota_user_ui_request, d9901_ota_user_ui_request.Builder> implements
      d9901_ota_user_ui_requestOrBuilder {
    private d9901_ota_user_ui_request() {
      sIndex_ = emptyProtobufList();
    }
    public enum type
        implements com.google.protobuf.Internal.EnumLite {
      unknow(0),
      background(1),
      number_font(2),
      year(3),
      month(4),
      day(5),
      hour(6),
      minute(7),
      second(8),
      hour_hand(9),
      minute_hand(10),
      second_hand(11),
      home_hour_hand(12),
      home_minute_hand(13),
      home_second_hand(14),
      steps(15),
      steps_number_font(16),
      calorie(17),
      calorie_number_font(18),
      distance(19),
      distance_number_font(20),
      duration(21),
      duration_number_font(22),
      heart_rate(23),
      heart_rate_number_font(24),
      weather(25),
      battery(26),
      UNRECOGNIZED(-1),
      ;

      public static final int unknow_VALUE = 0;
      public static final int background_VALUE = 1;
      public static final int number_font_VALUE = 2;
      public static final int year_VALUE = 3;
      public static final int month_VALUE = 4;
      public static final int day_VALUE = 5;
      public static final int hour_VALUE = 6;
      public static final int minute_VALUE = 7;
      public static final int second_VALUE = 8;
      public static final int hour_hand_VALUE = 9;
      public static final int minute_hand_VALUE = 10;
      public static final int second_hand_VALUE = 11;
      public static final int home_hour_hand_VALUE = 12;
      public static final int home_minute_hand_VALUE = 13;
      public static final int home_second_hand_VALUE = 14;
      public static final int steps_VALUE = 15;
      public static final int steps_number_font_VALUE = 16;
      public static final int calorie_VALUE = 17;
      public static final int calorie_number_font_VALUE = 18;
      public static final int distance_VALUE = 19;
      public static final int distance_number_font_VALUE = 20;
      public static final int duration_VALUE = 21;
      public static final int duration_number_font_VALUE = 22;
      public static final int heart_rate_VALUE = 23;
      public static final int heart_rate_number_font_VALUE = 24;
      public static final int weather_VALUE = 25;
      public static final int battery_VALUE = 26;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Deprecated
      public static type valueOf(int value) {
        return forNumber(value);
      }

      public static type forNumber(int value) {
        switch (value) {
          case 0: return unknow;
          case 1: return background;
          case 2: return number_font;
          case 3: return year;
          case 4: return month;
          case 5: return day;
          case 6: return hour;
          case 7: return minute;
          case 8: return second;
          case 9: return hour_hand;
          case 10: return minute_hand;
          case 11: return second_hand;
          case 12: return home_hour_hand;
          case 13: return home_minute_hand;
          case 14: return home_second_hand;
          case 15: return steps;
          case 16: return steps_number_font;
          case 17: return calorie;
          case 18: return calorie_number_font;
          case 19: return distance;
          case 20: return distance_number_font;
          case 21: return duration;
          case 22: return duration_number_font;
          case 23: return heart_rate;
          case 24: return heart_rate_number_font;
          case 25: return weather;
          case 26: return battery;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<type>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          type> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<type>() {
              @Override
              public type findValueByNumber(int number) {
                return type.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return typeVerifier.INSTANCE;
      }

      private static final class typeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new typeVerifier();
              @Override
              public boolean isInRange(int number) {
                return type.forNumber(number) != null;
              }
            };

      private final int value;

      private type(int value) {
        this.value = value;
      }
    }

    public static final class index extends
        com.google.protobuf.GeneratedMessageLite<
            index, index.Builder> implements
        indexOrBuilder {
      private index() {
      }

      public static final int E_TYPE_FIELD_NUMBER = 1;
      private int eType_;
      @Override
      public int getETypeValue() {
        return eType_;
      }
      @Override
      public EastapexS9900C9901.d9901_ota_user_ui_request.type getEType() {
        EastapexS9900C9901.d9901_ota_user_ui_request.type result = EastapexS9900C9901.d9901_ota_user_ui_request.type.forNumber(eType_);
        return result == null ? EastapexS9900C9901.d9901_ota_user_ui_request.type.UNRECOGNIZED : result;
      }
      private void setETypeValue(int value) {
        eType_ = value;
      }
      private void setEType(EastapexS9900C9901.d9901_ota_user_ui_request.type value) {
        eType_ = value.getNumber();
        
      }
      private void clearEType() {
        
        eType_ = 0;
      }

      public static final int FONT_ID_FIELD_NUMBER = 2;
      private int fontId_;
      @Override
      public int getFontId() {
        return fontId_;
      }
      private void setFontId(int value) {
        
        fontId_ = value;
      }
      private void clearFontId() {
        
        fontId_ = 0;
      }

      public static final int BUILT_IN_ID_FIELD_NUMBER = 3;
      private int builtInId_;
      @Override
      public int getBuiltInId() {
        return builtInId_;
      }
      private void setBuiltInId(int value) {
        
        builtInId_ = value;
      }
      private void clearBuiltInId() {
        
        builtInId_ = 0;
      }

      public static final int X_FIELD_NUMBER = 4;
      private int x_;
      @Override
      public int getX() {
        return x_;
      }
      private void setX(int value) {
        
        x_ = value;
      }
      private void clearX() {
        
        x_ = 0;
      }

      public static final int Y_FIELD_NUMBER = 5;
      private int y_;
      @Override
      public int getY() {
        return y_;
      }
      private void setY(int value) {
        
        y_ = value;
      }
      private void clearY() {
        
        y_ = 0;
      }

      public static final int W_FIELD_NUMBER = 6;
      private int w_;
      @Override
      public int getW() {
        return w_;
      }
      private void setW(int value) {
        
        w_ = value;
      }
      private void clearW() {
        
        w_ = 0;
      }

      public static final int H_FIELD_NUMBER = 7;
      private int h_;
      @Override
      public int getH() {
        return h_;
      }
      private void setH(int value) {
        
        h_ = value;
      }
      private void clearH() {
        
        h_ = 0;
      }

      public static final int OFFSET_ADDRESS_FIELD_NUMBER = 8;
      private int offsetAddress_;
      @Override
      public int getOffsetAddress() {
        return offsetAddress_;
      }
      private void setOffsetAddress(int value) {
        
        offsetAddress_ = value;
      }
      private void clearOffsetAddress() {
        
        offsetAddress_ = 0;
      }

      public static final int SIZE_FIELD_NUMBER = 9;
      private int size_;
      @Override
      public int getSize() {
        return size_;
      }
      private void setSize(int value) {
        
        size_ = value;
      }
      private void clearSize() {
        
        size_ = 0;
      }

      public static final int UNIT_SIZE_FIELD_NUMBER = 10;
      private int unitSize_;
      @Override
      public int getUnitSize() {
        return unitSize_;
      }
      private void setUnitSize(int value) {
        
        unitSize_ = value;
      }
      private void clearUnitSize() {
        
        unitSize_ = 0;
      }

      public static final int COLOUR_FIELD_NUMBER = 11;
      private int colour_;
      @Override
      public int getColour() {
        return colour_;
      }
      private void setColour(int value) {
        
        colour_ = value;
      }
      private void clearColour() {
        
        colour_ = 0;
      }

      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              java.nio.ByteBuffer data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              java.nio.ByteBuffer data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              com.google.protobuf.ByteString data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              com.google.protobuf.ByteString data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(byte[] data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              byte[] data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(java.io.InputStream input)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseDelimitedFrom(java.io.InputStream input)
              throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseDelimitedFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              com.google.protobuf.CodedInputStream input)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
      }
      public static EastapexS9900C9901.d9901_ota_user_ui_request.index parseFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(EastapexS9900C9901.d9901_ota_user_ui_request.index prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            EastapexS9900C9901.d9901_ota_user_ui_request.index, Builder> implements
          EastapexS9900C9901.d9901_ota_user_ui_request.indexOrBuilder {
        // Construct using EastapexS9900C9901.d9901_ota_user_ui_request.index.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public int getETypeValue() {
          return instance.getETypeValue();
        }
        public Builder setETypeValue(int value) {
          copyOnWrite();
          instance.setETypeValue(value);
          return this;
        }
        @Override
        public EastapexS9900C9901.d9901_ota_user_ui_request.type getEType() {
          return instance.getEType();
        }
        public Builder setEType(EastapexS9900C9901.d9901_ota_user_ui_request.type value) {
          copyOnWrite();
          instance.setEType(value);
          return this;
        }
        public Builder clearEType() {
          copyOnWrite();
          instance.clearEType();
          return this;
        }

        @Override
        public int getFontId() {
          return instance.getFontId();
        }
        public Builder setFontId(int value) {
          copyOnWrite();
          instance.setFontId(value);
          return this;
        }
        public Builder clearFontId() {
          copyOnWrite();
          instance.clearFontId();
          return this;
        }

        @Override
        public int getBuiltInId() {
          return instance.getBuiltInId();
        }
        public Builder setBuiltInId(int value) {
          copyOnWrite();
          instance.setBuiltInId(value);
          return this;
        }
        public Builder clearBuiltInId() {
          copyOnWrite();
          instance.clearBuiltInId();
          return this;
        }

        @Override
        public int getX() {
          return instance.getX();
        }
        public Builder setX(int value) {
          copyOnWrite();
          instance.setX(value);
          return this;
        }
        public Builder clearX() {
          copyOnWrite();
          instance.clearX();
          return this;
        }

        @Override
        public int getY() {
          return instance.getY();
        }
        public Builder setY(int value) {
          copyOnWrite();
          instance.setY(value);
          return this;
        }
        public Builder clearY() {
          copyOnWrite();
          instance.clearY();
          return this;
        }

        @Override
        public int getW() {
          return instance.getW();
        }
        public Builder setW(int value) {
          copyOnWrite();
          instance.setW(value);
          return this;
        }
        public Builder clearW() {
          copyOnWrite();
          instance.clearW();
          return this;
        }

        @Override
        public int getH() {
          return instance.getH();
        }
        public Builder setH(int value) {
          copyOnWrite();
          instance.setH(value);
          return this;
        }
        public Builder clearH() {
          copyOnWrite();
          instance.clearH();
          return this;
        }

        @Override
        public int getOffsetAddress() {
          return instance.getOffsetAddress();
        }
        public Builder setOffsetAddress(int value) {
          copyOnWrite();
          instance.setOffsetAddress(value);
          return this;
        }
        public Builder clearOffsetAddress() {
          copyOnWrite();
          instance.clearOffsetAddress();
          return this;
        }

        @Override
        public int getSize() {
          return instance.getSize();
        }
        public Builder setSize(int value) {
          copyOnWrite();
          instance.setSize(value);
          return this;
        }
        public Builder clearSize() {
          copyOnWrite();
          instance.clearSize();
          return this;
        }

        @Override
        public int getUnitSize() {
          return instance.getUnitSize();
        }
        public Builder setUnitSize(int value) {
          copyOnWrite();
          instance.setUnitSize(value);
          return this;
        }
        public Builder clearUnitSize() {
          copyOnWrite();
          instance.clearUnitSize();
          return this;
        }

        @Override
        public int getColour() {
          return instance.getColour();
        }
        public Builder setColour(int value) {
          copyOnWrite();
          instance.setColour(value);
          return this;
        }
        public Builder clearColour() {
          copyOnWrite();
          instance.clearColour();
          return this;
        }
      }
      @SuppressWarnings("unchecked")
      @Override
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new EastapexS9900C9901.d9901_ota_user_ui_request.index();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
              "eType_",
              "fontId_",
              "builtInId_",
              "x_",
              "y_",
              "w_",
              "h_",
              "offsetAddress_",
              "size_",
              "unitSize_",
              "colour_",
            };
            // encoded field layout read by the lite runtime
            String info =
                "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\f\u0002\u000b" +
                  "\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b" +
                  "\n\u000b\u000b\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<EastapexS9900C9901.d9901_ota_user_ui_request.index> parser = PARSER;
            if (parser == null) {
              synchronized (EastapexS9900C9901.d9901_ota_user_ui_request.index.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<EastapexS9900C9901.d9901_ota_user_ui_request.index>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      private static final EastapexS9900C9901.d9901_ota_user_ui_request.index DEFAULT_INSTANCE;
      static {
        index defaultInstance = new index();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          index.class, defaultInstance);
      }

      public static EastapexS9900C9901.d9901_ota_user_ui_request.index getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<index> PARSER;

      public static com.google.protobuf.Parser<index> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface indexOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      int getBuiltInId();

      int getColour();

      EastapexS9900C9901.d9901_ota_user_ui_request.type getEType();

      int getETypeValue();

      int getFontId();

      int getH();

      int getOffsetAddress();

      int getSize();

      int getUnitSize();

      int getW();

      int getX();

      int getY();
    }

    public static final int S_INDEX_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<EastapexS9900C9901.d9901_ota_user_ui_request.index> sIndex_;
    @Override
    public java.util.List<EastapexS9900C9901.d9901_ota_user_ui_request.index> getSIndexList() {
      return sIndex_;
    }
    public java.util.List<? extends EastapexS9900C9901.d9901_ota_user_ui_request.indexOrBuilder> 
        getSIndexOrBuilderList() {
      return sIndex_;
    }
    @Override
    public int getSIndexCount() {
      return sIndex_.size();
    }
    @Override
    public EastapexS9900C9901.d9901_ota_user_ui_request.index getSIndex(int index) {
      return sIndex_.get(index);
    }
    public EastapexS9900C9901.d9901_ota_user_ui_request.indexOrBuilder getSIndexOrBuilder(
        int index) {
      return sIndex_.get(index);
    }
    private void ensureSIndexIsMutable() {
      com.google.protobuf.Internal.ProtobufList<EastapexS9900C9901.d9901_ota_user_ui_request.index> tmp = sIndex_;
      if (!tmp.isModifiable()) {
        sIndex_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setSIndex(
        int index, EastapexS9900C9901.d9901_ota_user_ui_request.index value) {
      // null check
      value.getClass();
  ensureSIndexIsMutable();
      sIndex_.set(index, value);
    }
    private void addSIndex(EastapexS9900C9901.d9901_ota_user_ui_request.index value) {
      // null check
      value.getClass();
  ensureSIndexIsMutable();
      sIndex_.add(value);
    }
    private void addSIndex(
        int index, EastapexS9900C9901.d9901_ota_user_ui_request.index value) {
      // null check
      value.getClass();
  ensureSIndexIsMutable();
      sIndex_.add(index, value);
    }
    private void addAllSIndex(
        Iterable<? extends EastapexS9900C9901.d9901_ota_user_ui_request.index> values) {
      ensureSIndexIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sIndex_);
    }
    private void clearSIndex() {
      sIndex_ = emptyProtobufList();
    }
    private void removeSIndex(int index) {
      ensureSIndexIsMutable();
      sIndex_.remove(index);
    }

    public static final int CURRENT_SIZE_FIELD_NUMBER = 2;
    private int currentSize_;
    @Override
    public int getCurrentSize() {
      return currentSize_;
    }
    private void setCurrentSize(int value) {
      
      currentSize_ = value;
    }
    private void clearCurrentSize() {
      
      currentSize_ = 0;
    }

    public static final int CRC_FIELD_NUMBER = 3;
    private int crc_;
    @Override
    public int getCrc() {
      return crc_;
    }
    private void setCrc(int value) {
      
      crc_ = value;
    }
    private void clearCrc() {
      
      crc_ = 0;
    }

    public static final int WAIT_BYTES_FIELD_NUMBER = 4;
    private int waitBytes_;
    @Override
    public int getWaitBytes() {
      return waitBytes_;
    }
    private void setWaitBytes(int value) {
      
      waitBytes_ = value;
    }
    private void clearWaitBytes() {
      
      waitBytes_ = 0;
    }

    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.d9901_ota_user_ui_request parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EastapexS9900C9901.d9901_ota_user_ui_request prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          EastapexS9900C9901.d9901_ota_user_ui_request, Builder> implements
        EastapexS9900C9901.d9901_ota_user_ui_requestOrBuilder {
      // Construct using EastapexS9900C9901.d9901_ota_user_ui_request.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<EastapexS9900C9901.d9901_ota_user_ui_request.index> getSIndexList() {
        return java.util.Collections.unmodifiableList(
            instance.getSIndexList());
      }
      @Override
      public int getSIndexCount() {
        return instance.getSIndexCount();
      }
      @Override
      public EastapexS9900C9901.d9901_ota_user_ui_request.index getSIndex(int index) {
        return instance.getSIndex(index);
      }
      public Builder setSIndex(
          int index, EastapexS9900C9901.d9901_ota_user_ui_request.index value) {
        copyOnWrite();
        instance.setSIndex(index, value);
        return this;
      }
      public Builder setSIndex(
          int index, EastapexS9900C9901.d9901_ota_user_ui_request.index.Builder builderForValue) {
        copyOnWrite();
        instance.setSIndex(index, builderForValue.build());
        return this;
      }
      public Builder addSIndex(EastapexS9900C9901.d9901_ota_user_ui_request.index value) {
        copyOnWrite();
        instance.addSIndex(value);
        return this;
      }
      public Builder addSIndex(
          int index, EastapexS9900C9901.d9901_ota_user_ui_request.index value) {
        copyOnWrite();
        instance.addSIndex(index, value);
        return this;
      }
      public Builder addSIndex(
          EastapexS9900C9901.d9901_ota_user_ui_request.index.Builder builderForValue) {
        copyOnWrite();
        instance.addSIndex(builderForValue.build());
        return this;
      }
      public Builder addSIndex(
          int index, EastapexS9900C9901.d9901_ota_user_ui_request.index.Builder builderForValue) {
        copyOnWrite();
        instance.addSIndex(index, builderForValue.build());
        return this;
      }
      public Builder addAllSIndex(
          Iterable<? extends EastapexS9900C9901.d9901_ota_user_ui_request.index> values) {
        copyOnWrite();
        instance.addAllSIndex(values);
        return this;
      }
      public Builder clearSIndex() {
        copyOnWrite();
        instance.clearSIndex();
        return this;
      }
      public Builder removeSIndex(int index) {
        copyOnWrite();
        instance.removeSIndex(index);
        return this;
      }

      @Override
      public int getCurrentSize() {
        return instance.getCurrentSize();
      }
      public Builder setCurrentSize(int value) {
        copyOnWrite();
        instance.setCurrentSize(value);
        return this;
      }
      public Builder clearCurrentSize() {
        copyOnWrite();
        instance.clearCurrentSize();
        return this;
      }

      @Override
      public int getCrc() {
        return instance.getCrc();
      }
      public Builder setCrc(int value) {
        copyOnWrite();
        instance.setCrc(value);
        return this;
      }
      public Builder clearCrc() {
        copyOnWrite();
        instance.clearCrc();
        return this;
      }

      @Override
      public int getWaitBytes() {
        return instance.getWaitBytes();
      }
      public Builder setWaitBytes(int value) {
        copyOnWrite();
        instance.setWaitBytes(value);
        return this;
      }
      public Builder clearWaitBytes() {
        copyOnWrite();
        instance.clearWaitBytes();
        return this;
      }
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EastapexS9900C9901.d9901_ota_user_ui_request();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "sIndex_",
            EastapexS9900C9901.d9901_ota_user_ui_request.index.class,
            "currentSize_",
            "crc_",
            "waitBytes_",
          };
          // encoded field layout read by the lite runtime
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\u000b" +
                "\u0003\u000b\u0004\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<EastapexS9900C9901.d9901_ota_user_ui_request> parser = PARSER;
          if (parser == null) {
            synchronized (EastapexS9900C9901.d9901_ota_user_ui_request.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EastapexS9900C9901.d9901_ota_user_ui_request>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final EastapexS9900C9901.d9901_ota_user_ui_request DEFAULT_INSTANCE;
    static {
      d9901_ota_user_ui_request defaultInstance = new d9901_ota_user_ui_request();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        d9901_ota_user_ui_request.class, defaultInstance);
    }

    public static EastapexS9900C9901.d9901_ota_user_ui_request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<d9901_ota_user_ui_request> PARSER;

    public static com.google.protobuf.Parser<d9901_ota_user_ui_request> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface u9901_ota_respondOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getRequestId();

    int getEStatusValue();
    EastapexS9900C9901.u9901_ota_respond.status getEStatus();

    int getReceiveBytes();

    com.google.protobuf.ByteString getHisJsonReqId();
  }
  public  static final class u9901_ota_respond extends
      com.google.protobuf.GeneratedMessageLite<
          u9901_ota_respond, u9901_ota_respond.Builder> implements
      u9901_ota_respondOrBuilder {
    private u9901_ota_respond() {
      hisJsonReqId_ = com.google.protobuf.ByteString.EMPTY;
    }
    public enum status
        implements com.google.protobuf.Internal.EnumLite {
      accept(0),
      reject(1),
      reject_version_error(2),
      proceed(3),
      crc_error(4),
      complete(5),
      his_json_req(6),
      his_json_agps(7),
      UNRECOGNIZED(-1),
      ;

      public static final int accept_VALUE = 0;
      public static final int reject_VALUE = 1;
      public static final int reject_version_error_VALUE = 2;
      public static final int proceed_VALUE = 3;
      public static final int crc_error_VALUE = 4;
      public static final int complete_VALUE = 5;
      public static final int his_json_req_VALUE = 6;
      public static final int his_json_agps_VALUE = 7;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Deprecated
      public static status valueOf(int value) {
        return forNumber(value);
      }

      public static status forNumber(int value) {
        switch (value) {
          case 0: return accept;
          case 1: return reject;
          case 2: return reject_version_error;
          case 3: return proceed;
          case 4: return crc_error;
          case 5: return complete;
          case 6: return his_json_req;
          case 7: return his_json_agps;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<status>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          status> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<status>() {
              @Override
              public status findValueByNumber(int number) {
                return status.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return statusVerifier.INSTANCE;
      }

      private static final class statusVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new statusVerifier();
              @Override
              public boolean isInRange(int number) {
                return status.forNumber(number) != null;
              }
            };

      private final int value;

      private status(int value) {
        this.value = value;
      }
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    private int requestId_;
    @Override
    public int getRequestId() {
      return requestId_;
    }
    private void setRequestId(int value) {
      
      requestId_ = value;
    }
    private void clearRequestId() {
      
      requestId_ = 0;
    }

    public static final int E_STATUS_FIELD_NUMBER = 2;
    private int eStatus_;
    @Override
    public int getEStatusValue() {
      return eStatus_;
    }
    @Override
    public EastapexS9900C9901.u9901_ota_respond.status getEStatus() {
      EastapexS9900C9901.u9901_ota_respond.status result = EastapexS9900C9901.u9901_ota_respond.status.forNumber(eStatus_);
      return result == null ? EastapexS9900C9901.u9901_ota_respond.status.UNRECOGNIZED : result;
    }
    private void setEStatusValue(int value) {
        eStatus_ = value;

    }
    private void setEStatus(EastapexS9900C9901.u9901_ota_respond.status value) {
      eStatus_ = value.getNumber();

    }
    private void clearEStatus() {

      eStatus_ = 0;
    }

    public static final int RECEIVE_BYTES_FIELD_NUMBER = 3;
    private int receiveBytes_;
    @Override
    public int getReceiveBytes() {
      return receiveBytes_;
    }
    private void setReceiveBytes(int value) {
      
      receiveBytes_ = value;
    }
    private void clearReceiveBytes() {
      
      receiveBytes_ = 0;
    }

    public static final int HIS_JSON_REQ_ID_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString hisJsonReqId_;
    @Override
    public com.google.protobuf.ByteString getHisJsonReqId() {
      return hisJsonReqId_;
    }
    private void setHisJsonReqId(com.google.protobuf.ByteString value) {
      // null check
      value.getClass();
  
      hisJsonReqId_ = value;
    }
    private void clearHisJsonReqId() {
      
      hisJsonReqId_ = getDefaultInstance().getHisJsonReqId();
    }

    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EastapexS9900C9901.u9901_ota_respond parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EastapexS9900C9901.u9901_ota_respond prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          EastapexS9900C9901.u9901_ota_respond, Builder> implements
        EastapexS9900C9901.u9901_ota_respondOrBuilder {
      // Construct using EastapexS9900C9901.u9901_ota_respond.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getRequestId() {
        return instance.getRequestId();
      }
      public Builder setRequestId(int value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }

      @Override
      public int getEStatusValue() {
        return instance.getEStatusValue();
      }
      public Builder setEStatusValue(int value) {
        copyOnWrite();
        instance.setEStatusValue(value);
        return this;
      }
      @Override
      public EastapexS9900C9901.u9901_ota_respond.status getEStatus() {
        return instance.getEStatus();
      }
      public Builder setEStatus(EastapexS9900C9901.u9901_ota_respond.status value) {
        copyOnWrite();
        instance.setEStatus(value);
        return this;
      }
      public Builder clearEStatus() {
        copyOnWrite();
        instance.clearEStatus();
        return this;
      }

      @Override
      public int getReceiveBytes() {
        return instance.getReceiveBytes();
      }
      public Builder setReceiveBytes(int value) {
        copyOnWrite();
        instance.setReceiveBytes(value);
        return this;
      }
      public Builder clearReceiveBytes() {
        copyOnWrite();
        instance.clearReceiveBytes();
        return this;
      }

      @Override
      public com.google.protobuf.ByteString getHisJsonReqId() {
        return instance.getHisJsonReqId();
      }
      public Builder setHisJsonReqId(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHisJsonReqId(value);
        return this;
      }
      public Builder clearHisJsonReqId() {
        copyOnWrite();
        instance.clearHisJsonReqId();
        return this;
      }
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EastapexS9900C9901.u9901_ota_respond();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "requestId_",
            "eStatus_",
            "receiveBytes_",
            "hisJsonReqId_",
          };
          // encoded field layout read by the lite runtime
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002" +
                "\f\u0003\u000b\u0004\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<EastapexS9900C9901.u9901_ota_respond> parser = PARSER;
          if (parser == null) {
            synchronized (EastapexS9900C9901.u9901_ota_respond.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EastapexS9900C9901.u9901_ota_respond>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final EastapexS9900C9901.u9901_ota_respond DEFAULT_INSTANCE;
    static {
      u9901_ota_respond defaultInstance = new u9901_ota_respond();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        u9901_ota_respond.class, defaultInstance);
    }

    public static EastapexS9900C9901.u9901_ota_respond getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<u9901_ota_respond> PARSER;

    public static com.google.protobuf.Parser<u9901_ota_respond> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
