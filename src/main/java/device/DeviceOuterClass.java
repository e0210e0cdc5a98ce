package device;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DeviceOuterClass {
  private DeviceOuterClass() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public interface AppOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>string sdkUuid = 1;</code>
     * 
     * @return The sdkUuid.
     */
    java.lang.String getSdkUuid();
    /**
     * <code>string sdkUuid = 1;</code>
     * 
     * @return The bytes for sdkUuid.
     */
    ByteString getSdkUuidBytes();

    /**
     * <code>string appUuid = 2;</code>
     * 
     * @return The appUuid.
     */
    java.lang.String getAppUuid();
    /**
     * <code>string appUuid = 2;</code>
     * 
     * @return The bytes for appUuid.
     */
    ByteString getAppUuidBytes();

    /**
     * <code>string sdkVersion = 3;</code>
     * 
     * @return The sdkVersion.
     */
    java.lang.String getSdkVersion();
    /**
     * <code>string sdkVersion = 3;</code>
     * 
     * @return The bytes for sdkVersion.
     */
    ByteString getSdkVersionBytes();

    /**
     * <code>int32 os = 4;</code>
     * 
     * @return The os.
     */
    int getOs();
  }
  /** Protobuf type {@code App} */
  public static final class App extends GeneratedMessageLite<
      App, App.Builder> implements
      AppOrBuilder {
    private App() {
      sdkUuid_ = "";
      appUuid_ = "";
      sdkVersion_ = "";
    }
    public static final int SDKUUID_FIELD_NUMBER = 1;
    private java.lang.String sdkUuid_;
    /**
     * <code>string sdkUuid = 1;</code>
     * 
     * @return The sdkUuid.
     */
    @java.lang.Override
    public java.lang.String getSdkUuid() {
      return sdkUuid_;
    }
    /**
     * <code>string sdkUuid = 1;</code>
     * 
     * @return The bytes for sdkUuid.
     */
    @java.lang.Override
    public ByteString getSdkUuidBytes() {
      return ByteString.copyFromUtf8(sdkUuid_);
    }
    /**
     * <code>string sdkUuid = 1;</code>
     * 
     * @param value The sdkUuid to set.
     */
    private void setSdkUuid(java.lang.String value) {
      value.getClass();

      sdkUuid_ = value;
    }
    /**
     * <code>string sdkUuid = 1;</code>
     * 
     */
    private void clearSdkUuid() {

      sdkUuid_ = getDefaultInstance().getSdkUuid();
    }
    /**
     * <code>string sdkUuid = 1;</code>
     * 
     * @param value The bytes for sdkUuid to set.
     */
    private void setSdkUuidBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      sdkUuid_ = value.toStringUtf8();

    }

    public static final int APPUUID_FIELD_NUMBER = 2;
    private java.lang.String appUuid_;
    /**
     * <code>string appUuid = 2;</code>
     * 
     * @return The appUuid.
     */
    @java.lang.Override
    public java.lang.String getAppUuid() {
      return appUuid_;
    }
    /**
     * <code>string appUuid = 2;</code>
     * 
     * @return The bytes for appUuid.
     */
    @java.lang.Override
    public ByteString getAppUuidBytes() {
      return ByteString.copyFromUtf8(appUuid_);
    }
    /**
     * <code>string appUuid = 2;</code>
     * 
     * @param value The appUuid to set.
     */
    private void setAppUuid(java.lang.String value) {
      value.getClass();

      appUuid_ = value;
    }
    /**
     * <code>string appUuid = 2;</code>
     * 
     */
    private void clearAppUuid() {

      appUuid_ = getDefaultInstance().getAppUuid();
    }
    /**
     * <code>string appUuid = 2;</code>
     * 
     * @param value The bytes for appUuid to set.
     */
    private void setAppUuidBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      appUuid_ = value.toStringUtf8();

    }

    public static final int SDKVERSION_FIELD_NUMBER = 3;
    private java.lang.String sdkVersion_;
    /**
     * <code>string sdkVersion = 3;</code>
     * 
     * @return The sdkVersion.
     */
    @java.lang.Override
    public java.lang.String getSdkVersion() {
      return sdkVersion_;
    }
    /**
     * <code>string sdkVersion = 3;</code>
     * 
     * @return The bytes for sdkVersion.
     */
    @java.lang.Override
    public ByteString getSdkVersionBytes() {
      return ByteString.copyFromUtf8(sdkVersion_);
    }
    /**
     * <code>string sdkVersion = 3;</code>
     * 
     * @param value The sdkVersion to set.
     */
    private void setSdkVersion(java.lang.String value) {
      value.getClass();

      sdkVersion_ = value;
    }
    /**
     * <code>string sdkVersion = 3;</code>
     * 
     */
    private void clearSdkVersion() {

      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    /**
     * <code>string sdkVersion = 3;</code>
     * 
     * @param value The bytes for sdkVersion to set.
     */
    private void setSdkVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      sdkVersion_ = value.toStringUtf8();

    }

    public static final int OS_FIELD_NUMBER = 4;
    private int os_;
    /**
     * <code>int32 os = 4;</code>
     * 
     * @return The os.
     */
    @java.lang.Override
    public int getOs() {
      return os_;
    }
    /**
     * <code>int32 os = 4;</code>
     * 
     * @param value The os to set.
     */
    private void setOs(int value) {

      os_ = value;
    }
    /**
     * <code>int32 os = 4;</code>
     * 
     */
    private void clearOs() {

      os_ = 0;
    }

    public static App parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static App parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static App parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static App parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static App parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static App parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static App parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static App parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static App parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static App parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static App parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static App parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(App prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code App} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<App, Builder>
        implements
        AppOrBuilder {
      // Construct using device.DeviceOuterClass.App.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>string sdkUuid = 1;</code>
       * 
       * @return The sdkUuid.
       */
      @java.lang.Override
      public java.lang.String getSdkUuid() {
        return instance.getSdkUuid();
      }
      /**
       * <code>string sdkUuid = 1;</code>
       * 
       * @return The bytes for sdkUuid.
       */
      @java.lang.Override
      public ByteString getSdkUuidBytes() {
        return instance.getSdkUuidBytes();
      }
      /**
       * <code>string sdkUuid = 1;</code>
       * 
       * @param value The sdkUuid to set.
       * @return This builder for chaining.
       */
      public Builder setSdkUuid(java.lang.String value) {
        copyOnWrite();
        instance.setSdkUuid(value);
        return this;
      }
      /**
       * <code>string sdkUuid = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearSdkUuid() {
        copyOnWrite();
        instance.clearSdkUuid();
        return this;
      }
      /**
       * <code>string sdkUuid = 1;</code>
       * 
       * @param value The bytes for sdkUuid to set.
       * @return This builder for chaining.
       */
      public Builder setSdkUuidBytes(ByteString value) {
        copyOnWrite();
        instance.setSdkUuidBytes(value);
        return this;
      }

      /**
       * <code>string appUuid = 2;</code>
       * 
       * @return The appUuid.
       */
      @java.lang.Override
      public java.lang.String getAppUuid() {
        return instance.getAppUuid();
      }
      /**
       * <code>string appUuid = 2;</code>
       * 
       * @return The bytes for appUuid.
       */
      @java.lang.Override
      public ByteString getAppUuidBytes() {
        return instance.getAppUuidBytes();
      }
      /**
       * <code>string appUuid = 2;</code>
       * 
       * @param value The appUuid to set.
       * @return This builder for chaining.
       */
      public Builder setAppUuid(java.lang.String value) {
        copyOnWrite();
        instance.setAppUuid(value);
        return this;
      }
      /**
       * <code>string appUuid = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearAppUuid() {
        copyOnWrite();
        instance.clearAppUuid();
        return this;
      }
      /**
       * <code>string appUuid = 2;</code>
       * 
       * @param value The bytes for appUuid to set.
       * @return This builder for chaining.
       */
      public Builder setAppUuidBytes(ByteString value) {
        copyOnWrite();
        instance.setAppUuidBytes(value);
        return this;
      }

      /**
       * <code>string sdkVersion = 3;</code>
       * 
       * @return The sdkVersion.
       */
      @java.lang.Override
      public java.lang.String getSdkVersion() {
        return instance.getSdkVersion();
      }
      /**
       * <code>string sdkVersion = 3;</code>
       * 
       * @return The bytes for sdkVersion.
       */
      @java.lang.Override
      public ByteString getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      /**
       * <code>string sdkVersion = 3;</code>
       * 
       * @param value The sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersion(java.lang.String value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      /**
       * <code>string sdkVersion = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearSdkVersion() {
        copyOnWrite();
        instance.clearSdkVersion();
        return this;
      }
      /**
       * <code>string sdkVersion = 3;</code>
       * 
       * @param value The bytes for sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersionBytes(ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }

      /**
       * <code>int32 os = 4;</code>
       * 
       * @return The os.
       */
      @java.lang.Override
      public int getOs() {
        return instance.getOs();
      }
      /**
       * <code>int32 os = 4;</code>
       * 
       * @param value The os to set.
       * @return This builder for chaining.
       */
      public Builder setOs(int value) {
        copyOnWrite();
        instance.setOs(value);
        return this;
      }
      /**
       * <code>int32 os = 4;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearOs() {
        copyOnWrite();
        instance.clearOs();
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new App();
          }
        case NEW_BUILDER:
          {
            return new App.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "sdkUuid_",
                  "appUuid_",
                  "sdkVersion_",
                  "os_",
                };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
                    + "\u0208\u0003\u0208\u0004\u0004";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<App> parser = PARSER;
            if (parser == null) {
              synchronized (App.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<App>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final App DEFAULT_INSTANCE;

    static {
      App defaultInstance = new App();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          App.class, defaultInstance);
    }

    public static App getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<App> PARSER;

    public static Parser<App> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceConfigOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>string deviceName = 1;</code>
     * 
     * @return The deviceName.
     */
    java.lang.String getDeviceName();
    /**
     * <code>string deviceName = 1;</code>
     * 
     * @return The bytes for deviceName.
     */
    ByteString getDeviceNameBytes();

    /**
     * <code>string resolution = 2;</code>
     * 
     * @return The resolution.
     */
    java.lang.String getResolution();
    /**
     * <code>string resolution = 2;</code>
     * 
     * @return The bytes for resolution.
     */
    ByteString getResolutionBytes();

    /**
     * <code>string systemLanguage = 3;</code>
     * 
     * @return The systemLanguage.
     */
    java.lang.String getSystemLanguage();
    /**
     * <code>string systemLanguage = 3;</code>
     * 
     * @return The bytes for systemLanguage.
     */
    ByteString getSystemLanguageBytes();

    /**
     * <code>string supportedLanguage = 4;</code>
     * 
     * @return The supportedLanguage.
     */
    java.lang.String getSupportedLanguage();
    /**
     * <code>string supportedLanguage = 4;</code>
     * 
     * @return The bytes for supportedLanguage.
     */
    ByteString getSupportedLanguageBytes();
  }
  /** Protobuf type {@code DeviceConfig} */
  public static final class DeviceConfig
      extends GeneratedMessageLite<DeviceConfig, DeviceConfig.Builder>
      implements
      DeviceConfigOrBuilder {
    private DeviceConfig() {
      deviceName_ = "";
      resolution_ = "";
      systemLanguage_ = "";
      supportedLanguage_ = "";
    }
    public static final int DEVICENAME_FIELD_NUMBER = 1;
    private java.lang.String deviceName_;
    /**
     * <code>string deviceName = 1;</code>
     * 
     * @return The deviceName.
     */
    @java.lang.Override
    public java.lang.String getDeviceName() {
      return deviceName_;
    }
    /**
     * <code>string deviceName = 1;</code>
     * 
     * @return The bytes for deviceName.
     */
    @java.lang.Override
    public ByteString getDeviceNameBytes() {
      return ByteString.copyFromUtf8(deviceName_);
    }
    /**
     * <code>string deviceName = 1;</code>
     * 
     * @param value The deviceName to set.
     */
    private void setDeviceName(java.lang.String value) {
      value.getClass();

      deviceName_ = value;
    }
    /**
     * <code>string deviceName = 1;</code>
     * 
     */
    private void clearDeviceName() {

      deviceName_ = getDefaultInstance().getDeviceName();
    }
    /**
     * <code>string deviceName = 1;</code>
     * 
     * @param value The bytes for deviceName to set.
     */
    private void setDeviceNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      deviceName_ = value.toStringUtf8();

    }

    public static final int RESOLUTION_FIELD_NUMBER = 2;
    private java.lang.String resolution_;
    /**
     * <code>string resolution = 2;</code>
     * 
     * @return The resolution.
     */
    @java.lang.Override
    public java.lang.String getResolution() {
      return resolution_;
    }
    /**
     * <code>string resolution = 2;</code>
     * 
     * @return The bytes for resolution.
     */
    @java.lang.Override
    public ByteString getResolutionBytes() {
      return ByteString.copyFromUtf8(resolution_);
    }
    /**
     * <code>string resolution = 2;</code>
     * 
     * @param value The resolution to set.
     */
    private void setResolution(java.lang.String value) {
      value.getClass();

      resolution_ = value;
    }
    /**
     * <code>string resolution = 2;</code>
     * 
     */
    private void clearResolution() {

      resolution_ = getDefaultInstance().getResolution();
    }
    /**
     * <code>string resolution = 2;</code>
     * 
     * @param value The bytes for resolution to set.
     */
    private void setResolutionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      resolution_ = value.toStringUtf8();

    }

    public static final int SYSTEMLANGUAGE_FIELD_NUMBER = 3;
    private java.lang.String systemLanguage_;
    /**
     * <code>string systemLanguage = 3;</code>
     * 
     * @return The systemLanguage.
     */
    @java.lang.Override
    public java.lang.String getSystemLanguage() {
      return systemLanguage_;
    }
    /**
     * <code>string systemLanguage = 3;</code>
     * 
     * @return The bytes for systemLanguage.
     */
    @java.lang.Override
    public ByteString getSystemLanguageBytes() {
      return ByteString.copyFromUtf8(systemLanguage_);
    }
    /**
     * <code>string systemLanguage = 3;</code>
     * 
     * @param value The systemLanguage to set.
     */
    private void setSystemLanguage(java.lang.String value) {
      value.getClass();

      systemLanguage_ = value;
    }
    /**
     * <code>string systemLanguage = 3;</code>
     * 
     */
    private void clearSystemLanguage() {

      systemLanguage_ = getDefaultInstance().getSystemLanguage();
    }
    /**
     * <code>string systemLanguage = 3;</code>
     * 
     * @param value The bytes for systemLanguage to set.
     */
    private void setSystemLanguageBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      systemLanguage_ = value.toStringUtf8();

    }

    public static final int SUPPORTEDLANGUAGE_FIELD_NUMBER = 4;
    private java.lang.String supportedLanguage_;
    /**
     * <code>string supportedLanguage = 4;</code>
     * 
     * @return The supportedLanguage.
     */
    @java.lang.Override
    public java.lang.String getSupportedLanguage() {
      return supportedLanguage_;
    }
    /**
     * <code>string supportedLanguage = 4;</code>
     * 
     * @return The bytes for supportedLanguage.
     */
    @java.lang.Override
    public ByteString getSupportedLanguageBytes() {
      return ByteString.copyFromUtf8(supportedLanguage_);
    }
    /**
     * <code>string supportedLanguage = 4;</code>
     * 
     * @param value The supportedLanguage to set.
     */
    private void setSupportedLanguage(java.lang.String value) {
      value.getClass();

      supportedLanguage_ = value;
    }
    /**
     * <code>string supportedLanguage = 4;</code>
     * 
     */
    private void clearSupportedLanguage() {

      supportedLanguage_ = getDefaultInstance().getSupportedLanguage();
    }
    /**
     * <code>string supportedLanguage = 4;</code>
     * 
     * @param value The bytes for supportedLanguage to set.
     */
    private void setSupportedLanguageBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      supportedLanguage_ = value.toStringUtf8();

    }

    public static DeviceConfig parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceConfig parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceConfig parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceConfig parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceConfig parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceConfig parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceConfig prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceConfig} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceConfig, Builder>
        implements
        DeviceConfigOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceConfig.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>string deviceName = 1;</code>
       * 
       * @return The deviceName.
       */
      @java.lang.Override
      public java.lang.String getDeviceName() {
        return instance.getDeviceName();
      }
      /**
       * <code>string deviceName = 1;</code>
       * 
       * @return The bytes for deviceName.
       */
      @java.lang.Override
      public ByteString getDeviceNameBytes() {
        return instance.getDeviceNameBytes();
      }
      /**
       * <code>string deviceName = 1;</code>
       * 
       * @param value The deviceName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceName(java.lang.String value) {
        copyOnWrite();
        instance.setDeviceName(value);
        return this;
      }
      /**
       * <code>string deviceName = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearDeviceName() {
        copyOnWrite();
        instance.clearDeviceName();
        return this;
      }
      /**
       * <code>string deviceName = 1;</code>
       * 
       * @param value The bytes for deviceName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceNameBytes(ByteString value) {
        copyOnWrite();
        instance.setDeviceNameBytes(value);
        return this;
      }

      /**
       * <code>string resolution = 2;</code>
       * 
       * @return The resolution.
       */
      @java.lang.Override
      public java.lang.String getResolution() {
        return instance.getResolution();
      }
      /**
       * <code>string resolution = 2;</code>
       * 
       * @return The bytes for resolution.
       */
      @java.lang.Override
      public ByteString getResolutionBytes() {
        return instance.getResolutionBytes();
      }
      /**
       * <code>string resolution = 2;</code>
       * 
       * @param value The resolution to set.
       * @return This builder for chaining.
       */
      public Builder setResolution(java.lang.String value) {
        copyOnWrite();
        instance.setResolution(value);
        return this;
      }
      /**
       * <code>string resolution = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearResolution() {
        copyOnWrite();
        instance.clearResolution();
        return this;
      }
      /**
       * <code>string resolution = 2;</code>
       * 
       * @param value The bytes for resolution to set.
       * @return This builder for chaining.
       */
      public Builder setResolutionBytes(ByteString value) {
        copyOnWrite();
        instance.setResolutionBytes(value);
        return this;
      }

      /**
       * <code>string systemLanguage = 3;</code>
       * 
       * @return The systemLanguage.
       */
      @java.lang.Override
      public java.lang.String getSystemLanguage() {
        return instance.getSystemLanguage();
      }
      /**
       * <code>string systemLanguage = 3;</code>
       * 
       * @return The bytes for systemLanguage.
       */
      @java.lang.Override
      public ByteString getSystemLanguageBytes() {
        return instance.getSystemLanguageBytes();
      }
      /**
       * <code>string systemLanguage = 3;</code>
       * 
       * @param value The systemLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setSystemLanguage(java.lang.String value) {
        copyOnWrite();
        instance.setSystemLanguage(value);
        return this;
      }
      /**
       * <code>string systemLanguage = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearSystemLanguage() {
        copyOnWrite();
        instance.clearSystemLanguage();
        return this;
      }
      /**
       * <code>string systemLanguage = 3;</code>
       * 
       * @param value The bytes for systemLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setSystemLanguageBytes(ByteString value) {
        copyOnWrite();
        instance.setSystemLanguageBytes(value);
        return this;
      }

      /**
       * <code>string supportedLanguage = 4;</code>
       * 
       * @return The supportedLanguage.
       */
      @java.lang.Override
      public java.lang.String getSupportedLanguage() {
        return instance.getSupportedLanguage();
      }
      /**
       * <code>string supportedLanguage = 4;</code>
       * 
       * @return The bytes for supportedLanguage.
       */
      @java.lang.Override
      public ByteString getSupportedLanguageBytes() {
        return instance.getSupportedLanguageBytes();
      }
      /**
       * <code>string supportedLanguage = 4;</code>
       * 
       * @param value The supportedLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setSupportedLanguage(java.lang.String value) {
        copyOnWrite();
        instance.setSupportedLanguage(value);
        return this;
      }
      /**
       * <code>string supportedLanguage = 4;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearSupportedLanguage() {
        copyOnWrite();
        instance.clearSupportedLanguage();
        return this;
      }
      /**
       * <code>string supportedLanguage = 4;</code>
       * 
       * @param value The bytes for supportedLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setSupportedLanguageBytes(ByteString value) {
        copyOnWrite();
        instance.setSupportedLanguageBytes(value);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceConfig();
          }
        case NEW_BUILDER:
          {
            return new DeviceConfig.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "deviceName_",
                  "resolution_",
                  "systemLanguage_",
                  "supportedLanguage_",
                };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
                    + "\u0208\u0003\u0208\u0004\u0208";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceConfig> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceConfig.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceConfig>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceConfig DEFAULT_INSTANCE;

    static {
      DeviceConfig defaultInstance = new DeviceConfig();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceConfig.class, defaultInstance);
    }

    public static DeviceConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceConfig> PARSER;

    public static Parser<DeviceConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceSessionOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>string deviceId = 1;</code>
     * 
     * @return The deviceId.
     */
    java.lang.String getDeviceId();
    /**
     * <code>string deviceId = 1;</code>
     * 
     * @return The bytes for deviceId.
     */
    ByteString getDeviceIdBytes();

    /**
     * <code>string deviceName = 2;</code>
     * 
     * @return The deviceName.
     */
    java.lang.String getDeviceName();
    /**
     * <code>string deviceName = 2;</code>
     * 
     * @return The bytes for deviceName.
     */
    ByteString getDeviceNameBytes();
  }
  /** Protobuf type {@code DeviceSession} */
  public static final class DeviceSession
      extends GeneratedMessageLite<DeviceSession, DeviceSession.Builder>
      implements
      DeviceSessionOrBuilder {
    private DeviceSession() {
      deviceId_ = "";
      deviceName_ = "";
    }
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private java.lang.String deviceId_;
    /**
     * <code>string deviceId = 1;</code>
     * 
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 1;</code>
     * 
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public ByteString getDeviceIdBytes() {
      return ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 1;</code>
     * 
     * @param value The deviceId to set.
     */
    private void setDeviceId(java.lang.String value) {
      value.getClass();

      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 1;</code>
     * 
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 1;</code>
     * 
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();

    }

    public static final int DEVICENAME_FIELD_NUMBER = 2;
    private java.lang.String deviceName_;
    /**
     * <code>string deviceName = 2;</code>
     * 
     * @return The deviceName.
     */
    @java.lang.Override
    public java.lang.String getDeviceName() {
      return deviceName_;
    }
    /**
     * <code>string deviceName = 2;</code>
     * 
     * @return The bytes for deviceName.
     */
    @java.lang.Override
    public ByteString getDeviceNameBytes() {
      return ByteString.copyFromUtf8(deviceName_);
    }
    /**
     * <code>string deviceName = 2;</code>
     * 
     * @param value The deviceName to set.
     */
    private void setDeviceName(java.lang.String value) {
      value.getClass();

      deviceName_ = value;
    }
    /**
     * <code>string deviceName = 2;</code>
     * 
     */
    private void clearDeviceName() {

      deviceName_ = getDefaultInstance().getDeviceName();
    }
    /**
     * <code>string deviceName = 2;</code>
     * 
     * @param value The bytes for deviceName to set.
     */
    private void setDeviceNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      deviceName_ = value.toStringUtf8();

    }

    public static DeviceSession parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSession parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSession parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSession parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSession parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSession parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSession parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSession parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSession parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSession parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSession parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSession parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceSession prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceSession} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceSession, Builder>
        implements
        DeviceSessionOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceSession.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>string deviceId = 1;</code>
       * 
       * @return The deviceId.
       */
      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 1;</code>
       * 
       * @return The bytes for deviceId.
       */
      @java.lang.Override
      public ByteString getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 1;</code>
       * 
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceId(java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>string deviceId = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 1;</code>
       * 
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>string deviceName = 2;</code>
       * 
       * @return The deviceName.
       */
      @java.lang.Override
      public java.lang.String getDeviceName() {
        return instance.getDeviceName();
      }
      /**
       * <code>string deviceName = 2;</code>
       * 
       * @return The bytes for deviceName.
       */
      @java.lang.Override
      public ByteString getDeviceNameBytes() {
        return instance.getDeviceNameBytes();
      }
      /**
       * <code>string deviceName = 2;</code>
       * 
       * @param value The deviceName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceName(java.lang.String value) {
        copyOnWrite();
        instance.setDeviceName(value);
        return this;
      }
      /**
       * <code>string deviceName = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearDeviceName() {
        copyOnWrite();
        instance.clearDeviceName();
        return this;
      }
      /**
       * <code>string deviceName = 2;</code>
       * 
       * @param value The bytes for deviceName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceNameBytes(ByteString value) {
        copyOnWrite();
        instance.setDeviceNameBytes(value);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceSession();
          }
        case NEW_BUILDER:
          {
            return new DeviceSession.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "deviceId_",
                  "deviceName_",
                };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
                    + "\u0208";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceSession> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceSession.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceSession>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceSession DEFAULT_INSTANCE;

    static {
      DeviceSession defaultInstance = new DeviceSession();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceSession.class, defaultInstance);
    }

    public static DeviceSession getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceSession> PARSER;

    public static Parser<DeviceSession> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SubscriptionOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>int32 source = 1;</code>
     * 
     * @return The source.
     */
    int getSource();

    /**
     * <code>int32 type = 2;</code>
     * 
     * @return The type.
     */
    int getType();

    /**
     * <code>int32 remaining = 3;</code>
     * 
     * @return The remaining.
     */
    int getRemaining();

    /**
     * <code>int64 expire = 4;</code>
     * 
     * @return The expire.
     */
    long getExpire();
  }
  /** Protobuf type {@code Subscription} */
  public static final class Subscription
      extends GeneratedMessageLite<
          Subscription, Subscription.Builder>
      implements
      SubscriptionOrBuilder {
    private Subscription() {
    }
    public static final int SOURCE_FIELD_NUMBER = 1;
    private int source_;
    /**
     * <code>int32 source = 1;</code>
     * 
     * @return The source.
     */
    @java.lang.Override
    public int getSource() {
      return source_;
    }
    /**
     * <code>int32 source = 1;</code>
     * 
     * @param value The source to set.
     */
    private void setSource(int value) {

      source_ = value;
    }
    /**
     * <code>int32 source = 1;</code>
     * 
     */
    private void clearSource() {

      source_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * <code>int32 type = 2;</code>
     * 
     * @return The type.
     */
    @java.lang.Override
    public int getType() {
      return type_;
    }
    /**
     * <code>int32 type = 2;</code>
     * 
     * @param value The type to set.
     */
    private void setType(int value) {

      type_ = value;
    }
    /**
     * <code>int32 type = 2;</code>
     * 
     */
    private void clearType() {

      type_ = 0;
    }

    public static final int REMAINING_FIELD_NUMBER = 3;
    private int remaining_;
    /**
     * <code>int32 remaining = 3;</code>
     * 
     * @return The remaining.
     */
    @java.lang.Override
    public int getRemaining() {
      return remaining_;
    }
    /**
     * <code>int32 remaining = 3;</code>
     * 
     * @param value The remaining to set.
     */
    private void setRemaining(int value) {

      remaining_ = value;
    }
    /**
     * <code>int32 remaining = 3;</code>
     * 
     */
    private void clearRemaining() {

      remaining_ = 0;
    }

    public static final int EXPIRE_FIELD_NUMBER = 4;
    private long expire_;
    /**
     * <code>int64 expire = 4;</code>
     * 
     * @return The expire.
     */
    @java.lang.Override
    public long getExpire() {
      return expire_;
    }
    /**
     * <code>int64 expire = 4;</code>
     * 
     * @param value The expire to set.
     */
    private void setExpire(long value) {

      expire_ = value;
    }
    /**
     * <code>int64 expire = 4;</code>
     * 
     */
    private void clearExpire() {

      expire_ = 0L;
    }

    public static Subscription parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Subscription parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Subscription parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Subscription parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Subscription parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Subscription parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Subscription parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Subscription parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Subscription parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Subscription parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Subscription parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Subscription parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Subscription prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code Subscription} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            Subscription, Builder>
        implements
        SubscriptionOrBuilder {
      // Construct using device.DeviceOuterClass.Subscription.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>int32 source = 1;</code>
       * 
       * @return The source.
       */
      @java.lang.Override
      public int getSource() {
        return instance.getSource();
      }
      /**
       * <code>int32 source = 1;</code>
       * 
       * @param value The source to set.
       * @return This builder for chaining.
       */
      public Builder setSource(int value) {
        copyOnWrite();
        instance.setSource(value);
        return this;
      }
      /**
       * <code>int32 source = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearSource() {
        copyOnWrite();
        instance.clearSource();
        return this;
      }

      /**
       * <code>int32 type = 2;</code>
       * 
       * @return The type.
       */
      @java.lang.Override
      public int getType() {
        return instance.getType();
      }
      /**
       * <code>int32 type = 2;</code>
       * 
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>int32 type = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>int32 remaining = 3;</code>
       * 
       * @return The remaining.
       */
      @java.lang.Override
      public int getRemaining() {
        return instance.getRemaining();
      }
      /**
       * <code>int32 remaining = 3;</code>
       * 
       * @param value The remaining to set.
       * @return This builder for chaining.
       */
      public Builder setRemaining(int value) {
        copyOnWrite();
        instance.setRemaining(value);
        return this;
      }
      /**
       * <code>int32 remaining = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearRemaining() {
        copyOnWrite();
        instance.clearRemaining();
        return this;
      }

      /**
       * <code>int64 expire = 4;</code>
       * 
       * @return The expire.
       */
      @java.lang.Override
      public long getExpire() {
        return instance.getExpire();
      }
      /**
       * <code>int64 expire = 4;</code>
       * 
       * @param value The expire to set.
       * @return This builder for chaining.
       */
      public Builder setExpire(long value) {
        copyOnWrite();
        instance.setExpire(value);
        return this;
      }
      /**
       * <code>int64 expire = 4;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearExpire() {
        copyOnWrite();
        instance.clearExpire();
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new Subscription();
          }
        case NEW_BUILDER:
          {
            return new Subscription.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "source_",
                  "type_",
                  "remaining_",
                  "expire_",
                };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002"
                    + "\u0004\u0003\u0004\u0004\u0002";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<Subscription> parser = PARSER;
            if (parser == null) {
              synchronized (Subscription.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Subscription>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final Subscription DEFAULT_INSTANCE;

    static {
      Subscription defaultInstance = new Subscription();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          Subscription.class, defaultInstance);
    }

    public static Subscription getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Subscription> PARSER;

    public static Parser<Subscription> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceSubDataOrBuilder
      extends
      MessageLiteOrBuilder {

    /** <code>repeated Subscription subscriptions = 1;</code> */
    List<Subscription> getSubscriptionsList();
    /** <code>repeated Subscription subscriptions = 1;</code> */
    Subscription getSubscriptions(int index);
    /** <code>repeated Subscription subscriptions = 1;</code> */
    int getSubscriptionsCount();
  }
  /** Protobuf type {@code DeviceSubData} */
  public static final class DeviceSubData
      extends GeneratedMessageLite<DeviceSubData, DeviceSubData.Builder>
      implements
      DeviceSubDataOrBuilder {
    private DeviceSubData() {
      subscriptions_ = emptyProtobufList();
    }
    public static final int SUBSCRIPTIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Subscription> subscriptions_;
    /** <code>repeated Subscription subscriptions = 1;</code> */
    @java.lang.Override
    public List<Subscription> getSubscriptionsList() {
      return subscriptions_;
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    public List<? extends SubscriptionOrBuilder> getSubscriptionsOrBuilderList() {
      return subscriptions_;
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    @java.lang.Override
    public int getSubscriptionsCount() {
      return subscriptions_.size();
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    @java.lang.Override
    public Subscription getSubscriptions(int index) {
      return subscriptions_.get(index);
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    public SubscriptionOrBuilder getSubscriptionsOrBuilder(int index) {
      return subscriptions_.get(index);
    }
    private void ensureSubscriptionsIsMutable() {
      Internal.ProtobufList<Subscription> tmp = subscriptions_;
      if (!tmp.isModifiable()) {
        subscriptions_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /** <code>repeated Subscription subscriptions = 1;</code> */
    private void setSubscriptions(int index, Subscription value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.set(index, value);
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    private void addSubscriptions(Subscription value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.add(value);
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    private void addSubscriptions(int index, Subscription value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.add(index, value);
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    private void addAllSubscriptions(
        java.lang.Iterable<? extends Subscription> values) {
      ensureSubscriptionsIsMutable();
      AbstractMessageLite.addAll(
          values, subscriptions_);
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    private void clearSubscriptions() {
      subscriptions_ = emptyProtobufList();
    }
    /** <code>repeated Subscription subscriptions = 1;</code> */
    private void removeSubscriptions(int index) {
      ensureSubscriptionsIsMutable();
      subscriptions_.remove(index);
    }

    public static DeviceSubData parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubData parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubData parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubData parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSubData parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSubData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceSubData prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceSubData} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceSubData, Builder>
        implements
        DeviceSubDataOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceSubData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      @java.lang.Override
      public List<Subscription> getSubscriptionsList() {
        return Collections.unmodifiableList(
            instance.getSubscriptionsList());
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      @java.lang.Override
      public int getSubscriptionsCount() {
        return instance.getSubscriptionsCount();
      }/** <code>repeated Subscription subscriptions = 1;</code> */
      @java.lang.Override
      public Subscription getSubscriptions(int index) {
        return instance.getSubscriptions(index);
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder setSubscriptions(
          int index, Subscription value) {
        copyOnWrite();
        instance.setSubscriptions(index, value);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder setSubscriptions(
          int index, Subscription.Builder builderForValue) {
        copyOnWrite();
        instance.setSubscriptions(index, builderForValue.build());
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder addSubscriptions(Subscription value) {
        copyOnWrite();
        instance.addSubscriptions(value);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder addSubscriptions(
          int index, Subscription value) {
        copyOnWrite();
        instance.addSubscriptions(index, value);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder addSubscriptions(
          Subscription.Builder builderForValue) {
        copyOnWrite();
        instance.addSubscriptions(builderForValue.build());
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder addSubscriptions(
          int index, Subscription.Builder builderForValue) {
        copyOnWrite();
        instance.addSubscriptions(index, builderForValue.build());
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder addAllSubscriptions(
          java.lang.Iterable<? extends Subscription> values) {
        copyOnWrite();
        instance.addAllSubscriptions(values);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder clearSubscriptions() {
        copyOnWrite();
        instance.clearSubscriptions();
        return this;
      }
      /** <code>repeated Subscription subscriptions = 1;</code> */
      public Builder removeSubscriptions(int index) {
        copyOnWrite();
        instance.removeSubscriptions(index);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceSubData();
          }
        case NEW_BUILDER:
          {
            return new DeviceSubData.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "subscriptions_",
                  Subscription.class,
                };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceSubData> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceSubData.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceSubData>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceSubData DEFAULT_INSTANCE;

    static {
      DeviceSubData defaultInstance = new DeviceSubData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceSubData.class, defaultInstance);
    }

    public static DeviceSubData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceSubData> PARSER;

    public static Parser<DeviceSubData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InitDataOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>.App app = 1;</code>
     * 
     * @return Whether the app field is set.
     */
    boolean hasApp();
    /**
     * <code>.App app = 1;</code>
     * 
     * @return The app.
     */
    App getApp();

    /**
     * <code>.DeviceConfig deviceConfig = 2;</code>
     * 
     * @return Whether the deviceConfig field is set.
     */
    boolean hasDeviceConfig();
    /**
     * <code>.DeviceConfig deviceConfig = 2;</code>
     * 
     * @return The deviceConfig.
     */
    DeviceConfig getDeviceConfig();
  }
  /** Protobuf type {@code InitData} */
  public static final class InitData
      extends GeneratedMessageLite<InitData, InitData.Builder>
      implements
      InitDataOrBuilder {
    private InitData() {
    }
    private int bitField0_;
    public static final int APP_FIELD_NUMBER = 1;
    private App app_;
    /**
     * <code>.App app = 1;</code>
     * 
     * @return Whether the app field is set.
     */
    @java.lang.Override
    public boolean hasApp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.App app = 1;</code>
     * 
     * @return The app.
     */
    @java.lang.Override
    public App getApp() {
      return app_ == null ? App.getDefaultInstance() : app_;
    }
    /**
     * <code>.App app = 1;</code>
     * 
     * @param value The app to set.
     */
    private void setApp(App value) {
      value.getClass();
      app_ = value;
      bitField0_ |= 0x00000001;

    }
    /**
     * <code>.App app = 1;</code>
     * 
     */
    private void clearApp() {
      app_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    /**
     * <code>.App app = 1;</code>
     * 
     */
    private void mergeApp(App value) {
      value.getClass();
      if (app_ != null
          && app_ != App.getDefaultInstance()) {
        app_ =
            App.newBuilder(app_).mergeFrom(value).buildPartial();
      } else {
        app_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public static final int DEVICECONFIG_FIELD_NUMBER = 2;
    private DeviceConfig deviceConfig_;
    /**
     * <code>.DeviceConfig deviceConfig = 2;</code>
     * 
     * @return Whether the deviceConfig field is set.
     */
    @java.lang.Override
    public boolean hasDeviceConfig() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.DeviceConfig deviceConfig = 2;</code>
     * 
     * @return The deviceConfig.
     */
    @java.lang.Override
    public DeviceConfig getDeviceConfig() {
      return deviceConfig_ == null ? DeviceConfig.getDefaultInstance() : deviceConfig_;
    }
    /**
     * <code>.DeviceConfig deviceConfig = 2;</code>
     * 
     * @param value The deviceConfig to set.
     */
    private void setDeviceConfig(DeviceConfig value) {
      value.getClass();
      deviceConfig_ = value;
      bitField0_ |= 0x00000002;

    }
    /**
     * <code>.DeviceConfig deviceConfig = 2;</code>
     * 
     */
    private void clearDeviceConfig() {
      deviceConfig_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    /**
     * <code>.DeviceConfig deviceConfig = 2;</code>
     * 
     */
    private void mergeDeviceConfig(DeviceConfig value) {
      value.getClass();
      if (deviceConfig_ != null
          && deviceConfig_ != DeviceConfig.getDefaultInstance()) {
        deviceConfig_ =
            DeviceConfig.newBuilder(deviceConfig_).mergeFrom(value).buildPartial();
      } else {
        deviceConfig_ = value;
      }
      bitField0_ |= 0x00000002;
    }

    public static InitData parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InitData parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InitData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InitData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InitData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InitData parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InitData parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InitData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InitData parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static InitData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InitData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InitData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(InitData prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code InitData} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            InitData, Builder>
        implements
        InitDataOrBuilder {
      // Construct using device.DeviceOuterClass.InitData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>.App app = 1;</code>
       * 
       * @return Whether the app field is set.
       */
      @java.lang.Override
      public boolean hasApp() {
        return instance.hasApp();
      }
      /**
       * <code>.App app = 1;</code>
       * 
       * @return The app.
       */
      @java.lang.Override
      public App getApp() {
        return instance.getApp();
      }
      /**
       * <code>.App app = 1;</code>
       * 
       * @param value The app to set.
       * @return This builder for chaining.
       */
      public Builder setApp(App value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
      }
      /**
       * <code>.App app = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder setApp(
          App.Builder builderForValue) {
        copyOnWrite();
        instance.setApp(builderForValue.build());
        return this;
      }
      /**
       * <code>.App app = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }
      /**
       * <code>.App app = 1;</code>
       * 
       */
      public Builder mergeApp(App value) {
        copyOnWrite();
        instance.mergeApp(value);
        return this;
      }

      /**
       * <code>.DeviceConfig deviceConfig = 2;</code>
       * 
       * @return Whether the deviceConfig field is set.
       */
      @java.lang.Override
      public boolean hasDeviceConfig() {
        return instance.hasDeviceConfig();
      }
      /**
       * <code>.DeviceConfig deviceConfig = 2;</code>
       * 
       * @return The deviceConfig.
       */
      @java.lang.Override
      public DeviceConfig getDeviceConfig() {
        return instance.getDeviceConfig();
      }
      /**
       * <code>.DeviceConfig deviceConfig = 2;</code>
       * 
       * @param value The deviceConfig to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceConfig(DeviceConfig value) {
        copyOnWrite();
        instance.setDeviceConfig(value);
        return this;
      }
      /**
       * <code>.DeviceConfig deviceConfig = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder setDeviceConfig(
          DeviceConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceConfig(builderForValue.build());
        return this;
      }
      /**
       * <code>.DeviceConfig deviceConfig = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearDeviceConfig() {
        copyOnWrite();
        instance.clearDeviceConfig();
        return this;
      }
      /**
       * <code>.DeviceConfig deviceConfig = 2;</code>
       * 
       */
      public Builder mergeDeviceConfig(DeviceConfig value) {
        copyOnWrite();
        instance.mergeDeviceConfig(value);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new InitData();
          }
        case NEW_BUILDER:
          {
            return new InitData.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "bitField0_",
                  "app_",
                  "deviceConfig_",
                };
            java.lang.String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000"
                    + "\u0002\u1009\u0001";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<InitData> parser = PARSER;
            if (parser == null) {
              synchronized (InitData.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<InitData>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final InitData DEFAULT_INSTANCE;

    static {
      InitData defaultInstance = new InitData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          InitData.class, defaultInstance);
    }

    public static InitData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<InitData> PARSER;

    public static Parser<InitData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceInitReqOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The channelId.
     */
    java.lang.String getChannelId();
    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The bytes for channelId.
     */
    ByteString getChannelIdBytes();

    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The deviceId.
     */
    java.lang.String getDeviceId();
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The bytes for deviceId.
     */
    ByteString getDeviceIdBytes();

    /**
     * <code>.InitData data = 3;</code>
     * 
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.InitData data = 3;</code>
     * 
     * @return The data.
     */
    InitData getData();
  }
  /** Protobuf type {@code DeviceInitReq} */
  public static final class DeviceInitReq
      extends GeneratedMessageLite<DeviceInitReq, DeviceInitReq.Builder>
      implements
      DeviceInitReqOrBuilder {
    private DeviceInitReq() {
      channelId_ = "";
      deviceId_ = "";
    }
    private int bitField0_;
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private java.lang.String channelId_;
    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The channelId.
     */
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The bytes for channelId.
     */
    @java.lang.Override
    public ByteString getChannelIdBytes() {
      return ByteString.copyFromUtf8(channelId_);
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     * @param value The channelId to set.
     */
    private void setChannelId(java.lang.String value) {
      value.getClass();

      channelId_ = value;
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     */
    private void clearChannelId() {

      channelId_ = getDefaultInstance().getChannelId();
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     * @param value The bytes for channelId to set.
     */
    private void setChannelIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();

    }

    public static final int DEVICEID_FIELD_NUMBER = 2;
    private java.lang.String deviceId_;
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public ByteString getDeviceIdBytes() {
      return ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @param value The deviceId to set.
     */
    private void setDeviceId(java.lang.String value) {
      value.getClass();

      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();

    }

    public static final int DATA_FIELD_NUMBER = 3;
    private InitData data_;
    /**
     * <code>.InitData data = 3;</code>
     * 
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.InitData data = 3;</code>
     * 
     * @return The data.
     */
    @java.lang.Override
    public InitData getData() {
      return data_ == null ? InitData.getDefaultInstance() : data_;
    }
    /**
     * <code>.InitData data = 3;</code>
     * 
     * @param value The data to set.
     */
    private void setData(InitData value) {
      value.getClass();
      data_ = value;
      bitField0_ |= 0x00000001;

    }
    /**
     * <code>.InitData data = 3;</code>
     * 
     */
    private void clearData() {
      data_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    /**
     * <code>.InitData data = 3;</code>
     * 
     */
    private void mergeData(InitData value) {
      value.getClass();
      if (data_ != null
          && data_ != InitData.getDefaultInstance()) {
        data_ =
            InitData.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public static DeviceInitReq parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitReq parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitReq parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitReq parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInitReq parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInitReq parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceInitReq prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceInitReq} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceInitReq, Builder>
        implements
        DeviceInitReqOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceInitReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @return The channelId.
       */
      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @return The bytes for channelId.
       */
      @java.lang.Override
      public ByteString getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @param value The channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelId(java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @param value The bytes for channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelIdBytes(ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      /**
       * <code>string deviceId = 2;</code>
       * 
       * @return The deviceId.
       */
      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @return The bytes for deviceId.
       */
      @java.lang.Override
      public ByteString getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceId(java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>.InitData data = 3;</code>
       * 
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.InitData data = 3;</code>
       * 
       * @return The data.
       */
      @java.lang.Override
      public InitData getData() {
        return instance.getData();
      }
      /**
       * <code>.InitData data = 3;</code>
       * 
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(InitData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>.InitData data = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder setData(
          InitData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      /**
       * <code>.InitData data = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
      /**
       * <code>.InitData data = 3;</code>
       * 
       */
      public Builder mergeData(InitData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceInitReq();
          }
        case NEW_BUILDER:
          {
            return new DeviceInitReq.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "bitField0_",
                  "channelId_",
                  "deviceId_",
                  "data_",
                };
            java.lang.String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                    + "\u0208\u0003\u1009\u0000";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceInitReq> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceInitReq.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceInitReq>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceInitReq DEFAULT_INSTANCE;

    static {
      DeviceInitReq defaultInstance = new DeviceInitReq();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceInitReq.class, defaultInstance);
    }

    public static DeviceInitReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceInitReq> PARSER;

    public static Parser<DeviceInitReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceInitDataOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>.DeviceSession deviceSession = 1;</code>
     * 
     * @return Whether the deviceSession field is set.
     */
    boolean hasDeviceSession();
    /**
     * <code>.DeviceSession deviceSession = 1;</code>
     * 
     * @return The deviceSession.
     */
    DeviceSession getDeviceSession();

    /** <code>repeated Subscription subscriptions = 2;</code> */
    List<Subscription> getSubscriptionsList();
    /** <code>repeated Subscription subscriptions = 2;</code> */
    Subscription getSubscriptions(int index);
    /** <code>repeated Subscription subscriptions = 2;</code> */
    int getSubscriptionsCount();
  }
  /** Protobuf type {@code DeviceInitData} */
  public static final class DeviceInitData
      extends GeneratedMessageLite<DeviceInitData, DeviceInitData.Builder>
      implements
      DeviceInitDataOrBuilder {
    private DeviceInitData() {
      subscriptions_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int DEVICESESSION_FIELD_NUMBER = 1;
    private DeviceSession deviceSession_;
    /**
     * <code>.DeviceSession deviceSession = 1;</code>
     * 
     * @return Whether the deviceSession field is set.
     */
    @java.lang.Override
    public boolean hasDeviceSession() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.DeviceSession deviceSession = 1;</code>
     * 
     * @return The deviceSession.
     */
    @java.lang.Override
    public DeviceSession getDeviceSession() {
      return deviceSession_ == null ? DeviceSession.getDefaultInstance() : deviceSession_;
    }
    /**
     * <code>.DeviceSession deviceSession = 1;</code>
     * 
     * @param value The deviceSession to set.
     */
    private void setDeviceSession(DeviceSession value) {
      value.getClass();
      deviceSession_ = value;
      bitField0_ |= 0x00000001;

    }
    /**
     * <code>.DeviceSession deviceSession = 1;</code>
     * 
     */
    private void clearDeviceSession() {
      deviceSession_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    /**
     * <code>.DeviceSession deviceSession = 1;</code>
     * 
     */
    private void mergeDeviceSession(DeviceSession value) {
      value.getClass();
      if (deviceSession_ != null
          && deviceSession_ != DeviceSession.getDefaultInstance()) {
        deviceSession_ =
            DeviceSession.newBuilder(deviceSession_).mergeFrom(value).buildPartial();
      } else {
        deviceSession_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public static final int SUBSCRIPTIONS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Subscription> subscriptions_;
    /** <code>repeated Subscription subscriptions = 2;</code> */
    @java.lang.Override
    public List<Subscription> getSubscriptionsList() {
      return subscriptions_;
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    public List<? extends SubscriptionOrBuilder> getSubscriptionsOrBuilderList() {
      return subscriptions_;
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    @java.lang.Override
    public int getSubscriptionsCount() {
      return subscriptions_.size();
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    @java.lang.Override
    public Subscription getSubscriptions(int index) {
      return subscriptions_.get(index);
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    public SubscriptionOrBuilder getSubscriptionsOrBuilder(int index) {
      return subscriptions_.get(index);
    }
    private void ensureSubscriptionsIsMutable() {
      Internal.ProtobufList<Subscription> tmp = subscriptions_;
      if (!tmp.isModifiable()) {
        subscriptions_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /** <code>repeated Subscription subscriptions = 2;</code> */
    private void setSubscriptions(int index, Subscription value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.set(index, value);
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    private void addSubscriptions(Subscription value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.add(value);
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    private void addSubscriptions(int index, Subscription value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.add(index, value);
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    private void addAllSubscriptions(
        java.lang.Iterable<? extends Subscription> values) {
      ensureSubscriptionsIsMutable();
      AbstractMessageLite.addAll(
          values, subscriptions_);
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    private void clearSubscriptions() {
      subscriptions_ = emptyProtobufList();
    }
    /** <code>repeated Subscription subscriptions = 2;</code> */
    private void removeSubscriptions(int index) {
      ensureSubscriptionsIsMutable();
      subscriptions_.remove(index);
    }

    public static DeviceInitData parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitData parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitData parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitData parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInitData parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInitData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceInitData prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceInitData} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceInitData, Builder>
        implements
        DeviceInitDataOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceInitData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>.DeviceSession deviceSession = 1;</code>
       * 
       * @return Whether the deviceSession field is set.
       */
      @java.lang.Override
      public boolean hasDeviceSession() {
        return instance.hasDeviceSession();
      }
      /**
       * <code>.DeviceSession deviceSession = 1;</code>
       * 
       * @return The deviceSession.
       */
      @java.lang.Override
      public DeviceSession getDeviceSession() {
        return instance.getDeviceSession();
      }
      /**
       * <code>.DeviceSession deviceSession = 1;</code>
       * 
       * @param value The deviceSession to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceSession(DeviceSession value) {
        copyOnWrite();
        instance.setDeviceSession(value);
        return this;
      }
      /**
       * <code>.DeviceSession deviceSession = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder setDeviceSession(
          DeviceSession.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceSession(builderForValue.build());
        return this;
      }
      /**
       * <code>.DeviceSession deviceSession = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearDeviceSession() {
        copyOnWrite();
        instance.clearDeviceSession();
        return this;
      }
      /**
       * <code>.DeviceSession deviceSession = 1;</code>
       * 
       */
      public Builder mergeDeviceSession(DeviceSession value) {
        copyOnWrite();
        instance.mergeDeviceSession(value);
        return this;
      }

      /** <code>repeated Subscription subscriptions = 2;</code> */
      @java.lang.Override
      public List<Subscription> getSubscriptionsList() {
        return Collections.unmodifiableList(
            instance.getSubscriptionsList());
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      @java.lang.Override
      public int getSubscriptionsCount() {
        return instance.getSubscriptionsCount();
      }/** <code>repeated Subscription subscriptions = 2;</code> */
      @java.lang.Override
      public Subscription getSubscriptions(int index) {
        return instance.getSubscriptions(index);
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder setSubscriptions(
          int index, Subscription value) {
        copyOnWrite();
        instance.setSubscriptions(index, value);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder setSubscriptions(
          int index, Subscription.Builder builderForValue) {
        copyOnWrite();
        instance.setSubscriptions(index, builderForValue.build());
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder addSubscriptions(Subscription value) {
        copyOnWrite();
        instance.addSubscriptions(value);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder addSubscriptions(
          int index, Subscription value) {
        copyOnWrite();
        instance.addSubscriptions(index, value);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder addSubscriptions(
          Subscription.Builder builderForValue) {
        copyOnWrite();
        instance.addSubscriptions(builderForValue.build());
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder addSubscriptions(
          int index, Subscription.Builder builderForValue) {
        copyOnWrite();
        instance.addSubscriptions(index, builderForValue.build());
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder addAllSubscriptions(
          java.lang.Iterable<? extends Subscription> values) {
        copyOnWrite();
        instance.addAllSubscriptions(values);
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder clearSubscriptions() {
        copyOnWrite();
        instance.clearSubscriptions();
        return this;
      }
      /** <code>repeated Subscription subscriptions = 2;</code> */
      public Builder removeSubscriptions(int index) {
        copyOnWrite();
        instance.removeSubscriptions(index);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceInitData();
          }
        case NEW_BUILDER:
          {
            return new DeviceInitData.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "bitField0_",
                  "deviceSession_",
                  "subscriptions_",
                  Subscription.class,
                };
            java.lang.String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000"
                    + "\u0002\u001b";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceInitData> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceInitData.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceInitData>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceInitData DEFAULT_INSTANCE;

    static {
      DeviceInitData defaultInstance = new DeviceInitData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceInitData.class, defaultInstance);
    }

    public static DeviceInitData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceInitData> PARSER;

    public static Parser<DeviceInitData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceInitResOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>int32 code = 1;</code>
     * 
     * @return The code.
     */
    int getCode();

    /**
     * <code>string info = 2;</code>
     * 
     * @return The info.
     */
    java.lang.String getInfo();
    /**
     * <code>string info = 2;</code>
     * 
     * @return The bytes for info.
     */
    ByteString getInfoBytes();

    /**
     * <code>.DeviceInitData data = 3;</code>
     * 
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.DeviceInitData data = 3;</code>
     * 
     * @return The data.
     */
    DeviceInitData getData();
  }
  /** Protobuf type {@code DeviceInitRes} */
  public static final class DeviceInitRes
      extends GeneratedMessageLite<DeviceInitRes, DeviceInitRes.Builder>
      implements
      DeviceInitResOrBuilder {
    private DeviceInitRes() {
      info_ = "";
    }
    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     * 
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     * 
     * @param value The code to set.
     */
    private void setCode(int value) {

      code_ = value;
    }
    /**
     * <code>int32 code = 1;</code>
     * 
     */
    private void clearCode() {

      code_ = 0;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private java.lang.String info_;
    /**
     * <code>string info = 2;</code>
     * 
     * @return The info.
     */
    @java.lang.Override
    public java.lang.String getInfo() {
      return info_;
    }
    /**
     * <code>string info = 2;</code>
     * 
     * @return The bytes for info.
     */
    @java.lang.Override
    public ByteString getInfoBytes() {
      return ByteString.copyFromUtf8(info_);
    }
    /**
     * <code>string info = 2;</code>
     * 
     * @param value The info to set.
     */
    private void setInfo(java.lang.String value) {
      value.getClass();

      info_ = value;
    }
    /**
     * <code>string info = 2;</code>
     * 
     */
    private void clearInfo() {

      info_ = getDefaultInstance().getInfo();
    }
    /**
     * <code>string info = 2;</code>
     * 
     * @param value The bytes for info to set.
     */
    private void setInfoBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      info_ = value.toStringUtf8();

    }

    public static final int DATA_FIELD_NUMBER = 3;
    private DeviceInitData data_;
    /**
     * <code>.DeviceInitData data = 3;</code>
     * 
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.DeviceInitData data = 3;</code>
     * 
     * @return The data.
     */
    @java.lang.Override
    public DeviceInitData getData() {
      return data_ == null ? DeviceInitData.getDefaultInstance() : data_;
    }
    /**
     * <code>.DeviceInitData data = 3;</code>
     * 
     * @param value The data to set.
     */
    private void setData(DeviceInitData value) {
      value.getClass();
      data_ = value;
      bitField0_ |= 0x00000001;

    }
    /**
     * <code>.DeviceInitData data = 3;</code>
     * 
     */
    private void clearData() {
      data_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    /**
     * <code>.DeviceInitData data = 3;</code>
     * 
     */
    private void mergeData(DeviceInitData value) {
      value.getClass();
      if (data_ != null
          && data_ != DeviceInitData.getDefaultInstance()) {
        data_ =
            DeviceInitData.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public static DeviceInitRes parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitRes parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitRes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitRes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitRes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInitRes parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInitRes parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitRes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInitRes parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitRes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInitRes parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInitRes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceInitRes prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceInitRes} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceInitRes, Builder>
        implements
        DeviceInitResOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceInitRes.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>int32 code = 1;</code>
       * 
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 1;</code>
       * 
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
       * 
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string info = 2;</code>
       * 
       * @return The info.
       */
      @java.lang.Override
      public java.lang.String getInfo() {
        return instance.getInfo();
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @return The bytes for info.
       */
      @java.lang.Override
      public ByteString getInfoBytes() {
        return instance.getInfoBytes();
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @param value The info to set.
       * @return This builder for chaining.
       */
      public Builder setInfo(java.lang.String value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearInfo() {
        copyOnWrite();
        instance.clearInfo();
        return this;
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @param value The bytes for info to set.
       * @return This builder for chaining.
       */
      public Builder setInfoBytes(ByteString value) {
        copyOnWrite();
        instance.setInfoBytes(value);
        return this;
      }

      /**
       * <code>.DeviceInitData data = 3;</code>
       * 
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.DeviceInitData data = 3;</code>
       * 
       * @return The data.
       */
      @java.lang.Override
      public DeviceInitData getData() {
        return instance.getData();
      }
      /**
       * <code>.DeviceInitData data = 3;</code>
       * 
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(DeviceInitData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>.DeviceInitData data = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder setData(
          DeviceInitData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      /**
       * <code>.DeviceInitData data = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
      /**
       * <code>.DeviceInitData data = 3;</code>
       * 
       */
      public Builder mergeData(DeviceInitData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceInitRes();
          }
        case NEW_BUILDER:
          {
            return new DeviceInitRes.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "bitField0_",
                  "code_",
                  "info_",
                  "data_",
                };
            java.lang.String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
                    + "\u0208\u0003\u1009\u0000";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceInitRes> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceInitRes.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceInitRes>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceInitRes DEFAULT_INSTANCE;

    static {
      DeviceInitRes defaultInstance = new DeviceInitRes();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceInitRes.class, defaultInstance);
    }

    public static DeviceInitRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceInitRes> PARSER;

    public static Parser<DeviceInitRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceSubReqOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The channelId.
     */
    java.lang.String getChannelId();
    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The bytes for channelId.
     */
    ByteString getChannelIdBytes();

    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The deviceId.
     */
    java.lang.String getDeviceId();
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The bytes for deviceId.
     */
    ByteString getDeviceIdBytes();

    /**
     * <code>string appUuid = 3;</code>
     * 
     * @return The appUuid.
     */
    java.lang.String getAppUuid();
    /**
     * <code>string appUuid = 3;</code>
     * 
     * @return The bytes for appUuid.
     */
    ByteString getAppUuidBytes();
  }
  /** Protobuf type {@code DeviceSubReq} */
  public static final class DeviceSubReq
      extends GeneratedMessageLite<DeviceSubReq, DeviceSubReq.Builder>
      implements
      DeviceSubReqOrBuilder {
    private DeviceSubReq() {
      channelId_ = "";
      deviceId_ = "";
      appUuid_ = "";
    }
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private java.lang.String channelId_;
    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The channelId.
     */
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     * @return The bytes for channelId.
     */
    @java.lang.Override
    public ByteString getChannelIdBytes() {
      return ByteString.copyFromUtf8(channelId_);
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     * @param value The channelId to set.
     */
    private void setChannelId(java.lang.String value) {
      value.getClass();

      channelId_ = value;
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     */
    private void clearChannelId() {

      channelId_ = getDefaultInstance().getChannelId();
    }
    /**
     * <code>string channelId = 1;</code>
     * 
     * @param value The bytes for channelId to set.
     */
    private void setChannelIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();

    }

    public static final int DEVICEID_FIELD_NUMBER = 2;
    private java.lang.String deviceId_;
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public ByteString getDeviceIdBytes() {
      return ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @param value The deviceId to set.
     */
    private void setDeviceId(java.lang.String value) {
      value.getClass();

      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 2;</code>
     * 
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();

    }

    public static final int APPUUID_FIELD_NUMBER = 3;
    private java.lang.String appUuid_;
    /**
     * <code>string appUuid = 3;</code>
     * 
     * @return The appUuid.
     */
    @java.lang.Override
    public java.lang.String getAppUuid() {
      return appUuid_;
    }
    /**
     * <code>string appUuid = 3;</code>
     * 
     * @return The bytes for appUuid.
     */
    @java.lang.Override
    public ByteString getAppUuidBytes() {
      return ByteString.copyFromUtf8(appUuid_);
    }
    /**
     * <code>string appUuid = 3;</code>
     * 
     * @param value The appUuid to set.
     */
    private void setAppUuid(java.lang.String value) {
      value.getClass();

      appUuid_ = value;
    }
    /**
     * <code>string appUuid = 3;</code>
     * 
     */
    private void clearAppUuid() {

      appUuid_ = getDefaultInstance().getAppUuid();
    }
    /**
     * <code>string appUuid = 3;</code>
     * 
     * @param value The bytes for appUuid to set.
     */
    private void setAppUuidBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      appUuid_ = value.toStringUtf8();

    }

    public static DeviceSubReq parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubReq parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubReq parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubReq parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSubReq parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSubReq parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceSubReq prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceSubReq} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceSubReq, Builder>
        implements
        DeviceSubReqOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceSubReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @return The channelId.
       */
      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @return The bytes for channelId.
       */
      @java.lang.Override
      public ByteString getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @param value The channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelId(java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      /**
       * <code>string channelId = 1;</code>
       * 
       * @param value The bytes for channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelIdBytes(ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      /**
       * <code>string deviceId = 2;</code>
       * 
       * @return The deviceId.
       */
      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @return The bytes for deviceId.
       */
      @java.lang.Override
      public ByteString getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceId(java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * 
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>string appUuid = 3;</code>
       * 
       * @return The appUuid.
       */
      @java.lang.Override
      public java.lang.String getAppUuid() {
        return instance.getAppUuid();
      }
      /**
       * <code>string appUuid = 3;</code>
       * 
       * @return The bytes for appUuid.
       */
      @java.lang.Override
      public ByteString getAppUuidBytes() {
        return instance.getAppUuidBytes();
      }
      /**
       * <code>string appUuid = 3;</code>
       * 
       * @param value The appUuid to set.
       * @return This builder for chaining.
       */
      public Builder setAppUuid(java.lang.String value) {
        copyOnWrite();
        instance.setAppUuid(value);
        return this;
      }
      /**
       * <code>string appUuid = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearAppUuid() {
        copyOnWrite();
        instance.clearAppUuid();
        return this;
      }
      /**
       * <code>string appUuid = 3;</code>
       * 
       * @param value The bytes for appUuid to set.
       * @return This builder for chaining.
       */
      public Builder setAppUuidBytes(ByteString value) {
        copyOnWrite();
        instance.setAppUuidBytes(value);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceSubReq();
          }
        case NEW_BUILDER:
          {
            return new DeviceSubReq.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "channelId_",
                  "deviceId_",
                  "appUuid_",
                };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                    + "\u0208\u0003\u0208";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceSubReq> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceSubReq.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceSubReq>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceSubReq DEFAULT_INSTANCE;

    static {
      DeviceSubReq defaultInstance = new DeviceSubReq();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceSubReq.class, defaultInstance);
    }

    public static DeviceSubReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceSubReq> PARSER;

    public static Parser<DeviceSubReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceSubResOrBuilder
      extends
      MessageLiteOrBuilder {

    /**
     * <code>int32 code = 1;</code>
     * 
     * @return The code.
     */
    int getCode();

    /**
     * <code>string info = 2;</code>
     * 
     * @return The info.
     */
    java.lang.String getInfo();
    /**
     * <code>string info = 2;</code>
     * 
     * @return The bytes for info.
     */
    ByteString getInfoBytes();

    /**
     * <code>.DeviceSubData data = 3;</code>
     * 
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.DeviceSubData data = 3;</code>
     * 
     * @return The data.
     */
    DeviceSubData getData();
  }
  /** Protobuf type {@code DeviceSubRes} */
  public static final class DeviceSubRes
      extends GeneratedMessageLite<DeviceSubRes, DeviceSubRes.Builder>
      implements
      DeviceSubResOrBuilder {
    private DeviceSubRes() {
      info_ = "";
    }
    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     * 
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     * 
     * @param value The code to set.
     */
    private void setCode(int value) {

      code_ = value;
    }
    /**
     * <code>int32 code = 1;</code>
     * 
     */
    private void clearCode() {

      code_ = 0;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private java.lang.String info_;
    /**
     * <code>string info = 2;</code>
     * 
     * @return The info.
     */
    @java.lang.Override
    public java.lang.String getInfo() {
      return info_;
    }
    /**
     * <code>string info = 2;</code>
     * 
     * @return The bytes for info.
     */
    @java.lang.Override
    public ByteString getInfoBytes() {
      return ByteString.copyFromUtf8(info_);
    }
    /**
     * <code>string info = 2;</code>
     * 
     * @param value The info to set.
     */
    private void setInfo(java.lang.String value) {
      value.getClass();

      info_ = value;
    }
    /**
     * <code>string info = 2;</code>
     * 
     */
    private void clearInfo() {

      info_ = getDefaultInstance().getInfo();
    }
    /**
     * <code>string info = 2;</code>
     * 
     * @param value The bytes for info to set.
     */
    private void setInfoBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      info_ = value.toStringUtf8();

    }

    public static final int DATA_FIELD_NUMBER = 3;
    private DeviceSubData data_;
    /**
     * <code>.DeviceSubData data = 3;</code>
     * 
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.DeviceSubData data = 3;</code>
     * 
     * @return The data.
     */
    @java.lang.Override
    public DeviceSubData getData() {
      return data_ == null ? DeviceSubData.getDefaultInstance() : data_;
    }
    /**
     * <code>.DeviceSubData data = 3;</code>
     * 
     * @param value The data to set.
     */
    private void setData(DeviceSubData value) {
      value.getClass();
      data_ = value;
      bitField0_ |= 0x00000001;

    }
    /**
     * <code>.DeviceSubData data = 3;</code>
     * 
     */
    private void clearData() {
      data_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    /**
     * <code>.DeviceSubData data = 3;</code>
     * 
     */
    private void mergeData(DeviceSubData value) {
      value.getClass();
      if (data_ != null
          && data_ != DeviceSubData.getDefaultInstance()) {
        data_ =
            DeviceSubData.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public static DeviceSubRes parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubRes parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubRes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubRes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubRes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceSubRes parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceSubRes parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubRes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSubRes parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubRes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceSubRes parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceSubRes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceSubRes prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** Protobuf type {@code DeviceSubRes} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            DeviceSubRes, Builder>
        implements
        DeviceSubResOrBuilder {
      // Construct using device.DeviceOuterClass.DeviceSubRes.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>int32 code = 1;</code>
       * 
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 1;</code>
       * 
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
       * 
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string info = 2;</code>
       * 
       * @return The info.
       */
      @java.lang.Override
      public java.lang.String getInfo() {
        return instance.getInfo();
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @return The bytes for info.
       */
      @java.lang.Override
      public ByteString getInfoBytes() {
        return instance.getInfoBytes();
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @param value The info to set.
       * @return This builder for chaining.
       */
      public Builder setInfo(java.lang.String value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearInfo() {
        copyOnWrite();
        instance.clearInfo();
        return this;
      }
      /**
       * <code>string info = 2;</code>
       * 
       * @param value The bytes for info to set.
       * @return This builder for chaining.
       */
      public Builder setInfoBytes(ByteString value) {
        copyOnWrite();
        instance.setInfoBytes(value);
        return this;
      }

      /**
       * <code>.DeviceSubData data = 3;</code>
       * 
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.DeviceSubData data = 3;</code>
       * 
       * @return The data.
       */
      @java.lang.Override
      public DeviceSubData getData() {
        return instance.getData();
      }
      /**
       * <code>.DeviceSubData data = 3;</code>
       * 
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(DeviceSubData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>.DeviceSubData data = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder setData(
          DeviceSubData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      /**
       * <code>.DeviceSubData data = 3;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
      /**
       * <code>.DeviceSubData data = 3;</code>
       * 
       */
      public Builder mergeData(DeviceSubData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new DeviceSubRes();
          }
        case NEW_BUILDER:
          {
            return new DeviceSubRes.Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            java.lang.Object[] objects =
                new java.lang.Object[] {
                  "bitField0_",
                  "code_",
                  "info_",
                  "data_",
                };
            java.lang.String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
                    + "\u0208\u0003\u1009\u0000";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<DeviceSubRes> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceSubRes.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DeviceSubRes>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return Byte.valueOf((byte) 1);
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceSubRes DEFAULT_INSTANCE;

    static {
      DeviceSubRes defaultInstance = new DeviceSubRes();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceSubRes.class, defaultInstance);
    }

    public static DeviceSubRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceSubRes> PARSER;

    public static Parser<DeviceSubRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
