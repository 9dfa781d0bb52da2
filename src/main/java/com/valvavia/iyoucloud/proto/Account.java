package com.valvavia.iyoucloud.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Account {
    private Account() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class BalanceNotification extends GeneratedMessageLite<BalanceNotification, BalanceNotification.Builder> implements BalanceNotificationOrBuilder {
        public static final int BALANCE_FIELD_NUMBER = 1;
        private static final BalanceNotification DEFAULT_INSTANCE;
        public static final int FASTENTEREXPIRESIN_FIELD_NUMBER = 6;
        public static final int LEVEL_FIELD_NUMBER = 3;
        private static volatile Parser<BalanceNotification> PARSER = null;
        public static final int PLAYTIMEFREE_FIELD_NUMBER = 5;
        public static final int PLAYTIMEPAID_FIELD_NUMBER = 4;
        public static final int POINT_FIELD_NUMBER = 2;
        public static final int YOODO_FIELD_NUMBER = 7;
        private long fastEnterExpiresIn_;
        private long level_;
        private long playTimeFree_;
        private long playTimePaid_;
        private long point_;
        private String balance_ = "";
        private String yoodo_ = "";

        private BalanceNotification() {
        }

        public String getBalance() {
            return this.balance_;
        }

        public ByteString getBalanceBytes() {
            return ByteString.copyFromUtf8(this.balance_);
        }

        private void setBalance(String value) {
            if (value != null) {
                this.balance_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearBalance() {
            this.balance_ = getDefaultInstance().getBalance();
        }

        private void setBalanceBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.balance_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public long getPoint() {
            return this.point_;
        }

        private void setPoint(long value) {
            this.point_ = value;
        }

        private void clearPoint() {
            this.point_ = 0;
        }

        public long getLevel() {
            return this.level_;
        }

        private void setLevel(long value) {
            this.level_ = value;
        }

        private void clearLevel() {
            this.level_ = 0;
        }

        public long getPlayTimePaid() {
            return this.playTimePaid_;
        }

        private void setPlayTimePaid(long value) {
            this.playTimePaid_ = value;
        }

        private void clearPlayTimePaid() {
            this.playTimePaid_ = 0;
        }

        public long getPlayTimeFree() {
            return this.playTimeFree_;
        }

        private void setPlayTimeFree(long value) {
            this.playTimeFree_ = value;
        }

        private void clearPlayTimeFree() {
            this.playTimeFree_ = 0;
        }

        public long getFastEnterExpiresIn() {
            return this.fastEnterExpiresIn_;
        }

        private void setFastEnterExpiresIn(long value) {
            this.fastEnterExpiresIn_ = value;
        }

        private void clearFastEnterExpiresIn() {
            this.fastEnterExpiresIn_ = 0;
        }

        public String getYoodo() {
            return this.yoodo_;
        }

        public ByteString getYoodoBytes() {
            return ByteString.copyFromUtf8(this.yoodo_);
        }

        private void setYoodo(String value) {
            if (value != null) {
                this.yoodo_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearYoodo() {
            this.yoodo_ = getDefaultInstance().getYoodo();
        }

        private void setYoodoBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.yoodo_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public static BalanceNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BalanceNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BalanceNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BalanceNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BalanceNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BalanceNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BalanceNotification parseFrom(InputStream input) throws IOException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BalanceNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BalanceNotification parseDelimitedFrom(InputStream input) throws IOException {
            return (BalanceNotification) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BalanceNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BalanceNotification) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BalanceNotification parseFrom(CodedInputStream input) throws IOException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BalanceNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BalanceNotification) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BalanceNotification prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BalanceNotification();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0003\u0006\u0003\u0007\u0208", new Object[]{"balance_", "point_", "level_", "playTimePaid_", "playTimeFree_", "fastEnterExpiresIn_", "yoodo_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BalanceNotification> parser = PARSER;
                    if (parser == null) {
                        synchronized (BalanceNotification.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static BalanceNotification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BalanceNotification> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            BalanceNotification defaultInstance = new BalanceNotification();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BalanceNotification.class, defaultInstance);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BalanceNotification, Builder> implements BalanceNotificationOrBuilder {
            private Builder() {
                super(BalanceNotification.DEFAULT_INSTANCE);
            }

            @Override
            public String getBalance() {
                return ((BalanceNotification) this.instance).getBalance();
            }

            @Override
            public ByteString getBalanceBytes() {
                return ((BalanceNotification) this.instance).getBalanceBytes();
            }

            public Builder setBalance(String value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setBalance(value);
                return this;
            }

            public Builder clearBalance() {
                copyOnWrite();
                ((BalanceNotification) this.instance).clearBalance();
                return this;
            }

            public Builder setBalanceBytes(ByteString value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setBalanceBytes(value);
                return this;
            }

            @Override
            public long getPoint() {
                return ((BalanceNotification) this.instance).getPoint();
            }

            public Builder setPoint(long value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setPoint(value);
                return this;
            }

            public Builder clearPoint() {
                copyOnWrite();
                ((BalanceNotification) this.instance).clearPoint();
                return this;
            }

            @Override
            public long getLevel() {
                return ((BalanceNotification) this.instance).getLevel();
            }

            public Builder setLevel(long value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                ((BalanceNotification) this.instance).clearLevel();
                return this;
            }

            @Override
            public long getPlayTimePaid() {
                return ((BalanceNotification) this.instance).getPlayTimePaid();
            }

            public Builder setPlayTimePaid(long value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setPlayTimePaid(value);
                return this;
            }

            public Builder clearPlayTimePaid() {
                copyOnWrite();
                ((BalanceNotification) this.instance).clearPlayTimePaid();
                return this;
            }

            @Override
            public long getPlayTimeFree() {
                return ((BalanceNotification) this.instance).getPlayTimeFree();
            }

            public Builder setPlayTimeFree(long value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setPlayTimeFree(value);
                return this;
            }

            public Builder clearPlayTimeFree() {
                copyOnWrite();
                ((BalanceNotification) this.instance).clearPlayTimeFree();
                return this;
            }

            @Override
            public long getFastEnterExpiresIn() {
                return ((BalanceNotification) this.instance).getFastEnterExpiresIn();
            }

            public Builder setFastEnterExpiresIn(long value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setFastEnterExpiresIn(value);
                return this;
            }

            public Builder clearFastEnterExpiresIn() {
                copyOnWrite();
                ((BalanceNotification) this.instance).clearFastEnterExpiresIn();
                return this;
            }

            @Override
            public String getYoodo() {
                return ((BalanceNotification) this.instance).getYoodo();
            }

            @Override
            public ByteString getYoodoBytes() {
                return ((BalanceNotification) this.instance).getYoodoBytes();
            }

            public Builder setYoodo(String value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setYoodo(value);
                return this;
            }

            public Builder clearYoodo() {
                copyOnWrite();
                ((BalanceNotification) this.instance).clearYoodo();
                return this;
            }

            public Builder setYoodoBytes(ByteString value) {
                copyOnWrite();
                ((BalanceNotification) this.instance).setYoodoBytes(value);
                return this;
            }
        }
    }

    public interface BalanceNotificationOrBuilder extends MessageLiteOrBuilder {
        String getBalance();

        ByteString getBalanceBytes();

        long getFastEnterExpiresIn();

        long getLevel();

        long getPlayTimeFree();

        long getPlayTimePaid();

        long getPoint();

        String getYoodo();

        ByteString getYoodoBytes();
    }
}
