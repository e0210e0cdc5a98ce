package agentConfig;

public final class AgentConfigOuterClass {
  private AgentConfigOuterClass() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public enum AgentType
      implements com.google.protobuf.Internal.EnumLite {
    CHAT(0),
    DRAW(1),
    IMG_RECOGNITION(2),
    STT(3),
    STT_STREAM(4),
    TTS(5),
    TRANSLATE(6),
    MEETING(7),
    HEALTH(8),
    SETTING(99),
    UNRECOGNIZED(-1),
    ;

    public static final int CHAT_VALUE = 0;
    public static final int DRAW_VALUE = 1;
    public static final int IMG_RECOGNITION_VALUE = 2;
    public static final int STT_VALUE = 3;
    public static final int STT_STREAM_VALUE = 4;
    public static final int TTS_VALUE = 5;
    public static final int TRANSLATE_VALUE = 6;
    public static final int MEETING_VALUE = 7;
    public static final int HEALTH_VALUE = 8;
    public static final int SETTING_VALUE = 99;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AgentType valueOf(int value) {
      return forNumber(value);
    }

    public static AgentType forNumber(int value) {
      switch (value) {
        case 0: return CHAT;
        case 1: return DRAW;
        case 2: return IMG_RECOGNITION;
        case 3: return STT;
        case 4: return STT_STREAM;
        case 5: return TTS;
        case 6: return TRANSLATE;
        case 7: return MEETING;
        case 8: return HEALTH;
        case 99: return SETTING;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AgentType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AgentType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AgentType>() {
            public AgentType findValueByNumber(int number) {
              return AgentType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return AgentTypeVerifier.INSTANCE;
    }

    public static final class AgentTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AgentTypeVerifier();
            private AgentTypeVerifier() {
            }
            public boolean isInRange(int number) { 
              return AgentType.forNumber(number) != null; 
            }
          };

    private final int value;

    private AgentType(int value) {
      this.value = value;
    }

  }

  public enum OperateType
      implements com.google.protobuf.Internal.EnumLite {
    ADD(0),
    DELETE(1),
    SORT(2),
    UNRECOGNIZED(-1),
    ;

    public static final int ADD_VALUE = 0;
    public static final int DELETE_VALUE = 1;
    public static final int SORT_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static OperateType valueOf(int value) {
      return forNumber(value);
    }

    public static OperateType forNumber(int value) {
      switch (value) {
        case 0: return ADD;
        case 1: return DELETE;
        case 2: return SORT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<OperateType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        OperateType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<OperateType>() {
            public OperateType findValueByNumber(int number) {
              return OperateType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return OperateTypeVerifier.INSTANCE;
    }

    public static final class OperateTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new OperateTypeVerifier();
            private OperateTypeVerifier() {
            }
            public boolean isInRange(int number) { 
              return OperateType.forNumber(number) != null; 
            }
          };

    private final int value;

    private OperateType(int value) {
      this.value = value;
    }

  }

  public enum DepotType
      implements com.google.protobuf.Internal.EnumLite {
    DEPOT(0),
    HOME(1),
    UNRECOGNIZED(-1),
    ;

    public static final int DEPOT_VALUE = 0;
    public static final int HOME_VALUE = 1;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static DepotType valueOf(int value) {
      return forNumber(value);
    }

    public static DepotType forNumber(int value) {
      switch (value) {
        case 0: return DEPOT;
        case 1: return HOME;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DepotType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DepotType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DepotType>() {
            public DepotType findValueByNumber(int number) {
              return DepotType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return DepotTypeVerifier.INSTANCE;
    }

    public static final class DepotTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DepotTypeVerifier();
            private DepotTypeVerifier() {
            }
            public boolean isInRange(int number) { 
              return DepotType.forNumber(number) != null; 
            }
          };

    private final int value;

    private DepotType(int value) {
      this.value = value;
    }

  }

  public enum MessageType
      implements com.google.protobuf.Internal.EnumLite {
    TEXT_BLOCK_BYTES(0),
    TEXT_STREAM_BYTES(1),
    TEXT_STATIC_STREAM_BYTES(2),
    TEXT_LID(9),
    AUDIO_STREAM_BYTES(10),
    AUDIO_FILE_BYTES(11),
    AUDIO_FILE_URL(12),
    AUDIO_LID_BYTES(13),
    IMG_FILE_BYTES(20),
    IMG_FILE_URL(21),
    BILINGUAL_SENTENCE_END(90),
    BILINGUAL_REQUEST(99),
    STREAM_STOP(95),
    UNRECOGNIZED(-1),
    ;

    public static final int TEXT_BLOCK_BYTES_VALUE = 0;
    public static final int TEXT_STREAM_BYTES_VALUE = 1;
    public static final int TEXT_STATIC_STREAM_BYTES_VALUE = 2;
    public static final int TEXT_LID_VALUE = 9;
    public static final int AUDIO_STREAM_BYTES_VALUE = 10;
    public static final int AUDIO_FILE_BYTES_VALUE = 11;
    public static final int AUDIO_FILE_URL_VALUE = 12;
    public static final int AUDIO_LID_BYTES_VALUE = 13;
    public static final int IMG_FILE_BYTES_VALUE = 20;
    public static final int IMG_FILE_URL_VALUE = 21;
    public static final int BILINGUAL_SENTENCE_END_VALUE = 90;
    public static final int BILINGUAL_REQUEST_VALUE = 99;
    public static final int STREAM_STOP_VALUE = 95;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MessageType valueOf(int value) {
      return forNumber(value);
    }

    public static MessageType forNumber(int value) {
      switch (value) {
        case 0: return TEXT_BLOCK_BYTES;
        case 1: return TEXT_STREAM_BYTES;
        case 2: return TEXT_STATIC_STREAM_BYTES;
        case 9: return TEXT_LID;
        case 10: return AUDIO_STREAM_BYTES;
        case 11: return AUDIO_FILE_BYTES;
        case 12: return AUDIO_FILE_URL;
        case 13: return AUDIO_LID_BYTES;
        case 20: return IMG_FILE_BYTES;
        case 21: return IMG_FILE_URL;
        case 90: return BILINGUAL_SENTENCE_END;
        case 99: return BILINGUAL_REQUEST;
        case 95: return STREAM_STOP;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MessageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MessageType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MessageType>() {
            public MessageType findValueByNumber(int number) {
              return MessageType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MessageTypeVerifier.INSTANCE;
    }

    public static final class MessageTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MessageTypeVerifier();
            private MessageTypeVerifier() {
            }
            public boolean isInRange(int number) { 
              return MessageType.forNumber(number) != null; 
            }
          };

    private final int value;

    private MessageType(int value) {
      this.value = value;
    }

  }

  public interface GetAgentDepotReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getChannelId();
    com.google.protobuf.ByteString
        getChannelIdBytes();

    java.lang.String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    int getPageNum();

    int getPageSize();

    int getDepotTypeValue();
    DepotType getDepotType();

    java.lang.String getLanguage();
    com.google.protobuf.ByteString
        getLanguageBytes();
  }
  public  static final class GetAgentDepotReq extends
      com.google.protobuf.GeneratedMessageLite<
          GetAgentDepotReq, GetAgentDepotReq.Builder> implements
      GetAgentDepotReqOrBuilder {
    private GetAgentDepotReq() {
      channelId_ = "";
      deviceId_ = "";
      depotType_ = 0;
      language_ = "";
    }
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private java.lang.String channelId_;
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
    }
    private void setChannelId(
        java.lang.String value) {
      value.getClass();
  
      channelId_ = value;
    }
    private void clearChannelId() {
      
      channelId_ = getDefaultInstance().getChannelId();
    }
    private void setChannelIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
      
    }

    public static final int DEVICEID_FIELD_NUMBER = 2;
    private java.lang.String deviceId_;
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
        java.lang.String value) {
      value.getClass();
  
      deviceId_ = value;
    }
    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
      
    }

    public static final int PAGENUM_FIELD_NUMBER = 3;
    private int pageNum_;
    @java.lang.Override
    public int getPageNum() {
      return pageNum_;
    }
    private void setPageNum(int value) {
      
      pageNum_ = value;
    }
    private void clearPageNum() {
      
      pageNum_ = 0;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 4;
    private int pageSize_;
    @java.lang.Override
    public int getPageSize() {
      return pageSize_;
    }
    private void setPageSize(int value) {
      
      pageSize_ = value;
    }
    private void clearPageSize() {
      
      pageSize_ = 0;
    }

    public static final int DEPOTTYPE_FIELD_NUMBER = 5;
    private int depotType_;
    @java.lang.Override
    public int getDepotTypeValue() {
      return depotType_;
    }
    @java.lang.Override
    public DepotType getDepotType() {
      DepotType result = DepotType.forNumber(depotType_);
      return result == null ? DepotType.UNRECOGNIZED : result;
    }
    private void setDepotTypeValue(int value) {
        depotType_ = value;
    }
    private void setDepotType(DepotType value) {
      depotType_ = value.getNumber();
      
    }
    private void clearDepotType() {
      
      depotType_ = 0;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 6;
    private java.lang.String language_;
    @java.lang.Override
    public java.lang.String getLanguage() {
      return language_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    private void setLanguage(
        java.lang.String value) {
      value.getClass();
  
      language_ = value;
    }
    private void clearLanguage() {
      
      language_ = getDefaultInstance().getLanguage();
    }
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      language_ = value.toStringUtf8();
      
    }

    public static GetAgentDepotReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAgentDepotReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAgentDepotReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAgentDepotReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAgentDepotReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAgentDepotReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAgentDepotReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAgentDepotReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAgentDepotReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetAgentDepotReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAgentDepotReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAgentDepotReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetAgentDepotReq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetAgentDepotReq, Builder> implements
        GetAgentDepotReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      public Builder setChannelId(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      public Builder setChannelIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      public Builder setDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPageNum() {
        return instance.getPageNum();
      }
      public Builder setPageNum(int value) {
        copyOnWrite();
        instance.setPageNum(value);
        return this;
      }
      public Builder clearPageNum() {
        copyOnWrite();
        instance.clearPageNum();
        return this;
      }

      @java.lang.Override
      public int getPageSize() {
        return instance.getPageSize();
      }
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }

      @java.lang.Override
      public int getDepotTypeValue() {
        return instance.getDepotTypeValue();
      }
      public Builder setDepotTypeValue(int value) {
        copyOnWrite();
        instance.setDepotTypeValue(value);
        return this;
      }
      @java.lang.Override
      public DepotType getDepotType() {
        return instance.getDepotType();
      }
      public Builder setDepotType(DepotType value) {
        copyOnWrite();
        instance.setDepotType(value);
        return this;
      }
      public Builder clearDepotType() {
        copyOnWrite();
        instance.clearDepotType();
        return this;
      }

      @java.lang.Override
      public java.lang.String getLanguage() {
        return instance.getLanguage();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetAgentDepotReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "channelId_",
              "deviceId_",
              "pageNum_",
              "pageSize_",
              "depotType_",
              "language_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0004\u0004\u0004\u0005\f\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetAgentDepotReq> parser = PARSER;
          if (parser == null) {
            synchronized (GetAgentDepotReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetAgentDepotReq>(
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


    private static final GetAgentDepotReq DEFAULT_INSTANCE;
    static {
      GetAgentDepotReq defaultInstance = new GetAgentDepotReq();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetAgentDepotReq.class, defaultInstance);
    }

    public static GetAgentDepotReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAgentDepotReq> PARSER;

    public static com.google.protobuf.Parser<GetAgentDepotReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentDepotResOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getCode();

    java.lang.String getInfo();
    com.google.protobuf.ByteString
        getInfoBytes();

    java.util.List<Agent> 
        getAgentDepotList();
    Agent getAgentDepot(int index);
    int getAgentDepotCount();

    int getCurrentPage();

    int getTotalPage();
  }
  public  static final class AgentDepotRes extends
      com.google.protobuf.GeneratedMessageLite<
          AgentDepotRes, AgentDepotRes.Builder> implements
      AgentDepotResOrBuilder {
    private AgentDepotRes() {
      info_ = "";
      agentDepot_ = emptyProtobufList();
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private java.lang.String info_;
    @java.lang.Override
    public java.lang.String getInfo() {
      return info_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInfoBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(info_);
    }
    private void setInfo(
        java.lang.String value) {
      value.getClass();
  
      info_ = value;
    }
    private void clearInfo() {
      
      info_ = getDefaultInstance().getInfo();
    }
    private void setInfoBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      info_ = value.toStringUtf8();
      
    }

    public static final int AGENTDEPOT_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Agent> agentDepot_;
    @java.lang.Override
    public java.util.List<Agent> getAgentDepotList() {
      return agentDepot_;
    }
    public java.util.List<? extends AgentOrBuilder> 
        getAgentDepotOrBuilderList() {
      return agentDepot_;
    }
    @java.lang.Override
    public int getAgentDepotCount() {
      return agentDepot_.size();
    }
    @java.lang.Override
    public Agent getAgentDepot(int index) {
      return agentDepot_.get(index);
    }
    public AgentOrBuilder getAgentDepotOrBuilder(
        int index) {
      return agentDepot_.get(index);
    }
    private void ensureAgentDepotIsMutable() {
      if (!agentDepot_.isModifiable()) {
        agentDepot_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(agentDepot_);
       }
    }

    private void setAgentDepot(
        int index, Agent value) {
      value.getClass();
  ensureAgentDepotIsMutable();
      agentDepot_.set(index, value);
    }
    private void addAgentDepot(Agent value) {
      value.getClass();
  ensureAgentDepotIsMutable();
      agentDepot_.add(value);
    }
    private void addAgentDepot(
        int index, Agent value) {
      value.getClass();
  ensureAgentDepotIsMutable();
      agentDepot_.add(index, value);
    }
    private void addAllAgentDepot(
        Iterable<? extends Agent> values) {
      ensureAgentDepotIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, agentDepot_);
    }
    private void clearAgentDepot() {
      agentDepot_ = emptyProtobufList();
    }
    private void removeAgentDepot(
        int index) {
      ensureAgentDepotIsMutable();
      agentDepot_.remove(index);
    }

    public static final int CURRENTPAGE_FIELD_NUMBER = 4;
    private int currentPage_;
    @java.lang.Override
    public int getCurrentPage() {
      return currentPage_;
    }
    private void setCurrentPage(int value) {
      
      currentPage_ = value;
    }
    private void clearCurrentPage() {
      
      currentPage_ = 0;
    }

    public static final int TOTALPAGE_FIELD_NUMBER = 5;
    private int totalPage_;
    @java.lang.Override
    public int getTotalPage() {
      return totalPage_;
    }
    private void setTotalPage(int value) {
      
      totalPage_ = value;
    }
    private void clearTotalPage() {
      
      totalPage_ = 0;
    }

    public static AgentDepotRes parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDepotRes parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDepotRes parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDepotRes parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDepotRes parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDepotRes parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDepotRes parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentDepotRes parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentDepotRes parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AgentDepotRes parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentDepotRes parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentDepotRes parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AgentDepotRes prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AgentDepotRes, Builder> implements
        AgentDepotResOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @java.lang.Override
      public java.lang.String getInfo() {
        return instance.getInfo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInfoBytes() {
        return instance.getInfoBytes();
      }
      public Builder setInfo(
          java.lang.String value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
      }
      public Builder clearInfo() {
        copyOnWrite();
        instance.clearInfo();
        return this;
      }
      public Builder setInfoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInfoBytes(value);
        return this;
      }

      @java.lang.Override
      public java.util.List<Agent> getAgentDepotList() {
        return java.util.Collections.unmodifiableList(
            instance.getAgentDepotList());
      }
      @java.lang.Override
      public int getAgentDepotCount() {
        return instance.getAgentDepotCount();
      }
      @java.lang.Override
      public Agent getAgentDepot(int index) {
        return instance.getAgentDepot(index);
      }
      public Builder setAgentDepot(
          int index, Agent value) {
        copyOnWrite();
        instance.setAgentDepot(index, value);
        return this;
      }
      public Builder setAgentDepot(
          int index, Agent.Builder builderForValue) {
        copyOnWrite();
        instance.setAgentDepot(index,
          builderForValue.build());
        return this;
      }
      public Builder addAgentDepot(Agent value) {
        copyOnWrite();
        instance.addAgentDepot(value);
        return this;
      }
      public Builder addAgentDepot(
          int index, Agent value) {
        copyOnWrite();
        instance.addAgentDepot(index, value);
        return this;
      }
      public Builder addAgentDepot(
          Agent.Builder builderForValue) {
        copyOnWrite();
        instance.addAgentDepot(builderForValue.build());
        return this;
      }
      public Builder addAgentDepot(
          int index, Agent.Builder builderForValue) {
        copyOnWrite();
        instance.addAgentDepot(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllAgentDepot(
          Iterable<? extends Agent> values) {
        copyOnWrite();
        instance.addAllAgentDepot(values);
        return this;
      }
      public Builder clearAgentDepot() {
        copyOnWrite();
        instance.clearAgentDepot();
        return this;
      }
      public Builder removeAgentDepot(
          int index) {
        copyOnWrite();
        instance.removeAgentDepot(index);
        return this;
      }

      @java.lang.Override
      public int getCurrentPage() {
        return instance.getCurrentPage();
      }
      public Builder setCurrentPage(int value) {
        copyOnWrite();
        instance.setCurrentPage(value);
        return this;
      }
      public Builder clearCurrentPage() {
        copyOnWrite();
        instance.clearCurrentPage();
        return this;
      }

      @java.lang.Override
      public int getTotalPage() {
        return instance.getTotalPage();
      }
      public Builder setTotalPage(int value) {
        copyOnWrite();
        instance.setTotalPage(value);
        return this;
      }
      public Builder clearTotalPage() {
        copyOnWrite();
        instance.clearTotalPage();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AgentDepotRes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "info_",
              "agentDepot_",
              Agent.class,
              "currentPage_",
              "totalPage_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0004\u0002" +
                "\u0208\u0003\u001b\u0004\u0004\u0005\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AgentDepotRes> parser = PARSER;
          if (parser == null) {
            synchronized (AgentDepotRes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AgentDepotRes>(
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


    private static final AgentDepotRes DEFAULT_INSTANCE;
    static {
      AgentDepotRes defaultInstance = new AgentDepotRes();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentDepotRes.class, defaultInstance);
    }

    public static AgentDepotRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentDepotRes> PARSER;

    public static com.google.protobuf.Parser<AgentDepotRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GetAllAgentReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getChannelId();
    com.google.protobuf.ByteString
        getChannelIdBytes();

    int getPageNum();

    int getPageSize();

    java.lang.String getLanguage();
    com.google.protobuf.ByteString
        getLanguageBytes();
  }
  public  static final class GetAllAgentReq extends
      com.google.protobuf.GeneratedMessageLite<
          GetAllAgentReq, GetAllAgentReq.Builder> implements
      GetAllAgentReqOrBuilder {
    private GetAllAgentReq() {
      channelId_ = "";
      language_ = "";
    }
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private java.lang.String channelId_;
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
    }
    private void setChannelId(
        java.lang.String value) {
      value.getClass();
  
      channelId_ = value;
    }
    private void clearChannelId() {
      
      channelId_ = getDefaultInstance().getChannelId();
    }
    private void setChannelIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
      
    }

    public static final int PAGENUM_FIELD_NUMBER = 2;
    private int pageNum_;
    @java.lang.Override
    public int getPageNum() {
      return pageNum_;
    }
    private void setPageNum(int value) {
      
      pageNum_ = value;
    }
    private void clearPageNum() {
      
      pageNum_ = 0;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 3;
    private int pageSize_;
    @java.lang.Override
    public int getPageSize() {
      return pageSize_;
    }
    private void setPageSize(int value) {
      
      pageSize_ = value;
    }
    private void clearPageSize() {
      
      pageSize_ = 0;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 4;
    private java.lang.String language_;
    @java.lang.Override
    public java.lang.String getLanguage() {
      return language_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    private void setLanguage(
        java.lang.String value) {
      value.getClass();
  
      language_ = value;
    }
    private void clearLanguage() {
      
      language_ = getDefaultInstance().getLanguage();
    }
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      language_ = value.toStringUtf8();
      
    }

    public static GetAllAgentReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAllAgentReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllAgentReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAllAgentReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllAgentReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAllAgentReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllAgentReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAllAgentReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAllAgentReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetAllAgentReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAllAgentReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAllAgentReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetAllAgentReq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetAllAgentReq, Builder> implements
        GetAllAgentReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      public Builder setChannelId(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      public Builder setChannelIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPageNum() {
        return instance.getPageNum();
      }
      public Builder setPageNum(int value) {
        copyOnWrite();
        instance.setPageNum(value);
        return this;
      }
      public Builder clearPageNum() {
        copyOnWrite();
        instance.clearPageNum();
        return this;
      }

      @java.lang.Override
      public int getPageSize() {
        return instance.getPageSize();
      }
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }

      @java.lang.Override
      public java.lang.String getLanguage() {
        return instance.getLanguage();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetAllAgentReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "channelId_",
              "pageNum_",
              "pageSize_",
              "language_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0004\u0003\u0004\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetAllAgentReq> parser = PARSER;
          if (parser == null) {
            synchronized (GetAllAgentReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetAllAgentReq>(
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


    private static final GetAllAgentReq DEFAULT_INSTANCE;
    static {
      GetAllAgentReq defaultInstance = new GetAllAgentReq();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetAllAgentReq.class, defaultInstance);
    }

    public static GetAllAgentReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAllAgentReq> PARSER;

    public static com.google.protobuf.Parser<GetAllAgentReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GetAllAgentResOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getCode();

    java.lang.String getInfo();
    com.google.protobuf.ByteString
        getInfoBytes();

    java.util.List<Agent> 
        getAgentConfigsList();
    Agent getAgentConfigs(int index);
    int getAgentConfigsCount();

    int getCurrentPage();

    int getTotalPage();
  }
  public  static final class GetAllAgentRes extends
      com.google.protobuf.GeneratedMessageLite<
          GetAllAgentRes, GetAllAgentRes.Builder> implements
      GetAllAgentResOrBuilder {
    private GetAllAgentRes() {
      info_ = "";
      agentConfigs_ = emptyProtobufList();
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private java.lang.String info_;
    @java.lang.Override
    public java.lang.String getInfo() {
      return info_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInfoBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(info_);
    }
    private void setInfo(
        java.lang.String value) {
      value.getClass();
  
      info_ = value;
    }
    private void clearInfo() {
      
      info_ = getDefaultInstance().getInfo();
    }
    private void setInfoBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      info_ = value.toStringUtf8();
      
    }

    public static final int AGENTCONFIGS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Agent> agentConfigs_;
    @java.lang.Override
    public java.util.List<Agent> getAgentConfigsList() {
      return agentConfigs_;
    }
    public java.util.List<? extends AgentOrBuilder> 
        getAgentConfigsOrBuilderList() {
      return agentConfigs_;
    }
    @java.lang.Override
    public int getAgentConfigsCount() {
      return agentConfigs_.size();
    }
    @java.lang.Override
    public Agent getAgentConfigs(int index) {
      return agentConfigs_.get(index);
    }
    public AgentOrBuilder getAgentConfigsOrBuilder(
        int index) {
      return agentConfigs_.get(index);
    }
    private void ensureAgentConfigsIsMutable() {
      if (!agentConfigs_.isModifiable()) {
        agentConfigs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(agentConfigs_);
       }
    }

    private void setAgentConfigs(
        int index, Agent value) {
      value.getClass();
  ensureAgentConfigsIsMutable();
      agentConfigs_.set(index, value);
    }
    private void addAgentConfigs(Agent value) {
      value.getClass();
  ensureAgentConfigsIsMutable();
      agentConfigs_.add(value);
    }
    private void addAgentConfigs(
        int index, Agent value) {
      value.getClass();
  ensureAgentConfigsIsMutable();
      agentConfigs_.add(index, value);
    }
    private void addAllAgentConfigs(
        Iterable<? extends Agent> values) {
      ensureAgentConfigsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, agentConfigs_);
    }
    private void clearAgentConfigs() {
      agentConfigs_ = emptyProtobufList();
    }
    private void removeAgentConfigs(
        int index) {
      ensureAgentConfigsIsMutable();
      agentConfigs_.remove(index);
    }

    public static final int CURRENTPAGE_FIELD_NUMBER = 4;
    private int currentPage_;
    @java.lang.Override
    public int getCurrentPage() {
      return currentPage_;
    }
    private void setCurrentPage(int value) {
      
      currentPage_ = value;
    }
    private void clearCurrentPage() {
      
      currentPage_ = 0;
    }

    public static final int TOTALPAGE_FIELD_NUMBER = 5;
    private int totalPage_;
    @java.lang.Override
    public int getTotalPage() {
      return totalPage_;
    }
    private void setTotalPage(int value) {
      
      totalPage_ = value;
    }
    private void clearTotalPage() {
      
      totalPage_ = 0;
    }

    public static GetAllAgentRes parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAllAgentRes parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllAgentRes parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAllAgentRes parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllAgentRes parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAllAgentRes parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllAgentRes parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAllAgentRes parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAllAgentRes parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetAllAgentRes parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAllAgentRes parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAllAgentRes parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetAllAgentRes prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetAllAgentRes, Builder> implements
        GetAllAgentResOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @java.lang.Override
      public java.lang.String getInfo() {
        return instance.getInfo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInfoBytes() {
        return instance.getInfoBytes();
      }
      public Builder setInfo(
          java.lang.String value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
      }
      public Builder clearInfo() {
        copyOnWrite();
        instance.clearInfo();
        return this;
      }
      public Builder setInfoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInfoBytes(value);
        return this;
      }

      @java.lang.Override
      public java.util.List<Agent> getAgentConfigsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAgentConfigsList());
      }
      @java.lang.Override
      public int getAgentConfigsCount() {
        return instance.getAgentConfigsCount();
      }
      @java.lang.Override
      public Agent getAgentConfigs(int index) {
        return instance.getAgentConfigs(index);
      }
      public Builder setAgentConfigs(
          int index, Agent value) {
        copyOnWrite();
        instance.setAgentConfigs(index, value);
        return this;
      }
      public Builder setAgentConfigs(
          int index, Agent.Builder builderForValue) {
        copyOnWrite();
        instance.setAgentConfigs(index,
          builderForValue.build());
        return this;
      }
      public Builder addAgentConfigs(Agent value) {
        copyOnWrite();
        instance.addAgentConfigs(value);
        return this;
      }
      public Builder addAgentConfigs(
          int index, Agent value) {
        copyOnWrite();
        instance.addAgentConfigs(index, value);
        return this;
      }
      public Builder addAgentConfigs(
          Agent.Builder builderForValue) {
        copyOnWrite();
        instance.addAgentConfigs(builderForValue.build());
        return this;
      }
      public Builder addAgentConfigs(
          int index, Agent.Builder builderForValue) {
        copyOnWrite();
        instance.addAgentConfigs(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllAgentConfigs(
          Iterable<? extends Agent> values) {
        copyOnWrite();
        instance.addAllAgentConfigs(values);
        return this;
      }
      public Builder clearAgentConfigs() {
        copyOnWrite();
        instance.clearAgentConfigs();
        return this;
      }
      public Builder removeAgentConfigs(
          int index) {
        copyOnWrite();
        instance.removeAgentConfigs(index);
        return this;
      }

      @java.lang.Override
      public int getCurrentPage() {
        return instance.getCurrentPage();
      }
      public Builder setCurrentPage(int value) {
        copyOnWrite();
        instance.setCurrentPage(value);
        return this;
      }
      public Builder clearCurrentPage() {
        copyOnWrite();
        instance.clearCurrentPage();
        return this;
      }

      @java.lang.Override
      public int getTotalPage() {
        return instance.getTotalPage();
      }
      public Builder setTotalPage(int value) {
        copyOnWrite();
        instance.setTotalPage(value);
        return this;
      }
      public Builder clearTotalPage() {
        copyOnWrite();
        instance.clearTotalPage();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetAllAgentRes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "info_",
              "agentConfigs_",
              Agent.class,
              "currentPage_",
              "totalPage_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0004\u0002" +
                "\u0208\u0003\u001b\u0004\u0004\u0005\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetAllAgentRes> parser = PARSER;
          if (parser == null) {
            synchronized (GetAllAgentRes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetAllAgentRes>(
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


    private static final GetAllAgentRes DEFAULT_INSTANCE;
    static {
      GetAllAgentRes defaultInstance = new GetAllAgentRes();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetAllAgentRes.class, defaultInstance);
    }

    public static GetAllAgentRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAllAgentRes> PARSER;

    public static com.google.protobuf.Parser<GetAllAgentRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentDetailedReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getChannelId();
    com.google.protobuf.ByteString
        getChannelIdBytes();

    java.lang.String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    java.lang.String getAgentCode();
    com.google.protobuf.ByteString
        getAgentCodeBytes();

    java.lang.String getLanguage();
    com.google.protobuf.ByteString
        getLanguageBytes();
  }
  public  static final class AgentDetailedReq extends
      com.google.protobuf.GeneratedMessageLite<
          AgentDetailedReq, AgentDetailedReq.Builder> implements
      AgentDetailedReqOrBuilder {
    private AgentDetailedReq() {
      channelId_ = "";
      deviceId_ = "";
      agentCode_ = "";
      language_ = "";
    }
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private java.lang.String channelId_;
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
    }
    private void setChannelId(
        java.lang.String value) {
      value.getClass();
  
      channelId_ = value;
    }
    private void clearChannelId() {
      
      channelId_ = getDefaultInstance().getChannelId();
    }
    private void setChannelIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
      
    }

    public static final int DEVICEID_FIELD_NUMBER = 2;
    private java.lang.String deviceId_;
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
        java.lang.String value) {
      value.getClass();
  
      deviceId_ = value;
    }
    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
      
    }

    public static final int AGENTCODE_FIELD_NUMBER = 3;
    private java.lang.String agentCode_;
    @java.lang.Override
    public java.lang.String getAgentCode() {
      return agentCode_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAgentCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(agentCode_);
    }
    private void setAgentCode(
        java.lang.String value) {
      value.getClass();
  
      agentCode_ = value;
    }
    private void clearAgentCode() {
      
      agentCode_ = getDefaultInstance().getAgentCode();
    }
    private void setAgentCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      agentCode_ = value.toStringUtf8();
      
    }

    public static final int LANGUAGE_FIELD_NUMBER = 4;
    private java.lang.String language_;
    @java.lang.Override
    public java.lang.String getLanguage() {
      return language_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    private void setLanguage(
        java.lang.String value) {
      value.getClass();
  
      language_ = value;
    }
    private void clearLanguage() {
      
      language_ = getDefaultInstance().getLanguage();
    }
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      language_ = value.toStringUtf8();
      
    }

    public static AgentDetailedReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDetailedReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDetailedReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDetailedReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDetailedReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDetailedReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDetailedReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentDetailedReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentDetailedReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AgentDetailedReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentDetailedReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentDetailedReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AgentDetailedReq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AgentDetailedReq, Builder> implements
        AgentDetailedReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      public Builder setChannelId(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      public Builder setChannelIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      public Builder setDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getAgentCode() {
        return instance.getAgentCode();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAgentCodeBytes() {
        return instance.getAgentCodeBytes();
      }
      public Builder setAgentCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setAgentCode(value);
        return this;
      }
      public Builder clearAgentCode() {
        copyOnWrite();
        instance.clearAgentCode();
        return this;
      }
      public Builder setAgentCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAgentCodeBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getLanguage() {
        return instance.getLanguage();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AgentDetailedReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "channelId_",
              "deviceId_",
              "agentCode_",
              "language_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AgentDetailedReq> parser = PARSER;
          if (parser == null) {
            synchronized (AgentDetailedReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AgentDetailedReq>(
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


    private static final AgentDetailedReq DEFAULT_INSTANCE;
    static {
      AgentDetailedReq defaultInstance = new AgentDetailedReq();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentDetailedReq.class, defaultInstance);
    }

    public static AgentDetailedReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentDetailedReq> PARSER;

    public static com.google.protobuf.Parser<AgentDetailedReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentDetailedResOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getCode();

    java.lang.String getInfo();
    com.google.protobuf.ByteString
        getInfoBytes();

    boolean hasAgentDetailed();
    Agent getAgentDetailed();
  }
  public  static final class AgentDetailedRes extends
      com.google.protobuf.GeneratedMessageLite<
          AgentDetailedRes, AgentDetailedRes.Builder> implements
      AgentDetailedResOrBuilder {
    private AgentDetailedRes() {
      info_ = "";
    }
    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private java.lang.String info_;
    @java.lang.Override
    public java.lang.String getInfo() {
      return info_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInfoBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(info_);
    }
    private void setInfo(
        java.lang.String value) {
      value.getClass();
  
      info_ = value;
    }
    private void clearInfo() {
      
      info_ = getDefaultInstance().getInfo();
    }
    private void setInfoBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      info_ = value.toStringUtf8();
      
    }

    public static final int AGENTDETAILED_FIELD_NUMBER = 3;
    private Agent agentDetailed_;
    @java.lang.Override
    public boolean hasAgentDetailed() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public Agent getAgentDetailed() {
      return agentDetailed_ == null ? Agent.getDefaultInstance() : agentDetailed_;
    }
    private void setAgentDetailed(Agent value) {
      value.getClass();
  agentDetailed_ = value;
      bitField0_ |= 0x00000001;
      }
    private void clearAgentDetailed() {  agentDetailed_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    private void mergeAgentDetailed(Agent value) {
      value.getClass();
    if (agentDetailed_ != null &&
        agentDetailed_ != Agent.getDefaultInstance()) {
      agentDetailed_ =
        Agent.newBuilder(agentDetailed_).mergeFrom(value).buildPartial();
    } else {
      agentDetailed_ = value;
    }
    bitField0_ |= 0x00000001;
    }

    public static AgentDetailedRes parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDetailedRes parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDetailedRes parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDetailedRes parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDetailedRes parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentDetailedRes parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentDetailedRes parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentDetailedRes parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentDetailedRes parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AgentDetailedRes parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentDetailedRes parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentDetailedRes parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AgentDetailedRes prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AgentDetailedRes, Builder> implements
        AgentDetailedResOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @java.lang.Override
      public java.lang.String getInfo() {
        return instance.getInfo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInfoBytes() {
        return instance.getInfoBytes();
      }
      public Builder setInfo(
          java.lang.String value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
      }
      public Builder clearInfo() {
        copyOnWrite();
        instance.clearInfo();
        return this;
      }
      public Builder setInfoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInfoBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasAgentDetailed() {
        return instance.hasAgentDetailed();
      }
      @java.lang.Override
      public Agent getAgentDetailed() {
        return instance.getAgentDetailed();
      }
      public Builder setAgentDetailed(Agent value) {
        copyOnWrite();
        instance.setAgentDetailed(value);
        return this;
        }
      public Builder setAgentDetailed(
          Agent.Builder builderForValue) {
        copyOnWrite();
        instance.setAgentDetailed(builderForValue.build());
        return this;
      }
      public Builder mergeAgentDetailed(Agent value) {
        copyOnWrite();
        instance.mergeAgentDetailed(value);
        return this;
      }
      public Builder clearAgentDetailed() {  copyOnWrite();
        instance.clearAgentDetailed();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AgentDetailedRes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "code_",
              "info_",
              "agentDetailed_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                "\u0208\u0003\u1009\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AgentDetailedRes> parser = PARSER;
          if (parser == null) {
            synchronized (AgentDetailedRes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AgentDetailedRes>(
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


    private static final AgentDetailedRes DEFAULT_INSTANCE;
    static {
      AgentDetailedRes defaultInstance = new AgentDetailedRes();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentDetailedRes.class, defaultInstance);
    }

    public static AgentDetailedRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentDetailedRes> PARSER;

    public static com.google.protobuf.Parser<AgentDetailedRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentOperateReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getChannelId();
    com.google.protobuf.ByteString
        getChannelIdBytes();

    java.lang.String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    java.util.List<String>
        getAgentCodeListList();
    int getAgentCodeListCount();
    java.lang.String getAgentCodeList(int index);
    com.google.protobuf.ByteString
        getAgentCodeListBytes(int index);

    int getOperateTypeValue();
    OperateType getOperateType();
  }
  public  static final class AgentOperateReq extends
      com.google.protobuf.GeneratedMessageLite<
          AgentOperateReq, AgentOperateReq.Builder> implements
      AgentOperateReqOrBuilder {
    private AgentOperateReq() {
      channelId_ = "";
      deviceId_ = "";
      agentCodeList_ = emptyProtobufList();
      operateType_ = 0;
    }
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private java.lang.String channelId_;
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
    }
    private void setChannelId(
        java.lang.String value) {
      value.getClass();
  
      channelId_ = value;
    }
    private void clearChannelId() {
      
      channelId_ = getDefaultInstance().getChannelId();
    }
    private void setChannelIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
      
    }

    public static final int DEVICEID_FIELD_NUMBER = 2;
    private java.lang.String deviceId_;
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
        java.lang.String value) {
      value.getClass();
  
      deviceId_ = value;
    }
    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
      
    }

    public static final int AGENTCODELIST_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> agentCodeList_;
    @java.lang.Override
    public java.util.List<java.lang.String>
        getAgentCodeListList() {
      return agentCodeList_;
    }
    @java.lang.Override
    public int getAgentCodeListCount() {
      return agentCodeList_.size();
    }
    @java.lang.Override
    public java.lang.String getAgentCodeList(int index) {
      return (java.lang.String) agentCodeList_.get(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAgentCodeListBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          agentCodeList_.get(index));
    }
    private void ensureAgentCodeListIsMutable() {
      if (!agentCodeList_.isModifiable()) {
        agentCodeList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(agentCodeList_);
       }
    }

    private void setAgentCodeList(
        int index, java.lang.String value) {
      value.getClass();
  ensureAgentCodeListIsMutable();
      agentCodeList_.set(index, value);
    }
    private void addAgentCodeList(
        java.lang.String value) {
      value.getClass();
  ensureAgentCodeListIsMutable();
      agentCodeList_.add(value);
    }
    private void addAllAgentCodeList(
        Iterable<String> values) {
      ensureAgentCodeListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, agentCodeList_);
    }
    private void clearAgentCodeList() {
      agentCodeList_ = emptyProtobufList();
    }
    private void addAgentCodeListBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureAgentCodeListIsMutable();
      agentCodeList_.add(value.toStringUtf8());
    }

    public static final int OPERATETYPE_FIELD_NUMBER = 4;
    private int operateType_;
    @java.lang.Override
    public int getOperateTypeValue() {
      return operateType_;
    }
    @java.lang.Override
    public OperateType getOperateType() {
      OperateType result = OperateType.forNumber(operateType_);
      return result == null ? OperateType.UNRECOGNIZED : result;
    }
    private void setOperateTypeValue(int value) {
        operateType_ = value;
    }
    private void setOperateType(OperateType value) {
      operateType_ = value.getNumber();
      
    }
    private void clearOperateType() {
      
      operateType_ = 0;
    }

    public static AgentOperateReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentOperateReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentOperateReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentOperateReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentOperateReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentOperateReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentOperateReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentOperateReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentOperateReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AgentOperateReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentOperateReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentOperateReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AgentOperateReq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AgentOperateReq, Builder> implements
        AgentOperateReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      public Builder setChannelId(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      public Builder setChannelIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      public Builder setDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.String>
          getAgentCodeListList() {
        return java.util.Collections.unmodifiableList(
            instance.getAgentCodeListList());
      }
      @java.lang.Override
      public int getAgentCodeListCount() {
        return instance.getAgentCodeListCount();
      }
      @java.lang.Override
      public java.lang.String getAgentCodeList(int index) {
        return instance.getAgentCodeList(index);
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAgentCodeListBytes(int index) {
        return instance.getAgentCodeListBytes(index);
      }
      public Builder setAgentCodeList(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setAgentCodeList(index, value);
        return this;
      }
      public Builder addAgentCodeList(
          java.lang.String value) {
        copyOnWrite();
        instance.addAgentCodeList(value);
        return this;
      }
      public Builder addAllAgentCodeList(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllAgentCodeList(values);
        return this;
      }
      public Builder clearAgentCodeList() {
        copyOnWrite();
        instance.clearAgentCodeList();
        return this;
      }
      public Builder addAgentCodeListBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addAgentCodeListBytes(value);
        return this;
      }

      @java.lang.Override
      public int getOperateTypeValue() {
        return instance.getOperateTypeValue();
      }
      public Builder setOperateTypeValue(int value) {
        copyOnWrite();
        instance.setOperateTypeValue(value);
        return this;
      }
      @java.lang.Override
      public OperateType getOperateType() {
        return instance.getOperateType();
      }
      public Builder setOperateType(OperateType value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AgentOperateReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "channelId_",
              "deviceId_",
              "agentCodeList_",
              "operateType_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u021a\u0004\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AgentOperateReq> parser = PARSER;
          if (parser == null) {
            synchronized (AgentOperateReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AgentOperateReq>(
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


    private static final AgentOperateReq DEFAULT_INSTANCE;
    static {
      AgentOperateReq defaultInstance = new AgentOperateReq();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentOperateReq.class, defaultInstance);
    }

    public static AgentOperateReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentOperateReq> PARSER;

    public static com.google.protobuf.Parser<AgentOperateReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentOperateResOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getCode();

    java.lang.String getInfo();
    com.google.protobuf.ByteString
        getInfoBytes();

    boolean getStatus();
  }
  public  static final class AgentOperateRes extends
      com.google.protobuf.GeneratedMessageLite<
          AgentOperateRes, AgentOperateRes.Builder> implements
      AgentOperateResOrBuilder {
    private AgentOperateRes() {
      info_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private java.lang.String info_;
    @java.lang.Override
    public java.lang.String getInfo() {
      return info_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInfoBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(info_);
    }
    private void setInfo(
        java.lang.String value) {
      value.getClass();
  
      info_ = value;
    }
    private void clearInfo() {
      
      info_ = getDefaultInstance().getInfo();
    }
    private void setInfoBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      info_ = value.toStringUtf8();
      
    }

    public static final int STATUS_FIELD_NUMBER = 3;
    private boolean status_;
    @java.lang.Override
    public boolean getStatus() {
      return status_;
    }
    private void setStatus(boolean value) {
      
      status_ = value;
    }
    private void clearStatus() {
      
      status_ = false;
    }

    public static AgentOperateRes parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentOperateRes parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentOperateRes parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentOperateRes parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentOperateRes parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AgentOperateRes parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AgentOperateRes parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentOperateRes parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentOperateRes parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AgentOperateRes parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AgentOperateRes parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AgentOperateRes parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AgentOperateRes prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AgentOperateRes, Builder> implements
        AgentOperateResOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @java.lang.Override
      public java.lang.String getInfo() {
        return instance.getInfo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInfoBytes() {
        return instance.getInfoBytes();
      }
      public Builder setInfo(
          java.lang.String value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
      }
      public Builder clearInfo() {
        copyOnWrite();
        instance.clearInfo();
        return this;
      }
      public Builder setInfoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInfoBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(boolean value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AgentOperateRes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "info_",
              "status_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                "\u0208\u0003\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AgentOperateRes> parser = PARSER;
          if (parser == null) {
            synchronized (AgentOperateRes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AgentOperateRes>(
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


    private static final AgentOperateRes DEFAULT_INSTANCE;
    static {
      AgentOperateRes defaultInstance = new AgentOperateRes();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentOperateRes.class, defaultInstance);
    }

    public static AgentOperateRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentOperateRes> PARSER;

    public static com.google.protobuf.Parser<AgentOperateRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getAgentCode();
    com.google.protobuf.ByteString
        getAgentCodeBytes();

    java.lang.String getAgentName();
    com.google.protobuf.ByteString
        getAgentNameBytes();

    java.lang.String getIcon();
    com.google.protobuf.ByteString
        getIconBytes();

    java.util.List<MessageType> getInputList();
    int getInputCount();
    MessageType getInput(int index);
    java.util.List<Integer>
    getInputValueList();
    int getInputValue(int index);

    int getAgentTypeValue();
    AgentType getAgentType();

    java.lang.String getPresetGreet();
    com.google.protobuf.ByteString
        getPresetGreetBytes();

    java.util.List<String>
        getPresetQuizList();
    int getPresetQuizCount();
    java.lang.String getPresetQuiz(int index);
    com.google.protobuf.ByteString
        getPresetQuizBytes(int index);
  }
  public  static final class Agent extends
      com.google.protobuf.GeneratedMessageLite<
          Agent, Agent.Builder> implements
      AgentOrBuilder {
    private Agent() {
      agentCode_ = "";
      agentName_ = "";
      icon_ = "";
      input_ = emptyIntList();
      agentType_ = 0;
      presetGreet_ = "";
      presetQuiz_ = emptyProtobufList();
    }
    public static final int AGENTCODE_FIELD_NUMBER = 1;
    private java.lang.String agentCode_;
    @java.lang.Override
    public java.lang.String getAgentCode() {
      return agentCode_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAgentCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(agentCode_);
    }
    private void setAgentCode(
        java.lang.String value) {
      value.getClass();
  
      agentCode_ = value;
    }
    private void clearAgentCode() {
      
      agentCode_ = getDefaultInstance().getAgentCode();
    }
    private void setAgentCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      agentCode_ = value.toStringUtf8();
      
    }

    public static final int AGENTNAME_FIELD_NUMBER = 2;
    private java.lang.String agentName_;
    @java.lang.Override
    public java.lang.String getAgentName() {
      return agentName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAgentNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(agentName_);
    }
    private void setAgentName(
        java.lang.String value) {
      value.getClass();
  
      agentName_ = value;
    }
    private void clearAgentName() {
      
      agentName_ = getDefaultInstance().getAgentName();
    }
    private void setAgentNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      agentName_ = value.toStringUtf8();
      
    }

    public static final int ICON_FIELD_NUMBER = 3;
    private java.lang.String icon_;
    @java.lang.Override
    public java.lang.String getIcon() {
      return icon_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIconBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(icon_);
    }
    private void setIcon(
        java.lang.String value) {
      value.getClass();
  
      icon_ = value;
    }
    private void clearIcon() {
      
      icon_ = getDefaultInstance().getIcon();
    }
    private void setIconBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      icon_ = value.toStringUtf8();
      
    }

    public static final int INPUT_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.IntList input_;
    private int inputMemoizedSerializedSize;
    // Maps raw wire values of input to MessageType, unknown ones to UNRECOGNIZED.
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, MessageType> input_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, MessageType>() {
              @java.lang.Override
              public MessageType convert(java.lang.Integer from) {
                MessageType result = MessageType.forNumber(from);
                return result == null ? MessageType.UNRECOGNIZED : result;
              }
            };
    @java.lang.Override
    public java.util.List<MessageType> getInputList() {
      return new com.google.protobuf.Internal.ListAdapter<
          Integer, MessageType>(input_, input_converter_);
    }
    @java.lang.Override
    public int getInputCount() {
      return input_.size();
    }
    @java.lang.Override
    public MessageType getInput(int index) {
      return input_converter_.convert(input_.getInt(index));
    }
    @java.lang.Override
    public java.util.List<Integer>
        getInputValueList() {
      return input_;
    }
    @java.lang.Override
    public int getInputValue(int index) {
      return input_.getInt(index);
    }
    private void ensureInputIsMutable() {
      if (!input_.isModifiable()) {
        input_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(input_);
       }
    }

    private void setInput(
        int index, MessageType value) {
      value.getClass();
  ensureInputIsMutable();
      input_.setInt(index, value.getNumber());
    }
    private void addInput(MessageType value) {
      value.getClass();
  ensureInputIsMutable();
      input_.addInt(value.getNumber());
    }
    private void addAllInput(
        Iterable<? extends MessageType> values) {
      ensureInputIsMutable();
      for (MessageType value : values) {
        input_.addInt(value.getNumber());
      }
    }
    private void clearInput() {
      input_ = emptyIntList();
    }
    private void setInputValue(
        int index, int value) {
      ensureInputIsMutable();
      input_.setInt(index, value);
    }
    private void addInputValue(int value) {
      ensureInputIsMutable();
      input_.addInt(value);
    }
    private void addAllInputValue(
        Iterable<Integer> values) {
      ensureInputIsMutable();
      for (int value : values) {
        input_.addInt(value);
      }
    }

    public static final int AGENTTYPE_FIELD_NUMBER = 5;
    private int agentType_;
    @java.lang.Override
    public int getAgentTypeValue() {
      return agentType_;
    }
    @java.lang.Override
    public AgentType getAgentType() {
      AgentType result = AgentType.forNumber(agentType_);
      return result == null ? AgentType.UNRECOGNIZED : result;
    }
    private void setAgentTypeValue(int value) {
        agentType_ = value;
    }
    private void setAgentType(AgentType value) {
      agentType_ = value.getNumber();
      
    }
    private void clearAgentType() {
      
      agentType_ = 0;
    }

    public static final int PRESETGREET_FIELD_NUMBER = 6;
    private java.lang.String presetGreet_;
    @java.lang.Override
    public java.lang.String getPresetGreet() {
      return presetGreet_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPresetGreetBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(presetGreet_);
    }
    private void setPresetGreet(
        java.lang.String value) {
      value.getClass();
  
      presetGreet_ = value;
    }
    private void clearPresetGreet() {
      
      presetGreet_ = getDefaultInstance().getPresetGreet();
    }
    private void setPresetGreetBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      presetGreet_ = value.toStringUtf8();
      
    }

    public static final int PRESETQUIZ_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> presetQuiz_;
    @java.lang.Override
    public java.util.List<java.lang.String>
        getPresetQuizList() {
      return presetQuiz_;
    }
    @java.lang.Override
    public int getPresetQuizCount() {
      return presetQuiz_.size();
    }
    @java.lang.Override
    public java.lang.String getPresetQuiz(int index) {
      return (java.lang.String) presetQuiz_.get(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPresetQuizBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          presetQuiz_.get(index));
    }
    private void ensurePresetQuizIsMutable() {
      if (!presetQuiz_.isModifiable()) {
        presetQuiz_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(presetQuiz_);
       }
    }

    private void setPresetQuiz(
        int index, java.lang.String value) {
      value.getClass();
  ensurePresetQuizIsMutable();
      presetQuiz_.set(index, value);
    }
    private void addPresetQuiz(
        java.lang.String value) {
      value.getClass();
  ensurePresetQuizIsMutable();
      presetQuiz_.add(value);
    }
    private void addAllPresetQuiz(
        Iterable<String> values) {
      ensurePresetQuizIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, presetQuiz_);
    }
    private void clearPresetQuiz() {
      presetQuiz_ = emptyProtobufList();
    }
    private void addPresetQuizBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensurePresetQuizIsMutable();
      presetQuiz_.add(value.toStringUtf8());
    }

    public static Agent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Agent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Agent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Agent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Agent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Agent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Agent parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Agent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Agent parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Agent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Agent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Agent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Agent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Agent, Builder> implements
        AgentOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getAgentCode() {
        return instance.getAgentCode();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAgentCodeBytes() {
        return instance.getAgentCodeBytes();
      }
      public Builder setAgentCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setAgentCode(value);
        return this;
      }
      public Builder clearAgentCode() {
        copyOnWrite();
        instance.clearAgentCode();
        return this;
      }
      public Builder setAgentCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAgentCodeBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getAgentName() {
        return instance.getAgentName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAgentNameBytes() {
        return instance.getAgentNameBytes();
      }
      public Builder setAgentName(
          java.lang.String value) {
        copyOnWrite();
        instance.setAgentName(value);
        return this;
      }
      public Builder clearAgentName() {
        copyOnWrite();
        instance.clearAgentName();
        return this;
      }
      public Builder setAgentNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAgentNameBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getIcon() {
        return instance.getIcon();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIconBytes() {
        return instance.getIconBytes();
      }
      public Builder setIcon(
          java.lang.String value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
      }
      public Builder clearIcon() {
        copyOnWrite();
        instance.clearIcon();
        return this;
      }
      public Builder setIconBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIconBytes(value);
        return this;
      }

      @java.lang.Override
      public java.util.List<MessageType> getInputList() {
        return instance.getInputList();
      }
      @java.lang.Override
      public int getInputCount() {
        return instance.getInputCount();
      }
      @java.lang.Override
      public MessageType getInput(int index) {
        return instance.getInput(index);
      }
      public Builder setInput(
          int index, MessageType value) {
        copyOnWrite();
        instance.setInput(index, value);
        return this;
      }
      public Builder addInput(MessageType value) {
        copyOnWrite();
        instance.addInput(value);
        return this;
      }
      public Builder addAllInput(
          Iterable<? extends MessageType> values) {
        copyOnWrite();
        instance.addAllInput(values);
        return this;
      }
      public Builder clearInput() {
        copyOnWrite();
        instance.clearInput();
        return this;
      }

      @java.lang.Override
      public java.util.List<Integer>
      getInputValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getInputValueList());
      }
      @java.lang.Override
      public int getInputValue(int index) {
        return instance.getInputValue(index);
      }
      public Builder setInputValue(
          int index, int value) {
        copyOnWrite();
        instance.setInputValue(index, value);
        return this;
      }
      public Builder addInputValue(int value) {
        copyOnWrite();
        instance.addInputValue(value);
        return this;
      }
      public Builder addAllInputValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllInputValue(values);
        return this;
      }

      @java.lang.Override
      public int getAgentTypeValue() {
        return instance.getAgentTypeValue();
      }
      public Builder setAgentTypeValue(int value) {
        copyOnWrite();
        instance.setAgentTypeValue(value);
        return this;
      }
      @java.lang.Override
      public AgentType getAgentType() {
        return instance.getAgentType();
      }
      public Builder setAgentType(AgentType value) {
        copyOnWrite();
        instance.setAgentType(value);
        return this;
      }
      public Builder clearAgentType() {
        copyOnWrite();
        instance.clearAgentType();
        return this;
      }

      @java.lang.Override
      public java.lang.String getPresetGreet() {
        return instance.getPresetGreet();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPresetGreetBytes() {
        return instance.getPresetGreetBytes();
      }
      public Builder setPresetGreet(
          java.lang.String value) {
        copyOnWrite();
        instance.setPresetGreet(value);
        return this;
      }
      public Builder clearPresetGreet() {
        copyOnWrite();
        instance.clearPresetGreet();
        return this;
      }
      public Builder setPresetGreetBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPresetGreetBytes(value);
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.String>
          getPresetQuizList() {
        return java.util.Collections.unmodifiableList(
            instance.getPresetQuizList());
      }
      @java.lang.Override
      public int getPresetQuizCount() {
        return instance.getPresetQuizCount();
      }
      @java.lang.Override
      public java.lang.String getPresetQuiz(int index) {
        return instance.getPresetQuiz(index);
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPresetQuizBytes(int index) {
        return instance.getPresetQuizBytes(index);
      }
      public Builder setPresetQuiz(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setPresetQuiz(index, value);
        return this;
      }
      public Builder addPresetQuiz(
          java.lang.String value) {
        copyOnWrite();
        instance.addPresetQuiz(value);
        return this;
      }
      public Builder addAllPresetQuiz(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllPresetQuiz(values);
        return this;
      }
      public Builder clearPresetQuiz() {
        copyOnWrite();
        instance.clearPresetQuiz();
        return this;
      }
      public Builder addPresetQuizBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addPresetQuizBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Agent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "agentCode_",
              "agentName_",
              "icon_",
              "input_",
              "agentType_",
              "presetGreet_",
              "presetQuiz_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004,\u0005\f\u0006\u0208\u0007\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Agent> parser = PARSER;
          if (parser == null) {
            synchronized (Agent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Agent>(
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


    private static final Agent DEFAULT_INSTANCE;
    static {
      Agent defaultInstance = new Agent();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Agent.class, defaultInstance);
    }

    public static Agent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Agent> PARSER;

    public static com.google.protobuf.Parser<Agent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
