/*
 * Defines a message with two text fields and one unsigned 64-bit number, together with its
 * descriptor, builder and parser. Data enters a message either through the Builder setters or
 * through PARSER, which feeds wire tags into Builder.mergeFrom and then copies the builder's
 * fields into a new message with buildPartial. writeTo and getSerializedSize turn a message back
 * into bytes and skip fields that hold their default. The static block at the end sets the
 * descriptor fields that getDescriptor and internalGetFieldAccessorTable read, so it must run
 * before either is used. Both the message and its builder hold each string as either a String or a
 * UTF-8 ByteString and convert between them on access.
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

/**
 * Outer holder class; its static initializer builds the file descriptor that every reflective call
 * on the message depends on.
 */
public final class Task {
  /**
   * Message descriptor, taken as entry 0 of the file descriptor's message types in the static
   * block.
   */
  public static final Descriptors.Descriptor
    internal_static_protos_TaskAwardNotification_descriptor;
  /**
   * Maps descriptor fields to the getters and setters named in the static block; reflective access
   * goes through it.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_protos_TaskAwardNotification_fieldAccessorTable;

  /**
   * Registers nothing, because this file declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Widens the full registry to the lite type and delegates, so both overloads behave the same.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read view shared by the message and its Builder, so code can read either one without building
   * first.
   */
  public interface TaskAwardNotificationOrBuilder extends
      MessageOrBuilder {

    String getTaskClass();

    ByteString
        getTaskClassBytes();

    String getTips();

    ByteString
        getTipsBytes();

    long getValue();
  }
  /**
   * Protobuf type {@code protos.TaskAwardNotification}
   */
  public static final class TaskAwardNotification extends
      GeneratedMessageV3 implements
      TaskAwardNotificationOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * Hands the builder to the superclass; the three field values are copied in afterwards by
     * Builder.buildPartial.
     */
    public TaskAwardNotification(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only for the default instance and newInstance: both strings start empty and value_
     * starts at 0, which are the proto3 defaults.
     */
    private TaskAwardNotification() {
      taskClass_ = "";
      tips_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new TaskAwardNotification();
    }

    /**
     * Returns the unknown fields kept from parsing, which writeTo, equals and hashCode all
     * include.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Task.internal_static_protos_TaskAwardNotification_descriptor;
    }

    /**
     * Binds the accessor table to this class and Builder on first use; later calls reuse that
     * binding.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Task.internal_static_protos_TaskAwardNotification_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TaskAwardNotification.class, Builder.class);
    }

    public static final int TASK_CLASS_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; volatile lets a form cached by one thread be seen by
     * others.
     */
    private volatile Object taskClass_;
    /**
     * Decodes the bytes as UTF-8 on first String access and caches the String in place, so
     * repeated calls skip decoding. Calling getTaskClassBytes afterwards swaps the cache back to
     * bytes.
     */
    public String getTaskClass() {
      Object ref = taskClass_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        taskClass_ = s;
        return s;
      }
    }
    /**
     * Mirror of getTaskClass: encodes a cached String to UTF-8 once and stores the ByteString,
     * which is the form writeTo can use without re-encoding.
     */
    public ByteString
        getTaskClassBytes() {
      Object ref = taskClass_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        taskClass_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TIPS_FIELD_NUMBER = 2;
    /**
     * Same dual String/ByteString storage and caching as taskClass_.
     */
    private volatile Object tips_;
    public String getTips() {
      Object ref = tips_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        tips_ = s;
        return s;
      }
    }
    public ByteString
        getTipsBytes() {
      Object ref = tips_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        tips_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    /**
     * Written on the wire as an unsigned varint, so a negative long encodes in the full 10 bytes
     * rather than being rejected.
     */
    private long value_;
    public long getValue() {
      return value_;
    }

    /**
     * -1 means not yet computed; the first call stores 1, because no field is required.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order and omits defaults: an empty string or a value of 0
     * produces no bytes at all, so the default instance serializes to just its unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!GeneratedMessageV3.isStringEmpty(taskClass_)) {
        GeneratedMessageV3.writeString(output, 1, taskClass_);
      }
      if (!GeneratedMessageV3.isStringEmpty(tips_)) {
        GeneratedMessageV3.writeString(output, 2, tips_);
      }
      if (value_ != 0) {
        output.writeUInt64(3, value_);
      }
      // Unknown fields kept from parsing are written last, so data this schema does not know
      // survives a parse and write round trip.
      unknownFields.writeTo(output);
    }

    /**
     * The size is cached in memoizedSize after the first call, where -1 means not yet computed.
     * For example, taskClass "abc" alone gives 1 tag byte, 1 length byte and 3 data bytes, 5 in
     * all; value 300 adds 1 tag byte and 2 varint bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(taskClass_)) {
        size += GeneratedMessageV3.computeStringSize(1, taskClass_);
      }
      if (!GeneratedMessageV3.isStringEmpty(tips_)) {
        size += GeneratedMessageV3.computeStringSize(2, tips_);
      }
      if (value_ != 0) {
        size += CodedOutputStream
          .computeUInt64Size(3, value_);
      }
      // Unknown fields count toward the size because writeTo emits them as well.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the decoded String forms, so two messages are equal even if one holds bytes and the
     * other a String for the same text.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Other message types fall back to the superclass comparison instead of returning false
      // directly.
      if (!(obj instanceof TaskAwardNotification)) {
        return super.equals(obj);
      }
      TaskAwardNotification other = (TaskAwardNotification) obj;

      if (!getTaskClass()
          .equals(other.getTaskClass())) return false;
      if (!getTips()
          .equals(other.getTips())) return false;
      if (getValue()
          != other.getValue()) return false;
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different extra data are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes in the descriptor, each field number and each field value, then the unknown fields.
     * The result is cached in memoizedHashCode, where 0 means not yet computed, so a hash that
     * really comes out as 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TASK_CLASS_FIELD_NUMBER;
      hash = (53 * hash) + getTaskClass().hashCode();
      hash = (37 * hash) + TIPS_FIELD_NUMBER;
      hash = (53 * hash) + getTips().hashCode();
      hash = (37 * hash) + VALUE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getValue());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload goes through PARSER, so all of them share
     * the parsing rules in Builder.mergeFrom.
     */
    public static TaskAwardNotification parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaskAwardNotification parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaskAwardNotification parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaskAwardNotification parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaskAwardNotification parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaskAwardNotification parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants let read failures surface as IOException rather than wrapping them as
     * protocol errors.
     */
    public static TaskAwardNotification parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static TaskAwardNotification parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static TaskAwardNotification parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static TaskAwardNotification parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TaskAwardNotification parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static TaskAwardNotification parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, so the new builder has empty strings and a value of 0.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Non-default fields of prototype overwrite the fresh builder, which yields a copy of
     * prototype.
     */
    public static Builder newBuilder(TaskAwardNotification prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to merge, so it gets a plain new builder and skips
     * mergeFrom.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder tied to a parent builder, so changes here can notify an enclosing message being
     * built.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code protos.TaskAwardNotification}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TaskAwardNotificationOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Task.internal_static_protos_TaskAwardNotification_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Task.internal_static_protos_TaskAwardNotification_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TaskAwardNotification.class, Builder.class);
      }

      public Builder() {
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
      }
      /**
       * Resets all three fields to their defaults after the superclass clears the unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        taskClass_ = "";

        tips_ = "";

        value_ = 0L;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Task.internal_static_protos_TaskAwardNotification_descriptor;
      }

      @Override
      public TaskAwardNotification getDefaultInstanceForType() {
        return TaskAwardNotification.getDefaultInstance();
      }

      /**
       * Checks isInitialized before returning; since that check always succeeds for this message,
       * build behaves like buildPartial here.
       */
      @Override
      public TaskAwardNotification build() {
        TaskAwardNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field as stored, String or ByteString, so no conversion happens at build time.
       */
      @Override
      public TaskAwardNotification buildPartial() {
        TaskAwardNotification result = new TaskAwardNotification(this);
        result.taskClass_ = taskClass_;
        result.tips_ = tips_;
        result.value_ = value_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A message of this same type takes the typed merge; any other message is merged field by
       * field through reflection in the superclass.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TaskAwardNotification) {
          return mergeFrom((TaskAwardNotification)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only non-empty strings and a non-zero value overwrite, so merging never clears a field.
       * For example, a builder holding tips "a" merged with a message whose tips is "" keeps "a".
       */
      public Builder mergeFrom(TaskAwardNotification other) {
        // Merging the default instance changes nothing, so return early without notifying.
        if (other == TaskAwardNotification.getDefaultInstance()) return this;
        if (!other.getTaskClass().isEmpty()) {
          taskClass_ = other.taskClass_;
          onChanged();
        }
        if (!other.getTips().isEmpty()) {
          tips_ = other.tips_;
          onChanged();
        }
        if (other.getValue() != 0L) {
          setValue(other.getValue());
        }
        // Unknown fields from other are combined with this builder's, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until the end of input. Fields 1, 2 and 3 replace the builder's value each time
       * they appear, so when a field repeats in the input the last one wins; any other tag is kept
       * as an unknown field.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Stores unrecognised tags in the unknown fields; parseUnknownField returns false on
            // an end-group tag, which also stops the loop.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 shifted left 3, plus 2); the text must be
            // valid UTF-8 or parsing fails.
            case 10: {
              String s = input.readStringRequireUtf8();

              taskClass_ = s;
              break;
            } // case 10
            // Tag 18 is field 2 with wire type 2, read as UTF-8 text the same way as field 1.
            case 18: {
              String s = input.readStringRequireUtf8();

              tips_ = s;
              break;
            } // case 18
            // Tag 24 is field 3 with wire type 0, a varint read as an unsigned 64-bit value.
            case 24: {
              value_ = input.readUInt64();

              break;
            } // case 24
          } // switch (tag)
        } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the protocol error only wraps one.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so values read before the error stay in the builder and
          // listeners are still told of the change.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Builder copy of the message field, with the same String or ByteString storage.
       */
      public Object taskClass_ = "";
      public String getTaskClass() {
        Object ref = taskClass_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          taskClass_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTaskClassBytes() {
        Object ref = taskClass_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          taskClass_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the String as given; null is rejected, and the text is encoded to UTF-8 only when
       * bytes are needed.
       */
      public Builder setTaskClass(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        taskClass_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets to the default instance's value, which is the empty string.
       */
      public Builder clearTaskClass() {
        
        taskClass_ = getDefaultInstance().getTaskClass();
        onChanged();
        return this;
      }
      /**
       * Accepts raw bytes only if they form valid UTF-8, so a later getTaskClass cannot decode
       * invalid text.
       */
      public Builder setTaskClassBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        taskClass_ = value;
        onChanged();
        return this;
      }

      public Object tips_ = "";
      public String getTips() {
        Object ref = tips_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          tips_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTipsBytes() {
        Object ref = tips_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          tips_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and lazy encoding as setTaskClass.
       */
      public Builder setTips(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        tips_ = value;
        onChanged();
        return this;
      }
      public Builder clearTips() {
        
        tips_ = getDefaultInstance().getTips();
        onChanged();
        return this;
      }
      /**
       * Same UTF-8 check as setTaskClassBytes, applied to the tips field.
       */
      public Builder setTipsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        tips_ = value;
        onChanged();
        return this;
      }

      public long value_ ;
      public long getValue() {
        return value_;
      }
      /**
       * Any long is accepted, including negatives, which writeTo then encodes as large unsigned
       * values.
       */
      public Builder setValue(long value) {
      
        value_ = value;
        onChanged();
        return this;
      }
      /**
       * Sets value back to 0, the default that writeTo omits.
       */
      public Builder clearValue() {
        
        value_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty message, created once when the class loads, that newBuilder and
     * getDefaultInstance return or start from.
     */
    public static final TaskAwardNotification DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TaskAwardNotification();
    }

    public static TaskAwardNotification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Builds each message by merging input into a fresh builder. On any failure the exception
     * carries whatever was read so far as an unfinished message, and on success the result comes
     * from buildPartial without the initialization check.
     */
    public static final Parser<TaskAwardNotification>
        PARSER = new AbstractParser<TaskAwardNotification>() {
      @Override
      public TaskAwardNotification parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converts a missing-field error into a protocol error so callers only need to catch one
          // exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other I/O failure is also wrapped as a protocol error that carries the partial
          // message.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<TaskAwardNotification> parser() {
      return PARSER;
    }

    @Override
    public Parser<TaskAwardNotification> getParserForType() {
      return PARSER;
    }

    @Override
    public TaskAwardNotification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the schema, given as string pieces that are joined and parsed when
    // the class loads.
    String[] descriptorData = {
      "\n" + "\n"
      + "task.proto\022\006protos\"H\n" + "\025TaskAwardNotification\022\022\n\n"
      + "task_class\030\001 \001(\t\022\f\n" + "\004tips\030\002 \001(\t\022\r\n" + "\005value\030\003 \001(\004B0\n$co"
      + "m.valvavia.cloud.suileyoo.echo.protosZ\b./p" + "rotosb\006proto3"
    };
    // Builds the file descriptor from the embedded data with no dependency files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    internal_static_protos_TaskAwardNotification_descriptor = getDescriptor().getMessageTypes().get(0);
    // Pairs the message descriptor with camel-case field names, which the reflection layer uses to
    // find the matching getters and setters on the message and its Builder.
    internal_static_protos_TaskAwardNotification_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_TaskAwardNotification_descriptor,
        new String[] { "TaskClass", "Tips", "Value", });
  }
}
