/*
 * Defines the protocol-buffer message classes for a user record: an empty User message that only
 * scopes the Gender enum and the BindingState flags message, a UserInfoResponse with seventeen
 * fields, and a UserInfoNotification with six. A static block builds the file descriptor once from
 * the embedded serialized schema. Every message, builder and enum then reads its descriptor and
 * reflection accessor table from the static fields that block fills, so the indices and names used
 * there must stay in step with the schema. A message is immutable once built: a Builder collects
 * values, buildPartial copies them into a new message, and each type's shared parser runs
 * Builder.mergeFrom over the wire tags. Serialization skips fields that hold their default value,
 * and each message memoizes its size, hash and initialization result after the first call.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserOuterClass {
  /**
   * Each message has a descriptor and accessor-table pair. Each of these final statics is assigned
   * exactly once in the static block below, and the nested types' getDescriptor methods return
   * them.
   */
  public static final Descriptors.Descriptor
    internal_static_protos_User_descriptor;
  /**
   * A field accessor table lets reflective calls such as getField and setField reach the typed
   * getters and setters. It finds them through the camel-case names passed when the table is
   * constructed.
   */
  public static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_User_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_protos_User_BindingState_descriptor;
  public static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_User_BindingState_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_protos_UserInfoResponse_descriptor;
  public static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_UserInfoResponse_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_protos_UserInfoNotification_descriptor;
  public static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_UserInfoNotification_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block. The message types inside it are looked
   * up by index from this object.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * This is public and not final, but the static block below is its only writer. Class
   * initialization therefore fills it before any nested type can call getDescriptor.
   */
  public static Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the serialized schema, split into string pieces that internalBuildGeneratedFileFrom
    // joins and parses. Its bytes must not be edited by hand, because the index lookups and
    // accessor names below depend on the message and field order it defines.
    String[] descriptorData = {
      "\n\nuser.proto\022\006protos\"\200\001\n\004User\032K\n\014Binding" +
      "State\022\n\n\002QQ\030\001 \001(\010\022\016\n\006wechat\030\002 \001(\010\022\r\n\005ph" +
      "one\030\003 \001(\010\022\020\n\010password\030\004 \001(\010\"+\n\006Gender\022\013\n" +
      "\007NOT_SET\020\000\022\010\n\004MALE\020\001\022\n\n\006FEMALE\020\002\"\200\003\n\020Use" +
      "rInfoResponse\022\013\n\003uid\030\001 \001(\004\022\016\n\006avatar\030\002 \001" +
      "(\t\022\021\n\tcellphone\030\003 \001(\t\022\020\n\010birthday\030\004 \001(\t\022" +
      "\024\n\014display_name\030\005 \001(\t\022\027\n\017invitation_code" +
      "\030\006 \001(\t\022\020\n\010nickname\030\007 \001(\t\022#\n\006gender\030\010 \001(\016" +
      "2\023.protos.User.Gender\022\014\n\004sign\030\t \001(\010\022\025\n\rr" +
      "egistered_at\030\n \001(\003\022\r\n\005level\030\013 \001(\004\022\017\n\007bal" +
      "ance\030\014 \001(\t\022\r\n\005point\030\r \001(\004\022\026\n\016play_time" +
      "_paid\030\016 \001(\004\022\026\n\016play_time_free\030\017 \001(\004\0220\n\r",
      "binding_state\030\020 \001(\0132\031.protos.User.Bindin" +
      "gState\022\016\n\006status\030\021 \001(\r\"\230\001\n\024UserInfoNotif" +
      "ication\022\016\n\006avatar\030\001 \001(\t\022\021\n\tcellphone\030\002 \001" +
      "(\t\022\020\n\010birthday\030\003 \001(\t\022\024\n\014display_name\030\004 \001" +
      "(\t\022\020\n\010nickname\030\005 \001(\t\022#\n\006gender\030\006 \001(\0162\023.pr" +
      "otos.User.GenderB0\n$com.valvavia.cloud.suil" +
      "eyoo.echo.protosZ\010./protosb\006proto3"
    };
    // Passes an empty dependency array, so the schema can resolve only types it declares itself.
    // This must run before the lookups that follow, since each of them reads from the descriptor
    // assigned here.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // The message indices 0, 1 and 2 used in this block follow the order in which the schema
    // declares User, UserInfoResponse and UserInfoNotification. Reordering the messages there
    // would require changing these indices.
    internal_static_protos_User_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Passes an empty name list because User declares no fields; only unknown fields can ever be
    // stored in it.
    internal_static_protos_User_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_User_descriptor,
        new String[] { });
    // BindingState is the first nested message of User, so its descriptor comes from User's nested
    // types rather than from the file's top-level list.
    internal_static_protos_User_BindingState_descriptor =
      internal_static_protos_User_descriptor.getNestedTypes().get(0);
    // The names resolve to getQQ/setQQ, getWechat and so on, in field-number order. Renaming one
    // of those Java accessors without changing its entry here breaks reflective access to that
    // field.
    internal_static_protos_User_BindingState_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_User_BindingState_descriptor,
        new String[] { "QQ", "Wechat", "Phone", "Password", });
    // UserInfoResponse is the second top-level message in the schema.
    internal_static_protos_UserInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The seventeen names correspond to field numbers 1 through 17 in order. For example,
    // "BindingState" is the sixteenth entry and is bound to getBindingState, hasBindingState and
    // the matching builder methods.
    internal_static_protos_UserInfoResponse_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_UserInfoResponse_descriptor,
        new String[] { "Uid", "Avatar", "Cellphone", "Birthday", "DisplayName", "InvitationCode", "Nickname", "Gender", "Sign", "RegisteredAt", "Level", "Balance", "Point", "PlayTimePaid", "PlayTimeFree", "BindingState", "Status", });
    // UserInfoNotification is the third top-level message in the schema.
    internal_static_protos_UserInfoNotification_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Six names for field numbers 1 through 6. Gender resolves to getGender and setGender, which
    // work with the enum rather than the raw number.
    internal_static_protos_UserInfoNotification_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_UserInfoNotification_descriptor,
        new String[] { "Avatar", "Cellphone", "Birthday", "DisplayName", "Nickname", "Gender", });
  }

  /**
   * These public accessors, through the one returning the notification table, expose the same
   * objects the static block stored. Each one returns whatever that block assigned.
   */
  public static Descriptors.Descriptor getUserDescriptor() {
    return internal_static_protos_User_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getUserFieldAccessorTable() {
    return internal_static_protos_User_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getUserInfoResponseDescriptor() {
    return internal_static_protos_UserInfoResponse_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getUserInfoResponseFieldAccessorTable() {
    return internal_static_protos_UserInfoResponse_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getUserBindingStateDescriptor() {
    return internal_static_protos_User_BindingState_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getUserBindingStateFieldAccessorTable() {
    return internal_static_protos_User_BindingState_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getUserInfoNotificationDescriptor() {
    return internal_static_protos_UserInfoNotification_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getUserInfoNotificationFieldAccessorTable() {
    return internal_static_protos_UserInfoNotification_fieldAccessorTable;
  }

  /**
   * Casts the full registry to its lite supertype and delegates to the other overload.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Registers nothing, since the schema declares no extensions; the method body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Declares no accessors, because User has no fields of its own.
   */
  public interface UserOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code protos.User}
   */
  public  static final class User extends
      GeneratedMessageV3 implements
      UserOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by Builder.buildPartial. The superclass constructor takes the builder's unknown fields,
     * which are the only content a User carries.
     */
    public User(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Creates the field-less instances: the shared default instance and the one returned by
     * newInstance.
     */
    private User() {
    }

    /**
     * Returns a fresh empty User for the runtime's reflective creation of instances.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new User();
    }

    /**
     * Holds every field read from the wire. User has no field cases in its parser, so all parsed
     * fields land here.
     */
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return UserOuterClass.internal_static_protos_User_descriptor;
    }

    /**
     * On the first call, binds the static table to User and its Builder by reflection. Later calls
     * return the already-bound table.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return UserOuterClass.internal_static_protos_User_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              User.class, Builder.class);
    }

    /**
     * Protobuf enum {@code protos.User.Gender}
     */
    public enum Gender
        implements ProtocolMessageEnum {
      /**
       * <code>NOT_SET = 0;</code>
       */
      NOT_SET(0),
      /**
       * <code>MALE = 1;</code>
       */
      MALE(1),
      /**
       * <code>FEMALE = 2;</code>
       */
      FEMALE(2),
      /**
       * Not part of the schema. It stands for any wire number other than 0, 1 and 2, and its -1 is
       * only a placeholder that getNumber refuses to hand out.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NOT_SET = 0;</code>
       */
      public static final int NOT_SET_VALUE = 0;
      /**
       * <code>MALE = 1;</code>
       */
      public static final int MALE_VALUE = 1;
      /**
       * <code>FEMALE = 2;</code>
       */
      public static final int FEMALE_VALUE = 2;


      /**
       * Throws for UNRECOGNIZED so that the -1 placeholder can never be written as a real wire
       * value. setGender in both builders relies on this to reject that constant.
       */
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Gender valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Gender forNumber(int value) {
        // Maps a wire number to its constant and returns null for anything else; forNumber(7)
        // gives null. Callers must handle the null themselves, and getGender does so by
        // substituting UNRECOGNIZED.
        switch (value) {
          case 0: return NOT_SET;
          case 1: return MALE;
          case 2: return FEMALE;
          default: return null;
        }
      }

      /**
       * Lets the runtime look up constants by number without reflection. It shares forNumber's
       * null result for unknown numbers.
       */
      public static Internal.EnumLiteMap<Gender>
          internalGetValueMap() {
        return valueMap;
      }
      public static final Internal.EnumLiteMap<
          Gender> valueMap = new Internal.EnumLiteMap<Gender>() {
            public Gender findValueByNumber(int number) {
              return Gender.forNumber(number);
            }
          };

      /**
       * Indexes the schema's value list by ordinal(). This works only while NOT_SET, MALE and
       * FEMALE are declared in the same order as in the schema. UNRECOGNIZED, with ordinal 3, has
       * no schema entry, so it is rejected before the lookup.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * Gender is the first enum declared inside User, hence index 0 of User's enum types.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return User.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Snapshot of all four constants, indexed by schema value index in valueOf below. Schema
       * indices run only from 0 to 2, so UNRECOGNIZED at slot 3 is never returned from this array.
       */
      public static final Gender[] valueArray = values();

      /**
       * Rejects a value descriptor that belongs to another enum type. A descriptor index of -1
       * maps to UNRECOGNIZED, and any other index picks from valueArray, so index 1 yields MALE.
       */
      public static Gender valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return valueArray[desc.getIndex()];
      }

      private final int value;

      Gender(int value) {
        this.value = value;
      }

    }

    /**
     * Read-only view shared by BindingState and its Builder, so code that only reads the four
     * flags can accept either.
     */
    public interface BindingStateOrBuilder extends
        MessageOrBuilder {

      /**
       * <code>bool QQ = 1;</code>
       * @return The qQ.
       */
      boolean getQQ();

      /**
       * <code>bool wechat = 2;</code>
       * @return The wechat.
       */
      boolean getWechat();

      /**
       * <code>bool phone = 3;</code>
       * @return The phone.
       */
      boolean getPhone();

      /**
       * <code>bool password = 4;</code>
       * @return The password.
       */
      boolean getPassword();
    }
    /**
     * Protobuf type {@code protos.User.BindingState}
     */
    public  static final class BindingState extends
        GeneratedMessageV3 implements
        BindingStateOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Called by Builder.buildPartial, which then copies the four flags into the new object. The
       * superclass takes the unknown fields from the builder.
       */
      public BindingState(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Leaves all four flags at Java's default of false, which is also the schema default; this
       * constructor backs defaultInstance.
       */
      private BindingState() {
      }

      /**
       * Returns a new all-false BindingState for the runtime's reflective instantiation.
       */
      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          UnusedPrivateParameter unused) {
        return new BindingState();
      }

      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Used by the builder, equals, hashCode and the Gender enum's parent lookup.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return UserOuterClass.internal_static_protos_User_BindingState_descriptor;
      }

      /**
       * Binds the accessor table to this class and its Builder on first use.
       */
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return UserOuterClass.internal_static_protos_User_BindingState_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                BindingState.class, Builder.class);
      }

      /**
       * Field-number constants are mixed into hashCode. They match the numbers the parser derives
       * its tags from, for example 1 for tag 8.
       */
      public static final int QQ_FIELD_NUMBER = 1;
      /**
       * Assigned only by Builder.buildPartial. false is the default and is omitted from the
       * serialized form.
       */
      private boolean qQ_;
      /**
       * <code>bool QQ = 1;</code>
       * @return The qQ.
       */
      @Override
      public boolean getQQ() {
        return qQ_;
      }

      public static final int WECHAT_FIELD_NUMBER = 2;
      private boolean wechat_;
      /**
       * <code>bool wechat = 2;</code>
       * @return The wechat.
       */
      @Override
      public boolean getWechat() {
        return wechat_;
      }

      public static final int PHONE_FIELD_NUMBER = 3;
      private boolean phone_;
      /**
       * <code>bool phone = 3;</code>
       * @return The phone.
       */
      @Override
      public boolean getPhone() {
        return phone_;
      }

      public static final int PASSWORD_FIELD_NUMBER = 4;
      private boolean password_;
      /**
       * <code>bool password = 4;</code>
       * @return The password.
       */
      @Override
      public boolean getPassword() {
        return password_;
      }

      /**
       * Memo byte: -1 means not yet computed, 1 means true and 0 means false. BindingState has no
       * required fields, so the first call stores 1 and the zero branch is not reached from this
       * code.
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
       * Writes only the flags that are true, in ascending field order, and then appends any
       * unknown fields kept from parsing. With only QQ set, the output is tag byte 8 followed by
       * value byte 1, two bytes in total.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (qQ_ != false) {
          output.writeBool(1, qQ_);
        }
        if (wechat_ != false) {
          output.writeBool(2, wechat_);
        }
        if (phone_ != false) {
          output.writeBool(3, phone_);
        }
        if (password_ != false) {
          output.writeBool(4, password_);
        }
        unknownFields.writeTo(output);
      }

      /**
       * Must mirror writeTo's conditions exactly, or length prefixes computed from it would
       * disagree with the bytes written. memoizedSize starts at -1, and caching is possible
       * because the message never changes. With all four flags true, each costs one tag byte plus
       * one value byte, so the size is 8 plus the unknown fields.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (qQ_ != false) {
          size += CodedOutputStream
            .computeBoolSize(1, qQ_);
        }
        if (wechat_ != false) {
          size += CodedOutputStream
            .computeBoolSize(2, wechat_);
        }
        if (phone_ != false) {
          size += CodedOutputStream
            .computeBoolSize(3, phone_);
        }
        if (password_ != false) {
          size += CodedOutputStream
            .computeBoolSize(4, password_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Compares the four flags and the unknown fields. Any other object type goes to the
       * superclass's descriptor-based comparison.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof BindingState)) {
          return super.equals(obj);
        }
        BindingState other = (BindingState) obj;

        if (getQQ()
            != other.getQQ()) return false;
        if (getWechat()
            != other.getWechat()) return false;
        if (getPhone()
            != other.getPhone()) return false;
        if (getPassword()
            != other.getPassword()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * Seeds with 41, mixes in the descriptor's hash, then for each field multiplies by 37 and
       * adds the field number, and multiplies by 53 and adds the value hash. Internal.hashBoolean
       * contributes 1231 for true and 1237 for false. A memoized 0 counts as not computed, so a
       * hash that happens to equal 0 is recomputed on each call.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + QQ_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getQQ());
        hash = (37 * hash) + WECHAT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getWechat());
        hash = (37 * hash) + PHONE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getPhone());
        hash = (37 * hash) + PASSWORD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getPassword());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * The byte-array, ByteString and ByteBuffer overloads report malformed data as
       * InvalidProtocolBufferException. The stream overloads below go through
       * parseWithIOException, so read failures surface as IOException.
       */
      public static BindingState parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data);
      }
      public static BindingState parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data, extensionRegistry);
      }
      public static BindingState parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data);
      }
      public static BindingState parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data, extensionRegistry);
      }
      public static BindingState parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data);
      }
      public static BindingState parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data, extensionRegistry);
      }
      public static BindingState parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(parserInstance, input);
      }
      public static BindingState parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(parserInstance, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can
       * follow each other on one stream. Returns null if the stream is already at its end.
       */
      public static BindingState parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(parserInstance, input);
      }

      public static BindingState parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
      }
      public static BindingState parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(parserInstance, input);
      }
      public static BindingState parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(parserInstance, input, extensionRegistry);
      }

      /**
       * Reaches toBuilder on the default instance, which returns a plain new Builder without
       * merging anything.
       */
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return defaultInstance.toBuilder();
      }
      /**
       * Merges the prototype into a fresh all-false builder. Since mergeState copies only true
       * flags, the result matches the prototype's flags.
       */
      public static Builder newBuilder(BindingState prototype) {
        return defaultInstance.toBuilder().mergeState(prototype);
      }
      /**
       * Skips the merge for the shared default instance, since merging it would change nothing.
       */
      @Override
      public Builder toBuilder() {
        return this == defaultInstance
            ? new Builder() : new Builder().mergeState(this);
      }

      /**
       * A builder created with a parent reports each change to that parent through onChanged. This
       * is how a UserInfoResponse builder learns that its nested binding state was edited.
       */
      @Override
      public Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code protos.User.BindingState}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          BindingStateOrBuilder {
        /**
         * The builder keeps its own copy of each flag. buildPartial copies them into a new
         * message, so later builder changes do not alter messages already built.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
          return UserOuterClass.internal_static_protos_User_BindingState_descriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          return UserOuterClass.internal_static_protos_User_BindingState_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  BindingState.class, Builder.class);
        }

        public Builder() {

        }

        public Builder(
            BuilderParent parent) {
          // Registers the parent so that onChanged calls in this builder propagate upward.
          super(parent);

        }
        /**
         * Resets the inherited state, including unknown fields, and then sets each flag back to
         * false.
         */
        @Override
        public Builder clear() {
          super.clear();
          qQ_ = false;

          wechat_ = false;

          phone_ = false;

          password_ = false;

          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return UserOuterClass.internal_static_protos_User_BindingState_descriptor;
        }

        @Override
        public BindingState getDefaultInstanceForType() {
          return BindingState.getDefaultInstance();
        }

        /**
         * The result's isInitialized returns true, so this never throws and behaves the same as
         * buildPartial.
         */
        @Override
        public BindingState build() {
          BindingState result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies the four flags by value into a new message. onBuilt lets the base class reset its
         * change tracking, and the builder stays usable afterward.
         */
        @Override
        public BindingState buildPartial() {
          BindingState result = new BindingState(this);
          result.qQ_ = qQ_;
          result.wechat_ = wechat_;
          result.phone_ = phone_;
          result.password_ = password_;
          onBuilt();
          return result;
        }

        /**
         * These overrides only narrow the return type to Builder for chaining. Reflective field
         * access goes through the accessor table bound by internalGetFieldAccessorTable.
         */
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
         * Uses the typed merge for a BindingState. Any other message goes to the superclass's
         * descriptor-driven merge, which rejects a message of a different type.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof BindingState) {
            return mergeState((BindingState)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Copies only the flags that are true in other, so a false in other never clears a true
         * here. For example, merging {phone} into {QQ} gives {QQ, phone}. Only the default
         * instance itself short-circuits by identity; any other all-false message still
         * contributes its unknown fields.
         */
        public Builder mergeState(BindingState other) {
          if (other == BindingState.getDefaultInstance()) return this;
          if (other.getQQ() != false) {
            setQQ(other.getQQ());
          }
          if (other.getWechat() != false) {
            setWechat(other.getWechat());
          }
          if (other.getPhone() != false) {
            setPhone(other.getPhone());
          }
          if (other.getPassword() != false) {
            setPassword(other.getPassword());
          }
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Throws for a null registry before reading anything, so no input is consumed in that
         * case.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            // Each tag is the field number shifted left three bits, ORed with the wire type. Tag 0
            // signals the end of input. If a field occurs more than once, the last value read
            // wins.
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 8 = (1 << 3) | 0, which is field 1 with the varint wire type. Tags 16, 24 and 32
                // are fields 2 to 4 in the same way.
                case 8: {
                  qQ_ = input.readBool();
                  break;
                }
                case 16: {
                  wechat_ = input.readBool();
                  break;
                }
                case 24: {
                  phone_ = input.readBool();
                  break;
                }
                case 32: {
                  password_ = input.readBool();
                  break;
                }
                // Stores unrecognized fields in the unknown-field set. parseUnknownField returns
                // false on an end-group tag, which also ends the loop.
                default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // If the protocol exception only wraps an IOException, that IOException is rethrown
            // instead, so stream failures keep their original type.
            throw e.unwrapIOException();
          } finally {
            // Runs even when parsing fails, so a parent still hears about the flags that were read
            // before the error.
            onChanged();
          }
          return this;
        }

        /**
         * Builder copy of field 1. It starts false; setQQ and clearQQ change it and then call
         * onChanged.
         */
        public boolean qQ_ ;
        /**
         * <code>bool QQ = 1;</code>
         * @return The qQ.
         */
        @Override
        public boolean getQQ() {
          return qQ_;
        }
        /**
         * <code>bool QQ = 1;</code>
         * @param value The qQ to set.
         * @return This builder for chaining.
         */
        public Builder setQQ(boolean value) {

          // Each flag setter and clearer stores the value and then calls onChanged. That step
          // invalidates anything a parent builder cached and notifies it. Setting false is allowed
          // and simply leaves the flag unwritten.
          qQ_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>bool QQ = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearQQ() {

          // Clearing is the same as setting false, because proto3 booleans carry no separate
          // presence.
          qQ_ = false;
          onChanged();
          return this;
        }

        public boolean wechat_ ;
        /**
         * <code>bool wechat = 2;</code>
         * @return The wechat.
         */
        @Override
        public boolean getWechat() {
          return wechat_;
        }
        /**
         * <code>bool wechat = 2;</code>
         * @param value The wechat to set.
         * @return This builder for chaining.
         */
        public Builder setWechat(boolean value) {

          wechat_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>bool wechat = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearWechat() {

          wechat_ = false;
          onChanged();
          return this;
        }

        public boolean phone_ ;
        /**
         * <code>bool phone = 3;</code>
         * @return The phone.
         */
        @Override
        public boolean getPhone() {
          return phone_;
        }
        /**
         * <code>bool phone = 3;</code>
         * @param value The phone to set.
         * @return This builder for chaining.
         */
        public Builder setPhone(boolean value) {

          phone_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>bool phone = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhone() {

          phone_ = false;
          onChanged();
          return this;
        }

        public boolean password_ ;
        /**
         * <code>bool password = 4;</code>
         * @return The password.
         */
        @Override
        public boolean getPassword() {
          return password_;
        }
        /**
         * <code>bool password = 4;</code>
         * @param value The password to set.
         * @return This builder for chaining.
         */
        public Builder setPassword(boolean value) {

          password_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>bool password = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPassword() {

          password_ = false;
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
       * The shared all-false instance. toBuilder and mergeState compare against it by identity,
       * and UserInfoResponse returns it when binding_state is absent.
       */
      public static final BindingState
          defaultInstance = new BindingState();

      public static BindingState getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Parses into a fresh builder. When parsing fails, the error is given whatever the builder
       * holds so far as an unfinished message. An UninitializedMessageException is converted and
       * any other IOException is wrapped, so callers see a single exception type. The result comes
       * from buildPartial, with no initialization check at this step.
       */
      public static final Parser<BindingState>
          parserInstance = new AbstractParser<BindingState>() {
        @Override
        public BindingState parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      /**
       * Returns the same shared parser instance that every static parseFrom overload uses.
       */
      public static Parser<BindingState> parser() {
        return parserInstance;
      }

      @Override
      public Parser<BindingState> getParserForType() {
        return parserInstance;
      }

      @Override
      public BindingState getDefaultInstanceForType() {
        return defaultInstance;
      }

    }

    /**
     * Compares unknown fields only, because User has no fields, so two empty Users are equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof User)) {
        return super.equals(obj);
      }
      User other = (User) obj;

      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * The serialized size is the size of the unknown fields alone; for an empty User that is zero.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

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
     * Writes back the unknown fields unchanged, so bytes parsed into a User are reproduced as they
     * were read.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      unknownFields.writeTo(output);
    }

    /**
     * Only the descriptor and the unknown fields feed the hash, matching what equals compares.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads behave like BindingState's: byte inputs throw
     * InvalidProtocolBufferException, and streams throw IOException.
     */
    public static User parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static User parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static User parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static User parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input);
    }
    public static User parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input, extensionRegistry);
    }
    public static User parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(parserInstance, input);
    }

    public static User parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
    }
    public static User parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input);
    }
    public static User parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    /**
     * Merging is enough to copy a prototype here, since a User's only content is its unknown
     * fields.
     */
    public static Builder newBuilder(User prototype) {
      return defaultInstance.toBuilder().mergeUser(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A fresh builder for the default instance; otherwise a builder seeded with this message's
      // unknown fields.
      return this == defaultInstance
          ? new Builder() : new Builder().mergeUser(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code protos.User}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        UserOrBuilder {
      /**
       * The User builder has no field storage; it only carries unknown fields inherited from the
       * base class.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return UserOuterClass.internal_static_protos_User_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return UserOuterClass.internal_static_protos_User_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                User.class, Builder.class);
      }

      public Builder() {

      }

      public Builder(
          BuilderParent parent) {
        super(parent);

      }
      /**
       * Only the inherited unknown fields need resetting.
       */
      @Override
      public Builder clear() {
        super.clear();

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return UserOuterClass.internal_static_protos_User_descriptor;
      }

      @Override
      public User getDefaultInstanceForType() {
        return User.getDefaultInstance();
      }

      @Override
      public User build() {
        User result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The constructor takes the unknown fields from this builder; nothing else needs copying.
       */
      @Override
      public User buildPartial() {
        User result = new User(this);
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
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof User) {
          return mergeUser((User)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges unknown fields only. The identity check skips work for the default instance.
       */
      public Builder mergeUser(User other) {
        if (other == User.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Every nonzero tag goes to parseUnknownField, so all input is kept as unknown fields until
       * end of input or an end-group tag.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        }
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
     * The empty instance returned by getDefaultInstance and compared against by identity in
     * toBuilder and mergeUser.
     */
    public static final User
        defaultInstance = new User();

    public static User getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Same failure handling as BindingState's parser: on error, whatever was read so far is
     * attached to the exception.
     */
    public static final Parser<User>
        parserInstance = new AbstractParser<User>() {
      @Override
      public User parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<User> parser() {
      return parserInstance;
    }

    @Override
    public Parser<User> getParserForType() {
      return parserInstance;
    }

    @Override
    public User getDefaultInstanceForType() {
      return defaultInstance;
    }

  }

  /**
   * Read side shared by UserInfoResponse and its Builder. The String getters return decoded text
   * and the Bytes getters return the UTF-8 encoding. getGender maps unknown numbers to
   * UNRECOGNIZED, while getGenderValue returns the raw number.
   */
  public interface UserInfoResponseOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>uint64 uid = 1;</code>
     * @return The uid.
     */
    long getUid();

    /**
     * <code>string avatar = 2;</code>
     * @return The avatar.
     */
    String getAvatar();
    /**
     * <code>string avatar = 2;</code>
     * @return The bytes for avatar.
     */
    ByteString
        getAvatarBytes();

    /**
     * <code>string cellphone = 3;</code>
     * @return The cellphone.
     */
    String getCellphone();
    /**
     * <code>string cellphone = 3;</code>
     * @return The bytes for cellphone.
     */
    ByteString
        getCellphoneBytes();

    /**
     * <code>string birthday = 4;</code>
     * @return The birthday.
     */
    String getBirthday();
    /**
     * <code>string birthday = 4;</code>
     * @return The bytes for birthday.
     */
    ByteString
        getBirthdayBytes();

    /**
     * <code>string display_name = 5;</code>
     * @return The displayName.
     */
    String getDisplayName();
    /**
     * <code>string display_name = 5;</code>
     * @return The bytes for displayName.
     */
    ByteString
        getDisplayNameBytes();

    /**
     * <code>string invitation_code = 6;</code>
     * @return The invitationCode.
     */
    String getInvitationCode();
    /**
     * <code>string invitation_code = 6;</code>
     * @return The bytes for invitationCode.
     */
    ByteString
        getInvitationCodeBytes();

    /**
     * <code>string nickname = 7;</code>
     * @return The nickname.
     */
    String getNickname();
    /**
     * <code>string nickname = 7;</code>
     * @return The bytes for nickname.
     */
    ByteString
        getNicknameBytes();

    /**
     * <code>.protos.User.Gender gender = 8;</code>
     * @return The enum numeric value on the wire for gender.
     */
    int getGenderValue();
    /**
     * <code>.protos.User.Gender gender = 8;</code>
     * @return The gender.
     */
    User.Gender getGender();

    /**
     * <code>bool sign = 9;</code>
     * @return The sign.
     */
    boolean getSign();

    /**
     * <code>int64 registered_at = 10;</code>
     * @return The registeredAt.
     */
    long getRegisteredAt();

    /**
     * <code>uint64 level = 11;</code>
     * @return The level.
     */
    long getLevel();

    /**
     * <code>string balance = 12;</code>
     * @return The balance.
     */
    String getBalance();
    /**
     * <code>string balance = 12;</code>
     * @return The bytes for balance.
     */
    ByteString
        getBalanceBytes();

    /**
     * <code>uint64 point = 13;</code>
     * @return The point.
     */
    long getPoint();

    /**
     * <code>uint64 play_time_paid = 14;</code>
     * @return The playTimePaid.
     */
    long getPlayTimePaid();

    /**
     * <code>uint64 play_time_free = 15;</code>
     * @return The playTimeFree.
     */
    long getPlayTimeFree();

    /**
     * <code>.protos.User.BindingState binding_state = 16;</code>
     * @return Whether the bindingState field is set.
     */
    boolean hasBindingState();
    /**
     * <code>.protos.User.BindingState binding_state = 16;</code>
     * @return The bindingState.
     */
    User.BindingState getBindingState();
    /**
     * <code>.protos.User.BindingState binding_state = 16;</code>
     */
    User.BindingStateOrBuilder getBindingStateOrBuilder();

    /**
     * <code>uint32 status = 17;</code>
     * @return The status.
     */
    int getStatus();
  }
  /**
   * Protobuf type {@code protos.UserInfoResponse}
   */
  public  static final class UserInfoResponse extends
      GeneratedMessageV3 implements
      UserInfoResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by Builder.buildPartial, which then assigns all seventeen fields. The superclass takes
     * the builder's unknown fields.
     */
    public UserInfoResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Gives the string fields "" and gender 0. The numeric and boolean fields rely on Java's zero
     * defaults, and bindingState_ stays null to mark binding_state as absent.
     */
    private UserInfoResponse() {
      avatar_ = "";
      cellphone_ = "";
      birthday_ = "";
      displayName_ = "";
      invitationCode_ = "";
      nickname_ = "";
      gender_ = 0;
      balance_ = "";
    }

    /**
     * Returns a new default-valued message for the runtime's reflective instantiation.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new UserInfoResponse();
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return UserOuterClass.internal_static_protos_UserInfoResponse_descriptor;
    }

    /**
     * Binds the seventeen-name accessor table to this class and its Builder on first use.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return UserOuterClass.internal_static_protos_UserInfoResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UserInfoResponse.class, Builder.class);
    }

    /**
     * uid is an unsigned 64-bit value held in a signed long, so values at or above 2^63 read as
     * negative. For example, 2^64 − 1 appears as -1L. writeTo tests only for zero, so such values
     * are still written.
     */
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    /**
     * <code>uint64 uid = 1;</code>
     * @return The uid.
     */
    @Override
    public long getUid() {
      return uid_;
    }

    public static final int AVATAR_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString of the same UTF-8 text. The getters convert lazily and
     * cache the result. volatile makes the swapped-in reference fully visible to other threads
     * reading the message.
     */
    private volatile Object avatar_;
    /**
     * <code>string avatar = 2;</code>
     * @return The avatar.
     */
    @Override
    public String getAvatar() {
      // A ByteString is present when a builder last held the field in byte form, for example after
      // getAvatarBytes or setAvatarBytes. It is decoded once here and the String replaces it.
      Object ref = avatar_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        avatar_ = s;
        return s;
      }
    }
    /**
     * <code>string avatar = 2;</code>
     * @return The bytes for avatar.
     */
    @Override
    public ByteString
        getAvatarBytes() {
      // Encodes a String once and caches the bytes. A later getAvatar decodes again, so
      // alternating between the two getters converts on each switch.
      Object ref = avatar_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        avatar_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * cellphone, birthday, display_name, invitation_code, nickname and balance below use the same
     * String/ByteString storage and conversion as avatar.
     */
    public static final int CELLPHONE_FIELD_NUMBER = 3;
    private volatile Object cellphone_;
    /**
     * <code>string cellphone = 3;</code>
     * @return The cellphone.
     */
    @Override
    public String getCellphone() {
      Object ref = cellphone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        cellphone_ = s;
        return s;
      }
    }
    /**
     * <code>string cellphone = 3;</code>
     * @return The bytes for cellphone.
     */
    @Override
    public ByteString
        getCellphoneBytes() {
      Object ref = cellphone_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        cellphone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BIRTHDAY_FIELD_NUMBER = 4;
    private volatile Object birthday_;
    /**
     * <code>string birthday = 4;</code>
     * @return The birthday.
     */
    @Override
    public String getBirthday() {
      Object ref = birthday_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        birthday_ = s;
        return s;
      }
    }
    /**
     * <code>string birthday = 4;</code>
     * @return The bytes for birthday.
     */
    @Override
    public ByteString
        getBirthdayBytes() {
      Object ref = birthday_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        birthday_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DISPLAY_NAME_FIELD_NUMBER = 5;
    private volatile Object displayName_;
    /**
     * <code>string display_name = 5;</code>
     * @return The displayName.
     */
    @Override
    public String getDisplayName() {
      Object ref = displayName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        displayName_ = s;
        return s;
      }
    }
    /**
     * <code>string display_name = 5;</code>
     * @return The bytes for displayName.
     */
    @Override
    public ByteString
        getDisplayNameBytes() {
      Object ref = displayName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        displayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INVITATION_CODE_FIELD_NUMBER = 6;
    private volatile Object invitationCode_;
    /**
     * <code>string invitation_code = 6;</code>
     * @return The invitationCode.
     */
    @Override
    public String getInvitationCode() {
      Object ref = invitationCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        invitationCode_ = s;
        return s;
      }
    }
    /**
     * <code>string invitation_code = 6;</code>
     * @return The bytes for invitationCode.
     */
    @Override
    public ByteString
        getInvitationCodeBytes() {
      Object ref = invitationCode_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        invitationCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NICKNAME_FIELD_NUMBER = 7;
    private volatile Object nickname_;
    /**
     * <code>string nickname = 7;</code>
     * @return The nickname.
     */
    @Override
    public String getNickname() {
      Object ref = nickname_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nickname_ = s;
        return s;
      }
    }
    /**
     * <code>string nickname = 7;</code>
     * @return The bytes for nickname.
     */
    @Override
    public ByteString
        getNicknameBytes() {
      Object ref = nickname_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        nickname_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int GENDER_FIELD_NUMBER = 8;
    /**
     * Keeps the raw wire number even when it matches no Gender constant, so unknown values survive
     * a parse-and-write round trip. A value of 9 reads as UNRECOGNIZED from getGender, stays 9
     * from getGenderValue, and is written back as 9.
     */
    private int gender_;
    /**
     * <code>.protos.User.Gender gender = 8;</code>
     * @return The enum numeric value on the wire for gender.
     */
    @Override public int getGenderValue() {
      return gender_;
    }
    /**
     * <code>.protos.User.Gender gender = 8;</code>
     * @return The gender.
     */
    @Override public User.Gender getGender() {
      // Uses the deprecated valueOf(int), which simply forwards to forNumber. Its null result for
      // unknown numbers is turned into UNRECOGNIZED here.
      @SuppressWarnings("deprecation")
      User.Gender result = User.Gender.valueOf(gender_);
      return result == null ? User.Gender.UNRECOGNIZED : result;
    }

    public static final int SIGN_FIELD_NUMBER = 9;
    private boolean sign_;
    /**
     * <code>bool sign = 9;</code>
     * @return The sign.
     */
    @Override
    public boolean getSign() {
      return sign_;
    }

    public static final int REGISTERED_AT_FIELD_NUMBER = 10;
    /**
     * registered_at is a signed int64. Negative values are valid and are written as ten-byte
     * varints, since int64 is not zigzag-encoded.
     */
    private long registeredAt_;
    /**
     * <code>int64 registered_at = 10;</code>
     * @return The registeredAt.
     */
    @Override
    public long getRegisteredAt() {
      return registeredAt_;
    }

    public static final int LEVEL_FIELD_NUMBER = 11;
    /**
     * level, point, play_time_paid and play_time_free are unsigned 64-bit values stored in longs.
     * Like uid, they show negative Java values above 2^63 − 1.
     */
    private long level_;
    /**
     * <code>uint64 level = 11;</code>
     * @return The level.
     */
    @Override
    public long getLevel() {
      return level_;
    }

    public static final int BALANCE_FIELD_NUMBER = 12;
    private volatile Object balance_;
    /**
     * <code>string balance = 12;</code>
     * @return The balance.
     */
    @Override
    public String getBalance() {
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
     * <code>string balance = 12;</code>
     * @return The bytes for balance.
     */
    @Override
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

    public static final int POINT_FIELD_NUMBER = 13;
    private long point_;
    /**
     * <code>uint64 point = 13;</code>
     * @return The point.
     */
    @Override
    public long getPoint() {
      return point_;
    }

    public static final int PLAY_TIME_PAID_FIELD_NUMBER = 14;
    private long playTimePaid_;
    /**
     * <code>uint64 play_time_paid = 14;</code>
     * @return The playTimePaid.
     */
    @Override
    public long getPlayTimePaid() {
      return playTimePaid_;
    }

    public static final int PLAY_TIME_FREE_FIELD_NUMBER = 15;
    private long playTimeFree_;
    /**
     * <code>uint64 play_time_free = 15;</code>
     * @return The playTimeFree.
     */
    @Override
    public long getPlayTimeFree() {
      return playTimeFree_;
    }

    public static final int BINDING_STATE_FIELD_NUMBER = 16;
    /**
     * null means binding_state is absent. Unlike the scalar fields, this keeps "unset" distinct
     * from "set to an all-false value".
     */
    private User.BindingState bindingState_;
    /**
     * <code>.protos.User.BindingState binding_state = 16;</code>
     * @return Whether the bindingState field is set.
     */
    @Override
    public boolean hasBindingState() {
      return bindingState_ != null;
    }
    /**
     * <code>.protos.User.BindingState binding_state = 16;</code>
     * @return The bindingState.
     */
    @Override
    public User.BindingState getBindingState() {
      // Returns the shared all-false instance when the field is absent, so callers never receive
      // null.
      return bindingState_ == null ? User.BindingState.getDefaultInstance() : bindingState_;
    }
    /**
     * <code>.protos.User.BindingState binding_state = 16;</code>
     */
    @Override
    public User.BindingStateOrBuilder getBindingStateOrBuilder() {
      // The message form already serves as the read-only view, so no separate builder object is
      // involved.
      return getBindingState();
    }

    public static final int STATUS_FIELD_NUMBER = 17;
    /**
     * status is an unsigned 32-bit value held in an int, so values above 2^31 − 1 appear negative
     * in Java.
     */
    private int status_;
    /**
     * <code>uint32 status = 17;</code>
     * @return The status.
     */
    @Override
    public int getStatus() {
      return status_;
    }

    /**
     * No field is required, so the memo settles at 1 on the first call.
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
     * Writes fields in ascending number order and skips each one that holds its default.
     * isStringEmpty accepts either stored form of a string. gender is compared against NOT_SET's
     * number 0, so an unrecognized raw value is still written. Unknown fields from parsing are
     * appended last.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (uid_ != 0L) {
        output.writeUInt64(1, uid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(avatar_)) {
        GeneratedMessageV3.writeString(output, 2, avatar_);
      }
      if (!GeneratedMessageV3.isStringEmpty(cellphone_)) {
        GeneratedMessageV3.writeString(output, 3, cellphone_);
      }
      if (!GeneratedMessageV3.isStringEmpty(birthday_)) {
        GeneratedMessageV3.writeString(output, 4, birthday_);
      }
      if (!GeneratedMessageV3.isStringEmpty(displayName_)) {
        GeneratedMessageV3.writeString(output, 5, displayName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(invitationCode_)) {
        GeneratedMessageV3.writeString(output, 6, invitationCode_);
      }
      if (!GeneratedMessageV3.isStringEmpty(nickname_)) {
        GeneratedMessageV3.writeString(output, 7, nickname_);
      }
      if (gender_ != User.Gender.NOT_SET.getNumber()) {
        output.writeEnum(8, gender_);
      }
      if (sign_ != false) {
        output.writeBool(9, sign_);
      }
      if (registeredAt_ != 0L) {
        output.writeInt64(10, registeredAt_);
      }
      if (level_ != 0L) {
        output.writeUInt64(11, level_);
      }
      if (!GeneratedMessageV3.isStringEmpty(balance_)) {
        GeneratedMessageV3.writeString(output, 12, balance_);
      }
      if (point_ != 0L) {
        output.writeUInt64(13, point_);
      }
      if (playTimePaid_ != 0L) {
        output.writeUInt64(14, playTimePaid_);
      }
      if (playTimeFree_ != 0L) {
        output.writeUInt64(15, playTimeFree_);
      }
      // Written whenever present, even if all four flags are false. That case costs three bytes:
      // the two-byte varint of tag 130 and a zero length byte.
      if (bindingState_ != null) {
        output.writeMessage(16, getBindingState());
      }
      // Field 17's tag is 136, which also needs two varint bytes.
      if (status_ != 0) {
        output.writeUInt32(17, status_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Uses the same skip conditions as writeTo, so the memoized total matches the bytes written.
     * For example, uid 300 alone gives 1 tag byte plus a 2-byte varint, 3 bytes, and avatar "abc"
     * adds 1 + 1 + 3 = 5.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, uid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(avatar_)) {
        size += GeneratedMessageV3.computeStringSize(2, avatar_);
      }
      if (!GeneratedMessageV3.isStringEmpty(cellphone_)) {
        size += GeneratedMessageV3.computeStringSize(3, cellphone_);
      }
      if (!GeneratedMessageV3.isStringEmpty(birthday_)) {
        size += GeneratedMessageV3.computeStringSize(4, birthday_);
      }
      if (!GeneratedMessageV3.isStringEmpty(displayName_)) {
        size += GeneratedMessageV3.computeStringSize(5, displayName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(invitationCode_)) {
        size += GeneratedMessageV3.computeStringSize(6, invitationCode_);
      }
      if (!GeneratedMessageV3.isStringEmpty(nickname_)) {
        size += GeneratedMessageV3.computeStringSize(7, nickname_);
      }
      if (gender_ != User.Gender.NOT_SET.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(8, gender_);
      }
      if (sign_ != false) {
        size += CodedOutputStream
          .computeBoolSize(9, sign_);
      }
      if (registeredAt_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(10, registeredAt_);
      }
      if (level_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(11, level_);
      }
      if (!GeneratedMessageV3.isStringEmpty(balance_)) {
        size += GeneratedMessageV3.computeStringSize(12, balance_);
      }
      if (point_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(13, point_);
      }
      if (playTimePaid_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(14, playTimePaid_);
      }
      if (playTimeFree_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(15, playTimeFree_);
      }
      // Adds the two-byte tag, the length varint and the nested size. The nested size is memoized
      // inside the BindingState itself.
      if (bindingState_ != null) {
        size += CodedOutputStream
          .computeMessageSize(16, getBindingState());
      }
      if (status_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(17, status_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Strings are compared in decoded form, so a String and a ByteString holding the same text are
     * equal. gender is compared as a raw int, so two different unrecognized numbers are unequal
     * even though both read as UNRECOGNIZED. binding_state presence is compared before its
     * contents.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof UserInfoResponse)) {
        return super.equals(obj);
      }
      UserInfoResponse other = (UserInfoResponse) obj;

      if (getUid()
          != other.getUid()) return false;
      if (!getAvatar()
          .equals(other.getAvatar())) return false;
      if (!getCellphone()
          .equals(other.getCellphone())) return false;
      if (!getBirthday()
          .equals(other.getBirthday())) return false;
      if (!getDisplayName()
          .equals(other.getDisplayName())) return false;
      if (!getInvitationCode()
          .equals(other.getInvitationCode())) return false;
      if (!getNickname()
          .equals(other.getNickname())) return false;
      if (gender_ != other.gender_) return false;
      if (getSign()
          != other.getSign()) return false;
      if (getRegisteredAt()
          != other.getRegisteredAt()) return false;
      if (getLevel()
          != other.getLevel()) return false;
      if (!getBalance()
          .equals(other.getBalance())) return false;
      if (getPoint()
          != other.getPoint()) return false;
      if (getPlayTimePaid()
          != other.getPlayTimePaid()) return false;
      if (getPlayTimeFree()
          != other.getPlayTimeFree()) return false;
      if (hasBindingState() != other.hasBindingState()) return false;
      if (hasBindingState()) {
        if (!getBindingState()
            .equals(other.getBindingState())) return false;
      }
      if (getStatus()
          != other.getStatus()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * binding_state contributes only when present, matching equals, which treats absent and
     * present-but-empty as different. gender contributes its raw number.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + UID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getUid());
      hash = (37 * hash) + AVATAR_FIELD_NUMBER;
      hash = (53 * hash) + getAvatar().hashCode();
      hash = (37 * hash) + CELLPHONE_FIELD_NUMBER;
      hash = (53 * hash) + getCellphone().hashCode();
      hash = (37 * hash) + BIRTHDAY_FIELD_NUMBER;
      hash = (53 * hash) + getBirthday().hashCode();
      hash = (37 * hash) + DISPLAY_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getDisplayName().hashCode();
      hash = (37 * hash) + INVITATION_CODE_FIELD_NUMBER;
      hash = (53 * hash) + getInvitationCode().hashCode();
      hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
      hash = (53 * hash) + getNickname().hashCode();
      hash = (37 * hash) + GENDER_FIELD_NUMBER;
      hash = (53 * hash) + gender_;
      hash = (37 * hash) + SIGN_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getSign());
      hash = (37 * hash) + REGISTERED_AT_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getRegisteredAt());
      hash = (37 * hash) + LEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getLevel());
      hash = (37 * hash) + BALANCE_FIELD_NUMBER;
      hash = (53 * hash) + getBalance().hashCode();
      hash = (37 * hash) + POINT_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getPoint());
      hash = (37 * hash) + PLAY_TIME_PAID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getPlayTimePaid());
      hash = (37 * hash) + PLAY_TIME_FREE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getPlayTimeFree());
      if (hasBindingState()) {
        hash = (37 * hash) + BINDING_STATE_FIELD_NUMBER;
        hash = (53 * hash) + getBindingState().hashCode();
      }
      hash = (37 * hash) + STATUS_FIELD_NUMBER;
      hash = (53 * hash) + getStatus();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads behave like BindingState's: byte inputs throw
     * InvalidProtocolBufferException, and streams throw IOException.
     */
    public static UserInfoResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static UserInfoResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static UserInfoResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static UserInfoResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static UserInfoResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static UserInfoResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static UserInfoResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input);
    }
    public static UserInfoResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input, extensionRegistry);
    }
    public static UserInfoResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(parserInstance, input);
    }

    public static UserInfoResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
    }
    public static UserInfoResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input);
    }
    public static UserInfoResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    /**
     * Because mergeResponse skips default values and the fresh builder starts at defaults, the
     * result reproduces the prototype's field values.
     */
    public static Builder newBuilder(UserInfoResponse prototype) {
      return defaultInstance.toBuilder().mergeResponse(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance needs no merge; any other message is copied in through mergeResponse.
      return this == defaultInstance
          ? new Builder() : new Builder().mergeResponse(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes upward through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code protos.UserInfoResponse}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        UserInfoResponseOrBuilder {
      /**
       * The builder mirrors every message field. binding_state is held either directly or through
       * a lazily created field builder, never both at once.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return UserOuterClass.internal_static_protos_UserInfoResponse_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return UserOuterClass.internal_static_protos_UserInfoResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UserInfoResponse.class, Builder.class);
      }

      public Builder() {

      }

      public Builder(
          BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets every field to its default. When a nested field builder exists it is discarded as
       * well, so the next nested access starts from an absent binding_state.
       */
      @Override
      public Builder clear() {
        super.clear();
        uid_ = 0L;

        avatar_ = "";

        cellphone_ = "";

        birthday_ = "";

        displayName_ = "";

        invitationCode_ = "";

        nickname_ = "";

        gender_ = 0;

        sign_ = false;

        registeredAt_ = 0L;

        level_ = 0L;

        balance_ = "";

        point_ = 0L;

        playTimePaid_ = 0L;

        playTimeFree_ = 0L;

        if (bindingStateBuilder_ == null) {
          bindingState_ = null;
        } else {
          bindingState_ = null;
          bindingStateBuilder_ = null;
        }
        status_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return UserOuterClass.internal_static_protos_UserInfoResponse_descriptor;
      }

      @Override
      public UserInfoResponse getDefaultInstanceForType() {
        return UserInfoResponse.getDefaultInstance();
      }

      /**
       * isInitialized on the result returns true, so this does not throw and gives the same result
       * as buildPartial.
       */
      @Override
      public UserInfoResponse build() {
        UserInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the string fields in whichever form, String or ByteString, the builder currently
       * holds. binding_state is built from the field builder when one exists, so edits made
       * through getBindingStateBuilder appear in the result.
       */
      @Override
      public UserInfoResponse buildPartial() {
        UserInfoResponse result = new UserInfoResponse(this);
        result.uid_ = uid_;
        result.avatar_ = avatar_;
        result.cellphone_ = cellphone_;
        result.birthday_ = birthday_;
        result.displayName_ = displayName_;
        result.invitationCode_ = invitationCode_;
        result.nickname_ = nickname_;
        result.gender_ = gender_;
        result.sign_ = sign_;
        result.registeredAt_ = registeredAt_;
        result.level_ = level_;
        result.balance_ = balance_;
        result.point_ = point_;
        result.playTimePaid_ = playTimePaid_;
        result.playTimeFree_ = playTimeFree_;
        if (bindingStateBuilder_ == null) {
          result.bindingState_ = bindingState_;
        } else {
          result.bindingState_ = bindingStateBuilder_.build();
        }
        result.status_ = status_;
        onBuilt();
        return result;
      }

      /**
       * These overrides only narrow the return type for chaining. Reflective access goes through
       * the accessor table.
       */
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
       * Uses the typed merge for another UserInfoResponse. Other messages go to the superclass's
       * descriptor-driven merge, which rejects mismatched types.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof UserInfoResponse) {
          return mergeResponse((UserInfoResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each non-default field of other overwrites the one here, and default values leave this
       * builder unchanged. For example, uid 7 here with 0 in other stays 7, while 0 here with 5 in
       * other becomes 5.
       */
      public Builder mergeResponse(UserInfoResponse other) {
        if (other == UserInfoResponse.getDefaultInstance()) return this;
        if (other.getUid() != 0L) {
          setUid(other.getUid());
        }
        if (!other.getAvatar().isEmpty()) {
          // Copies the stored object as it is, without converting it. The getAvatar call in the
          // test above has already cached the String form in other.
          avatar_ = other.avatar_;
          onChanged();
        }
        if (!other.getCellphone().isEmpty()) {
          cellphone_ = other.cellphone_;
          onChanged();
        }
        if (!other.getBirthday().isEmpty()) {
          birthday_ = other.birthday_;
          onChanged();
        }
        if (!other.getDisplayName().isEmpty()) {
          displayName_ = other.displayName_;
          onChanged();
        }
        if (!other.getInvitationCode().isEmpty()) {
          invitationCode_ = other.invitationCode_;
          onChanged();
        }
        if (!other.getNickname().isEmpty()) {
          nickname_ = other.nickname_;
          onChanged();
        }
        // Tests the raw number, so an unrecognized gender such as 9 is still copied.
        if (other.gender_ != 0) {
          setGenderValue(other.getGenderValue());
        }
        if (other.getSign() != false) {
          setSign(other.getSign());
        }
        if (other.getRegisteredAt() != 0L) {
          setRegisteredAt(other.getRegisteredAt());
        }
        if (other.getLevel() != 0L) {
          setLevel(other.getLevel());
        }
        if (!other.getBalance().isEmpty()) {
          balance_ = other.balance_;
          onChanged();
        }
        if (other.getPoint() != 0L) {
          setPoint(other.getPoint());
        }
        if (other.getPlayTimePaid() != 0L) {
          setPlayTimePaid(other.getPlayTimePaid());
        }
        if (other.getPlayTimeFree() != 0L) {
          setPlayTimeFree(other.getPlayTimeFree());
        }
        // Merges rather than replaces, so flags already true in this builder's binding state stay
        // true even if other's are false.
        if (other.hasBindingState()) {
          mergeBindingState(other.getBindingState());
        }
        if (other.getStatus() != 0) {
          setStatus(other.getStatus());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * A null registry is rejected before reading. Tags are computed as in BindingState's parser:
       * field number shifted left three bits, ORed with the wire type.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 8 = (1 << 3) | 0, so uid arrives as a varint.
              case 8: {
                uid_ = input.readUInt64();
                break;
              }
              // 18 = (2 << 3) | 2, a length-delimited string. readStringRequireUtf8 rejects
              // invalid UTF-8 with InvalidProtocolBufferException, and it stores a String, so a
              // freshly parsed message holds decoded text.
              case 18: {
                avatar_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                cellphone_ = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                birthday_ = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                displayName_ = input.readStringRequireUtf8();
                break;
              }
              case 50: {
                invitationCode_ = input.readStringRequireUtf8();
                break;
              }
              case 58: {
                nickname_ = input.readStringRequireUtf8();
                break;
              }
              // 64 = (8 << 3) | 0. readEnum returns the raw number, so values outside 0 to 2 are
              // kept rather than dropped.
              case 64: {
                gender_ = input.readEnum();
                break;
              }
              case 72: {
                sign_ = input.readBool();
                break;
              }
              // 80 = (10 << 3) | 0. readInt64 restores negative values from their ten-byte
              // encoding.
              case 80: {
                registeredAt_ = input.readInt64();
                break;
              }
              case 88: {
                level_ = input.readUInt64();
                break;
              }
              case 98: {
                balance_ = input.readStringRequireUtf8();
                break;
              }
              case 104: {
                point_ = input.readUInt64();
                break;
              }
              case 112: {
                playTimePaid_ = input.readUInt64();
                break;
              }
              case 120: {
                playTimeFree_ = input.readUInt64();
                break;
              }
              // 130 = (16 << 3) | 2. The nested bytes are merged into the field builder, so a
              // second occurrence of field 16 merges into the first instead of replacing it; this
              // also marks the field present.
              case 130: {
                input.readMessage(getBindingStateFieldBuilder().getBuilder(), extensionRegistry);
                break;
              }
              // 136 = (17 << 3) | 0, read as an unsigned 32-bit varint into an int.
              case 136: {
                status_ = input.readUInt32();
                break;
              }
              // Tags this message does not know are kept as unknown fields, and an end-group tag
              // ends the loop.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // A wrapped IOException is rethrown in its original form.
          throw e.unwrapIOException();
        } finally {
          // Runs even after a failure, so a parent learns of the fields that were read before the
          // error.
          onChanged();
        }
        return this;
      }

      /**
       * Builder copy of uid, starting at 0. setUid and clearUid change it and then call onChanged.
       */
      public long uid_ ;
      /**
       * <code>uint64 uid = 1;</code>
       * @return The uid.
       */
      @Override
      public long getUid() {
        return uid_;
      }
      /**
       * <code>uint64 uid = 1;</code>
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public Builder setUid(long value) {

        // Any long is accepted, including negative ones, which stand for unsigned values above
        // 2^63 − 1.
        uid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 uid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUid() {

        uid_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Starts as "" and may later hold a ByteString after the bytes-based getter or setter is
       * used. buildPartial passes on whichever form it holds.
       */
      public Object avatar_ = "";
      /**
       * <code>string avatar = 2;</code>
       * @return The avatar.
       */
      public String getAvatar() {
        // Tests the two cases in the opposite order from the message's getter, with the same
        // effect: the bytes are decoded and the String is cached.
        Object ref = avatar_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          avatar_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string avatar = 2;</code>
       * @return The bytes for avatar.
       */
      public ByteString
          getAvatarBytes() {
        Object ref = avatar_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          avatar_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string avatar = 2;</code>
       * @param value The avatar to set.
       * @return This builder for chaining.
       */
      public Builder setAvatar(
          String value) {
        // Null is rejected before anything changes. An empty string is accepted and means the
        // field is not written.
        if (value == null) {
    throw new NullPointerException();
  }

        avatar_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string avatar = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvatar() {

        // Takes "" from the default instance, which is the same as the schema default.
        avatar_ = getDefaultInstance().getAvatar();
        onChanged();
        return this;
      }
      /**
       * <code>string avatar = 2;</code>
       * @param value The bytes for avatar to set.
       * @return This builder for chaining.
       */
      public Builder setAvatarBytes(
          ByteString value) {
        // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so this field
        // stores only bytes that decode cleanly.
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        avatar_ = value;
        onChanged();
        return this;
      }

      /**
       * The builder's cellphone, birthday, display_name, invitation_code, nickname and balance
       * fields below repeat avatar's storage, null check, clearing and UTF-8 validation.
       */
      public Object cellphone_ = "";
      /**
       * <code>string cellphone = 3;</code>
       * @return The cellphone.
       */
      public String getCellphone() {
        Object ref = cellphone_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          cellphone_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string cellphone = 3;</code>
       * @return The bytes for cellphone.
       */
      public ByteString
          getCellphoneBytes() {
        Object ref = cellphone_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          cellphone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string cellphone = 3;</code>
       * @param value The cellphone to set.
       * @return This builder for chaining.
       */
      public Builder setCellphone(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        cellphone_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string cellphone = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCellphone() {

        cellphone_ = getDefaultInstance().getCellphone();
        onChanged();
        return this;
      }
      /**
       * <code>string cellphone = 3;</code>
       * @param value The bytes for cellphone to set.
       * @return This builder for chaining.
       */
      public Builder setCellphoneBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        cellphone_ = value;
        onChanged();
        return this;
      }

      public Object birthday_ = "";
      /**
       * <code>string birthday = 4;</code>
       * @return The birthday.
       */
      public String getBirthday() {
        Object ref = birthday_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          birthday_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string birthday = 4;</code>
       * @return The bytes for birthday.
       */
      public ByteString
          getBirthdayBytes() {
        Object ref = birthday_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          birthday_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string birthday = 4;</code>
       * @param value The birthday to set.
       * @return This builder for chaining.
       */
      public Builder setBirthday(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        birthday_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string birthday = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearBirthday() {

        birthday_ = getDefaultInstance().getBirthday();
        onChanged();
        return this;
      }
      /**
       * <code>string birthday = 4;</code>
       * @param value The bytes for birthday to set.
       * @return This builder for chaining.
       */
      public Builder setBirthdayBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        birthday_ = value;
        onChanged();
        return this;
      }

      public Object displayName_ = "";
      /**
       * <code>string display_name = 5;</code>
       * @return The displayName.
       */
      public String getDisplayName() {
        Object ref = displayName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          displayName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string display_name = 5;</code>
       * @return The bytes for displayName.
       */
      public ByteString
          getDisplayNameBytes() {
        Object ref = displayName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          displayName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string display_name = 5;</code>
       * @param value The displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        displayName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string display_name = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearDisplayName() {

        displayName_ = getDefaultInstance().getDisplayName();
        onChanged();
        return this;
      }
      /**
       * <code>string display_name = 5;</code>
       * @param value The bytes for displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        displayName_ = value;
        onChanged();
        return this;
      }

      public Object invitationCode_ = "";
      /**
       * <code>string invitation_code = 6;</code>
       * @return The invitationCode.
       */
      public String getInvitationCode() {
        Object ref = invitationCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          invitationCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string invitation_code = 6;</code>
       * @return The bytes for invitationCode.
       */
      public ByteString
          getInvitationCodeBytes() {
        Object ref = invitationCode_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          invitationCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string invitation_code = 6;</code>
       * @param value The invitationCode to set.
       * @return This builder for chaining.
       */
      public Builder setInvitationCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        invitationCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string invitation_code = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearInvitationCode() {

        invitationCode_ = getDefaultInstance().getInvitationCode();
        onChanged();
        return this;
      }
      /**
       * <code>string invitation_code = 6;</code>
       * @param value The bytes for invitationCode to set.
       * @return This builder for chaining.
       */
      public Builder setInvitationCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        invitationCode_ = value;
        onChanged();
        return this;
      }

      public Object nickname_ = "";
      /**
       * <code>string nickname = 7;</code>
       * @return The nickname.
       */
      public String getNickname() {
        Object ref = nickname_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nickname_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string nickname = 7;</code>
       * @return The bytes for nickname.
       */
      public ByteString
          getNicknameBytes() {
        Object ref = nickname_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          nickname_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string nickname = 7;</code>
       * @param value The nickname to set.
       * @return This builder for chaining.
       */
      public Builder setNickname(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        nickname_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string nickname = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearNickname() {

        nickname_ = getDefaultInstance().getNickname();
        onChanged();
        return this;
      }
      /**
       * <code>string nickname = 7;</code>
       * @param value The bytes for nickname to set.
       * @return This builder for chaining.
       */
      public Builder setNicknameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        nickname_ = value;
        onChanged();
        return this;
      }

      /**
       * Raw wire number for gender, starting at 0, which is NOT_SET.
       */
      public int gender_ = 0;
      /**
       * <code>.protos.User.Gender gender = 8;</code>
       * @return The enum numeric value on the wire for gender.
       */
      @Override public int getGenderValue() {
        return gender_;
      }
      /**
       * <code>.protos.User.Gender gender = 8;</code>
       * @param value The enum numeric value on the wire for gender to set.
       * @return This builder for chaining.
       */
      public Builder setGenderValue(int value) {

        // Stores any int without checking it, so unrecognized numbers can be set. getGender will
        // then report UNRECOGNIZED for them.
        gender_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>.protos.User.Gender gender = 8;</code>
       * @return The gender.
       */
      @Override
      public User.Gender getGender() {
        // Maps an unknown raw number to UNRECOGNIZED instead of returning null.
        @SuppressWarnings("deprecation")
        User.Gender result = User.Gender.valueOf(gender_);
        return result == null ? User.Gender.UNRECOGNIZED : result;
      }
      /**
       * <code>.protos.User.Gender gender = 8;</code>
       * @param value The gender to set.
       * @return This builder for chaining.
       */
      public Builder setGender(User.Gender value) {
        // Null throws NullPointerException. UNRECOGNIZED makes getNumber throw
        // IllegalArgumentException before the field changes, so only real constants can be stored
        // this way.
        if (value == null) {
          throw new NullPointerException();
        }

        gender_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.protos.User.Gender gender = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearGender() {

        // Resets to 0, the number of NOT_SET, which writeTo omits.
        gender_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of sign. false is the default and is not written.
       */
      public boolean sign_ ;
      /**
       * <code>bool sign = 9;</code>
       * @return The sign.
       */
      @Override
      public boolean getSign() {
        return sign_;
      }
      /**
       * <code>bool sign = 9;</code>
       * @param value The sign to set.
       * @return This builder for chaining.
       */
      public Builder setSign(boolean value) {

        sign_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool sign = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearSign() {

        sign_ = false;
        onChanged();
        return this;
      }

      /**
       * Builder copy of registered_at; any signed value is allowed.
       */
      public long registeredAt_ ;
      /**
       * <code>int64 registered_at = 10;</code>
       * @return The registeredAt.
       */
      @Override
      public long getRegisteredAt() {
        return registeredAt_;
      }
      /**
       * <code>int64 registered_at = 10;</code>
       * @param value The registeredAt to set.
       * @return This builder for chaining.
       */
      public Builder setRegisteredAt(long value) {

        registeredAt_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 registered_at = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearRegisteredAt() {

        registeredAt_ = 0L;
        onChanged();
        return this;
      }

      /**
       * level, point, play_time_paid and play_time_free follow uid's pattern: plain long storage,
       * setters that notify, and clearers that reset to 0.
       */
      public long level_ ;
      /**
       * <code>uint64 level = 11;</code>
       * @return The level.
       */
      @Override
      public long getLevel() {
        return level_;
      }
      /**
       * <code>uint64 level = 11;</code>
       * @param value The level to set.
       * @return This builder for chaining.
       */
      public Builder setLevel(long value) {

        level_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 level = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearLevel() {

        level_ = 0L;
        onChanged();
        return this;
      }

      /**
       * balance uses the same dual String/ByteString storage and UTF-8 checks as avatar.
       */
      public Object balance_ = "";
      /**
       * <code>string balance = 12;</code>
       * @return The balance.
       */
      public String getBalance() {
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
       * <code>string balance = 12;</code>
       * @return The bytes for balance.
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
       * <code>string balance = 12;</code>
       * @param value The balance to set.
       * @return This builder for chaining.
       */
      public Builder setBalance(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        balance_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string balance = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearBalance() {

        balance_ = getDefaultInstance().getBalance();
        onChanged();
        return this;
      }
      /**
       * <code>string balance = 12;</code>
       * @param value The bytes for balance to set.
       * @return This builder for chaining.
       */
      public Builder setBalanceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        balance_ = value;
        onChanged();
        return this;
      }

      public long point_ ;
      /**
       * <code>uint64 point = 13;</code>
       * @return The point.
       */
      @Override
      public long getPoint() {
        return point_;
      }
      /**
       * <code>uint64 point = 13;</code>
       * @param value The point to set.
       * @return This builder for chaining.
       */
      public Builder setPoint(long value) {

        point_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 point = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearPoint() {

        point_ = 0L;
        onChanged();
        return this;
      }

      public long playTimePaid_ ;
      /**
       * <code>uint64 play_time_paid = 14;</code>
       * @return The playTimePaid.
       */
      @Override
      public long getPlayTimePaid() {
        return playTimePaid_;
      }
      /**
       * <code>uint64 play_time_paid = 14;</code>
       * @param value The playTimePaid to set.
       * @return This builder for chaining.
       */
      public Builder setPlayTimePaid(long value) {

        playTimePaid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 play_time_paid = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlayTimePaid() {

        playTimePaid_ = 0L;
        onChanged();
        return this;
      }

      public long playTimeFree_ ;
      /**
       * <code>uint64 play_time_free = 15;</code>
       * @return The playTimeFree.
       */
      @Override
      public long getPlayTimeFree() {
        return playTimeFree_;
      }
      /**
       * <code>uint64 play_time_free = 15;</code>
       * @param value The playTimeFree to set.
       * @return This builder for chaining.
       */
      public Builder setPlayTimeFree(long value) {

        playTimeFree_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 play_time_free = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlayTimeFree() {

        playTimeFree_ = 0L;
        onChanged();
        return this;
      }

      /**
       * At most one of these holds the value. Once the field builder exists, bindingState_ is set
       * to null and the field builder owns the current state.
       */
      public User.BindingState bindingState_;
      public com.google.protobuf.SingleFieldBuilderV3<
          User.BindingState, User.BindingState.Builder, User.BindingStateOrBuilder> bindingStateBuilder_;
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       * @return Whether the bindingState field is set.
       */
      public boolean hasBindingState() {
        // Reports the field present as soon as a field builder exists, even if it was created only
        // by getBindingStateBuilder and never filled.
        return bindingStateBuilder_ != null || bindingState_ != null;
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       * @return The bindingState.
       */
      public User.BindingState getBindingState() {
        // Returns the shared all-false instance when nothing is held, or the field builder's
        // current message when one exists.
        if (bindingStateBuilder_ == null) {
          return bindingState_ == null ? User.BindingState.getDefaultInstance() : bindingState_;
        } else {
          return bindingStateBuilder_.getMessage();
        }
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       */
      public Builder setBindingState(User.BindingState value) {
        // On the plain path a null value throws and the value is stored directly. With a field
        // builder present, the value goes to that builder, which then reports the change itself.
        if (bindingStateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          bindingState_ = value;
          onChanged();
        } else {
          bindingStateBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       */
      public Builder setBindingState(
          User.BindingState.Builder builderForValue) {
        // Builds builderForValue immediately. Later changes to that builder do not reach this one.
        if (bindingStateBuilder_ == null) {
          bindingState_ = builderForValue.build();
          onChanged();
        } else {
          bindingStateBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       */
      public Builder mergeBindingState(User.BindingState value) {
        // With no current value, the incoming message is adopted as it is. Otherwise the two are
        // combined through mergeState, so only true flags carry over. For example, current {QQ}
        // merged with {wechat} gives {QQ, wechat}, and merging {} leaves {QQ}.
        if (bindingStateBuilder_ == null) {
          if (bindingState_ != null) {
            bindingState_ =
              User.BindingState.newBuilder(bindingState_).mergeState(value).buildPartial();
          } else {
            bindingState_ = value;
          }
          onChanged();
        } else {
          bindingStateBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       */
      public Builder clearBindingState() {
        // Drops both forms. When a field builder existed, it is discarded too, so later edits
        // start from the default.
        if (bindingStateBuilder_ == null) {
          bindingState_ = null;
          onChanged();
        } else {
          bindingState_ = null;
          bindingStateBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       */
      public User.BindingState.Builder getBindingStateBuilder() {

        // Calls onChanged before returning the nested builder, because the caller is expected to
        // edit it and the field counts as present from now on.
        onChanged();
        return getBindingStateFieldBuilder().getBuilder();
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       */
      public User.BindingStateOrBuilder getBindingStateOrBuilder() {
        // Returns the live nested builder when one exists, so reading does not trigger a build.
        if (bindingStateBuilder_ != null) {
          return bindingStateBuilder_.getMessageOrBuilder();
        } else {
          return bindingState_ == null ?
              User.BindingState.getDefaultInstance() : bindingState_;
        }
      }
      /**
       * <code>.protos.User.BindingState binding_state = 16;</code>
       */
      public final com.google.protobuf.SingleFieldBuilderV3<
          User.BindingState, User.BindingState.Builder, User.BindingStateOrBuilder>
          getBindingStateFieldBuilder() {
        // Created on first use and seeded with the current value, or the default when absent.
        // bindingState_ is then set to null so the field builder is the only holder. isClean
        // passes on whether this builder has changed since it was last built.
        if (bindingStateBuilder_ == null) {
          bindingStateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              User.BindingState, User.BindingState.Builder, User.BindingStateOrBuilder>(
              getBindingState(),
              getParentForChildren(),
              isClean());
          bindingState_ = null;
        }
        return bindingStateBuilder_;
      }

      /**
       * Builder copy of status. Any int is accepted; negative ints stand for unsigned values above
       * 2^31 − 1.
       */
      public int status_ ;
      /**
       * <code>uint32 status = 17;</code>
       * @return The status.
       */
      @Override
      public int getStatus() {
        return status_;
      }
      /**
       * <code>uint32 status = 17;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(int value) {

        status_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 status = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {

        status_ = 0;
        onChanged();
        return this;
      }
      /**
       * These final overrides only narrow the return type to Builder.
       */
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
     * Holds empty strings, zero numbers, NOT_SET gender and an absent binding_state. toBuilder and
     * mergeResponse compare against it by identity.
     */
    public static final UserInfoResponse
        defaultInstance = new UserInfoResponse();

    public static UserInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Same failure handling as the other parsers: on error, the fields read so far are attached to
     * the exception.
     */
    public static final Parser<UserInfoResponse>
        parserInstance = new AbstractParser<UserInfoResponse>() {
      @Override
      public UserInfoResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<UserInfoResponse> parser() {
      return parserInstance;
    }

    @Override
    public Parser<UserInfoResponse> getParserForType() {
      return parserInstance;
    }

    @Override
    public UserInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

  }

  /**
   * Read side shared by UserInfoNotification and its Builder. Its six fields are a subset of
   * UserInfoResponse's, but with different numbers. Tag 18 carries cellphone here and avatar
   * there, so bytes of one parsed as the other would put values in the wrong fields.
   */
  public interface UserInfoNotificationOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string avatar = 1;</code>
     * @return The avatar.
     */
    String getAvatar();
    /**
     * <code>string avatar = 1;</code>
     * @return The bytes for avatar.
     */
    ByteString
        getAvatarBytes();

    /**
     * <code>string cellphone = 2;</code>
     * @return The cellphone.
     */
    String getCellphone();
    /**
     * <code>string cellphone = 2;</code>
     * @return The bytes for cellphone.
     */
    ByteString
        getCellphoneBytes();

    /**
     * <code>string birthday = 3;</code>
     * @return The birthday.
     */
    String getBirthday();
    /**
     * <code>string birthday = 3;</code>
     * @return The bytes for birthday.
     */
    ByteString
        getBirthdayBytes();

    /**
     * <code>string display_name = 4;</code>
     * @return The displayName.
     */
    String getDisplayName();
    /**
     * <code>string display_name = 4;</code>
     * @return The bytes for displayName.
     */
    ByteString
        getDisplayNameBytes();

    /**
     * <code>string nickname = 5;</code>
     * @return The nickname.
     */
    String getNickname();
    /**
     * <code>string nickname = 5;</code>
     * @return The bytes for nickname.
     */
    ByteString
        getNicknameBytes();

    /**
     * <code>.protos.User.Gender gender = 6;</code>
     * @return The enum numeric value on the wire for gender.
     */
    int getGenderValue();
    /**
     * <code>.protos.User.Gender gender = 6;</code>
     * @return The gender.
     */
    User.Gender getGender();
  }
  /**
   * Protobuf type {@code protos.UserInfoNotification}
   */
  public  static final class UserInfoNotification extends
      GeneratedMessageV3 implements
      UserInfoNotificationOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by Builder.buildPartial, which then assigns the six fields.
     */
    public UserInfoNotification(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Gives the strings "" and gender 0; this constructor backs defaultInstance and newInstance.
     */
    private UserInfoNotification() {
      avatar_ = "";
      cellphone_ = "";
      birthday_ = "";
      displayName_ = "";
      nickname_ = "";
      gender_ = 0;
    }

    /**
     * Returns a new default-valued notification for reflective instantiation.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new UserInfoNotification();
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return UserOuterClass.internal_static_protos_UserInfoNotification_descriptor;
    }

    /**
     * Binds the six-name accessor table on first use.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return UserOuterClass.internal_static_protos_UserInfoNotification_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UserInfoNotification.class, Builder.class);
    }

    /**
     * avatar is field 1 here. Its storage and conversion follow the same String/ByteString pattern
     * as UserInfoResponse's avatar.
     */
    public static final int AVATAR_FIELD_NUMBER = 1;
    private volatile Object avatar_;
    /**
     * <code>string avatar = 1;</code>
     * @return The avatar.
     */
    @Override
    public String getAvatar() {
      Object ref = avatar_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        avatar_ = s;
        return s;
      }
    }
    /**
     * <code>string avatar = 1;</code>
     * @return The bytes for avatar.
     */
    @Override
    public ByteString
        getAvatarBytes() {
      Object ref = avatar_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        avatar_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * cellphone, birthday, display_name and nickname below repeat that pattern with field numbers
     * 2 to 5.
     */
    public static final int CELLPHONE_FIELD_NUMBER = 2;
    private volatile Object cellphone_;
    /**
     * <code>string cellphone = 2;</code>
     * @return The cellphone.
     */
    @Override
    public String getCellphone() {
      Object ref = cellphone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        cellphone_ = s;
        return s;
      }
    }
    /**
     * <code>string cellphone = 2;</code>
     * @return The bytes for cellphone.
     */
    @Override
    public ByteString
        getCellphoneBytes() {
      Object ref = cellphone_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        cellphone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BIRTHDAY_FIELD_NUMBER = 3;
    private volatile Object birthday_;
    /**
     * <code>string birthday = 3;</code>
     * @return The birthday.
     */
    @Override
    public String getBirthday() {
      Object ref = birthday_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        birthday_ = s;
        return s;
      }
    }
    /**
     * <code>string birthday = 3;</code>
     * @return The bytes for birthday.
     */
    @Override
    public ByteString
        getBirthdayBytes() {
      Object ref = birthday_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        birthday_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
    private volatile Object displayName_;
    /**
     * <code>string display_name = 4;</code>
     * @return The displayName.
     */
    @Override
    public String getDisplayName() {
      Object ref = displayName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        displayName_ = s;
        return s;
      }
    }
    /**
     * <code>string display_name = 4;</code>
     * @return The bytes for displayName.
     */
    @Override
    public ByteString
        getDisplayNameBytes() {
      Object ref = displayName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        displayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NICKNAME_FIELD_NUMBER = 5;
    private volatile Object nickname_;
    /**
     * <code>string nickname = 5;</code>
     * @return The nickname.
     */
    @Override
    public String getNickname() {
      Object ref = nickname_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nickname_ = s;
        return s;
      }
    }
    /**
     * <code>string nickname = 5;</code>
     * @return The bytes for nickname.
     */
    @Override
    public ByteString
        getNicknameBytes() {
      Object ref = nickname_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        nickname_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int GENDER_FIELD_NUMBER = 6;
    /**
     * Raw gender number, kept even when unrecognized so it survives re-serialization.
     */
    private int gender_;
    /**
     * <code>.protos.User.Gender gender = 6;</code>
     * @return The enum numeric value on the wire for gender.
     */
    @Override public int getGenderValue() {
      return gender_;
    }
    /**
     * <code>.protos.User.Gender gender = 6;</code>
     * @return The gender.
     */
    @Override public User.Gender getGender() {
      // Turns the null from the number lookup into UNRECOGNIZED.
      @SuppressWarnings("deprecation")
      User.Gender result = User.Gender.valueOf(gender_);
      return result == null ? User.Gender.UNRECOGNIZED : result;
    }

    /**
     * No required fields, so the memo settles at 1.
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
     * Writes non-empty strings for fields 1 to 5, then gender when it is not 0, then unknown
     * fields. Every tag here fits in one byte.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!GeneratedMessageV3.isStringEmpty(avatar_)) {
        GeneratedMessageV3.writeString(output, 1, avatar_);
      }
      if (!GeneratedMessageV3.isStringEmpty(cellphone_)) {
        GeneratedMessageV3.writeString(output, 2, cellphone_);
      }
      if (!GeneratedMessageV3.isStringEmpty(birthday_)) {
        GeneratedMessageV3.writeString(output, 3, birthday_);
      }
      if (!GeneratedMessageV3.isStringEmpty(displayName_)) {
        GeneratedMessageV3.writeString(output, 4, displayName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(nickname_)) {
        GeneratedMessageV3.writeString(output, 5, nickname_);
      }
      if (gender_ != User.Gender.NOT_SET.getNumber()) {
        output.writeEnum(6, gender_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Uses the same skip rules as writeTo. For example, nickname "ab" alone gives 1 tag + 1 length
     * + 2 = 4 bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(avatar_)) {
        size += GeneratedMessageV3.computeStringSize(1, avatar_);
      }
      if (!GeneratedMessageV3.isStringEmpty(cellphone_)) {
        size += GeneratedMessageV3.computeStringSize(2, cellphone_);
      }
      if (!GeneratedMessageV3.isStringEmpty(birthday_)) {
        size += GeneratedMessageV3.computeStringSize(3, birthday_);
      }
      if (!GeneratedMessageV3.isStringEmpty(displayName_)) {
        size += GeneratedMessageV3.computeStringSize(4, displayName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(nickname_)) {
        size += GeneratedMessageV3.computeStringSize(5, nickname_);
      }
      if (gender_ != User.Gender.NOT_SET.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(6, gender_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Strings are compared decoded and gender as a raw int, so two different unrecognized numbers
     * are unequal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof UserInfoNotification)) {
        return super.equals(obj);
      }
      UserInfoNotification other = (UserInfoNotification) obj;

      if (!getAvatar()
          .equals(other.getAvatar())) return false;
      if (!getCellphone()
          .equals(other.getCellphone())) return false;
      if (!getBirthday()
          .equals(other.getBirthday())) return false;
      if (!getDisplayName()
          .equals(other.getDisplayName())) return false;
      if (!getNickname()
          .equals(other.getNickname())) return false;
      if (gender_ != other.gender_) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Uses the same 41/19/37/53/29 mixing as the other messages, applied to the six fields and the
     * unknown fields.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + AVATAR_FIELD_NUMBER;
      hash = (53 * hash) + getAvatar().hashCode();
      hash = (37 * hash) + CELLPHONE_FIELD_NUMBER;
      hash = (53 * hash) + getCellphone().hashCode();
      hash = (37 * hash) + BIRTHDAY_FIELD_NUMBER;
      hash = (53 * hash) + getBirthday().hashCode();
      hash = (37 * hash) + DISPLAY_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getDisplayName().hashCode();
      hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
      hash = (53 * hash) + getNickname().hashCode();
      hash = (37 * hash) + GENDER_FIELD_NUMBER;
      hash = (53 * hash) + gender_;
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads behave like the other messages': byte inputs throw
     * InvalidProtocolBufferException, and streams throw IOException.
     */
    public static UserInfoNotification parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static UserInfoNotification parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static UserInfoNotification parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static UserInfoNotification parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static UserInfoNotification parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static UserInfoNotification parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static UserInfoNotification parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input);
    }
    public static UserInfoNotification parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input, extensionRegistry);
    }
    public static UserInfoNotification parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(parserInstance, input);
    }

    public static UserInfoNotification parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
    }
    public static UserInfoNotification parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input);
    }
    public static UserInfoNotification parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(parserInstance, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    public static Builder newBuilder(UserInfoNotification prototype) {
      // The fresh builder starts at defaults, so merging reproduces the prototype.
      return defaultInstance.toBuilder().mergeNotification(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Skips the merge for the shared default instance.
      return this == defaultInstance
          ? new Builder() : new Builder().mergeNotification(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code protos.UserInfoNotification}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        UserInfoNotificationOrBuilder {
      /**
       * The builder mirrors the six fields; it has no nested message to manage.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return UserOuterClass.internal_static_protos_UserInfoNotification_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return UserOuterClass.internal_static_protos_UserInfoNotification_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UserInfoNotification.class, Builder.class);
      }

      public Builder() {

      }

      public Builder(
          BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets the inherited unknown fields and each of the six fields to its default.
       */
      @Override
      public Builder clear() {
        super.clear();
        avatar_ = "";

        cellphone_ = "";

        birthday_ = "";

        displayName_ = "";

        nickname_ = "";

        gender_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return UserOuterClass.internal_static_protos_UserInfoNotification_descriptor;
      }

      @Override
      public UserInfoNotification getDefaultInstanceForType() {
        return UserInfoNotification.getDefaultInstance();
      }

      /**
       * isInitialized on the result returns true, so this behaves like buildPartial.
       */
      @Override
      public UserInfoNotification build() {
        UserInfoNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the strings in their current stored form along with the raw gender number.
       */
      @Override
      public UserInfoNotification buildPartial() {
        UserInfoNotification result = new UserInfoNotification(this);
        result.avatar_ = avatar_;
        result.cellphone_ = cellphone_;
        result.birthday_ = birthday_;
        result.displayName_ = displayName_;
        result.nickname_ = nickname_;
        result.gender_ = gender_;
        onBuilt();
        return result;
      }

      /**
       * These overrides only narrow the return type for chaining.
       */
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
       * Uses the typed merge for another notification. Other messages go to the superclass's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof UserInfoNotification) {
          return mergeNotification((UserInfoNotification)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Non-empty strings and a nonzero gender in other overwrite this builder's values, and
       * defaults leave them alone. For example, nickname "x" here with "" in other stays "x".
       */
      public Builder mergeNotification(UserInfoNotification other) {
        if (other == UserInfoNotification.getDefaultInstance()) return this;
        if (!other.getAvatar().isEmpty()) {
          avatar_ = other.avatar_;
          onChanged();
        }
        if (!other.getCellphone().isEmpty()) {
          cellphone_ = other.cellphone_;
          onChanged();
        }
        if (!other.getBirthday().isEmpty()) {
          birthday_ = other.birthday_;
          onChanged();
        }
        if (!other.getDisplayName().isEmpty()) {
          displayName_ = other.displayName_;
          onChanged();
        }
        if (!other.getNickname().isEmpty()) {
          nickname_ = other.nickname_;
          onChanged();
        }
        // Tests the raw number, so unrecognized genders are copied too.
        if (other.gender_ != 0) {
          setGenderValue(other.getGenderValue());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Null registry is rejected first. Parsing stops at tag 0 or at an end-group tag from the
       * default branch.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2, a length-delimited avatar. Tags 18, 26, 34 and 42 are fields 2
              // to 5 in the same way, each checked for valid UTF-8 while reading.
              case 10: {
                avatar_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                cellphone_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                birthday_ = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                displayName_ = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                nickname_ = input.readStringRequireUtf8();
                break;
              }
              // 48 = (6 << 3) | 0, a varint gender kept as its raw number.
              case 48: {
                gender_ = input.readEnum();
                break;
              }
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // A wrapped IOException is rethrown in its original form.
          throw e.unwrapIOException();
        } finally {
          // Runs even after a failure, so a parent sees the partial changes.
          onChanged();
        }
        return this;
      }

      /**
       * Builder copy of avatar, starting as "". It may hold a ByteString after the bytes-based
       * getter or setter is used.
       */
      public Object avatar_ = "";
      /**
       * <code>string avatar = 1;</code>
       * @return The avatar.
       */
      public String getAvatar() {
        Object ref = avatar_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          avatar_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string avatar = 1;</code>
       * @return The bytes for avatar.
       */
      public ByteString
          getAvatarBytes() {
        Object ref = avatar_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          avatar_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string avatar = 1;</code>
       * @param value The avatar to set.
       * @return This builder for chaining.
       */
      public Builder setAvatar(
          String value) {
        // Null is rejected; an empty string is allowed and means the field is omitted when
        // writing.
        if (value == null) {
    throw new NullPointerException();
  }

        avatar_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string avatar = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvatar() {

        avatar_ = getDefaultInstance().getAvatar();
        onChanged();
        return this;
      }
      /**
       * <code>string avatar = 1;</code>
       * @param value The bytes for avatar to set.
       * @return This builder for chaining.
       */
      public Builder setAvatarBytes(
          ByteString value) {
        // checkByteStringIsUtf8 rejects invalid UTF-8 before the field changes.
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        avatar_ = value;
        onChanged();
        return this;
      }

      /**
       * The builder's cellphone, birthday, display_name and nickname follow avatar's pattern with
       * field numbers 2 to 5.
       */
      public Object cellphone_ = "";
      /**
       * <code>string cellphone = 2;</code>
       * @return The cellphone.
       */
      public String getCellphone() {
        Object ref = cellphone_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          cellphone_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string cellphone = 2;</code>
       * @return The bytes for cellphone.
       */
      public ByteString
          getCellphoneBytes() {
        Object ref = cellphone_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          cellphone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string cellphone = 2;</code>
       * @param value The cellphone to set.
       * @return This builder for chaining.
       */
      public Builder setCellphone(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        cellphone_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string cellphone = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCellphone() {

        cellphone_ = getDefaultInstance().getCellphone();
        onChanged();
        return this;
      }
      /**
       * <code>string cellphone = 2;</code>
       * @param value The bytes for cellphone to set.
       * @return This builder for chaining.
       */
      public Builder setCellphoneBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        cellphone_ = value;
        onChanged();
        return this;
      }

      public Object birthday_ = "";
      /**
       * <code>string birthday = 3;</code>
       * @return The birthday.
       */
      public String getBirthday() {
        Object ref = birthday_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          birthday_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string birthday = 3;</code>
       * @return The bytes for birthday.
       */
      public ByteString
          getBirthdayBytes() {
        Object ref = birthday_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          birthday_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string birthday = 3;</code>
       * @param value The birthday to set.
       * @return This builder for chaining.
       */
      public Builder setBirthday(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        birthday_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string birthday = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearBirthday() {

        birthday_ = getDefaultInstance().getBirthday();
        onChanged();
        return this;
      }
      /**
       * <code>string birthday = 3;</code>
       * @param value The bytes for birthday to set.
       * @return This builder for chaining.
       */
      public Builder setBirthdayBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        birthday_ = value;
        onChanged();
        return this;
      }

      public Object displayName_ = "";
      /**
       * <code>string display_name = 4;</code>
       * @return The displayName.
       */
      public String getDisplayName() {
        Object ref = displayName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          displayName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string display_name = 4;</code>
       * @return The bytes for displayName.
       */
      public ByteString
          getDisplayNameBytes() {
        Object ref = displayName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          displayName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string display_name = 4;</code>
       * @param value The displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        displayName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string display_name = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDisplayName() {

        displayName_ = getDefaultInstance().getDisplayName();
        onChanged();
        return this;
      }
      /**
       * <code>string display_name = 4;</code>
       * @param value The bytes for displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        displayName_ = value;
        onChanged();
        return this;
      }

      public Object nickname_ = "";
      /**
       * <code>string nickname = 5;</code>
       * @return The nickname.
       */
      public String getNickname() {
        Object ref = nickname_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nickname_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string nickname = 5;</code>
       * @return The bytes for nickname.
       */
      public ByteString
          getNicknameBytes() {
        Object ref = nickname_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          nickname_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string nickname = 5;</code>
       * @param value The nickname to set.
       * @return This builder for chaining.
       */
      public Builder setNickname(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        nickname_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string nickname = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearNickname() {

        nickname_ = getDefaultInstance().getNickname();
        onChanged();
        return this;
      }
      /**
       * <code>string nickname = 5;</code>
       * @param value The bytes for nickname to set.
       * @return This builder for chaining.
       */
      public Builder setNicknameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        nickname_ = value;
        onChanged();
        return this;
      }

      /**
       * Raw gender number for the builder, starting at NOT_SET's 0.
       */
      public int gender_ = 0;
      /**
       * <code>.protos.User.Gender gender = 6;</code>
       * @return The enum numeric value on the wire for gender.
       */
      @Override public int getGenderValue() {
        return gender_;
      }
      /**
       * <code>.protos.User.Gender gender = 6;</code>
       * @param value The enum numeric value on the wire for gender to set.
       * @return This builder for chaining.
       */
      public Builder setGenderValue(int value) {

        // Accepts any int, including numbers outside the enum.
        gender_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>.protos.User.Gender gender = 6;</code>
       * @return The gender.
       */
      @Override
      public User.Gender getGender() {
        @SuppressWarnings("deprecation")
        User.Gender result = User.Gender.valueOf(gender_);
        return result == null ? User.Gender.UNRECOGNIZED : result;
      }
      /**
       * <code>.protos.User.Gender gender = 6;</code>
       * @param value The gender to set.
       * @return This builder for chaining.
       */
      public Builder setGender(User.Gender value) {
        // Null throws NullPointerException, and UNRECOGNIZED throws from getNumber before the
        // field changes.
        if (value == null) {
          throw new NullPointerException();
        }

        gender_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.protos.User.Gender gender = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearGender() {

        // Resets to 0, which writeTo omits.
        gender_ = 0;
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
     * The all-default notification that toBuilder and mergeNotification compare against by
     * identity.
     */
    public static final UserInfoNotification
        defaultInstance = new UserInfoNotification();

    public static UserInfoNotification getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Same failure handling as the other parsers: on error, the partly read notification travels
     * with the exception.
     */
    public static final Parser<UserInfoNotification>
        parserInstance = new AbstractParser<UserInfoNotification>() {
      @Override
      public UserInfoNotification parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    /**
     * Returns the shared parser that every static parseFrom overload above uses.
     */
    public static Parser<UserInfoNotification> parser() {
      return parserInstance;
    }

    @Override
    public Parser<UserInfoNotification> getParserForType() {
      return parserInstance;
    }

    @Override
    public UserInfoNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

  }
}
