package aiAgent;

public final class AiAgent {
  private AiAgent() {}

  /**
   * Protobuf enum {@code aiAgent.SourceType}
   *
   * <pre>
   *输出来源
   * </pre>
   */
  public enum SourceType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * agent
     * </pre>
     *
     * <code>AGENT = 0;</code>
     */
    AGENT(0),
    /**
     * <pre>
     * 语音转文字
     * </pre>
     *
     * <code>STT = 1;</code>
     */
    STT(1),
    /**
     * <pre>
     * 文字转语音
     * </pre>
     *
     * <code>TTS = 2;</code>
     */
    TTS(2),
    /**
     * <pre>
     * 图片识别
     * </pre>
     *
     * <code>IMAGE_RECOGNITION = 3;</code>
     */
    IMAGE_RECOGNITION(3),
    /**
     * <pre>
     * 文件识别
     * </pre>
     *
     * <code>FILE_RECOGNITION = 4;</code>
     */
    FILE_RECOGNITION(4),
    /**
     * <pre>
     * agent 思考
     * </pre>
     *
     * <code>AGENT_REASONING = 5;</code>
     */
    AGENT_REASONING(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * agent
     * </pre>
     *
     * <code>AGENT = 0;</code>
     */
    public static final int AGENT_VALUE = 0;
    /**
     * <pre>
     * 语音转文字
     * </pre>
     *
     * <code>STT = 1;</code>
     */
    public static final int STT_VALUE = 1;
    /**
     * <pre>
     * 文字转语音
     * </pre>
     *
     * <code>TTS = 2;</code>
     */
    public static final int TTS_VALUE = 2;
    /**
     * <pre>
     * 图片识别
     * </pre>
     *
     * <code>IMAGE_RECOGNITION = 3;</code>
     */
    public static final int IMAGE_RECOGNITION_VALUE = 3;
    /**
     * <pre>
     * 文件识别
     * </pre>
     *
     * <code>FILE_RECOGNITION = 4;</code>
     */
    public static final int FILE_RECOGNITION_VALUE = 4;
    /**
     * <pre>
     * agent 思考
     * </pre>
     *
     * <code>AGENT_REASONING = 5;</code>
     */
    public static final int AGENT_REASONING_VALUE = 5;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SourceType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static SourceType forNumber(int value) {
      switch (value) {
        case 0: return AGENT;
        case 1: return STT;
        case 2: return TTS;
        case 3: return IMAGE_RECOGNITION;
        case 4: return FILE_RECOGNITION;
        case 5: return AGENT_REASONING;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SourceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SourceType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SourceType>() {
            public SourceType findValueByNumber(int number) {
              return SourceType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SourceTypeVerifier.INSTANCE;
    }

    public static final class SourceTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SourceTypeVerifier();
            private SourceTypeVerifier() {}
            public boolean isInRange(int number) {
              return SourceType.forNumber(number) != null;
            }
          };

    private final int value;

    private SourceType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:aiAgent.SourceType)
  }

  /**
   * Protobuf enum {@code aiAgent.MessageType}
   *
   * <pre>
   * 输入格式
   * </pre>
   */
  public enum MessageType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 输入文本
     * </pre>
     *
     * <code>TEXT_BLOCK_BYTES = 0;</code>
     */
    TEXT_BLOCK_BYTES(0),
    /**
     * <pre>
     * 输入文本流
     * </pre>
     *
     * <code>TEXT_STREAM_BYTES = 1;</code>
     */
    TEXT_STREAM_BYTES(1),
    /**
     * <pre>
     * 输入文本流
     * </pre>
     *
     * <code>TEXT_STATIC_STREAM_BYTES = 2;</code>
     */
    TEXT_STATIC_STREAM_BYTES(2),
    /**
     * <pre>
     * 输入语言识别结果
     * </pre>
     *
     * <code>TEXT_LID = 9;</code>
     */
    TEXT_LID(9),
    /**
     * <pre>
     * 输入音频流
     * </pre>
     *
     * <code>AUDIO_STREAM_BYTES = 10;</code>
     */
    AUDIO_STREAM_BYTES(10),
    /**
     * <pre>
     * 输入音频数据
     * </pre>
     *
     * <code>AUDIO_FILE_BYTES = 11;</code>
     */
    AUDIO_FILE_BYTES(11),
    /**
     * <pre>
     * 输入音频地址
     * </pre>
     *
     * <code>AUDIO_FILE_URL = 12;</code>
     */
    AUDIO_FILE_URL(12),
    /**
     * <pre>
     * 音频识别语言
     * </pre>
     *
     * <code>AUDIO_LID_BYTES = 13;</code>
     */
    AUDIO_LID_BYTES(13),
    /**
     * <pre>
     * 输入图片
     * </pre>
     *
     * <code>IMG_FILE_BYTES = 20;</code>
     */
    IMG_FILE_BYTES(20),
    /**
     * <pre>
     * 输入图片地址
     * </pre>
     *
     * <code>IMG_FILE_URL = 21;</code>
     */
    IMG_FILE_URL(21),
    /**
     * <pre>
     * 翻译文本句子结束标记
     * </pre>
     *
     * <code>BILINGUAL_SENTENCE_END = 90;</code>
     */
    BILINGUAL_SENTENCE_END(90),
    /**
     * <pre>
     * 同传进入
     * </pre>
     *
     * <code>BILINGUAL_REQUEST = 99;</code>
     */
    BILINGUAL_REQUEST(99),
    /**
     * <pre>
     * 结束标记
     * </pre>
     *
     * <code>STREAM_STOP = 95;</code>
     */
    STREAM_STOP(95),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 输入文本
     * </pre>
     *
     * <code>TEXT_BLOCK_BYTES = 0;</code>
     */
    public static final int TEXT_BLOCK_BYTES_VALUE = 0;
    /**
     * <pre>
     * 输入文本流
     * </pre>
     *
     * <code>TEXT_STREAM_BYTES = 1;</code>
     */
    public static final int TEXT_STREAM_BYTES_VALUE = 1;
    /**
     * <pre>
     * 输入文本流
     * </pre>
     *
     * <code>TEXT_STATIC_STREAM_BYTES = 2;</code>
     */
    public static final int TEXT_STATIC_STREAM_BYTES_VALUE = 2;
    /**
     * <pre>
     * 输入语言识别结果
     * </pre>
     *
     * <code>TEXT_LID = 9;</code>
     */
    public static final int TEXT_LID_VALUE = 9;
    /**
     * <pre>
     * 输入音频流
     * </pre>
     *
     * <code>AUDIO_STREAM_BYTES = 10;</code>
     */
    public static final int AUDIO_STREAM_BYTES_VALUE = 10;
    /**
     * <pre>
     * 输入音频数据
     * </pre>
     *
     * <code>AUDIO_FILE_BYTES = 11;</code>
     */
    public static final int AUDIO_FILE_BYTES_VALUE = 11;
    /**
     * <pre>
     * 输入音频地址
     * </pre>
     *
     * <code>AUDIO_FILE_URL = 12;</code>
     */
    public static final int AUDIO_FILE_URL_VALUE = 12;
    /**
     * <pre>
     * 音频识别语言
     * </pre>
     *
     * <code>AUDIO_LID_BYTES = 13;</code>
     */
    public static final int AUDIO_LID_BYTES_VALUE = 13;
    /**
     * <pre>
     * 输入图片
     * </pre>
     *
     * <code>IMG_FILE_BYTES = 20;</code>
     */
    public static final int IMG_FILE_BYTES_VALUE = 20;
    /**
     * <pre>
     * 输入图片地址
     * </pre>
     *
     * <code>IMG_FILE_URL = 21;</code>
     */
    public static final int IMG_FILE_URL_VALUE = 21;
    /**
     * <pre>
     * 翻译文本句子结束标记
     * </pre>
     *
     * <code>BILINGUAL_SENTENCE_END = 90;</code>
     */
    public static final int BILINGUAL_SENTENCE_END_VALUE = 90;
    /**
     * <pre>
     * 同传进入
     * </pre>
     *
     * <code>BILINGUAL_REQUEST = 99;</code>
     */
    public static final int BILINGUAL_REQUEST_VALUE = 99;
    /**
     * <pre>
     * 结束标记
     * </pre>
     *
     * <code>STREAM_STOP = 95;</code>
     */
    public static final int STREAM_STOP_VALUE = 95;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MessageType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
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
            private MessageTypeVerifier() {}
            public boolean isInRange(int number) {
              return MessageType.forNumber(number) != null;
            }
          };

    private final int value;

