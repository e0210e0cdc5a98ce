package talneVia;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TalneViaOuterClass {
  private TalneViaOuterClass() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code OssType}
   */
  public enum OssType
      implements Internal.EnumLite {
    /**
     * <code>ALI = 0;</code>
     */
    ALI(0),
    /**
     * <code>AWS = 1;</code>
     */
    AWS(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ALI = 0;</code>
     */
    public static final int ALI_VALUE = 0;
    /**
     * <code>AWS = 1;</code>
     */
    public static final int AWS_VALUE = 1;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static OssType valueOf(int value) {
      return forNumber(value);
    }

    public static OssType forNumber(int value) {
      switch (value) {
        case 0: return ALI;
        case 1: return AWS;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<OssType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        OssType> internalValueMap =
          new Internal.EnumLiteMap<OssType>() {
            @Override
            public OssType findValueByNumber(int number) {
              return OssType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return OssTypeVerifier.INSTANCE;
    }

    public static final class OssTypeVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new OssTypeVerifier();
            private OssTypeVerifier() {}
            @Override
            public boolean isInRange(int number) {
              return OssType.forNumber(number) != null;
            }
          };

    private final int value;

    private OssType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:OssType)
  }

  public interface GetOssConfigReqOrBuilder extends
      // @@protoc_insertion_point(interface_extends:GetOssConfigReq)
      MessageLiteOrBuilder {

    /**
     * <code>string channelId = 1;</code>
     * @return The channelId.
     */
    java.lang.String getChannelId();
    /**
     * <code>string channelId = 1;</code>
     * @return The bytes for channelId.
     */
    com.google.protobuf.ByteString
        getChannelIdBytes();
  }
  /**
   * Protobuf type {@code GetOssConfigReq}
   */
  public static final class GetOssConfigReq extends
      com.google.protobuf.GeneratedMessageLite<
          GetOssConfigReq, GetOssConfigReq.Builder> implements
      // @@protoc_insertion_point(message_implements:GetOssConfigReq)
      GetOssConfigReqOrBuilder {
    private GetOssConfigReq() {
      channelId_ = "";
    }
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private java.lang.String channelId_;
    /**
     * <code>string channelId = 1;</code>
     * @return The channelId.
     */
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    /**
     * <code>string channelId = 1;</code>
     * @return The bytes for channelId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
    }
    /**
     * <code>string channelId = 1;</code>
     * @param value The channelId to set.
     */
    private void setChannelId(
        java.lang.String value) {
      value.getClass();
  
      channelId_ = value;
    }
    /**
     * <code>string channelId = 1;</code>
     */
    private void clearChannelId() {
      
      channelId_ = getDefaultInstance().getChannelId();
    }
    /**
     * <code>string channelId = 1;</code>
     * @param value The bytes for channelId to set.
     */
    private void setChannelIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
      
    }

    public static GetOssConfigReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetOssConfigReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssConfigReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetOssConfigReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssConfigReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetOssConfigReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssConfigReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetOssConfigReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetOssConfigReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetOssConfigReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetOssConfigReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetOssConfigReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetOssConfigReq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GetOssConfigReq}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetOssConfigReq, Builder> implements
        // @@protoc_insertion_point(builder_implements:GetOssConfigReq)
        GetOssConfigReqOrBuilder {
      // Construct using GetOssConfigReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string channelId = 1;</code>
       * @return The channelId.
       */
      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <code>string channelId = 1;</code>
       * @return The bytes for channelId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      /**
       * <code>string channelId = 1;</code>
       * @param value The channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelId(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      /**
       * <code>string channelId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      /**
       * <code>string channelId = 1;</code>
       * @param value The bytes for channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:GetOssConfigReq)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetOssConfigReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "channelId_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetOssConfigReq> parser = PARSER;
          if (parser == null) {
            synchronized (GetOssConfigReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetOssConfigReq>(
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


    // @@protoc_insertion_point(class_scope:GetOssConfigReq)
    private static final GetOssConfigReq DEFAULT_INSTANCE;
    static {
      GetOssConfigReq defaultInstance = new GetOssConfigReq();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetOssConfigReq.class, defaultInstance);
    }

    public static GetOssConfigReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetOssConfigReq> PARSER;

    public static com.google.protobuf.Parser<GetOssConfigReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OssConfigDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:OssConfigData)
      MessageLiteOrBuilder {

    /**
     * <code>.OssType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.OssType type = 1;</code>
     * @return The type.
     */
    OssType getType();

    /**
     * <code>string endpoint = 2;</code>
     * @return The endpoint.
     */
    java.lang.String getEndpoint();
    /**
     * <code>string endpoint = 2;</code>
     * @return The bytes for endpoint.
     */
    com.google.protobuf.ByteString
        getEndpointBytes();

    /**
     * <code>string key = 3;</code>
     * @return The key.
     */
    java.lang.String getKey();
    /**
     * <code>string key = 3;</code>
     * @return The bytes for key.
     */
    com.google.protobuf.ByteString
        getKeyBytes();

    /**
     * <code>string secret = 4;</code>
     * @return The secret.
     */
    java.lang.String getSecret();
    /**
     * <code>string secret = 4;</code>
     * @return The bytes for secret.
     */
    com.google.protobuf.ByteString
        getSecretBytes();

    /**
     * <code>string bucket = 5;</code>
     * @return The bucket.
     */
    java.lang.String getBucket();
    /**
     * <code>string bucket = 5;</code>
     * @return The bytes for bucket.
     */
    com.google.protobuf.ByteString
        getBucketBytes();

    /**
     * <code>string cdn = 6;</code>
     * @return The cdn.
     */
    java.lang.String getCdn();
    /**
     * <code>string cdn = 6;</code>
     * @return The bytes for cdn.
     */
    com.google.protobuf.ByteString
        getCdnBytes();
  }
  /**
   * Protobuf type {@code OssConfigData}
   */
  public static final class OssConfigData extends
      com.google.protobuf.GeneratedMessageLite<
          OssConfigData, OssConfigData.Builder> implements
      // @@protoc_insertion_point(message_implements:OssConfigData)
      OssConfigDataOrBuilder {
    private OssConfigData() {
      type_ = 0;
      endpoint_ = "";
      key_ = "";
      secret_ = "";
      bucket_ = "";
      cdn_ = "";
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>.OssType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.OssType type = 1;</code>
     * @return The type.
     */
    @java.lang.Override
    public OssType getType() {
      OssType result = OssType.forNumber(type_);
      return result == null ? OssType.UNRECOGNIZED : result;
    }
    /**
     * <code>.OssType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <code>.OssType type = 1;</code>
     * @param value The type to set.
     */
    private void setType(OssType value) {
      type_ = value.getNumber();
      
    }
    /**
     * <code>.OssType type = 1;</code>
     */
    private void clearType() {
      type_ = 0;
    }

    public static final int ENDPOINT_FIELD_NUMBER = 2;
    private java.lang.String endpoint_;
    /**
     * <code>string endpoint = 2;</code>
     * @return The endpoint.
     */
    @java.lang.Override
    public java.lang.String getEndpoint() {
      return endpoint_;
    }
    /**
     * <code>string endpoint = 2;</code>
     * @return The bytes for endpoint.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEndpointBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(endpoint_);
    }
    /**
     * <code>string endpoint = 2;</code>
     * @param value The endpoint to set.
     */
    private void setEndpoint(
        java.lang.String value) {
      value.getClass();
  
      endpoint_ = value;
    }
    /**
     * <code>string endpoint = 2;</code>
     */
    private void clearEndpoint() {
      
      endpoint_ = getDefaultInstance().getEndpoint();
    }
    /**
     * <code>string endpoint = 2;</code>
     * @param value The bytes for endpoint to set.
     */
    private void setEndpointBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      endpoint_ = value.toStringUtf8();
      
    }

    public static final int KEY_FIELD_NUMBER = 3;
    private java.lang.String key_;
    /**
     * <code>string key = 3;</code>
     * @return The key.
     */
    @java.lang.Override
    public java.lang.String getKey() {
      return key_;
    }
    /**
     * <code>string key = 3;</code>
     * @return The bytes for key.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * <code>string key = 3;</code>
     * @param value The key to set.
     */
    private void setKey(
        java.lang.String value) {
      value.getClass();
  
      key_ = value;
    }
    /**
     * <code>string key = 3;</code>
     */
    private void clearKey() {
      
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <code>string key = 3;</code>
     * @param value The bytes for key to set.
     */
    private void setKeyBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      key_ = value.toStringUtf8();
      
    }

    public static final int SECRET_FIELD_NUMBER = 4;
    private java.lang.String secret_;
    /**
     * <code>string secret = 4;</code>
     * @return The secret.
     */
    @java.lang.Override
    public java.lang.String getSecret() {
      return secret_;
    }
    /**
     * <code>string secret = 4;</code>
     * @return The bytes for secret.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSecretBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(secret_);
    }
    /**
     * <code>string secret = 4;</code>
     * @param value The secret to set.
     */
    private void setSecret(
        java.lang.String value) {
      value.getClass();
  
      secret_ = value;
    }
    /**
     * <code>string secret = 4;</code>
     */
    private void clearSecret() {
      
      secret_ = getDefaultInstance().getSecret();
    }
    /**
     * <code>string secret = 4;</code>
     * @param value The bytes for secret to set.
     */
    private void setSecretBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      secret_ = value.toStringUtf8();
      
    }

    public static final int BUCKET_FIELD_NUMBER = 5;
    private java.lang.String bucket_;
    /**
     * <code>string bucket = 5;</code>
     * @return The bucket.
     */
    @java.lang.Override
    public java.lang.String getBucket() {
      return bucket_;
    }
    /**
     * <code>string bucket = 5;</code>
     * @return The bytes for bucket.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBucketBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bucket_);
    }
    /**
     * <code>string bucket = 5;</code>
     * @param value The bucket to set.
     */
    private void setBucket(
        java.lang.String value) {
      value.getClass();
  
      bucket_ = value;
    }
    /**
     * <code>string bucket = 5;</code>
     */
    private void clearBucket() {
      
      bucket_ = getDefaultInstance().getBucket();
    }
    /**
     * <code>string bucket = 5;</code>
     * @param value The bytes for bucket to set.
     */
    private void setBucketBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      bucket_ = value.toStringUtf8();
      
    }

    public static final int CDN_FIELD_NUMBER = 6;
    private java.lang.String cdn_;
    /**
     * <code>string cdn = 6;</code>
     * @return The cdn.
     */
    @java.lang.Override
    public java.lang.String getCdn() {
      return cdn_;
    }
    /**
     * <code>string cdn = 6;</code>
     * @return The bytes for cdn.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCdnBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cdn_);
    }
    /**
     * <code>string cdn = 6;</code>
     * @param value The cdn to set.
     */
    private void setCdn(
        java.lang.String value) {
      value.getClass();
  
      cdn_ = value;
    }
    /**
     * <code>string cdn = 6;</code>
     */
    private void clearCdn() {
      
      cdn_ = getDefaultInstance().getCdn();
    }
    /**
     * <code>string cdn = 6;</code>
     * @param value The bytes for cdn to set.
     */
    private void setCdnBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cdn_ = value.toStringUtf8();
      
    }

    public static OssConfigData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OssConfigData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OssConfigData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OssConfigData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OssConfigData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OssConfigData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OssConfigData parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OssConfigData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OssConfigData parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OssConfigData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OssConfigData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OssConfigData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OssConfigData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OssConfigData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          OssConfigData, Builder> implements
        // @@protoc_insertion_point(builder_implements:OssConfigData)
        OssConfigDataOrBuilder {
      // Construct using OssConfigData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.OssType type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>.OssType type = 1;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <code>.OssType type = 1;</code>
       * @return The type.
       */
      @java.lang.Override
      public OssType getType() {
        return instance.getType();
      }
      /**
       * <code>.OssType type = 1;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(OssType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>.OssType type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>string endpoint = 2;</code>
       * @return The endpoint.
       */
      @java.lang.Override
      public java.lang.String getEndpoint() {
        return instance.getEndpoint();
      }
      /**
       * <code>string endpoint = 2;</code>
       * @return The bytes for endpoint.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEndpointBytes() {
        return instance.getEndpointBytes();
      }
      /**
       * <code>string endpoint = 2;</code>
       * @param value The endpoint to set.
       * @return This builder for chaining.
       */
      public Builder setEndpoint(
          java.lang.String value) {
        copyOnWrite();
        instance.setEndpoint(value);
        return this;
      }
      /**
       * <code>string endpoint = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEndpoint() {
        copyOnWrite();
        instance.clearEndpoint();
        return this;
      }
      /**
       * <code>string endpoint = 2;</code>
       * @param value The bytes for endpoint to set.
       * @return This builder for chaining.
       */
      public Builder setEndpointBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEndpointBytes(value);
        return this;
      }

      /**
       * <code>string key = 3;</code>
       * @return The key.
       */
      @java.lang.Override
      public java.lang.String getKey() {
        return instance.getKey();
      }
      /**
       * <code>string key = 3;</code>
       * @return The bytes for key.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <code>string key = 3;</code>
       * @param value The key to set.
       * @return This builder for chaining.
       */
      public Builder setKey(
          java.lang.String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <code>string key = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <code>string key = 3;</code>
       * @param value The bytes for key to set.
       * @return This builder for chaining.
       */
      public Builder setKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * <code>string secret = 4;</code>
       * @return The secret.
       */
      @java.lang.Override
      public java.lang.String getSecret() {
        return instance.getSecret();
      }
      /**
       * <code>string secret = 4;</code>
       * @return The bytes for secret.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSecretBytes() {
        return instance.getSecretBytes();
      }
      /**
       * <code>string secret = 4;</code>
       * @param value The secret to set.
       * @return This builder for chaining.
       */
      public Builder setSecret(
          java.lang.String value) {
        copyOnWrite();
        instance.setSecret(value);
        return this;
      }
      /**
       * <code>string secret = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSecret() {
        copyOnWrite();
        instance.clearSecret();
        return this;
      }
      /**
       * <code>string secret = 4;</code>
       * @param value The bytes for secret to set.
       * @return This builder for chaining.
       */
      public Builder setSecretBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSecretBytes(value);
        return this;
      }

      /**
       * <code>string bucket = 5;</code>
       * @return The bucket.
       */
      @java.lang.Override
      public java.lang.String getBucket() {
        return instance.getBucket();
      }
      /**
       * <code>string bucket = 5;</code>
       * @return The bytes for bucket.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBucketBytes() {
        return instance.getBucketBytes();
      }
      /**
       * <code>string bucket = 5;</code>
       * @param value The bucket to set.
       * @return This builder for chaining.
       */
      public Builder setBucket(
          java.lang.String value) {
        copyOnWrite();
        instance.setBucket(value);
        return this;
      }
      /**
       * <code>string bucket = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearBucket() {
        copyOnWrite();
        instance.clearBucket();
        return this;
      }
      /**
       * <code>string bucket = 5;</code>
       * @param value The bytes for bucket to set.
       * @return This builder for chaining.
       */
      public Builder setBucketBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBucketBytes(value);
        return this;
      }

      /**
       * <code>string cdn = 6;</code>
       * @return The cdn.
       */
      @java.lang.Override
      public java.lang.String getCdn() {
        return instance.getCdn();
      }
      /**
       * <code>string cdn = 6;</code>
       * @return The bytes for cdn.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCdnBytes() {
        return instance.getCdnBytes();
      }
      /**
       * <code>string cdn = 6;</code>
       * @param value The cdn to set.
       * @return This builder for chaining.
       */
      public Builder setCdn(
          java.lang.String value) {
        copyOnWrite();
        instance.setCdn(value);
        return this;
      }
      /**
       * <code>string cdn = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCdn() {
        copyOnWrite();
        instance.clearCdn();
        return this;
      }
      /**
       * <code>string cdn = 6;</code>
       * @param value The bytes for cdn to set.
       * @return This builder for chaining.
       */
      public Builder setCdnBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCdnBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:OssConfigData)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OssConfigData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "type_",
              "endpoint_",
              "key_",
              "secret_",
              "bucket_",
              "cdn_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OssConfigData> parser = PARSER;
          if (parser == null) {
            synchronized (OssConfigData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OssConfigData>(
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


    // @@protoc_insertion_point(class_scope:OssConfigData)
    private static final OssConfigData DEFAULT_INSTANCE;
    static {
      OssConfigData defaultInstance = new OssConfigData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OssConfigData.class, defaultInstance);
    }

    public static OssConfigData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OssConfigData> PARSER;

    public static com.google.protobuf.Parser<OssConfigData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GetOssConfigResOrBuilder extends
      // @@protoc_insertion_point(interface_extends:GetOssConfigRes)
      MessageLiteOrBuilder {

    /**
     * <pre>
     ////配置结果
     * </pre>
     *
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
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    java.util.List<OssConfigData> 
        getDataList();
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    OssConfigData getData(int index);
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    int getDataCount();
  }
  /**
   * <pre>
   ///配置列表
   * </pre>
   *
   * Protobuf type {@code GetOssConfigRes}
   */
  public static final class GetOssConfigRes extends
      com.google.protobuf.GeneratedMessageLite<
          GetOssConfigRes, GetOssConfigRes.Builder> implements
      // @@protoc_insertion_point(message_implements:GetOssConfigRes)
      GetOssConfigResOrBuilder {
    private GetOssConfigRes() {
      info_ = "";
      data_ = emptyProtobufList();
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <pre>
     ////配置结果
     * </pre>
     *
     * <code>int32 code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <pre>
     ////配置结果
     * </pre>
     *
     * <code>int32 code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    /**
     * <pre>
     ////配置结果
     * </pre>
     *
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

    public static final int DATA_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<OssConfigData> data_;
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    @java.lang.Override
    public java.util.List<OssConfigData> getDataList() {
      return data_;
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    public java.util.List<? extends OssConfigDataOrBuilder> 
        getDataOrBuilderList() {
      return data_;
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    @java.lang.Override
    public int getDataCount() {
      return data_.size();
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    @java.lang.Override
    public OssConfigData getData(int index) {
      return data_.get(index);
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    public OssConfigDataOrBuilder getDataOrBuilder(
        int index) {
      return data_.get(index);
    }
    private void ensureDataIsMutable() {
      com.google.protobuf.Internal.ProtobufList<OssConfigData> tmp = data_;
      if (!tmp.isModifiable()) {
        data_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    private void setData(
        int index, OssConfigData value) {
      value.getClass();  ensureDataIsMutable();
      data_.set(index, value);
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    private void addData(OssConfigData value) {
      value.getClass();  ensureDataIsMutable();
      data_.add(value);
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    private void addData(
        int index, OssConfigData value) {
      value.getClass();  ensureDataIsMutable();
      data_.add(index, value);
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    private void addAllData(
        java.lang.Iterable<? extends OssConfigData> values) {
      ensureDataIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, data_);
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    private void clearData() {
      data_ = emptyProtobufList();
    }
    /**
     * <pre>
     ///获取的配置
     * </pre>
     *
     * <code>repeated .OssConfigData data = 3;</code>
     */
    private void removeData(int index) {
      ensureDataIsMutable();
      data_.remove(index);
    }

    public static GetOssConfigRes parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetOssConfigRes parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssConfigRes parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetOssConfigRes parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssConfigRes parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetOssConfigRes parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssConfigRes parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetOssConfigRes parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetOssConfigRes parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetOssConfigRes parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetOssConfigRes parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetOssConfigRes parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetOssConfigRes prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     ///配置列表
     * </pre>
     *
     * Protobuf type {@code GetOssConfigRes}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetOssConfigRes, Builder> implements
        // @@protoc_insertion_point(builder_implements:GetOssConfigRes)
        GetOssConfigResOrBuilder {
      // Construct using GetOssConfigRes.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       ////配置结果
       * </pre>
       *
       * <code>int32 code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       ////配置结果
       * </pre>
       *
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
       * <pre>
       ////配置结果
       * </pre>
       *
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
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      @java.lang.Override
      public java.util.List<OssConfigData> getDataList() {
        return java.util.Collections.unmodifiableList(
            instance.getDataList());
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      @java.lang.Override
      public int getDataCount() {
        return instance.getDataCount();
      }/**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      @java.lang.Override
      public OssConfigData getData(int index) {
        return instance.getData(index);
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder setData(
          int index, OssConfigData value) {
        copyOnWrite();
        instance.setData(index, value);
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder setData(
          int index, OssConfigData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder addData(OssConfigData value) {
        copyOnWrite();
        instance.addData(value);
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder addData(
          int index, OssConfigData value) {
        copyOnWrite();
        instance.addData(index, value);
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder addData(
          OssConfigData.Builder builderForValue) {
        copyOnWrite();
        instance.addData(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder addData(
          int index, OssConfigData.Builder builderForValue) {
        copyOnWrite();
        instance.addData(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder addAllData(
          java.lang.Iterable<? extends OssConfigData> values) {
        copyOnWrite();
        instance.addAllData(values);
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
      /**
       * <pre>
       ///获取的配置
       * </pre>
       *
       * <code>repeated .OssConfigData data = 3;</code>
       */
      public Builder removeData(int index) {
        copyOnWrite();
        instance.removeData(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:GetOssConfigRes)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetOssConfigRes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "code_",
              "info_",
              "data_",
              OssConfigData.class,
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetOssConfigRes> parser = PARSER;
          if (parser == null) {
            synchronized (GetOssConfigRes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetOssConfigRes>(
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


    // @@protoc_insertion_point(class_scope:GetOssConfigRes)
    private static final GetOssConfigRes DEFAULT_INSTANCE;
    static {
      GetOssConfigRes defaultInstance = new GetOssConfigRes();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetOssConfigRes.class, defaultInstance);
    }

    public static GetOssConfigRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetOssConfigRes> PARSER;

    public static com.google.protobuf.Parser<GetOssConfigRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
