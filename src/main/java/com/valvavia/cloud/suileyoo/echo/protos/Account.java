/*
 * Defines an immutable protocol buffer message that holds two UTF-8 strings and five unsigned
 * 64-bit counters, together with its builder, its parser and the descriptor that describes its
 * fields. Values enter through the builder's setters, through merges from another message, or
 * through PARSER, which feeds wire bytes into a builder. buildPartial then copies the builder's
 * fields into a new message, and writeTo turns that message back into wire bytes. The outer
 * class's static block builds the descriptor and the field accessor table on class load, and the
 * reflective and generic merge paths depend on both. DEFAULT_INSTANCE is shared by every caller
 * and serves as the template for new builders.
 */
package com.valvavia.cloud.suileyoo.echo.protos;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Every member is static: the file descriptor, the message's descriptor and accessor table, and
 * the nested message types.
 */
public  final class Account {
  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The full registry is widened to the lite overload, so this overload adds nothing either.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The message and its builder both implement these read accessors, so read-only code can take
   * either one.
   */
  public interface BalanceNotificationOrBuilder extends
      MessageOrBuilder {
  
    /**
     * <pre>
     *玩家余额
     * </pre>
     *
     * <code>string balance = 1;</code>
     */
    String getBalance();
    /**
     * <pre>
     *玩家余额
     * </pre>
     *
     * <code>string balance = 1;</code>
     */
    ByteString
        getBalanceBytes();
  
    /**
     * <pre>
     * 积分
     * </pre>
     *
     * <code>uint64 point = 2;</code>
     */
    long getPoint();
  
    /**
     * <pre>
     *等级
     * </pre>
     *
     * <code>uint64 level = 3;</code>
     */
    long getLevel();
  
    /**
     * <pre>
     *收费时间片
     * </pre>
     *
     * <code>uint64 PlayTimePaid = 4;</code>
     */
    long getPlayTimePaid();
  
    /**
     * <pre>
     *免费时间片
     * </pre>
     *
     * <code>uint64 PlayTimeFree = 5;</code>
     */
    long getPlayTimeFree();
  
    /**
     * <pre>
     *快速进入过期时间
     * </pre>
     *
     * <code>uint64 FastEnterExpiresIn = 6;</code>
     */
    long getFastEnterExpiresIn();
  
    /**
     * <code>string Yoodo = 7;</code>
     */
    String getYoodo();
    /**
     * <code>string Yoodo = 7;</code>
     */
    ByteString
        getYoodoBytes();
  }
  /**
   * <pre>
   * 账户相关
   * </pre>
   *
   * Protobuf type {@code protos.BalanceNotification}
   */
  public  static final class BalanceNotification extends
      GeneratedMessageV3 implements
      BalanceNotificationOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use BalanceNotification.newBuilder() to construct.
    public BalanceNotification(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets both strings to "" so that the default instance never returns null from its string
     * getters. The numeric fields keep Java's default of zero.
     */
    private BalanceNotification() {
      balance_ = "";
      yoodo_ = "";
    }
  
    /**
     * Lets the protobuf runtime create an empty instance without calling the private constructor
     * directly.
     */
    @Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new BalanceNotification();
    }
  
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Goes through the outer class, so the first call runs that class's static block, which
      // builds the descriptor.
      return Account.getBalanceNotificationDescriptor();
    }
  
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective getters and setters for these two
      // classes on first use and returns the same table on later calls.
      return Account.getBalanceNotificationFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              BalanceNotification.class, BalanceNotificationBuilder.class);
    }
  
    public static final int BALANCE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, whichever form was last produced. It is volatile so
     * that a cached conversion made by one thread is seen by others.
     */
    private volatile Object balance_;
    /**
     * <pre>
     *玩家余额
     * </pre>
     *
     * <code>string balance = 1;</code>
     */
    @Override
    public String getBalance() {
      // Decodes on first use and caches the result. For example, after a parse the field holds a
      // ByteString; the first call decodes it as UTF-8 and stores the String, so later calls skip
      // the decoding.
      Object ref = balance_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        balance_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *玩家余额
     * </pre>
     *
     * <code>string balance = 1;</code>
     */
    @Override
    public ByteString
        getBalanceBytes() {
      // Works as the mirror of getBalance: a cached String is encoded to UTF-8 once and the
      // ByteString replaces it, which speeds up later writes and byte reads.
      Object ref = balance_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        balance_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
  
    public static final int POINT_FIELD_NUMBER = 2;
    /**
     * Holds a uint64 in a signed long, so values of 2^63 and above read as negative numbers here
     * while their wire bits stay unchanged.
     */
    private long point_;
    /**
     * <pre>
     * 积分
     * </pre>
     *
     * <code>uint64 point = 2;</code>
     */
    @Override
    public long getPoint() {
      return point_;
    }
  
    public static final int LEVEL_FIELD_NUMBER = 3;
    private long level_;
    /**
     * <pre>
     *等级
     * </pre>
     *
     * <code>uint64 level = 3;</code>
     */
    @Override
    public long getLevel() {
      return level_;
    }
  
    public static final int PLAYTIMEPAID_FIELD_NUMBER = 4;
    private long playTimePaid_;
    /**
     * <pre>
     *收费时间片
     * </pre>
     *
     * <code>uint64 PlayTimePaid = 4;</code>
     */
    @Override
    public long getPlayTimePaid() {
      return playTimePaid_;
    }
  
    public static final int PLAYTIMEFREE_FIELD_NUMBER = 5;
    private long playTimeFree_;
    /**
     * <pre>
     *免费时间片
     * </pre>
     *
     * <code>uint64 PlayTimeFree = 5;</code>
     */
    @Override
    public long getPlayTimeFree() {
      return playTimeFree_;
    }
  
    public static final int FASTENTEREXPIRESIN_FIELD_NUMBER = 6;
    private long fastEnterExpiresIn_;
    /**
     * <pre>
     *快速进入过期时间
     * </pre>
     *
     * <code>uint64 FastEnterExpiresIn = 6;</code>
     */
    @Override
    public long getFastEnterExpiresIn() {
      return fastEnterExpiresIn_;
    }
  
    public static final int YOODO_FIELD_NUMBER = 7;
    /**
     * Uses the same String-or-ByteString caching as balance_, with the same volatile visibility.
     */
    private volatile Object yoodo_;
    /**
     * <code>string Yoodo = 7;</code>
     */
    @Override
    public String getYoodo() {
      Object ref = yoodo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        yoodo_ = s;
        return s;
      }
    }
    /**
     * <code>string Yoodo = 7;</code>
     */
    @Override
    public ByteString
        getYoodoBytes() {
      Object ref = yoodo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        yoodo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
  
    /**
     * Memoized result of isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
  
      // The message has no required fields, so the first check always settles on true.
      memoizedIsInitialized = 1;
      return true;
    }
  
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields go out in ascending field number, and default values (empty strings and zeros) are
      // skipped. A message whose only set field is point=5 therefore writes just the two bytes
      // 0x10 0x05: tag 16 followed by the varint 5.
      if (!GeneratedMessageV3.isStringEmpty(balance_)) {
        // isStringEmpty accepts both the String and the ByteString form, so the check needs no
        // conversion first.
        GeneratedMessageV3.writeString(output, 1, balance_);
      }
      if (point_ != 0L) {
        output.writeUInt64(2, point_);
      }
      if (level_ != 0L) {
        output.writeUInt64(3, level_);
      }
      if (playTimePaid_ != 0L) {
        output.writeUInt64(4, playTimePaid_);
      }
      if (playTimeFree_ != 0L) {
        output.writeUInt64(5, playTimeFree_);
      }
      if (fastEnterExpiresIn_ != 0L) {
        output.writeUInt64(6, fastEnterExpiresIn_);
      }
      if (!GeneratedMessageV3.isStringEmpty(yoodo_)) {
        GeneratedMessageV3.writeString(output, 7, yoodo_);
      }
      // Unknown fields kept from an earlier parse are written last, so data for fields this code
      // does not declare survives a round trip.
      unknownFields.writeTo(output);
    }
  
    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 to mean "not computed". Caching works because the fields of a
      // built message are only assigned in buildPartial.
      int size = memoizedSize;
      if (size != -1) return size;
  
      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(balance_)) {
        // The terms mirror writeTo field by field. If one side changes, the other must change too,
        // or length-delimited framing will break.
        size += GeneratedMessageV3.computeStringSize(1, balance_);
      }
      if (point_ != 0L) {
        // For example, point=5 adds 2: one byte for tag 16 and one byte for the varint 5.
        size += CodedOutputStream
          .computeUInt64Size(2, point_);
      }
      if (level_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(3, level_);
      }
      if (playTimePaid_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(4, playTimePaid_);
      }
      if (playTimeFree_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(5, playTimeFree_);
      }
      if (fastEnterExpiresIn_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(6, fastEnterExpiresIn_);
      }
      if (!GeneratedMessageV3.isStringEmpty(yoodo_)) {
        size += GeneratedMessageV3.computeStringSize(7, yoodo_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }
  
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof BalanceNotification)) {
        // Any other kind of object falls back to the superclass's generic, descriptor-based
        // comparison.
        return super.equals(obj);
      }
      BalanceNotification other = (BalanceNotification) obj;
  
      // The comparison goes through the getters, so two equal strings match even when one message
      // holds a String and the other a ByteString.
      if (!getBalance()
          .equals(other.getBalance())) return false;
      if (getPoint()
          != other.getPoint()) return false;
      if (getLevel()
          != other.getLevel()) return false;
      if (getPlayTimePaid()
          != other.getPlayTimePaid()) return false;
      if (getPlayTimeFree()
          != other.getPlayTimeFree()) return false;
      if (getFastEnterExpiresIn()
          != other.getFastEnterExpiresIn()) return false;
      if (!getYoodo()
          .equals(other.getYoodo())) return false;
      // Unknown fields count too, so two messages with the same declared fields but different
      // unknown bytes are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }
  
    @Override
    public int hashCode() {
      // Zero means "not computed". A message whose real hash comes out as 0 therefore recomputes
      // it on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixes in the descriptor, then each field number with its value, so that equal values
      // sitting in different fields still change the hash.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + BALANCE_FIELD_NUMBER;
      hash = (53 * hash) + getBalance().hashCode();
      hash = (37 * hash) + POINT_FIELD_NUMBER;
      // Internal.hashLong folds all 64 bits into an int, so the high half of a large counter still
      // affects the hash.
      hash = (53 * hash) + Internal.hashLong(
          getPoint());
      hash = (37 * hash) + LEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getLevel());
      hash = (37 * hash) + PLAYTIMEPAID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getPlayTimePaid());
      hash = (37 * hash) + PLAYTIMEFREE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getPlayTimeFree());
      hash = (37 * hash) + FASTENTEREXPIRESIN_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getFastEnterExpiresIn());
      hash = (37 * hash) + YOODO_FIELD_NUMBER;
      hash = (53 * hash) + getYoodo().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    public static BalanceNotification parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // The byte-array, ByteString and ByteBuffer forms all delegate to PARSER and throw
      // InvalidProtocolBufferException on malformed input.
      return PARSER.parseFrom(data);
    }
    public static BalanceNotification parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BalanceNotification parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BalanceNotification parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BalanceNotification parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BalanceNotification parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BalanceNotification parseFrom(InputStream input)
        throws IOException {
      // parseWithIOException lets a stream failure come out as a plain IOException rather than a
      // protobuf parse error.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BalanceNotification parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static BalanceNotification parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so one stream can
      // carry several messages in a row.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static BalanceNotification parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BalanceNotification parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BalanceNotification parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
  
    @Override
    public BalanceNotificationBuilder newBuilderForType() { return newBuilder(); }
    public static BalanceNotificationBuilder newBuilder() {
      // The default instance's toBuilder returns a fresh builder without merging anything, so
      // every field starts at its default.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static BalanceNotificationBuilder newBuilder(BalanceNotification prototype) {
      // Only the non-default fields of prototype are copied, following the merge rules in
      // mergeBalanceNotification.
      return DEFAULT_INSTANCE.toBuilder().mergeBalanceNotification(prototype);
    }
    @Override
    public BalanceNotificationBuilder toBuilder() {
      // Merging from the default instance would change nothing, so it is skipped.
      return this == DEFAULT_INSTANCE
          ? new BalanceNotificationBuilder() : new BalanceNotificationBuilder().mergeBalanceNotification(this);
    }
  
    @Override
    public BalanceNotificationBuilder newBuilderForType(
        BuilderParent parent) {
      // The parent is told about later changes through onChanged, which lets a builder nested
      // inside another message's builder keep that outer builder up to date.
      BalanceNotificationBuilder builder = new BalanceNotificationBuilder(parent);
      return builder;
    }
    /**
     * <pre>
     * 账户相关
     * </pre>
     *
     * Protobuf type {@code protos.BalanceNotification}
     */
    public static final class BalanceNotificationBuilder extends
        GeneratedMessageV3.Builder<BalanceNotificationBuilder> implements
        BalanceNotificationOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // The builder reports the same descriptor as the message it builds.
        return Account.getBalanceNotificationDescriptor();
      }
  
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Account.getBalanceNotificationFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                BalanceNotification.class, BalanceNotificationBuilder.class);
      }
  
      // Construct using com.valvavia.cloud.suileyoo.echo.protos.Account.BalanceNotification.newBuilder()
      public BalanceNotificationBuilder() {
      }
  
      public BalanceNotificationBuilder(
          BuilderParent parent) {
        // Attaches this builder to an enclosing builder for change notification.
        super(parent);
      }
      @Override
      public BalanceNotificationBuilder clear() {
        // super.clear resets the unknown fields, and the lines below return each declared field to
        // the default that the private message constructor uses.
        super.clear();
        balance_ = "";
  
        point_ = 0L;
  
        level_ = 0L;
  
        playTimePaid_ = 0L;
  
        playTimeFree_ = 0L;
  
        fastEnterExpiresIn_ = 0L;
  
        yoodo_ = "";
  
        return this;
      }
  
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Account.getBalanceNotificationDescriptor();
      }
  
      @Override
      public BalanceNotification getDefaultInstanceForType() {
        return BalanceNotification.getDefaultInstance();
      }
  
      @Override
      public BalanceNotification build() {
        // The message's isInitialized always returns true, so this check never throws. build and
        // buildPartial therefore give the same result.
        BalanceNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
  
      @Override
      public BalanceNotification buildPartial() {
        // Copies each value, including a string's current String-or-ByteString form. onBuilt then
        // lets the base builder record that a message was produced.
        BalanceNotification result = new BalanceNotification(this);
        result.balance_ = balance_;
        result.point_ = point_;
        result.level_ = level_;
        result.playTimePaid_ = playTimePaid_;
        result.playTimeFree_ = playTimeFree_;
        result.fastEnterExpiresIn_ = fastEnterExpiresIn_;
        result.yoodo_ = yoodo_;
        onBuilt();
        return result;
      }
  
      @Override
      public BalanceNotificationBuilder clone() {
        return super.clone();
      }
      @Override
      public BalanceNotificationBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // This and the reflective overrides below delegate to the base class, which finds the
        // field through the accessor table built in the outer static block.
        return super.setField(field, value);
      }
      @Override
      public BalanceNotificationBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public BalanceNotificationBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public BalanceNotificationBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public BalanceNotificationBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public BalanceNotificationBuilder mergeFrom(Message other) {
        // The same message type takes the typed merge directly; any other Message goes through the
        // base class's descriptor-driven merge.
        if (other instanceof BalanceNotification) {
          return mergeBalanceNotification((BalanceNotification)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
  
      /**
       * Uses proto3 merge rules: only non-default values in other overwrite this builder. For
       * example, if the builder has point 5 and other has point 0 and level 2, the result is point
       * 5 and level 2, because an empty string or a zero in other never clears a value.
       */
      public BalanceNotificationBuilder mergeBalanceNotification(BalanceNotification other) {
        // The reference check skips all work when other is the shared default instance.
        if (other == BalanceNotification.getDefaultInstance()) return this;
        if (!other.getBalance().isEmpty()) {
          // The raw field is copied rather than the getter's result, which avoids forcing a
          // conversion between String and ByteString.
          balance_ = other.balance_;
          onChanged();
        }
        if (other.getPoint() != 0L) {
          setPoint(other.getPoint());
        }
        if (other.getLevel() != 0L) {
          setLevel(other.getLevel());
        }
        if (other.getPlayTimePaid() != 0L) {
          setPlayTimePaid(other.getPlayTimePaid());
        }
        if (other.getPlayTimeFree() != 0L) {
          setPlayTimeFree(other.getPlayTimeFree());
        }
        if (other.getFastEnterExpiresIn() != 0L) {
          setFastEnterExpiresIn(other.getFastEnterExpiresIn());
        }
        if (!other.getYoodo().isEmpty()) {
          yoodo_ = other.yoodo_;
          onChanged();
        }
        // Unknown fields are combined with this builder's own rather than replacing them.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
  
      @Override
      public final boolean isInitialized() {
        return true;
      }
  
      @Override
      public BalanceNotificationBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front, even though none of the declared fields need it.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number shifted left by three, ORed with the wire type. So 10
            // is field 1 as length-delimited (1<<3|2), 16 is field 2 as varint (2<<3|0), and 58 is
            // field 7 (7<<3|2). A field that appears twice keeps its last value.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of the input, which ends the loop normally.
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are
                // not valid UTF-8, so a bad string fails the whole parse.
                balance_ = input.readStringRequireUtf8();
                break;
              }
              case 16: {
                point_ = input.readUInt64();
                break;
              }
              case 24: {
                level_ = input.readUInt64();
                break;
              }
              case 32: {
                playTimePaid_ = input.readUInt64();
                break;
              }
              case 40: {
                playTimeFree_ = input.readUInt64();
                break;
              }
              case 48: {
                fastEnterExpiresIn_ = input.readUInt64();
                break;
              }
              case 58: {
                yoodo_ = input.readStringRequireUtf8();
                break;
              }
              default: {
                // An unrecognized tag is stored in the unknown field set. A false return, as for
                // an end-group tag, stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Hands back the original IOException when the parse error only wrapped one.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so fields already read still notify any parent builder.
          onChanged();
        }
        return this;
      }
  
      /**
       * Holds a String or a ByteString, like the message field, and starts empty so a new builder
       * reports the default.
       */
      public Object balance_ = "";
      /**
       * <pre>
       *玩家余额
       * </pre>
       *
       * <code>string balance = 1;</code>
       */
      public String getBalance() {
        // Caches the decoded String in place, just as the message's getter does.
        Object ref = balance_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          balance_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *玩家余额
       * </pre>
       *
       * <code>string balance = 1;</code>
       */
      public ByteString
          getBalanceBytes() {
        Object ref = balance_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          balance_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *玩家余额
       * </pre>
       *
       * <code>string balance = 1;</code>
       */
      public BalanceNotificationBuilder setBalance(
          String value) {
        // Null is rejected because proto3 strings use "" rather than null for an unset value.
        if (value == null) {
    throw new NullPointerException();
  }
  
        balance_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *玩家余额
       * </pre>
       *
       * <code>string balance = 1;</code>
       */
      public BalanceNotificationBuilder clearBalance() {
        
        // The default instance's value is "", so this makes the field read as unset, and writeTo
        // will skip it.
        balance_ = getDefaultInstance().getBalance();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *玩家余额
       * </pre>
       *
       * <code>string balance = 1;</code>
       */
      public BalanceNotificationBuilder setBalanceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 here, when the value is set,
  // rather than leaving the failure for a later getBalance call.
  checkByteStringIsUtf8(value);
        
        balance_ = value;
        onChanged();
        return this;
      }
  
      /**
       * Any long is accepted and written as uint64 bits. For example, -1 goes out as the largest
       * uint64 value and takes ten bytes as a varint.
       */
      public long point_ ;
      /**
       * <pre>
       * 积分
       * </pre>
       *
       * <code>uint64 point = 2;</code>
       */
      @Override
      public long getPoint() {
        return point_;
      }
      /**
       * <pre>
       * 积分
       * </pre>
       *
       * <code>uint64 point = 2;</code>
       */
      public BalanceNotificationBuilder setPoint(long value) {
        
        // Setting 0 makes the field equal to its default, so it will not be written.
        point_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 积分
       * </pre>
       *
       * <code>uint64 point = 2;</code>
       */
      public BalanceNotificationBuilder clearPoint() {
        
        point_ = 0L;
        onChanged();
        return this;
      }
  
      /**
       * The level counter holds a uint64 in a long, with the same sign and varint behaviour as
       * point_.
       */
      public long level_ ;
      /**
       * <pre>
       *等级
       * </pre>
       *
       * <code>uint64 level = 3;</code>
       */
      @Override
      public long getLevel() {
        return level_;
      }
      /**
       * <pre>
       *等级
       * </pre>
       *
       * <code>uint64 level = 3;</code>
       */
      public BalanceNotificationBuilder setLevel(long value) {
        
        level_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *等级
       * </pre>
       *
       * <code>uint64 level = 3;</code>
       */
      public BalanceNotificationBuilder clearLevel() {
        
        level_ = 0L;
        onChanged();
        return this;
      }
  
      /**
       * The paid counter holds a uint64 in a long, with the same sign and varint behaviour as
       * point_.
       */
      public long playTimePaid_ ;
      /**
       * <pre>
       *收费时间片
       * </pre>
       *
       * <code>uint64 PlayTimePaid = 4;</code>
       */
      @Override
      public long getPlayTimePaid() {
        return playTimePaid_;
      }
      /**
       * <pre>
       *收费时间片
       * </pre>
       *
       * <code>uint64 PlayTimePaid = 4;</code>
       */
      public BalanceNotificationBuilder setPlayTimePaid(long value) {
        
        playTimePaid_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *收费时间片
       * </pre>
       *
       * <code>uint64 PlayTimePaid = 4;</code>
       */
      public BalanceNotificationBuilder clearPlayTimePaid() {
        
        playTimePaid_ = 0L;
        onChanged();
        return this;
      }
  
      /**
       * The free counter holds a uint64 in a long, with the same sign and varint behaviour as
       * point_.
       */
      public long playTimeFree_ ;
      /**
       * <pre>
       *免费时间片
       * </pre>
       *
       * <code>uint64 PlayTimeFree = 5;</code>
       */
      @Override
      public long getPlayTimeFree() {
        return playTimeFree_;
      }
      /**
       * <pre>
       *免费时间片
       * </pre>
       *
       * <code>uint64 PlayTimeFree = 5;</code>
       */
      public BalanceNotificationBuilder setPlayTimeFree(long value) {
        
        playTimeFree_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *免费时间片
       * </pre>
       *
       * <code>uint64 PlayTimeFree = 5;</code>
       */
      public BalanceNotificationBuilder clearPlayTimeFree() {
        
        playTimeFree_ = 0L;
        onChanged();
        return this;
      }
  
      /**
       * The expiry value holds a uint64 in a long, with the same sign and varint behaviour as
       * point_.
       */
      public long fastEnterExpiresIn_ ;
      /**
       * <pre>
       *快速进入过期时间
       * </pre>
       *
       * <code>uint64 FastEnterExpiresIn = 6;</code>
       */
      @Override
      public long getFastEnterExpiresIn() {
        return fastEnterExpiresIn_;
      }
      /**
       * <pre>
       *快速进入过期时间
       * </pre>
       *
       * <code>uint64 FastEnterExpiresIn = 6;</code>
       */
      public BalanceNotificationBuilder setFastEnterExpiresIn(long value) {
        
        fastEnterExpiresIn_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *快速进入过期时间
       * </pre>
       *
       * <code>uint64 FastEnterExpiresIn = 6;</code>
       */
      public BalanceNotificationBuilder clearFastEnterExpiresIn() {
        
        fastEnterExpiresIn_ = 0L;
        onChanged();
        return this;
      }
  
      /**
       * Holds a String or a ByteString, with the same caching and default as balance_.
       */
      public Object yoodo_ = "";
      /**
       * <code>string Yoodo = 7;</code>
       */
      public String getYoodo() {
        Object ref = yoodo_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          yoodo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Yoodo = 7;</code>
       */
      public ByteString
          getYoodoBytes() {
        Object ref = yoodo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          yoodo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string Yoodo = 7;</code>
       */
      public BalanceNotificationBuilder setYoodo(
          String value) {
        // Null is rejected here in the same way as in setBalance.
        if (value == null) {
    throw new NullPointerException();
  }
  
        yoodo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Yoodo = 7;</code>
       */
      public BalanceNotificationBuilder clearYoodo() {
        
        // Resets the field to the default instance's "", which marks it as unset for writeTo.
        yoodo_ = getDefaultInstance().getYoodo();
        onChanged();
        return this;
      }
      /**
       * <code>string Yoodo = 7;</code>
       */
      public BalanceNotificationBuilder setYoodoBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected when the value is set, as in setBalanceBytes.
  checkByteStringIsUtf8(value);
        
        yoodo_ = value;
        onChanged();
        return this;
      }
      @Override
      public final BalanceNotificationBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // setUnknownFields replaces the whole unknown set, whereas mergeUnknownFields below
        // combines it with the existing one.
        return super.setUnknownFields(unknownFields);
      }
  
      @Override
      public final BalanceNotificationBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  
    /**
     * A single shared empty message. It is the template for newBuilder and the identity target for
     * the shortcut checks in toBuilder and mergeBalanceNotification.
     */
    public static final BalanceNotification DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BalanceNotification();
    }
  
    public static BalanceNotification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    public static final Parser<BalanceNotification>
        PARSER = new AbstractParser<BalanceNotification>() {
      @Override
      public BalanceNotification parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Every parse entry point ends here: the bytes are merged into a fresh builder, and its
        // contents become the result.
        BalanceNotificationBuilder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // A failed parse still attaches whatever was read before the error, so callers can look
          // at the partial message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Turns a missing-field error into a protobuf parse error that carries the partial
          // result.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other IO failure is wrapped the same way, so callers only have to catch
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is enough because the message has no required fields to check.
        return builder.buildPartial();
      }
    };
  
    public static Parser<BalanceNotification> parser() {
      return PARSER;
    }
  
    @Override
    public Parser<BalanceNotification> getParserForType() {
      // Both this and the static parser() return the same shared PARSER.
      return PARSER;
    }
  
    @Override
    public BalanceNotification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  
  }

  /**
   * Assigned once in the static block below, after the file descriptor has been built.
   */
  public static final Descriptors.Descriptor
    internal_static_protos_BalanceNotification_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BalanceNotification_fieldAccessorTable;

  public static Descriptors.Descriptor getBalanceNotificationDescriptor() {
    return internal_static_protos_BalanceNotification_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getBalanceNotificationFieldAccessorTable() {
    return internal_static_protos_BalanceNotification_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set once by the static block below, which runs when the class loads, before any descriptor
   * getter can return it.
   */
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the serialized definition of the proto file, split across concatenated literals. Its
    // field numbers and types have to agree with the tags that the parse and write code uses.
    String[] descriptorData = {
      "\n\raccount.proto\022\006protos\"\233\001\n\023BalanceNot" +
      "ification\022\017\n\007balance\030\001 \001(\t\022\r\n\005point\030\002 \001" +
      "(\004\022\r\n\005level\030\003 \001(\004\022\024\n\014PlayTimePaid\030\004 \001(\004" +
      "\022\024\n\014PlayTimeFree\030\005 \001(\004\022\032\n\022FastEnterExpi" +
      "resIn\030\006 \001(\004\022\r\n\005Yoodo\030\007 \001(\tB0\n$com.valvavia." +
      "cloud.suileyoo.echo.protosZ\010./protosb\006pr" +
      "oto3"
    };
    // The empty array means this file is built with no dependency files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Index 0 is the first message type the file declares, which is this message.
    internal_static_protos_BalanceNotification_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names are the field names in camel case. The table uses them to find the matching
    // getX, setX and clearX methods by reflection, in field order, so renaming those methods
    // breaks the reflective access.
    internal_static_protos_BalanceNotification_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_BalanceNotification_descriptor,
        new String[] { "Balance", "Point", "Level", "PlayTimePaid", "PlayTimeFree", "FastEnterExpiresIn", "Yoodo", });
  }
}