    private MessageType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:aiAgent.MessageType)
  }

  /**
   * Protobuf enum {@code aiAgent.MessageFormat}
   *
   * <pre>
   * 格式
   * </pre>
   */
  public enum MessageFormat
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 字符串
     * </pre>
     *
     * <code>TEXT = 0;</code>
     */
    TEXT(0),
    /**
     * <pre>
     * 音频原始流
     * </pre>
     *
     * <code>PCM = 10;</code>
     */
    PCM(10),
    /**
     * <pre>
     * 音频编码 opus
     * </pre>
     *
     * <code>OPUS = 11;</code>
     */
    OPUS(11),
    /**
     * <pre>
     * 音频编码 ogg
     * </pre>
     *
     * <code>OGG = 12;</code>
     */
    OGG(12),
    /**
     * <pre>
     * 音频编码 amr
     * </pre>
     *
     * <code>AMR = 13;</code>
     */
    AMR(13),
    /**
     * <pre>
     * 音频编码 wav
     * </pre>
     *
     * <code>WAV = 14;</code>
     */
    WAV(14),
    /**
     * <pre>
     * 图片格式
     * </pre>
     *
     * <code>PNG = 20;</code>
     */
    PNG(20),
    /**
     * <code>JPEG = 21;</code>
     */
    JPEG(21),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 字符串
     * </pre>
     *
     * <code>TEXT = 0;</code>
     */
    public static final int TEXT_VALUE = 0;
    /**
     * <pre>
     * 音频原始流
     * </pre>
     *
     * <code>PCM = 10;</code>
     */
    public static final int PCM_VALUE = 10;
    /**
     * <pre>
     * 音频编码 opus
     * </pre>
     *
     * <code>OPUS = 11;</code>
     */
    public static final int OPUS_VALUE = 11;
    /**
     * <pre>
     * 音频编码 ogg
     * </pre>
     *
     * <code>OGG = 12;</code>
     */
    public static final int OGG_VALUE = 12;
    /**
     * <pre>
     * 音频编码 amr
     * </pre>
     *
     * <code>AMR = 13;</code>
     */
    public static final int AMR_VALUE = 13;
    /**
     * <pre>
     * 音频编码 wav
     * </pre>
     *
     * <code>WAV = 14;</code>
     */
    public static final int WAV_VALUE = 14;
    /**
     * <pre>
     * 图片格式
     * </pre>
     *
     * <code>PNG = 20;</code>
     */
    public static final int PNG_VALUE = 20;
    /**
     * <code>JPEG = 21;</code>
     */
    public static final int JPEG_VALUE = 21;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MessageFormat valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static MessageFormat forNumber(int value) {
      switch (value) {
        case 0: return TEXT;
        case 10: return PCM;
        case 11: return OPUS;
        case 12: return OGG;
        case 13: return AMR;
        case 14: return WAV;
        case 20: return PNG;
        case 21: return JPEG;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MessageFormat>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MessageFormat> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MessageFormat>() {
            public MessageFormat findValueByNumber(int number) {
              return MessageFormat.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MessageFormatVerifier.INSTANCE;
    }

    public static final class MessageFormatVerifier implements
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MessageFormatVerifier();
            private MessageFormatVerifier() {}
            public boolean isInRange(int number) {
              return MessageFormat.forNumber(number) != null;
            }
          };

    private final int value;

    private MessageFormat(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:aiAgent.MessageFormat)
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface InputConfigOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aiAgent.InputConfig)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.aiAgent.MessageType messageType = 1;</code>
     * @return The enum numeric value on the wire for messageType.
     */
    int getMessageTypeValue();
    /**
     * <code>.aiAgent.MessageType messageType = 1;</code>
     * @return The messageType.
     */
    MessageType getMessageType();

    /**
     * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
     * @return The enum numeric value on the wire for messageFormat.
     */
    int getMessageFormatValue();
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
     * @return The messageFormat.
     */
    MessageFormat getMessageFormat();

    /**
     * <code>bytes data = 3;</code>
     * @return The data.
     */
    com.google.protobuf.ByteString getData();

    /**
     * <code>string contextId = 4;</code>
     * @return The contextId.
     */
    java.lang.String getContextId();
    /**
     * <code>string contextId = 4;</code>
     * @return The bytes for contextId.
     */
    com.google.protobuf.ByteString
        getContextIdBytes();
  }
  /**
   * Protobuf type {@code aiAgent.InputConfig}
   */
  public static final class InputConfig extends
      com.google.protobuf.GeneratedMessageLite<
          InputConfig, InputConfig.Builder> implements
      // @@protoc_insertion_point(message_implements:aiAgent.InputConfig)
      InputConfigOrBuilder {
    private InputConfig() {
      data_ = com.google.protobuf.ByteString.EMPTY;
      contextId_ = "";
    }
    public static final int MESSAGETYPE_FIELD_NUMBER = 1;
    private int messageType_;
    /**
     * <code>.aiAgent.MessageType messageType = 1;</code>
     * @return The enum numeric value on the wire for messageType.
     */
    @java.lang.Override
    public int getMessageTypeValue() {
      return messageType_;
    }
    /**
     * <code>.aiAgent.MessageType messageType = 1;</code>
     * @return The messageType.
     */
    @java.lang.Override
    public MessageType getMessageType() {
      MessageType result = MessageType.forNumber(messageType_);
      return result == null ? MessageType.UNRECOGNIZED : result;
    }
    /**
     * <code>.aiAgent.MessageType messageType = 1;</code>
     * @param value The enum numeric value on the wire for messageType to set.
     */
    private void setMessageTypeValue(int value) {
        messageType_ = value;
    }
    /**
     * <code>.aiAgent.MessageType messageType = 1;</code>
     * @param value The messageType to set.
     */
    private void setMessageType(MessageType value) {
      messageType_ = value.getNumber();
    }
    /**
     * <code>.aiAgent.MessageType messageType = 1;</code>
     */
    private void clearMessageType() {
      messageType_ = 0;
    }

    public static final int MESSAGEFORMAT_FIELD_NUMBER = 2;
    private int messageFormat_;
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
     * @return The enum numeric value on the wire for messageFormat.
     */
    @java.lang.Override
    public int getMessageFormatValue() {
      return messageFormat_;
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
     * @return The messageFormat.
     */
    @java.lang.Override
    public MessageFormat getMessageFormat() {
      MessageFormat result = MessageFormat.forNumber(messageFormat_);
      return result == null ? MessageFormat.UNRECOGNIZED : result;
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
     * @param value The enum numeric value on the wire for messageFormat to set.
     */
    private void setMessageFormatValue(int value) {
        messageFormat_ = value;
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
     * @param value The messageFormat to set.
     */
    private void setMessageFormat(MessageFormat value) {
      messageFormat_ = value.getNumber();
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
     */
    private void clearMessageFormat() {
      messageFormat_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString data_;
    /**
     * <code>bytes data = 3;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 3;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
  value.getClass();
  data_ = value;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {
      data_ = getDefaultInstance().getData();
    }

    public static final int CONTEXTID_FIELD_NUMBER = 4;
    private java.lang.String contextId_;
    /**
     * <code>string contextId = 4;</code>
     * @return The contextId.
     */
    @java.lang.Override
    public java.lang.String getContextId() {
      return contextId_;
    }
    /**
     * <code>string contextId = 4;</code>
     * @return The bytes for contextId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContextIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(contextId_);
    }
    /**
     * <code>string contextId = 4;</code>
     * @param value The contextId to set.
     */
    private void setContextId(
        java.lang.String value) {
  value.getClass();
  contextId_ = value;
    }
    /**
     * <code>string contextId = 4;</code>
     */
    private void clearContextId() {
      contextId_ = getDefaultInstance().getContextId();
    }
    /**
     * <code>string contextId = 4;</code>
     * @param value The bytes for contextId to set.
     */
    private void setContextIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      contextId_ = value.toStringUtf8();

    }

    public static AiAgent.InputConfig parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.InputConfig parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.InputConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.InputConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.InputConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.InputConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.InputConfig parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.InputConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.InputConfig parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AiAgent.InputConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.InputConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.InputConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AiAgent.InputConfig prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code aiAgent.InputConfig}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AiAgent.InputConfig, Builder> implements
        // @@protoc_insertion_point(builder_implements:aiAgent.InputConfig)
        AiAgent.InputConfigOrBuilder {
      // Construct using AiAgent.InputConfig.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.aiAgent.MessageType messageType = 1;</code>
       * @return The enum numeric value on the wire for messageType.
       */
      @java.lang.Override
      public int getMessageTypeValue() {
        return instance.getMessageTypeValue();
      }
      /**
       * <code>.aiAgent.MessageType messageType = 1;</code>
       * @param value The messageType to set.
       * @return This builder for chaining.
       */
      public Builder setMessageTypeValue(int value) {
        copyOnWrite();
        instance.setMessageTypeValue(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageType messageType = 1;</code>
       * @return The messageType.
       */
      @java.lang.Override
      public MessageType getMessageType() {
        return instance.getMessageType();
      }
      /**
       * <code>.aiAgent.MessageType messageType = 1;</code>
       * @param value The enum numeric value on the wire for messageType to set.
       * @return This builder for chaining.
       */
      public Builder setMessageType(MessageType value) {
        copyOnWrite();
        instance.setMessageType(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageType messageType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessageType() {
        copyOnWrite();
        instance.clearMessageType();
        return this;
      }

      /**
       * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
       * @return The enum numeric value on the wire for messageFormat.
       */
      @java.lang.Override
      public int getMessageFormatValue() {
        return instance.getMessageFormatValue();
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
       * @param value The messageFormat to set.
       * @return This builder for chaining.
       */
      public Builder setMessageFormatValue(int value) {
        copyOnWrite();
        instance.setMessageFormatValue(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
       * @return The messageFormat.
       */
      @java.lang.Override
      public MessageFormat getMessageFormat() {
        return instance.getMessageFormat();
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
       * @param value The enum numeric value on the wire for messageFormat to set.
       * @return This builder for chaining.
       */
      public Builder setMessageFormat(MessageFormat value) {
        copyOnWrite();
        instance.setMessageFormat(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessageFormat() {
        copyOnWrite();
        instance.clearMessageFormat();
        return this;
      }

      /**
       * <code>bytes data = 3;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 3;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <code>string contextId = 4;</code>
       * @return The contextId.
       */
      @java.lang.Override
      public java.lang.String getContextId() {
        return instance.getContextId();
      }
      /**
       * <code>string contextId = 4;</code>
       * @return The bytes for contextId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContextIdBytes() {
        return instance.getContextIdBytes();
      }
      /**
       * <code>string contextId = 4;</code>
       * @param value The contextId to set.
       * @return This builder for chaining.
       */
      public Builder setContextId(
          java.lang.String value) {
        copyOnWrite();
        instance.setContextId(value);
        return this;
      }
      /**
       * <code>string contextId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearContextId() {
        copyOnWrite();
        instance.clearContextId();
        return this;
      }
      /**
       * <code>string contextId = 4;</code>
       * @param value The bytes for contextId to set.
       * @return This builder for chaining.
       */
      public Builder setContextIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContextIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aiAgent.InputConfig)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AiAgent.InputConfig();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "messageType_",
              "messageFormat_",
              "data_",
              "contextId_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f" +
                "\u0003\n\u0004Ȉ";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AiAgent.InputConfig> parser = PARSER;
          if (parser == null) {
            synchronized (AiAgent.InputConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AiAgent.InputConfig>(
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


    // @@protoc_insertion_point(class_scope:aiAgent.InputConfig)
    private static final AiAgent.InputConfig DEFAULT_INSTANCE;
    static {
      InputConfig defaultInstance = new InputConfig();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        InputConfig.class, defaultInstance);
    }

    public static AiAgent.InputConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InputConfig> PARSER;

    public static com.google.protobuf.Parser<InputConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OutputConfigOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aiAgent.OutputConfig)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string outputLanguage = 1;</code>
     * @return The outputLanguage.
     */
    java.lang.String getOutputLanguage();
    /**
     * <code>string outputLanguage = 1;</code>
     * @return The bytes for outputLanguage.
     */
    com.google.protobuf.ByteString
        getOutputLanguageBytes();

    /**
     * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
     * @return The enum numeric value on the wire for outputFormat.
     */
    int getOutputFormatValue();
    /**
     * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
     * @return The outputFormat.
     */
    MessageFormat getOutputFormat();

    /**
     * <code>string drawResolution = 3;</code>
     * @return The drawResolution.
     */
    java.lang.String getDrawResolution();
    /**
     * <code>string drawResolution = 3;</code>
     * @return The bytes for drawResolution.
     */
    com.google.protobuf.ByteString
        getDrawResolutionBytes();
  }
  /**
   * Protobuf type {@code aiAgent.OutputConfig}
   */
  public static final class OutputConfig extends
      com.google.protobuf.GeneratedMessageLite<
          OutputConfig, OutputConfig.Builder> implements
      // @@protoc_insertion_point(message_implements:aiAgent.OutputConfig)
      OutputConfigOrBuilder {
    private OutputConfig() {
      outputLanguage_ = "";
      drawResolution_ = "";
    }
    public static final int OUTPUTLANGUAGE_FIELD_NUMBER = 1;
    private java.lang.String outputLanguage_;
    /**
     * <code>string outputLanguage = 1;</code>
     * @return The outputLanguage.
     */
    @java.lang.Override
    public java.lang.String getOutputLanguage() {
      return outputLanguage_;
    }
    /**
     * <code>string outputLanguage = 1;</code>
     * @return The bytes for outputLanguage.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOutputLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(outputLanguage_);
    }
    /**
     * <code>string outputLanguage = 1;</code>
     * @param value The outputLanguage to set.
     */
    private void setOutputLanguage(
        java.lang.String value) {
  value.getClass();
  outputLanguage_ = value;
    }
    /**
     * <code>string outputLanguage = 1;</code>
     */
    private void clearOutputLanguage() {
      outputLanguage_ = getDefaultInstance().getOutputLanguage();
    }
    /**
     * <code>string outputLanguage = 1;</code>
     * @param value The bytes for outputLanguage to set.
     */
    private void setOutputLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      outputLanguage_ = value.toStringUtf8();

    }

    public static final int OUTPUTFORMAT_FIELD_NUMBER = 2;
    private int outputFormat_;
    /**
     * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
     * @return The enum numeric value on the wire for outputFormat.
     */
    @java.lang.Override
    public int getOutputFormatValue() {
      return outputFormat_;
    }
    /**
     * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
     * @return The outputFormat.
     */
    @java.lang.Override
    public MessageFormat getOutputFormat() {
      MessageFormat result = MessageFormat.forNumber(outputFormat_);
      return result == null ? MessageFormat.UNRECOGNIZED : result;
    }
    /**
     * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
     * @param value The enum numeric value on the wire for outputFormat to set.
     */
    private void setOutputFormatValue(int value) {
        outputFormat_ = value;
    }
    /**
     * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
     * @param value The outputFormat to set.
     */
    private void setOutputFormat(MessageFormat value) {
      outputFormat_ = value.getNumber();
    }
    /**
     * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
     */
    private void clearOutputFormat() {
      outputFormat_ = 0;
    }

    public static final int DRAWRESOLUTION_FIELD_NUMBER = 3;
    private java.lang.String drawResolution_;
    /**
     * <code>string drawResolution = 3;</code>
     * @return The drawResolution.
     */
    @java.lang.Override
    public java.lang.String getDrawResolution() {
      return drawResolution_;
    }
    /**
     * <code>string drawResolution = 3;</code>
     * @return The bytes for drawResolution.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDrawResolutionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(drawResolution_);
    }
    /**
     * <code>string drawResolution = 3;</code>
     * @param value The drawResolution to set.
     */
    private void setDrawResolution(
        java.lang.String value) {
  value.getClass();
  drawResolution_ = value;
    }
    /**
     * <code>string drawResolution = 3;</code>
     */
    private void clearDrawResolution() {
      drawResolution_ = getDefaultInstance().getDrawResolution();
    }
    /**
     * <code>string drawResolution = 3;</code>
     * @param value The bytes for drawResolution to set.
     */
    private void setDrawResolutionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      drawResolution_ = value.toStringUtf8();

    }

    public static AiAgent.OutputConfig parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.OutputConfig parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.OutputConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.OutputConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.OutputConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.OutputConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.OutputConfig parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.OutputConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.OutputConfig parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AiAgent.OutputConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.OutputConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.OutputConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AiAgent.OutputConfig prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code aiAgent.OutputConfig}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AiAgent.OutputConfig, Builder> implements
        // @@protoc_insertion_point(builder_implements:aiAgent.OutputConfig)
        AiAgent.OutputConfigOrBuilder {
      // Construct using AiAgent.OutputConfig.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string outputLanguage = 1;</code>
       * @return The outputLanguage.
       */
      @java.lang.Override
      public java.lang.String getOutputLanguage() {
        return instance.getOutputLanguage();
      }
      /**
       * <code>string outputLanguage = 1;</code>
       * @return The bytes for outputLanguage.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOutputLanguageBytes() {
        return instance.getOutputLanguageBytes();
      }
      /**
       * <code>string outputLanguage = 1;</code>
       * @param value The outputLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setOutputLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setOutputLanguage(value);
        return this;
      }
      /**
       * <code>string outputLanguage = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOutputLanguage() {
        copyOnWrite();
        instance.clearOutputLanguage();
        return this;
      }
      /**
       * <code>string outputLanguage = 1;</code>
       * @param value The bytes for outputLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setOutputLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOutputLanguageBytes(value);
        return this;
      }

      /**
       * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
       * @return The enum numeric value on the wire for outputFormat.
       */
      @java.lang.Override
      public int getOutputFormatValue() {
        return instance.getOutputFormatValue();
      }
      /**
       * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
       * @param value The outputFormat to set.
       * @return This builder for chaining.
       */
      public Builder setOutputFormatValue(int value) {
        copyOnWrite();
        instance.setOutputFormatValue(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
       * @return The outputFormat.
       */
      @java.lang.Override
      public MessageFormat getOutputFormat() {
        return instance.getOutputFormat();
      }
      /**
       * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
       * @param value The enum numeric value on the wire for outputFormat to set.
       * @return This builder for chaining.
       */
      public Builder setOutputFormat(MessageFormat value) {
        copyOnWrite();
        instance.setOutputFormat(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageFormat outputFormat = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearOutputFormat() {
        copyOnWrite();
        instance.clearOutputFormat();
        return this;
      }

      /**
       * <code>string drawResolution = 3;</code>
       * @return The drawResolution.
       */
      @java.lang.Override
      public java.lang.String getDrawResolution() {
        return instance.getDrawResolution();
      }
      /**
       * <code>string drawResolution = 3;</code>
       * @return The bytes for drawResolution.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDrawResolutionBytes() {
        return instance.getDrawResolutionBytes();
      }
      /**
       * <code>string drawResolution = 3;</code>
       * @param value The drawResolution to set.
       * @return This builder for chaining.
       */
      public Builder setDrawResolution(
          java.lang.String value) {
        copyOnWrite();
        instance.setDrawResolution(value);
        return this;
      }
      /**
       * <code>string drawResolution = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDrawResolution() {
        copyOnWrite();
        instance.clearDrawResolution();
        return this;
      }
      /**
       * <code>string drawResolution = 3;</code>
       * @param value The bytes for drawResolution to set.
       * @return This builder for chaining.
       */
      public Builder setDrawResolutionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDrawResolutionBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aiAgent.OutputConfig)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AiAgent.OutputConfig();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "outputLanguage_",
              "outputFormat_",
              "drawResolution_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\f" +
                "\u0003Ȉ";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AiAgent.OutputConfig> parser = PARSER;
          if (parser == null) {
            synchronized (AiAgent.OutputConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AiAgent.OutputConfig>(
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


    // @@protoc_insertion_point(class_scope:aiAgent.OutputConfig)
    private static final AiAgent.OutputConfig DEFAULT_INSTANCE;
    static {
      OutputConfig defaultInstance = new OutputConfig();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OutputConfig.class, defaultInstance);
    }

    public static AiAgent.OutputConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OutputConfig> PARSER;

    public static com.google.protobuf.Parser<OutputConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentOutputOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aiAgent.AgentOutput)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.aiAgent.SourceType sourceType = 1;</code>
     * @return The enum numeric value on the wire for sourceType.
     */
    int getSourceTypeValue();
    /**
     * <code>.aiAgent.SourceType sourceType = 1;</code>
     * @return The sourceType.
     */
    SourceType getSourceType();

    /**
     * <code>.aiAgent.MessageType messageType = 2;</code>
     * @return The enum numeric value on the wire for messageType.
     */
    int getMessageTypeValue();
    /**
     * <code>.aiAgent.MessageType messageType = 2;</code>
     * @return The messageType.
     */
    MessageType getMessageType();

    /**
     * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
     * @return The enum numeric value on the wire for messageFormat.
     */
    int getMessageFormatValue();
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
     * @return The messageFormat.
     */
    MessageFormat getMessageFormat();

    /**
     * <code>bytes data = 4;</code>
     * @return The data.
     */
    com.google.protobuf.ByteString getData();

    /**
     * <code>string contextId = 5;</code>
     * @return The contextId.
     */
    java.lang.String getContextId();
    /**
     * <code>string contextId = 5;</code>
     * @return The bytes for contextId.
     */
    com.google.protobuf.ByteString
        getContextIdBytes();

    /**
     * <code>int32 status = 7;</code>
     * @return The status.
     */
    int getStatus();

    /**
     * <code>string lid = 8;</code>
     * @return The lid.
     */
    java.lang.String getLid();
    /**
     * <code>string lid = 8;</code>
     * @return The bytes for lid.
     */
    com.google.protobuf.ByteString
        getLidBytes();
  }
  /**
   * Protobuf type {@code aiAgent.AgentOutput}
   */
  public static final class AgentOutput extends
      com.google.protobuf.GeneratedMessageLite<
          AgentOutput, AgentOutput.Builder> implements
      // @@protoc_insertion_point(message_implements:aiAgent.AgentOutput)
      AgentOutputOrBuilder {
    private AgentOutput() {
      data_ = com.google.protobuf.ByteString.EMPTY;
      contextId_ = "";
      lid_ = "";
    }
    public static final int SOURCETYPE_FIELD_NUMBER = 1;
    private int sourceType_;
    /**
     * <code>.aiAgent.SourceType sourceType = 1;</code>
     * @return The enum numeric value on the wire for sourceType.
     */
    @java.lang.Override
    public int getSourceTypeValue() {
      return sourceType_;
    }
    /**
     * <code>.aiAgent.SourceType sourceType = 1;</code>
     * @return The sourceType.
     */
    @java.lang.Override
    public SourceType getSourceType() {
      SourceType result = SourceType.forNumber(sourceType_);
      return result == null ? SourceType.UNRECOGNIZED : result;
    }
    /**
     * <code>.aiAgent.SourceType sourceType = 1;</code>
     * @param value The enum numeric value on the wire for sourceType to set.
     */
    private void setSourceTypeValue(int value) {
        sourceType_ = value;
    }
    /**
     * <code>.aiAgent.SourceType sourceType = 1;</code>
     * @param value The sourceType to set.
     */
    private void setSourceType(SourceType value) {
      sourceType_ = value.getNumber();
    }
    /**
     * <code>.aiAgent.SourceType sourceType = 1;</code>
     */
    private void clearSourceType() {
      sourceType_ = 0;
    }

    public static final int MESSAGETYPE_FIELD_NUMBER = 2;
    private int messageType_;
    /**
     * <code>.aiAgent.MessageType messageType = 2;</code>
     * @return The enum numeric value on the wire for messageType.
     */
    @java.lang.Override
    public int getMessageTypeValue() {
      return messageType_;
    }
    /**
     * <code>.aiAgent.MessageType messageType = 2;</code>
     * @return The messageType.
     */
    @java.lang.Override
    public MessageType getMessageType() {
      MessageType result = MessageType.forNumber(messageType_);
      return result == null ? MessageType.UNRECOGNIZED : result;
    }
    /**
     * <code>.aiAgent.MessageType messageType = 2;</code>
     * @param value The enum numeric value on the wire for messageType to set.
     */
    private void setMessageTypeValue(int value) {
        messageType_ = value;
    }
    /**
     * <code>.aiAgent.MessageType messageType = 2;</code>
     * @param value The messageType to set.
     */
    private void setMessageType(MessageType value) {
      messageType_ = value.getNumber();
    }
    /**
     * <code>.aiAgent.MessageType messageType = 2;</code>
     */
    private void clearMessageType() {
      messageType_ = 0;
    }

    public static final int MESSAGEFORMAT_FIELD_NUMBER = 3;
    private int messageFormat_;
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
     * @return The enum numeric value on the wire for messageFormat.
     */
    @java.lang.Override
    public int getMessageFormatValue() {
      return messageFormat_;
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
     * @return The messageFormat.
     */
    @java.lang.Override
    public MessageFormat getMessageFormat() {
      MessageFormat result = MessageFormat.forNumber(messageFormat_);
      return result == null ? MessageFormat.UNRECOGNIZED : result;
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
     * @param value The enum numeric value on the wire for messageFormat to set.
     */
    private void setMessageFormatValue(int value) {
        messageFormat_ = value;
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
     * @param value The messageFormat to set.
     */
    private void setMessageFormat(MessageFormat value) {
      messageFormat_ = value.getNumber();
    }
    /**
     * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
     */
    private void clearMessageFormat() {
      messageFormat_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString data_;
    /**
     * <code>bytes data = 4;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 4;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
  value.getClass();
  data_ = value;
    }
    /**
     * <code>bytes data = 4;</code>
     */
    private void clearData() {
      data_ = getDefaultInstance().getData();
    }

    public static final int CONTEXTID_FIELD_NUMBER = 5;
    private java.lang.String contextId_;
    /**
     * <code>string contextId = 5;</code>
     * @return The contextId.
     */
    @java.lang.Override
    public java.lang.String getContextId() {
      return contextId_;
    }
    /**
     * <code>string contextId = 5;</code>
     * @return The bytes for contextId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContextIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(contextId_);
    }
    /**
     * <code>string contextId = 5;</code>
     * @param value The contextId to set.
     */
    private void setContextId(
        java.lang.String value) {
  value.getClass();
  contextId_ = value;
    }
    /**
     * <code>string contextId = 5;</code>
     */
    private void clearContextId() {
      contextId_ = getDefaultInstance().getContextId();
    }
    /**
     * <code>string contextId = 5;</code>
     * @param value The bytes for contextId to set.
     */
    private void setContextIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      contextId_ = value.toStringUtf8();

    }

    public static final int STATUS_FIELD_NUMBER = 7;
    private int status_;
    /**
     * <code>int32 status = 7;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
      return status_;
    }
    /**
     * <code>int32 status = 7;</code>
     * @param value The status to set.
     */
    private void setStatus(int value) {
      
      status_ = value;
    }
    /**
     * <code>int32 status = 7;</code>
     */
    private void clearStatus() {
      status_ = 0;
    }

    public static final int LID_FIELD_NUMBER = 8;
    private java.lang.String lid_;
    /**
     * <code>string lid = 8;</code>
     * @return The lid.
     */
    @java.lang.Override
    public java.lang.String getLid() {
      return lid_;
    }
    /**
     * <code>string lid = 8;</code>
     * @return The bytes for lid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lid_);
    }
    /**
     * <code>string lid = 8;</code>
     * @param value The lid to set.
     */
    private void setLid(
        java.lang.String value) {
  value.getClass();
  lid_ = value;
    }
    /**
     * <code>string lid = 8;</code>
     */
    private void clearLid() {
      lid_ = getDefaultInstance().getLid();
    }
    /**
     * <code>string lid = 8;</code>
     * @param value The bytes for lid to set.
     */
    private void setLidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lid_ = value.toStringUtf8();

    }

    public static AiAgent.AgentOutput parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentOutput parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentOutput parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentOutput parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentOutput parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentOutput parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentOutput parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentOutput parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentOutput parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentOutput parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentOutput parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentOutput parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AiAgent.AgentOutput prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code aiAgent.AgentOutput}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AiAgent.AgentOutput, Builder> implements
        // @@protoc_insertion_point(builder_implements:aiAgent.AgentOutput)
        AiAgent.AgentOutputOrBuilder {
      // Construct using AiAgent.AgentOutput.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.aiAgent.SourceType sourceType = 1;</code>
       * @return The enum numeric value on the wire for sourceType.
       */
      @java.lang.Override
      public int getSourceTypeValue() {
        return instance.getSourceTypeValue();
      }
      /**
       * <code>.aiAgent.SourceType sourceType = 1;</code>
       * @param value The sourceType to set.
       * @return This builder for chaining.
       */
      public Builder setSourceTypeValue(int value) {
        copyOnWrite();
        instance.setSourceTypeValue(value);
        return this;
      }
      /**
       * <code>.aiAgent.SourceType sourceType = 1;</code>
       * @return The sourceType.
       */
      @java.lang.Override
      public SourceType getSourceType() {
        return instance.getSourceType();
      }
      /**
       * <code>.aiAgent.SourceType sourceType = 1;</code>
       * @param value The enum numeric value on the wire for sourceType to set.
       * @return This builder for chaining.
       */
      public Builder setSourceType(SourceType value) {
        copyOnWrite();
        instance.setSourceType(value);
        return this;
      }
      /**
       * <code>.aiAgent.SourceType sourceType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSourceType() {
        copyOnWrite();
        instance.clearSourceType();
        return this;
      }

      /**
       * <code>.aiAgent.MessageType messageType = 2;</code>
       * @return The enum numeric value on the wire for messageType.
       */
      @java.lang.Override
      public int getMessageTypeValue() {
        return instance.getMessageTypeValue();
      }
      /**
       * <code>.aiAgent.MessageType messageType = 2;</code>
       * @param value The messageType to set.
       * @return This builder for chaining.
       */
      public Builder setMessageTypeValue(int value) {
        copyOnWrite();
        instance.setMessageTypeValue(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageType messageType = 2;</code>
       * @return The messageType.
       */
      @java.lang.Override
      public MessageType getMessageType() {
        return instance.getMessageType();
      }
      /**
       * <code>.aiAgent.MessageType messageType = 2;</code>
       * @param value The enum numeric value on the wire for messageType to set.
       * @return This builder for chaining.
       */
      public Builder setMessageType(MessageType value) {
        copyOnWrite();
        instance.setMessageType(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageType messageType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessageType() {
        copyOnWrite();
        instance.clearMessageType();
        return this;
      }

      /**
       * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
       * @return The enum numeric value on the wire for messageFormat.
       */
      @java.lang.Override
      public int getMessageFormatValue() {
        return instance.getMessageFormatValue();
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
       * @param value The messageFormat to set.
       * @return This builder for chaining.
       */
      public Builder setMessageFormatValue(int value) {
        copyOnWrite();
        instance.setMessageFormatValue(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
       * @return The messageFormat.
       */
      @java.lang.Override
      public MessageFormat getMessageFormat() {
        return instance.getMessageFormat();
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
       * @param value The enum numeric value on the wire for messageFormat to set.
       * @return This builder for chaining.
       */
      public Builder setMessageFormat(MessageFormat value) {
        copyOnWrite();
        instance.setMessageFormat(value);
        return this;
      }
      /**
       * <code>.aiAgent.MessageFormat messageFormat = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessageFormat() {
        copyOnWrite();
        instance.clearMessageFormat();
        return this;
      }

      /**
       * <code>bytes data = 4;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 4;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <code>string contextId = 5;</code>
       * @return The contextId.
       */
      @java.lang.Override
      public java.lang.String getContextId() {
        return instance.getContextId();
      }
      /**
       * <code>string contextId = 5;</code>
       * @return The bytes for contextId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContextIdBytes() {
        return instance.getContextIdBytes();
      }
      /**
       * <code>string contextId = 5;</code>
       * @param value The contextId to set.
       * @return This builder for chaining.
       */
      public Builder setContextId(
          java.lang.String value) {
        copyOnWrite();
        instance.setContextId(value);
        return this;
      }
      /**
       * <code>string contextId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearContextId() {
        copyOnWrite();
        instance.clearContextId();
        return this;
      }
      /**
       * <code>string contextId = 5;</code>
       * @param value The bytes for contextId to set.
       * @return This builder for chaining.
       */
      public Builder setContextIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContextIdBytes(value);
        return this;
      }

      /**
       * <code>int32 status = 7;</code>
       * @return The status.
       */
      @java.lang.Override
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>int32 status = 7;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>int32 status = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>string lid = 8;</code>
       * @return The lid.
       */
      @java.lang.Override
      public java.lang.String getLid() {
        return instance.getLid();
      }
      /**
       * <code>string lid = 8;</code>
       * @return The bytes for lid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLidBytes() {
        return instance.getLidBytes();
      }
      /**
       * <code>string lid = 8;</code>
       * @param value The lid to set.
       * @return This builder for chaining.
       */
      public Builder setLid(
          java.lang.String value) {
        copyOnWrite();
        instance.setLid(value);
        return this;
      }
      /**
       * <code>string lid = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearLid() {
        copyOnWrite();
        instance.clearLid();
        return this;
      }
      /**
       * <code>string lid = 8;</code>
       * @param value The bytes for lid to set.
       * @return This builder for chaining.
       */
      public Builder setLidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLidBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aiAgent.AgentOutput)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AiAgent.AgentOutput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "sourceType_",
              "messageType_",
              "messageFormat_",
              "data_",
              "contextId_",
              "status_",
              "lid_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0000\u0000\u0001\f\u0002\f\u0003" +
                "\f\u0004\n\u0005Ȉ\u0007\u0004\bȈ";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AiAgent.AgentOutput> parser = PARSER;
          if (parser == null) {
            synchronized (AiAgent.AgentOutput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AiAgent.AgentOutput>(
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


    // @@protoc_insertion_point(class_scope:aiAgent.AgentOutput)
    private static final AiAgent.AgentOutput DEFAULT_INSTANCE;
    static {
      AgentOutput defaultInstance = new AgentOutput();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentOutput.class, defaultInstance);
    }

    public static AiAgent.AgentOutput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentOutput> PARSER;

    public static com.google.protobuf.Parser<AgentOutput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentReqOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aiAgent.AgentReq)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.aiAgent.InputConfig inputConfig = 1;</code>
     * @return Whether the inputConfig field is set.
     */
    boolean hasInputConfig();
    /**
     * <code>.aiAgent.InputConfig inputConfig = 1;</code>
     * @return The inputConfig.
     */
    AiAgent.InputConfig getInputConfig();

    /**
     * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
     * @return Whether the outputConfig field is set.
     */
    boolean hasOutputConfig();
    /**
     * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
     * @return The outputConfig.
     */
    AiAgent.OutputConfig getOutputConfig();
  }
  /**
   * Protobuf type {@code aiAgent.AgentReq}
   */
  public static final class AgentReq extends
      com.google.protobuf.GeneratedMessageLite<
          AgentReq, AgentReq.Builder> implements
      // @@protoc_insertion_point(message_implements:aiAgent.AgentReq)
      AgentReqOrBuilder {
    private AgentReq() {
    }
    private int bitField0_;
    public static final int INPUTCONFIG_FIELD_NUMBER = 1;
    private AiAgent.InputConfig inputConfig_;
    /**
     * <code>.aiAgent.InputConfig inputConfig = 1;</code>
     */
    @java.lang.Override
    public boolean hasInputConfig() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.aiAgent.InputConfig inputConfig = 1;</code>
     * @return The inputConfig.
     */
    @java.lang.Override
    public AiAgent.InputConfig getInputConfig() {
      return inputConfig_ == null ? AiAgent.InputConfig.getDefaultInstance() : inputConfig_;
    }
    /**
     * <code>.aiAgent.InputConfig inputConfig = 1;</code>
     */
    private void setInputConfig(AiAgent.InputConfig value) {
      value.getClass();
  inputConfig_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.aiAgent.InputConfig inputConfig = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeInputConfig(AiAgent.InputConfig value) {
      value.getClass();
    if (inputConfig_ != null &&
        inputConfig_ != AiAgent.InputConfig.getDefaultInstance()) {
      inputConfig_ =
        AiAgent.InputConfig.newBuilder(inputConfig_).mergeFrom(value).buildPartial();
    } else {
      inputConfig_ = value;
    }
    bitField0_ |= 0x00000001;
    }
    /**
     * <code>.aiAgent.InputConfig inputConfig = 1;</code>
     */
    private void clearInputConfig() {  inputConfig_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int OUTPUTCONFIG_FIELD_NUMBER = 2;
    private AiAgent.OutputConfig outputConfig_;
    /**
     * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
     */
    @java.lang.Override
    public boolean hasOutputConfig() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
     * @return The outputConfig.
     */
    @java.lang.Override
    public AiAgent.OutputConfig getOutputConfig() {
      return outputConfig_ == null ? AiAgent.OutputConfig.getDefaultInstance() : outputConfig_;
    }
    /**
     * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
     */
    private void setOutputConfig(AiAgent.OutputConfig value) {
      value.getClass();
  outputConfig_ = value;
      bitField0_ |= 0x00000002;
      }
    /**
     * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeOutputConfig(AiAgent.OutputConfig value) {
      value.getClass();
    if (outputConfig_ != null &&
        outputConfig_ != AiAgent.OutputConfig.getDefaultInstance()) {
      outputConfig_ =
        AiAgent.OutputConfig.newBuilder(outputConfig_).mergeFrom(value).buildPartial();
    } else {
      outputConfig_ = value;
    }
    bitField0_ |= 0x00000002;
    }
    /**
     * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
     */
    private void clearOutputConfig() {  outputConfig_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static AiAgent.AgentReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AiAgent.AgentReq prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code aiAgent.AgentReq}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AiAgent.AgentReq, Builder> implements
        // @@protoc_insertion_point(builder_implements:aiAgent.AgentReq)
        AiAgent.AgentReqOrBuilder {
      // Construct using AiAgent.AgentReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.aiAgent.InputConfig inputConfig = 1;</code>
       * @return Whether the inputConfig field is set.
       */
      @java.lang.Override
      public boolean hasInputConfig() {
        return instance.hasInputConfig();
      }
      /**
       * <code>.aiAgent.InputConfig inputConfig = 1;</code>
       * @return The inputConfig.
       */
      @java.lang.Override
      public AiAgent.InputConfig getInputConfig() {
        return instance.getInputConfig();
      }
      /**
       * <code>.aiAgent.InputConfig inputConfig = 1;</code>
       */
      public Builder setInputConfig(AiAgent.InputConfig value) {
        copyOnWrite();
        instance.setInputConfig(value);
        return this;
        }
      /**
       * <code>.aiAgent.InputConfig inputConfig = 1;</code>
       */
      public Builder setInputConfig(
          AiAgent.InputConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setInputConfig(builderForValue.build());
        return this;
      }
      /**
       * <code>.aiAgent.InputConfig inputConfig = 1;</code>
       */
      public Builder mergeInputConfig(AiAgent.InputConfig value) {
        copyOnWrite();
        instance.mergeInputConfig(value);
        return this;
      }
      /**
       * <code>.aiAgent.InputConfig inputConfig = 1;</code>
       */
      public Builder clearInputConfig() {  copyOnWrite();
        instance.clearInputConfig();
        return this;
      }

      /**
       * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
       */
      @java.lang.Override
      public boolean hasOutputConfig() {
        return instance.hasOutputConfig();
      }
      /**
       * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
       * @return The outputConfig.
       */
      @java.lang.Override
      public AiAgent.OutputConfig getOutputConfig() {
        return instance.getOutputConfig();
      }
      /**
       * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
       */
      public Builder setOutputConfig(AiAgent.OutputConfig value) {
        copyOnWrite();
        instance.setOutputConfig(value);
        return this;
        }
      /**
       * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
       */
      public Builder setOutputConfig(
          AiAgent.OutputConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setOutputConfig(builderForValue.build());
        return this;
      }
      /**
       * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
       */
      public Builder mergeOutputConfig(AiAgent.OutputConfig value) {
        copyOnWrite();
        instance.mergeOutputConfig(value);
        return this;
      }
      /**
       * <code>.aiAgent.OutputConfig outputConfig = 2;</code>
       */
      public Builder clearOutputConfig() {  copyOnWrite();
        instance.clearOutputConfig();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aiAgent.AgentReq)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AiAgent.AgentReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "inputConfig_",
              "outputConfig_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
                "\u0002\u1009\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AiAgent.AgentReq> parser = PARSER;
          if (parser == null) {
            synchronized (AiAgent.AgentReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AiAgent.AgentReq>(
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


    // @@protoc_insertion_point(class_scope:aiAgent.AgentReq)
    private static final AiAgent.AgentReq DEFAULT_INSTANCE;
    static {
      AgentReq defaultInstance = new AgentReq();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentReq.class, defaultInstance);
    }

    public static AiAgent.AgentReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentReq> PARSER;

    public static com.google.protobuf.Parser<AgentReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentRespOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aiAgent.AgentResp)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
     * @return Whether the agentOutput field is set.
     */
    boolean hasAgentOutput();
    /**
     * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
     * @return The agentOutput.
     */
    AiAgent.AgentOutput getAgentOutput();
  }
  /**
   * Protobuf type {@code aiAgent.AgentResp}
   */
  public static final class AgentResp extends
      com.google.protobuf.GeneratedMessageLite<
          AgentResp, AgentResp.Builder> implements
      // @@protoc_insertion_point(message_implements:aiAgent.AgentResp)
      AgentRespOrBuilder {
    private AgentResp() {
    }
    private int bitField0_;
    public static final int AGENTOUTPUT_FIELD_NUMBER = 1;
    private AiAgent.AgentOutput agentOutput_;
    /**
     * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
     */
    @java.lang.Override
    public boolean hasAgentOutput() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
     * @return The agentOutput.
     */
    @java.lang.Override
    public AiAgent.AgentOutput getAgentOutput() {
      return agentOutput_ == null ? AiAgent.AgentOutput.getDefaultInstance() : agentOutput_;
    }
    /**
     * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
     */
    private void setAgentOutput(AiAgent.AgentOutput value) {
      value.getClass();
  agentOutput_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeAgentOutput(AiAgent.AgentOutput value) {
      value.getClass();
    if (agentOutput_ != null &&
        agentOutput_ != AiAgent.AgentOutput.getDefaultInstance()) {
      agentOutput_ =
        AiAgent.AgentOutput.newBuilder(agentOutput_).mergeFrom(value).buildPartial();
    } else {
      agentOutput_ = value;
    }
    bitField0_ |= 0x00000001;
    }
    /**
     * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
     */
    private void clearAgentOutput() {  agentOutput_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static AiAgent.AgentResp parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentResp parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentResp parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentResp parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentResp parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentResp parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentResp parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentResp parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentResp parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentResp parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentResp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AiAgent.AgentResp prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code aiAgent.AgentResp}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AiAgent.AgentResp, Builder> implements
        // @@protoc_insertion_point(builder_implements:aiAgent.AgentResp)
        AiAgent.AgentRespOrBuilder {
      // Construct using AiAgent.AgentResp.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
       */
      @java.lang.Override
      public boolean hasAgentOutput() {
        return instance.hasAgentOutput();
      }
      /**
       * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
       * @return The agentOutput.
       */
      @java.lang.Override
      public AiAgent.AgentOutput getAgentOutput() {
        return instance.getAgentOutput();
      }
      /**
       * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
       */
      public Builder setAgentOutput(AiAgent.AgentOutput value) {
        copyOnWrite();
        instance.setAgentOutput(value);
        return this;
        }
      /**
       * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
       */
      public Builder setAgentOutput(
          AiAgent.AgentOutput.Builder builderForValue) {
        copyOnWrite();
        instance.setAgentOutput(builderForValue.build());
        return this;
      }
      /**
       * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
       */
      public Builder mergeAgentOutput(AiAgent.AgentOutput value) {
        copyOnWrite();
        instance.mergeAgentOutput(value);
        return this;
      }
      /**
       * <code>.aiAgent.AgentOutput agentOutput = 1;</code>
       */
      public Builder clearAgentOutput() {  copyOnWrite();
        instance.clearAgentOutput();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aiAgent.AgentResp)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AiAgent.AgentResp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "agentOutput_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AiAgent.AgentResp> parser = PARSER;
          if (parser == null) {
            synchronized (AiAgent.AgentResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AiAgent.AgentResp>(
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


    // @@protoc_insertion_point(class_scope:aiAgent.AgentResp)
    private static final AiAgent.AgentResp DEFAULT_INSTANCE;
    static {
      AgentResp defaultInstance = new AgentResp();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentResp.class, defaultInstance);
    }

    public static AiAgent.AgentResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentResp> PARSER;

    public static com.google.protobuf.Parser<AgentResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentStreamReqOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aiAgent.AgentStreamReq)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string messageId = 1;</code>
     * @return The messageId.
     */
    java.lang.String getMessageId();
    /**
     * <code>string messageId = 1;</code>
     * @return The bytes for messageId.
     */
    com.google.protobuf.ByteString
        getMessageIdBytes();

    /**
     * <code>.aiAgent.AgentReq agentReq = 2;</code>
     * @return Whether the agentReq field is set.
     */
    boolean hasAgentReq();
    /**
     * <code>.aiAgent.AgentReq agentReq = 2;</code>
     * @return The agentReq.
     */
    AiAgent.AgentReq getAgentReq();
  }
  /**
   * Protobuf type {@code aiAgent.AgentStreamReq}
   */
  public static final class AgentStreamReq extends
      com.google.protobuf.GeneratedMessageLite<
          AgentStreamReq, AgentStreamReq.Builder> implements
      // @@protoc_insertion_point(message_implements:aiAgent.AgentStreamReq)
      AgentStreamReqOrBuilder {
    private AgentStreamReq() {
      messageId_ = "";
    }
    private int bitField0_;
    public static final int MESSAGEID_FIELD_NUMBER = 1;
    private java.lang.String messageId_;
    /**
     * <code>string messageId = 1;</code>
     * @return The messageId.
     */
    @java.lang.Override
    public java.lang.String getMessageId() {
      return messageId_;
    }
    /**
     * <code>string messageId = 1;</code>
     * @return The bytes for messageId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(messageId_);
    }
    /**
     * <code>string messageId = 1;</code>
     * @param value The messageId to set.
     */
    private void setMessageId(
        java.lang.String value) {
  value.getClass();
  messageId_ = value;
    }
    /**
     * <code>string messageId = 1;</code>
     */
    private void clearMessageId() {
      messageId_ = getDefaultInstance().getMessageId();
    }
    /**
     * <code>string messageId = 1;</code>
     * @param value The bytes for messageId to set.
     */
    private void setMessageIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      messageId_ = value.toStringUtf8();

    }

    public static final int AGENTREQ_FIELD_NUMBER = 2;
    private AiAgent.AgentReq agentReq_;
    /**
     * <code>.aiAgent.AgentReq agentReq = 2;</code>
     */
    @java.lang.Override
    public boolean hasAgentReq() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.aiAgent.AgentReq agentReq = 2;</code>
     * @return The agentReq.
     */
    @java.lang.Override
    public AiAgent.AgentReq getAgentReq() {
      return agentReq_ == null ? AiAgent.AgentReq.getDefaultInstance() : agentReq_;
    }
    /**
     * <code>.aiAgent.AgentReq agentReq = 2;</code>
     */
    private void setAgentReq(AiAgent.AgentReq value) {
      value.getClass();
  agentReq_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.aiAgent.AgentReq agentReq = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeAgentReq(AiAgent.AgentReq value) {
      value.getClass();
    if (agentReq_ != null &&
        agentReq_ != AiAgent.AgentReq.getDefaultInstance()) {
      agentReq_ =
        AiAgent.AgentReq.newBuilder(agentReq_).mergeFrom(value).buildPartial();
    } else {
      agentReq_ = value;
    }
    bitField0_ |= 0x00000001;
    }
    /**
     * <code>.aiAgent.AgentReq agentReq = 2;</code>
     */
    private void clearAgentReq() {  agentReq_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static AiAgent.AgentStreamReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentStreamReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentStreamReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentStreamReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentStreamReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentStreamReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentStreamReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentStreamReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentStreamReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentStreamReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentStreamReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentStreamReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AiAgent.AgentStreamReq prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code aiAgent.AgentStreamReq}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AiAgent.AgentStreamReq, Builder> implements
        // @@protoc_insertion_point(builder_implements:aiAgent.AgentStreamReq)
        AiAgent.AgentStreamReqOrBuilder {
      // Construct using AiAgent.AgentStreamReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string messageId = 1;</code>
       * @return The messageId.
       */
      @java.lang.Override
      public java.lang.String getMessageId() {
        return instance.getMessageId();
      }
      /**
       * <code>string messageId = 1;</code>
       * @return The bytes for messageId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMessageIdBytes() {
        return instance.getMessageIdBytes();
      }
      /**
       * <code>string messageId = 1;</code>
       * @param value The messageId to set.
       * @return This builder for chaining.
       */
      public Builder setMessageId(
          java.lang.String value) {
        copyOnWrite();
        instance.setMessageId(value);
        return this;
      }
      /**
       * <code>string messageId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessageId() {
        copyOnWrite();
        instance.clearMessageId();
        return this;
      }
      /**
       * <code>string messageId = 1;</code>
       * @param value The bytes for messageId to set.
       * @return This builder for chaining.
       */
      public Builder setMessageIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageIdBytes(value);
        return this;
      }

      /**
       * <code>.aiAgent.AgentReq agentReq = 2;</code>
       */
      @java.lang.Override
      public boolean hasAgentReq() {
        return instance.hasAgentReq();
      }
      /**
       * <code>.aiAgent.AgentReq agentReq = 2;</code>
       * @return The agentReq.
       */
      @java.lang.Override
      public AiAgent.AgentReq getAgentReq() {
        return instance.getAgentReq();
      }
      /**
       * <code>.aiAgent.AgentReq agentReq = 2;</code>
       */
      public Builder setAgentReq(AiAgent.AgentReq value) {
        copyOnWrite();
        instance.setAgentReq(value);
        return this;
        }
      /**
       * <code>.aiAgent.AgentReq agentReq = 2;</code>
       */
      public Builder setAgentReq(
          AiAgent.AgentReq.Builder builderForValue) {
        copyOnWrite();
        instance.setAgentReq(builderForValue.build());
        return this;
      }
      /**
       * <code>.aiAgent.AgentReq agentReq = 2;</code>
       */
      public Builder mergeAgentReq(AiAgent.AgentReq value) {
        copyOnWrite();
        instance.mergeAgentReq(value);
        return this;
      }
      /**
       * <code>.aiAgent.AgentReq agentReq = 2;</code>
       */
      public Builder clearAgentReq() {  copyOnWrite();
        instance.clearAgentReq();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aiAgent.AgentStreamReq)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AiAgent.AgentStreamReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "messageId_",
              "agentReq_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u1009" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AiAgent.AgentStreamReq> parser = PARSER;
          if (parser == null) {
            synchronized (AiAgent.AgentStreamReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AiAgent.AgentStreamReq>(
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


    // @@protoc_insertion_point(class_scope:aiAgent.AgentStreamReq)
    private static final AiAgent.AgentStreamReq DEFAULT_INSTANCE;
    static {
      AgentStreamReq defaultInstance = new AgentStreamReq();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentStreamReq.class, defaultInstance);
    }

    public static AiAgent.AgentStreamReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentStreamReq> PARSER;

    public static com.google.protobuf.Parser<AgentStreamReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AgentStreamRespOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aiAgent.AgentStreamResp)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 code = 1;</code>
     * @return The code.
     */
    int getCode();

    /**
     * <code>string info = 2;</code>
     * @return The info.
     */
    java.lang.String getInfo();
    /**
     * <code>string info = 2;</code>
     * @return The bytes for info.
     */
    com.google.protobuf.ByteString
        getInfoBytes();

    /**
     * <code>string messageId = 3;</code>
     * @return The messageId.
     */
    java.lang.String getMessageId();
    /**
     * <code>string messageId = 3;</code>
     * @return The bytes for messageId.
     */
    com.google.protobuf.ByteString
        getMessageIdBytes();

    /**
     * <code>.aiAgent.AgentResp agentResp = 4;</code>
     * @return Whether the agentResp field is set.
     */
    boolean hasAgentResp();
    /**
     * <code>.aiAgent.AgentResp agentResp = 4;</code>
     * @return The agentResp.
     */
    AiAgent.AgentResp getAgentResp();
  }
  /**
   * Protobuf type {@code aiAgent.AgentStreamResp}
   */
  public static final class AgentStreamResp extends
      com.google.protobuf.GeneratedMessageLite<
          AgentStreamResp, AgentStreamResp.Builder> implements
      // @@protoc_insertion_point(message_implements:aiAgent.AgentStreamResp)
      AgentStreamRespOrBuilder {
    private AgentStreamResp() {
      info_ = "";
      messageId_ = "";
    }
    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {

      code_ = 0;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private java.lang.String info_;
    /**
     * <code>string info = 2;</code>
     * @return The info.
     */
    @java.lang.Override
    public java.lang.String getInfo() {
      return info_;
    }
    /**
     * <code>string info = 2;</code>
     * @return The bytes for info.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInfoBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(info_);
    }
    /**
     * <code>string info = 2;</code>
     * @param value The info to set.
     */
    private void setInfo(
        java.lang.String value) {
  value.getClass();
  info_ = value;
    }
    /**
     * <code>string info = 2;</code>
     */
    private void clearInfo() {
      info_ = getDefaultInstance().getInfo();
    }
    /**
     * <code>string info = 2;</code>
     * @param value The bytes for info to set.
     */
    private void setInfoBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      info_ = value.toStringUtf8();

    }

    public static final int MESSAGEID_FIELD_NUMBER = 3;
    private java.lang.String messageId_;
    /**
     * <code>string messageId = 3;</code>
     * @return The messageId.
     */
    @java.lang.Override
    public java.lang.String getMessageId() {
      return messageId_;
    }
    /**
     * <code>string messageId = 3;</code>
     * @return The bytes for messageId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(messageId_);
    }
    /**
     * <code>string messageId = 3;</code>
     * @param value The messageId to set.
     */
    private void setMessageId(
        java.lang.String value) {
  value.getClass();
  messageId_ = value;
    }
    /**
     * <code>string messageId = 3;</code>
     */
    private void clearMessageId() {
      messageId_ = getDefaultInstance().getMessageId();
    }
    /**
     * <code>string messageId = 3;</code>
     * @param value The bytes for messageId to set.
     */
    private void setMessageIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      messageId_ = value.toStringUtf8();

    }

    public static final int AGENTRESP_FIELD_NUMBER = 4;
    private AiAgent.AgentResp agentResp_;
    /**
     * <code>.aiAgent.AgentResp agentResp = 4;</code>
     */
    @java.lang.Override
    public boolean hasAgentResp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.aiAgent.AgentResp agentResp = 4;</code>
     * @return The agentResp.
     */
    @java.lang.Override
    public AiAgent.AgentResp getAgentResp() {
      return agentResp_ == null ? AiAgent.AgentResp.getDefaultInstance() : agentResp_;
    }
    /**
     * <code>.aiAgent.AgentResp agentResp = 4;</code>
     */
    private void setAgentResp(AiAgent.AgentResp value) {
      value.getClass();
  agentResp_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.aiAgent.AgentResp agentResp = 4;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeAgentResp(AiAgent.AgentResp value) {
      value.getClass();
    if (agentResp_ != null &&
        agentResp_ != AiAgent.AgentResp.getDefaultInstance()) {
      agentResp_ =
        AiAgent.AgentResp.newBuilder(agentResp_).mergeFrom(value).buildPartial();
    } else {
      agentResp_ = value;
    }
    bitField0_ |= 0x00000001;
    }
    /**
     * <code>.aiAgent.AgentResp agentResp = 4;</code>
     */
    private void clearAgentResp() {  agentResp_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static AiAgent.AgentStreamResp parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentStreamResp parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentStreamResp parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentStreamResp parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentStreamResp parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AiAgent.AgentStreamResp parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AiAgent.AgentStreamResp parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentStreamResp parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentStreamResp parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentStreamResp parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AiAgent.AgentStreamResp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AiAgent.AgentStreamResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AiAgent.AgentStreamResp prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code aiAgent.AgentStreamResp}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AiAgent.AgentStreamResp, Builder> implements
        // @@protoc_insertion_point(builder_implements:aiAgent.AgentStreamResp)
        AiAgent.AgentStreamRespOrBuilder {
      // Construct using AiAgent.AgentStreamResp.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>int32 code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string info = 2;</code>
       * @return The info.
       */
      @java.lang.Override
      public java.lang.String getInfo() {
        return instance.getInfo();
      }
      /**
       * <code>string info = 2;</code>
       * @return The bytes for info.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInfoBytes() {
        return instance.getInfoBytes();
      }
      /**
       * <code>string info = 2;</code>
       * @param value The info to set.
       * @return This builder for chaining.
       */
      public Builder setInfo(
          java.lang.String value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
      }
      /**
       * <code>string info = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearInfo() {
        copyOnWrite();
        instance.clearInfo();
        return this;
      }
      /**
       * <code>string info = 2;</code>
       * @param value The bytes for info to set.
       * @return This builder for chaining.
       */
      public Builder setInfoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInfoBytes(value);
        return this;
      }

      /**
       * <code>string messageId = 3;</code>
       * @return The messageId.
       */
      @java.lang.Override
      public java.lang.String getMessageId() {
        return instance.getMessageId();
      }
      /**
       * <code>string messageId = 3;</code>
       * @return The bytes for messageId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMessageIdBytes() {
        return instance.getMessageIdBytes();
      }
      /**
       * <code>string messageId = 3;</code>
       * @param value The messageId to set.
       * @return This builder for chaining.
       */
      public Builder setMessageId(
          java.lang.String value) {
        copyOnWrite();
        instance.setMessageId(value);
        return this;
      }
      /**
       * <code>string messageId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessageId() {
        copyOnWrite();
        instance.clearMessageId();
        return this;
      }
      /**
       * <code>string messageId = 3;</code>
       * @param value The bytes for messageId to set.
       * @return This builder for chaining.
       */
      public Builder setMessageIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageIdBytes(value);
        return this;
      }

      /**
       * <code>.aiAgent.AgentResp agentResp = 4;</code>
       */
      @java.lang.Override
      public boolean hasAgentResp() {
        return instance.hasAgentResp();
      }
      /**
       * <code>.aiAgent.AgentResp agentResp = 4;</code>
       * @return The agentResp.
       */
      @java.lang.Override
      public AiAgent.AgentResp getAgentResp() {
        return instance.getAgentResp();
      }
      /**
       * <code>.aiAgent.AgentResp agentResp = 4;</code>
       */
      public Builder setAgentResp(AiAgent.AgentResp value) {
        copyOnWrite();
        instance.setAgentResp(value);
        return this;
        }
      /**
       * <code>.aiAgent.AgentResp agentResp = 4;</code>
       */
      public Builder setAgentResp(
          AiAgent.AgentResp.Builder builderForValue) {
        copyOnWrite();
        instance.setAgentResp(builderForValue.build());
        return this;
      }
      /**
       * <code>.aiAgent.AgentResp agentResp = 4;</code>
       */
      public Builder mergeAgentResp(AiAgent.AgentResp value) {
        copyOnWrite();
        instance.mergeAgentResp(value);
        return this;
      }
      /**
       * <code>.aiAgent.AgentResp agentResp = 4;</code>
       */
      public Builder clearAgentResp() {  copyOnWrite();
        instance.clearAgentResp();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aiAgent.AgentStreamResp)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AiAgent.AgentStreamResp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "code_",
              "info_",
              "messageId_",
              "agentResp_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002" +
                "\u0208\u0003\u0208\u0004\u1009\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AiAgent.AgentStreamResp> parser = PARSER;
          if (parser == null) {
            synchronized (AiAgent.AgentStreamResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AiAgent.AgentStreamResp>(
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


    // @@protoc_insertion_point(class_scope:aiAgent.AgentStreamResp)
    private static final AiAgent.AgentStreamResp DEFAULT_INSTANCE;
    static {
      AgentStreamResp defaultInstance = new AgentStreamResp();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AgentStreamResp.class, defaultInstance);
    }

    public static AiAgent.AgentStreamResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AgentStreamResp> PARSER;

    public static com.google.protobuf.Parser<AgentStreamResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
