/*
 * Defines the client and server bindings for the gRPC service named protos.Worker. The service has
 * seventeen unary RPCs, and each takes one protobuf request and answers with
 * google.protobuf.Empty. Each RPC's MethodDescriptor is built lazily, and only once, by a
 * double-checked getter that caches it in a volatile static field; the code here reads descriptors
 * only through those getters. Clients obtain an async, blocking or ListenableFuture stub from the
 * three factory methods, and each stub call opens a call on a Channel with the stub's CallOptions.
 * On the server, a subclass of WorkerImplBase overrides the handlers it supports, and bindService
 * routes each RPC through a MethodHandlers instance whose integer id selects the handler.
 * getServiceDescriptor groups all seventeen method descriptors and links them to the protobuf
 * schema through descriptor suppliers.
 */
package com.valvavia.cloud.suileyoo.echo.protos;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds no instance state; every member is static or a nested class, so it serves as one namespace
 * for the service's descriptors, stubs and server base.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class WorkerGrpc {

  /**
   * Fully qualified service name. It prefixes every method's full name, so "KickOut" becomes
   * "protos.Worker/KickOut", and it names the ServiceDescriptor built in getServiceDescriptor.
   * Servers route incoming calls by these full names, so changing this string stops clients and
   * servers built from other bindings of the same proto from reaching each other.
   */
  public static final String SERVICE_NAME = "protos.Worker";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest,
      com.google.protobuf.Empty> getKickOutMethod;

  /**
   * Returns the descriptor for KickOut, a unary RPC that sends a KickOutRequest and receives
   * Empty. The annotation records the same full name, types and call kind as the builder below,
   * and the two must agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "KickOut",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest,
      com.google.protobuf.Empty> getKickOutMethod() {
    // Local copy, so the volatile field is read once on the fast path and the reference returned
    // is the same one that was tested.
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest, com.google.protobuf.Empty> getKickOutMethod;
    // First check without locking: once the descriptor exists, every caller returns it after a
    // single volatile read.
    if ((getKickOutMethod = WorkerGrpc.getKickOutMethod) == null) {
      // Locks on the class object. The same monitor guards every other descriptor getter and
      // getServiceDescriptor, so at most one of them builds at a time.
      synchronized (WorkerGrpc.class) {
        // Re-check under the lock. Another thread may have built and published the descriptor
        // between the first test and taking the lock; building twice would leave callers holding
        // two distinct descriptor objects for one RPC.
        if ((getKickOutMethod = WorkerGrpc.getKickOutMethod) == null) {
          // The chained assignment publishes to the volatile field and the local at once, so a
          // thread that later reads the field as non-null also sees the fully built descriptor.
          // The marshallers parse and serialize bytes using the default instances of
          // KickOutRequest and Empty. The schema supplier, named "KickOut", lets reflection map
          // this descriptor back to its proto method.
          WorkerGrpc.getKickOutMethod = getKickOutMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "KickOut"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("KickOut"))
              .build();
        }
      }
    }
    // Either the value found on the fast path, the value another thread published first, or the
    // one just built; it is not null once the builder has succeeded.
    return getKickOutMethod;
  }

  /**
   * Cached Expired descriptor, null until getExpiredMethod first builds it. The volatile modifier
   * makes the unlocked read in that getter see a complete object.
   */
  public static volatile io.grpc.MethodDescriptor<com.google.protobuf.UInt64Value,
      com.google.protobuf.Empty> getExpiredMethod;

  /**
   * Returns the descriptor for Expired. Its request is the standard google.protobuf.UInt64Value
   * wrapper, a message with one unsigned 64-bit value field, and its reply is Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Expired",
      requestType = com.google.protobuf.UInt64Value.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.UInt64Value,
      com.google.protobuf.Empty> getExpiredMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.UInt64Value, com.google.protobuf.Empty> getExpiredMethod;
    // Fast path: after the first successful build this test fails for every caller, and no lock is
    // taken.
    if ((getExpiredMethod = WorkerGrpc.getExpiredMethod) == null) {
      synchronized (WorkerGrpc.class) {
        // Second test inside the lock, so two threads that both passed the first test still
        // produce only one descriptor.
        if ((getExpiredMethod = WorkerGrpc.getExpiredMethod) == null) {
          // Full name resolves to "protos.Worker/Expired". UInt64Value carries its number unsigned
          // on the wire but exposes it as a Java long, so a sent value of 2^64 - 1 reads back
          // through getValue as -1.
          WorkerGrpc.getExpiredMethod = getExpiredMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.UInt64Value, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Expired"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.UInt64Value.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("Expired"))
              .build();
        }
      }
    }
    // Returns the cached instance, so repeated calls hand out the same object and identity
    // comparisons between descriptors hold.
    return getExpiredMethod;
  }

  /**
   * Cached Ban descriptor; it is written once under the class lock and read without the lock
   * afterwards.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest,
      com.google.protobuf.Empty> getBanMethod;

  /**
   * Returns the descriptor for Ban, a unary RPC taking a BanRequest and replying with Empty, and
   * builds it on the first call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Ban",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest,
      com.google.protobuf.Empty> getBanMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest, com.google.protobuf.Empty> getBanMethod;
    // Unlocked read of the cache; non-null means the descriptor is already published and this
    // getter returns at once.
    if ((getBanMethod = WorkerGrpc.getBanMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getBanMethod = WorkerGrpc.getBanMethod) == null) {
          // Builds the descriptor with full name "protos.Worker/Ban" and BanRequest's marshaller.
          // setSampledToLocalTracing(true) marks calls on this method for local trace sampling, as
          // every descriptor in this class does.
          WorkerGrpc.getBanMethod = getBanMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Ban"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("Ban"))
              .build();
        }
      }
    }
    // Same descriptor object for all callers, including bindService and all three stub types.
    return getBanMethod;
  }

  /**
   * Cached Destroyed descriptor. It shares its request type, UInt64Value, with Expired, but the
   * two are separate descriptors told apart only by full method name.
   */
  public static volatile io.grpc.MethodDescriptor<com.google.protobuf.UInt64Value,
      com.google.protobuf.Empty> getDestroyedMethod;

  /**
   * Returns the descriptor for Destroyed. Its marshallers are the same kinds as Expired's, so the
   * full name set below is the only thing that routes a call to destroyed rather than expired.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Destroyed",
      requestType = com.google.protobuf.UInt64Value.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.UInt64Value,
      com.google.protobuf.Empty> getDestroyedMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.UInt64Value, com.google.protobuf.Empty> getDestroyedMethod;
    // Fast-path read, as in the other descriptor getters.
    if ((getDestroyedMethod = WorkerGrpc.getDestroyedMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getDestroyedMethod = WorkerGrpc.getDestroyedMethod) == null) {
          // Full name "protos.Worker/Destroyed"; the supplier carries "Destroyed" so reflection
          // can find this method in the proto schema.
          WorkerGrpc.getDestroyedMethod = getDestroyedMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.UInt64Value, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Destroyed"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.UInt64Value.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("Destroyed"))
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor.
    return getDestroyedMethod;
  }

  /**
   * Cached descriptor for SendBalanceNotificationTo; it follows the same write-once, volatile-read
   * rule as the other descriptor fields.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest,
      com.google.protobuf.Empty> getSendBalanceNotificationToMethod;

  /**
   * Returns the descriptor for SendBalanceNotificationTo: unary, with a BalanceNotificationRequest
   * in and Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendBalanceNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest,
      com.google.protobuf.Empty> getSendBalanceNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest, com.google.protobuf.Empty> getSendBalanceNotificationToMethod;
    if ((getSendBalanceNotificationToMethod = WorkerGrpc.getSendBalanceNotificationToMethod) == null) {
      // Only the first thread to reach this block with the field still null builds the descriptor;
      // later threads find the published value at the inner test.
      synchronized (WorkerGrpc.class) {
        if ((getSendBalanceNotificationToMethod = WorkerGrpc.getSendBalanceNotificationToMethod) == null) {
          // generateFullMethodName joins SERVICE_NAME and the method name with one slash, giving
          // "protos.Worker/SendBalanceNotificationTo".
          WorkerGrpc.getSendBalanceNotificationToMethod = getSendBalanceNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendBalanceNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendBalanceNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor shared by stubs, bindService and getServiceDescriptor.
    return getSendBalanceNotificationToMethod;
  }

  /**
   * Cached descriptor for SendRechargeNotificationTo; it stays null until its getter first runs.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest,
      com.google.protobuf.Empty> getSendRechargeNotificationToMethod;

  /**
   * Returns the descriptor for SendRechargeNotificationTo, a unary RPC carrying a
   * RechargeNotificationRequest and answered with Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendRechargeNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest,
      com.google.protobuf.Empty> getSendRechargeNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest, com.google.protobuf.Empty> getSendRechargeNotificationToMethod;
    // Unlocked test; it avoids the monitor once the descriptor has been published.
    if ((getSendRechargeNotificationToMethod = WorkerGrpc.getSendRechargeNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendRechargeNotificationToMethod = WorkerGrpc.getSendRechargeNotificationToMethod) == null) {
          // The request marshaller is built from RechargeNotificationRequest's default instance;
          // it decodes incoming bytes on the server and encodes outgoing requests on the client.
          WorkerGrpc.getSendRechargeNotificationToMethod = getSendRechargeNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendRechargeNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendRechargeNotificationTo"))
              .build();
        }
      }
    }
    // Returns the single descriptor instance for this RPC.
    return getSendRechargeNotificationToMethod;
  }

  /**
   * Cached descriptor for SendConnectOfflineNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest,
      com.google.protobuf.Empty> getSendConnectOfflineNotificationToMethod;

  /**
   * Returns the descriptor for SendConnectOfflineNotificationTo, with a
   * ConnectOfflineNotificationRequest in and Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendConnectOfflineNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest,
      com.google.protobuf.Empty> getSendConnectOfflineNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest, com.google.protobuf.Empty> getSendConnectOfflineNotificationToMethod;
    // First test of the double-checked build, done without the lock.
    if ((getSendConnectOfflineNotificationToMethod = WorkerGrpc.getSendConnectOfflineNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        // Inner test under the class lock; it guards against a build that happened while this
        // thread waited for the monitor.
        if ((getSendConnectOfflineNotificationToMethod = WorkerGrpc.getSendConnectOfflineNotificationToMethod) == null) {
          // Full name "protos.Worker/SendConnectOfflineNotificationTo"; the response marshaller is
          // built from Empty's default instance, as for every RPC here.
          WorkerGrpc.getSendConnectOfflineNotificationToMethod = getSendConnectOfflineNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendConnectOfflineNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendConnectOfflineNotificationTo"))
              .build();
        }
      }
    }
    // Returns the published descriptor.
    return getSendConnectOfflineNotificationToMethod;
  }

  /**
   * Cached descriptor for SendConnectOnlineNotificationTo; it pairs with the offline variant above
   * but uses its own request type.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest,
      com.google.protobuf.Empty> getSendConnectOnlineNotificationToMethod;

  /**
   * Returns the descriptor for SendConnectOnlineNotificationTo, a unary RPC taking a
   * ConnectOnlineNotificationRequest.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendConnectOnlineNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest,
      com.google.protobuf.Empty> getSendConnectOnlineNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest, com.google.protobuf.Empty> getSendConnectOnlineNotificationToMethod;
    // Fast path: no locking once the descriptor exists.
    if ((getSendConnectOnlineNotificationToMethod = WorkerGrpc.getSendConnectOnlineNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendConnectOnlineNotificationToMethod = WorkerGrpc.getSendConnectOnlineNotificationToMethod) == null) {
          // Builds and publishes the descriptor named
          // "protos.Worker/SendConnectOnlineNotificationTo" in one chained assignment.
          WorkerGrpc.getSendConnectOnlineNotificationToMethod = getSendConnectOnlineNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendConnectOnlineNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendConnectOnlineNotificationTo"))
              .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getSendConnectOnlineNotificationToMethod;
  }

  /**
   * Cached descriptor for SendUserInfoNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest,
      com.google.protobuf.Empty> getSendUserInfoNotificationToMethod;

  /**
   * Returns the descriptor for SendUserInfoNotificationTo, with a UserInfoNotificationRequest in
   * and Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendUserInfoNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest,
      com.google.protobuf.Empty> getSendUserInfoNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest, com.google.protobuf.Empty> getSendUserInfoNotificationToMethod;
    // Unlocked check of the cache.
    if ((getSendUserInfoNotificationToMethod = WorkerGrpc.getSendUserInfoNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendUserInfoNotificationToMethod = WorkerGrpc.getSendUserInfoNotificationToMethod) == null) {
          // Full name "protos.Worker/SendUserInfoNotificationTo"; the schema supplier is created
          // once here and keeps the method name for later reflection lookups.
          WorkerGrpc.getSendUserInfoNotificationToMethod = getSendUserInfoNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendUserInfoNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendUserInfoNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendUserInfoNotificationToMethod;
  }

  /**
   * Cached descriptor for SendMemberInfoNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest,
      com.google.protobuf.Empty> getSendMemberInfoNotificationToMethod;

  /**
   * Returns the descriptor for SendMemberInfoNotificationTo, a unary RPC carrying a
   * MemberInfoNotificationRequest.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendMemberInfoNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest,
      com.google.protobuf.Empty> getSendMemberInfoNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest, com.google.protobuf.Empty> getSendMemberInfoNotificationToMethod;
    // Fast-path read; the descriptor is built at most once.
    if ((getSendMemberInfoNotificationToMethod = WorkerGrpc.getSendMemberInfoNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendMemberInfoNotificationToMethod = WorkerGrpc.getSendMemberInfoNotificationToMethod) == null) {
          // Builds the descriptor named "protos.Worker/SendMemberInfoNotificationTo" with
          // MemberInfoNotificationRequest's marshaller.
          WorkerGrpc.getSendMemberInfoNotificationToMethod = getSendMemberInfoNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendMemberInfoNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendMemberInfoNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendMemberInfoNotificationToMethod;
  }

  /**
   * Cached descriptor for SendGrowthInfoNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest,
      com.google.protobuf.Empty> getSendGrowthInfoNotificationToMethod;

  /**
   * Returns the descriptor for SendGrowthInfoNotificationTo, with a GrowthInfoNotificationRequest
   * in and Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendGrowthInfoNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest,
      com.google.protobuf.Empty> getSendGrowthInfoNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest, com.google.protobuf.Empty> getSendGrowthInfoNotificationToMethod;
    // Unlocked test of the cached value.
    if ((getSendGrowthInfoNotificationToMethod = WorkerGrpc.getSendGrowthInfoNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendGrowthInfoNotificationToMethod = WorkerGrpc.getSendGrowthInfoNotificationToMethod) == null) {
          // Full name "protos.Worker/SendGrowthInfoNotificationTo"; call type UNARY means exactly
          // one request message and one response message per call.
          WorkerGrpc.getSendGrowthInfoNotificationToMethod = getSendGrowthInfoNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendGrowthInfoNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendGrowthInfoNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendGrowthInfoNotificationToMethod;
  }

  /**
   * Cached descriptor for SendMedalDoneNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest,
      com.google.protobuf.Empty> getSendMedalDoneNotificationToMethod;

  /**
   * Returns the descriptor for SendMedalDoneNotificationTo, a unary RPC taking a
   * MedalDoneNotificationRequest.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendMedalDoneNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest,
      com.google.protobuf.Empty> getSendMedalDoneNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest, com.google.protobuf.Empty> getSendMedalDoneNotificationToMethod;
    // First, unlocked check of the double-checked build.
    if ((getSendMedalDoneNotificationToMethod = WorkerGrpc.getSendMedalDoneNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendMedalDoneNotificationToMethod = WorkerGrpc.getSendMedalDoneNotificationToMethod) == null) {
          // Builds the descriptor named "protos.Worker/SendMedalDoneNotificationTo" and stores it
          // in the volatile cache.
          WorkerGrpc.getSendMedalDoneNotificationToMethod = getSendMedalDoneNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendMedalDoneNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendMedalDoneNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendMedalDoneNotificationToMethod;
  }

  /**
   * Cached descriptor for SendNewMessageNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest,
      com.google.protobuf.Empty> getSendNewMessageNotificationToMethod;

  /**
   * Returns the descriptor for SendNewMessageNotificationTo, with a NewMessageNotificationRequest
   * in and Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendNewMessageNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest,
      com.google.protobuf.Empty> getSendNewMessageNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest, com.google.protobuf.Empty> getSendNewMessageNotificationToMethod;
    // Fast path without the lock.
    if ((getSendNewMessageNotificationToMethod = WorkerGrpc.getSendNewMessageNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendNewMessageNotificationToMethod = WorkerGrpc.getSendNewMessageNotificationToMethod) == null) {
          // Full name "protos.Worker/SendNewMessageNotificationTo"; the request marshaller uses
          // NewMessageNotificationRequest's default instance.
          WorkerGrpc.getSendNewMessageNotificationToMethod = getSendNewMessageNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendNewMessageNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendNewMessageNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendNewMessageNotificationToMethod;
  }

  /**
   * Cached descriptor for SendTaskAwardNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest,
      com.google.protobuf.Empty> getSendTaskAwardNotificationToMethod;

  /**
   * Returns the descriptor for SendTaskAwardNotificationTo, a unary RPC carrying a
   * TaskAwardNotificationRequest.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendTaskAwardNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest,
      com.google.protobuf.Empty> getSendTaskAwardNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest, com.google.protobuf.Empty> getSendTaskAwardNotificationToMethod;
    // Unlocked check of the cache.
    if ((getSendTaskAwardNotificationToMethod = WorkerGrpc.getSendTaskAwardNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendTaskAwardNotificationToMethod = WorkerGrpc.getSendTaskAwardNotificationToMethod) == null) {
          // Builds the descriptor named "protos.Worker/SendTaskAwardNotificationTo".
          WorkerGrpc.getSendTaskAwardNotificationToMethod = getSendTaskAwardNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendTaskAwardNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendTaskAwardNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendTaskAwardNotificationToMethod;
  }

  /**
   * Cached descriptor for SendNotificationTo. Its request type, NotificationRequest, is also used
   * by SendPartyGameNotificationTo, so the two descriptors differ only in name.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest,
      com.google.protobuf.Empty> getSendNotificationToMethod;

  /**
   * Returns the descriptor for SendNotificationTo, with a NotificationRequest in and Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest,
      com.google.protobuf.Empty> getSendNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest, com.google.protobuf.Empty> getSendNotificationToMethod;
    // Fast-path read of the cache.
    if ((getSendNotificationToMethod = WorkerGrpc.getSendNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendNotificationToMethod = WorkerGrpc.getSendNotificationToMethod) == null) {
          // Full name "protos.Worker/SendNotificationTo"; this name, not the request type, is what
          // a server matches to choose sendNotificationTo over sendPartyGameNotificationTo.
          WorkerGrpc.getSendNotificationToMethod = getSendNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendNotificationToMethod;
  }

  /**
   * Cached descriptor for SendPartyGameNotificationTo, which takes the same NotificationRequest
   * type as SendNotificationTo.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest,
      com.google.protobuf.Empty> getSendPartyGameNotificationToMethod;

  /**
   * Returns the descriptor for SendPartyGameNotificationTo. The marshallers are built from the
   * same default instances as SendNotificationTo's, so both RPCs encode identical bytes for an
   * equal request.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendPartyGameNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest,
      com.google.protobuf.Empty> getSendPartyGameNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest, com.google.protobuf.Empty> getSendPartyGameNotificationToMethod;
    // Unlocked check, as in every descriptor getter.
    if ((getSendPartyGameNotificationToMethod = WorkerGrpc.getSendPartyGameNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendPartyGameNotificationToMethod = WorkerGrpc.getSendPartyGameNotificationToMethod) == null) {
          // Full name "protos.Worker/SendPartyGameNotificationTo"; the supplier name
          // "SendPartyGameNotificationTo" lets reflection resolve this as a separate proto method.
          WorkerGrpc.getSendPartyGameNotificationToMethod = getSendPartyGameNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendPartyGameNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendPartyGameNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendPartyGameNotificationToMethod;
  }

  /**
   * Cached descriptor for SendInviteAutoFollowNotificationTo, the last of the seventeen RPCs.
   */
  public static volatile io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest,
      com.google.protobuf.Empty> getSendInviteAutoFollowNotificationToMethod;

  /**
   * Returns the descriptor for SendInviteAutoFollowNotificationTo, a unary RPC carrying an
   * InviteAutoFollowNotificationRequest.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendInviteAutoFollowNotificationTo",
      requestType = com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest,
      com.google.protobuf.Empty> getSendInviteAutoFollowNotificationToMethod() {
    io.grpc.MethodDescriptor<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest, com.google.protobuf.Empty> getSendInviteAutoFollowNotificationToMethod;
    // Fast path without locking.
    if ((getSendInviteAutoFollowNotificationToMethod = WorkerGrpc.getSendInviteAutoFollowNotificationToMethod) == null) {
      synchronized (WorkerGrpc.class) {
        if ((getSendInviteAutoFollowNotificationToMethod = WorkerGrpc.getSendInviteAutoFollowNotificationToMethod) == null) {
          // Builds the descriptor named "protos.Worker/SendInviteAutoFollowNotificationTo".
          WorkerGrpc.getSendInviteAutoFollowNotificationToMethod = getSendInviteAutoFollowNotificationToMethod =
              io.grpc.MethodDescriptor.<com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendInviteAutoFollowNotificationTo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new WorkerMethodDescriptorSupplier("SendInviteAutoFollowNotificationTo"))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSendInviteAutoFollowNotificationToMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static WorkerStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory once with the channel and default CallOptions; later
    // option changes create copies through WorkerStub.build instead.
    io.grpc.stub.AbstractStub.StubFactory<WorkerStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkerStub>() {
        @java.lang.Override
        public WorkerStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkerStub(channel, callOptions);
        }
      };
    // Returns a stub with no deadline or other options set; callers add them with the with-methods
    // inherited from AbstractStub.
    return WorkerStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static WorkerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub; it is used in the same way as the async one.
    io.grpc.stub.AbstractStub.StubFactory<WorkerBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkerBlockingStub>() {
        @java.lang.Override
        public WorkerBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkerBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub with default CallOptions on the given channel.
    return WorkerBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static WorkerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub; AbstractStub.newStub invokes it to make the first instance.
    io.grpc.stub.AbstractStub.StubFactory<WorkerFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkerFutureStub>() {
        @java.lang.Override
        public WorkerFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkerFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub with default CallOptions.
    return WorkerFutureStub.newStub(factory, channel);
  }

  /**
   * Server base for the service. Each handler by default answers with an UNIMPLEMENTED status, so
   * a subclass overrides only the RPCs it serves and the rest fail with that status. bindService
   * turns an instance into a ServerServiceDefinition for registering with a server.
   */
  public static abstract class WorkerImplBase implements io.grpc.BindableService {

    /**
     * Override to serve KickOut. Per the gRPC unary contract, an override must call onNext with
     * one Empty and then onCompleted, or call onError once, on responseObserver.
     */
    public void kickOut(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Closes the call with UNIMPLEMENTED status and the full method name, without reading the
      // request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getKickOutMethod(), responseObserver);
    }

    /**
     * Override to serve Expired; the request's value is a UInt64Value, so read it with getValue as
     * a Java long that may be negative for large unsigned numbers.
     */
    public void expired(com.google.protobuf.UInt64Value request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Default reply: UNIMPLEMENTED for Expired.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getExpiredMethod(), responseObserver);
    }

    /**
     * Override to serve Ban; the request is a BanRequest.
     */
    public void ban(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBanMethod(), responseObserver);
    }

    /**
     * Override to serve Destroyed; it takes the same UInt64Value type as expired but is reached
     * only through its own descriptor.
     */
    public void destroyed(com.google.protobuf.UInt64Value request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDestroyedMethod(), responseObserver);
    }

    /**
     * Override to serve SendBalanceNotificationTo.
     */
    public void sendBalanceNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendBalanceNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendRechargeNotificationTo.
     */
    public void sendRechargeNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendRechargeNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendConnectOfflineNotificationTo.
     */
    public void sendConnectOfflineNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendConnectOfflineNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendConnectOnlineNotificationTo.
     */
    public void sendConnectOnlineNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendConnectOnlineNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendUserInfoNotificationTo.
     */
    public void sendUserInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendUserInfoNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendMemberInfoNotificationTo.
     */
    public void sendMemberInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendMemberInfoNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendGrowthInfoNotificationTo.
     */
    public void sendGrowthInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendGrowthInfoNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendMedalDoneNotificationTo.
     */
    public void sendMedalDoneNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendMedalDoneNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendNewMessageNotificationTo.
     */
    public void sendNewMessageNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendNewMessageNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendTaskAwardNotificationTo.
     */
    public void sendTaskAwardNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendTaskAwardNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendNotificationTo; a NotificationRequest reaches this handler only when
     * called under the SendNotificationTo name.
     */
    public void sendNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendPartyGameNotificationTo; it shares its request type with
     * sendNotificationTo, so overriding one does not cover the other.
     */
    public void sendPartyGameNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendPartyGameNotificationToMethod(), responseObserver);
    }

    /**
     * Override to serve SendInviteAutoFollowNotificationTo.
     */
    public void sendInviteAutoFollowNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendInviteAutoFollowNotificationToMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing table. Each RPC is added with its descriptor
     * and a MethodHandlers that holds this instance and the matching method id. For example, a
     * call to "protos.Worker/Ban" reaches MethodHandlers.invoke with METHODID_BAN, which is 2, and
     * that calls this.ban. Every entry uses asyncUnaryCall, matching the UNARY type of each
     * descriptor, and each id passed here must match a case in MethodHandlers.invoke.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Builds against the shared service descriptor, which lists the same seventeen methods;
      // gRPC's builder checks at build time that each added method belongs to that descriptor and
      // that each listed method was added.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getKickOutMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_KICK_OUT)))
          .addMethod(
            getExpiredMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.UInt64Value,
                com.google.protobuf.Empty>(
                  this, METHODID_EXPIRED)))
          .addMethod(
            getBanMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_BAN)))
          .addMethod(
            getDestroyedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.UInt64Value,
                com.google.protobuf.Empty>(
                  this, METHODID_DESTROYED)))
          .addMethod(
            getSendBalanceNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_BALANCE_NOTIFICATION_TO)))
          .addMethod(
            getSendRechargeNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_RECHARGE_NOTIFICATION_TO)))
          .addMethod(
            getSendConnectOfflineNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_CONNECT_OFFLINE_NOTIFICATION_TO)))
          .addMethod(
            getSendConnectOnlineNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_CONNECT_ONLINE_NOTIFICATION_TO)))
          .addMethod(
            getSendUserInfoNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_USER_INFO_NOTIFICATION_TO)))
          .addMethod(
            getSendMemberInfoNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_MEMBER_INFO_NOTIFICATION_TO)))
          .addMethod(
            getSendGrowthInfoNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_GROWTH_INFO_NOTIFICATION_TO)))
          .addMethod(
            getSendMedalDoneNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_MEDAL_DONE_NOTIFICATION_TO)))
          .addMethod(
            getSendNewMessageNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_NEW_MESSAGE_NOTIFICATION_TO)))
          .addMethod(
            getSendTaskAwardNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_TASK_AWARD_NOTIFICATION_TO)))
          .addMethod(
            getSendNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_NOTIFICATION_TO)))
          .addMethod(
            getSendPartyGameNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_PARTY_GAME_NOTIFICATION_TO)))
          .addMethod(
            getSendInviteAutoFollowNotificationToMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_INVITE_AUTO_FOLLOW_NOTIFICATION_TO)))
          .build();
    }
  }

  /**
   * Async client. Each call returns at once and later delivers the Empty reply or the failure
   * status to the supplied StreamObserver.
   */
  public static final class WorkerStub extends io.grpc.stub.AbstractAsyncStub<WorkerStub> {
    public WorkerStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // AbstractStub keeps the channel and options and returns them through getChannel and
      // getCallOptions.
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when an option changes, for example through withDeadlineAfter, so
     * the copy keeps the WorkerStub type and its RPC methods.
     */
    @java.lang.Override
    public WorkerStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkerStub(channel, callOptions);
    }

    /**
     * Starts KickOut without blocking; the observer receives onNext with the Empty reply and then
     * onCompleted, or onError with the failing status.
     */
    public void kickOut(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A fresh ClientCall is created for each invocation with the stub's current options, so a
      // deadline set on the stub applies to each call separately.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getKickOutMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts Expired asynchronously with a UInt64Value request.
     */
    public void expired(com.google.protobuf.UInt64Value request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getExpiredMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts Ban asynchronously.
     */
    public void ban(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBanMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts Destroyed asynchronously; only the descriptor distinguishes it from expired on the
     * wire.
     */
    public void destroyed(com.google.protobuf.UInt64Value request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDestroyedMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendBalanceNotificationTo asynchronously.
     */
    public void sendBalanceNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendBalanceNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendRechargeNotificationTo asynchronously.
     */
    public void sendRechargeNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendRechargeNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendConnectOfflineNotificationTo asynchronously.
     */
    public void sendConnectOfflineNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendConnectOfflineNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendConnectOnlineNotificationTo asynchronously.
     */
    public void sendConnectOnlineNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendConnectOnlineNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendUserInfoNotificationTo asynchronously.
     */
    public void sendUserInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendUserInfoNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendMemberInfoNotificationTo asynchronously.
     */
    public void sendMemberInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendMemberInfoNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendGrowthInfoNotificationTo asynchronously.
     */
    public void sendGrowthInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendGrowthInfoNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendMedalDoneNotificationTo asynchronously.
     */
    public void sendMedalDoneNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendMedalDoneNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendNewMessageNotificationTo asynchronously.
     */
    public void sendNewMessageNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendNewMessageNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendTaskAwardNotificationTo asynchronously.
     */
    public void sendTaskAwardNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendTaskAwardNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendNotificationTo asynchronously; passing the same NotificationRequest to
     * sendPartyGameNotificationTo instead would reach a different server handler.
     */
    public void sendNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendPartyGameNotificationTo asynchronously with a NotificationRequest.
     */
    public void sendPartyGameNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendPartyGameNotificationToMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SendInviteAutoFollowNotificationTo asynchronously.
     */
    public void sendInviteAutoFollowNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendInviteAutoFollowNotificationToMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each method waits on the calling thread for the reply and returns Empty, or
   * throws StatusRuntimeException when the call ends with a non-OK status.
   */
  public static final class WorkerBlockingStub extends io.grpc.stub.AbstractBlockingStub<WorkerBlockingStub> {
    public WorkerBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options in AbstractStub.
      super(channel, callOptions);
    }

    /**
     * Rebuilds a blocking stub when options change, keeping this type.
     */
    @java.lang.Override
    public WorkerBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkerBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until KickOut finishes; an UNIMPLEMENTED reply from a server whose WorkerImplBase
     * does not override kickOut surfaces here as StatusRuntimeException.
     */
    public com.google.protobuf.Empty kickOut(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest request) {
      // blockingUnaryCall creates the call from the channel, descriptor and options itself and
      // waits for the single reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getKickOutMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until Expired finishes and returns its Empty reply.
     */
    public com.google.protobuf.Empty expired(com.google.protobuf.UInt64Value request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getExpiredMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until Ban finishes.
     */
    public com.google.protobuf.Empty ban(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBanMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until Destroyed finishes.
     */
    public com.google.protobuf.Empty destroyed(com.google.protobuf.UInt64Value request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDestroyedMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendBalanceNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendBalanceNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendBalanceNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendRechargeNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendRechargeNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendRechargeNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendConnectOfflineNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendConnectOfflineNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendConnectOfflineNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendConnectOnlineNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendConnectOnlineNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendConnectOnlineNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendUserInfoNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendUserInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendUserInfoNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendMemberInfoNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendMemberInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendMemberInfoNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendGrowthInfoNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendGrowthInfoNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendGrowthInfoNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendMedalDoneNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendMedalDoneNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendMedalDoneNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendNewMessageNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendNewMessageNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendNewMessageNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendTaskAwardNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendTaskAwardNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendTaskAwardNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendPartyGameNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendPartyGameNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendPartyGameNotificationToMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until SendInviteAutoFollowNotificationTo finishes.
     */
    public com.google.protobuf.Empty sendInviteAutoFollowNotificationTo(com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendInviteAutoFollowNotificationToMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client returning Guava ListenableFuture values. Each call starts at once; the future completes
   * with Empty, or fails with the call's status exception, which get rethrows wrapped in
   * ExecutionException.
   */
  public static final class WorkerFutureStub extends io.grpc.stub.AbstractFutureStub<WorkerFutureStub> {
    public WorkerFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options in AbstractStub.
      super(channel, callOptions);
    }

    /**
     * Rebuilds a future stub when options change.
     */
    @java.lang.Override
    public WorkerFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkerFutureStub(channel, callOptions);
    }

    /**
     * Starts KickOut and returns its future; cancelling the future cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> kickOut(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest request) {
      // futureUnaryCall sends the single request, half-closes the call, and completes the future
      // from the one reply.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getKickOutMethod(), getCallOptions()), request);
    }

    /**
     * Starts Expired and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> expired(
        com.google.protobuf.UInt64Value request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getExpiredMethod(), getCallOptions()), request);
    }

    /**
     * Starts Ban and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> ban(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBanMethod(), getCallOptions()), request);
    }

    /**
     * Starts Destroyed and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> destroyed(
        com.google.protobuf.UInt64Value request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDestroyedMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendBalanceNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendBalanceNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendBalanceNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendRechargeNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendRechargeNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendRechargeNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendConnectOfflineNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendConnectOfflineNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendConnectOfflineNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendConnectOnlineNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendConnectOnlineNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendConnectOnlineNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendUserInfoNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendUserInfoNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendUserInfoNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendMemberInfoNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendMemberInfoNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendMemberInfoNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendGrowthInfoNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendGrowthInfoNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendGrowthInfoNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendMedalDoneNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendMedalDoneNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendMedalDoneNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendNewMessageNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendNewMessageNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendNewMessageNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendTaskAwardNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendTaskAwardNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendTaskAwardNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendPartyGameNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendPartyGameNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendPartyGameNotificationToMethod(), getCallOptions()), request);
    }

    /**
     * Starts SendInviteAutoFollowNotificationTo and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendInviteAutoFollowNotificationTo(
        com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendInviteAutoFollowNotificationToMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids linking bindService to MethodHandlers.invoke. They number the RPCs 0 to 16 in
   * declaration order and must stay distinct, because they are case labels in one switch and two
   * equal constants there would not compile.
   */
  public static final int METHODID_KICK_OUT = 0;
  /**
   * Id 1 selects expired; id 3 selects destroyed, even though both receive UInt64Value.
   */
  public static final int METHODID_EXPIRED = 1;
  public static final int METHODID_BAN = 2;
  public static final int METHODID_DESTROYED = 3;
  public static final int METHODID_SEND_BALANCE_NOTIFICATION_TO = 4;
  public static final int METHODID_SEND_RECHARGE_NOTIFICATION_TO = 5;
  public static final int METHODID_SEND_CONNECT_OFFLINE_NOTIFICATION_TO = 6;
  public static final int METHODID_SEND_CONNECT_ONLINE_NOTIFICATION_TO = 7;
  public static final int METHODID_SEND_USER_INFO_NOTIFICATION_TO = 8;
  public static final int METHODID_SEND_MEMBER_INFO_NOTIFICATION_TO = 9;
  public static final int METHODID_SEND_GROWTH_INFO_NOTIFICATION_TO = 10;
  public static final int METHODID_SEND_MEDAL_DONE_NOTIFICATION_TO = 11;
  public static final int METHODID_SEND_NEW_MESSAGE_NOTIFICATION_TO = 12;
  public static final int METHODID_SEND_TASK_AWARD_NOTIFICATION_TO = 13;
  /**
   * Ids 14 and 15 both carry NotificationRequest, so the id, not the request type, decides which
   * handler runs.
   */
  public static final int METHODID_SEND_NOTIFICATION_TO = 14;
  public static final int METHODID_SEND_PARTY_GAME_NOTIFICATION_TO = 15;
  /**
   * Highest id; a new RPC needs a new id, a case in invoke and an entry in bindService.
   */
  public static final int METHODID_SEND_INVITE_AUTO_FOLLOW_NOTIFICATION_TO = 16;

  /**
   * Adapter that gRPC's ServerCalls helpers call for each incoming request. It implements all four
   * call-shape interfaces, but only the unary invoke has cases, because bindService registers
   * every method with asyncUnaryCall.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Service implementation that receives the calls; bindService passes the WorkerImplBase it was
     * called on.
     */
    public final WorkerImplBase serviceImpl;
    /**
     * One of the METHODID constants; it fixes, for the life of this object, which handler invoke
     * calls.
     */
    public final int methodId;

    /**
     * Both values are final, so a handler object always dispatches to one RPC on one
     * implementation.
     */
    public MethodHandlers(WorkerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Routes a decoded request to the matching handler on serviceImpl. The unchecked casts hold
     * because the request was parsed by the marshaller of the descriptor bound with this same id
     * in bindService. For example, a call to "protos.Worker/SendBalanceNotificationTo" was bound
     * with id 4, so request arrives as a BalanceNotificationRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Switches on the fixed id; each case casts and calls exactly one handler, then breaks, so
      // no handler falls through to the next.
      switch (methodId) {
        // Id 0: KickOutRequest to kickOut.
        case METHODID_KICK_OUT:
          serviceImpl.kickOut((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.KickOutRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Id 1: UInt64Value to expired.
        case METHODID_EXPIRED:
          serviceImpl.expired((com.google.protobuf.UInt64Value) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Id 2: BanRequest to ban.
        case METHODID_BAN:
          serviceImpl.ban((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BanRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Id 3: UInt64Value to destroyed.
        case METHODID_DESTROYED:
          serviceImpl.destroyed((com.google.protobuf.UInt64Value) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_BALANCE_NOTIFICATION_TO:
          serviceImpl.sendBalanceNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.BalanceNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_RECHARGE_NOTIFICATION_TO:
          serviceImpl.sendRechargeNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.RechargeNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_CONNECT_OFFLINE_NOTIFICATION_TO:
          serviceImpl.sendConnectOfflineNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOfflineNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_CONNECT_ONLINE_NOTIFICATION_TO:
          serviceImpl.sendConnectOnlineNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.ConnectOnlineNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_USER_INFO_NOTIFICATION_TO:
          serviceImpl.sendUserInfoNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.UserInfoNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_MEMBER_INFO_NOTIFICATION_TO:
          serviceImpl.sendMemberInfoNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MemberInfoNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_GROWTH_INFO_NOTIFICATION_TO:
          serviceImpl.sendGrowthInfoNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.GrowthInfoNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_MEDAL_DONE_NOTIFICATION_TO:
          serviceImpl.sendMedalDoneNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.MedalDoneNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_NEW_MESSAGE_NOTIFICATION_TO:
          serviceImpl.sendNewMessageNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NewMessageNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_TASK_AWARD_NOTIFICATION_TO:
          serviceImpl.sendTaskAwardNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.TaskAwardNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Id 14 and the next case cast to the same NotificationRequest type but call different
        // handlers.
        case METHODID_SEND_NOTIFICATION_TO:
          serviceImpl.sendNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_PARTY_GAME_NOTIFICATION_TO:
          serviceImpl.sendPartyGameNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.NotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SEND_INVITE_AUTO_FOLLOW_NOTIFICATION_TO:
          serviceImpl.sendInviteAutoFollowNotificationTo((com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.InviteAutoFollowNotificationRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Reached only for an id without a case, which bindService never passes; the error
        // surfaces at call time, not at binding time.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. Every RPC here is unary, so no id
     * has a case and every call lands on the default.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Empty switch: any id reaching this method fails at once.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies the protobuf file and service descriptors, through the ProtoFileDescriptorSupplier
   * and ProtoServiceDescriptorSupplier interfaces, so reflection-based tools can read the proto
   * schema behind these RPCs.
   */
  public static abstract class WorkerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    /**
     * Every supplier shares this one file descriptor from WorkerOuterClass, so the service and
     * method lookups below all search the same schema.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.valvavia.cloud.suileyoo.echo.protos.WorkerOuterClass.getDescriptor();
    }

    /**
     * Looks up the service within the file on each call rather than caching it.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Uses the short name "Worker", not SERVICE_NAME, because findServiceByName searches within
      // the file's own package; it returns null when no such service exists in the file.
      return getFileDescriptor().findServiceByName("Worker");
    }
  }

  /**
   * Adds nothing to the base; getServiceDescriptor attaches an instance as the schema of the whole
   * service.
   */
  public static final class WorkerFileDescriptorSupplier
      extends WorkerBaseDescriptorSupplier {
  }

  /**
   * Method-level supplier; each descriptor getter creates one with its RPC's short name and
   * attaches it as that method's schema.
   */
  public static final class WorkerMethodDescriptorSupplier
      extends WorkerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Short proto method name such as "SendBalanceNotificationTo", the same string passed to
     * generateFullMethodName in the getter that created this supplier.
     */
    public final String methodName;

    /**
     * Takes the name as given; a mismatch with the proto only shows up as a null result from
     * getMethodDescriptor.
     */
    public WorkerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves on each call by searching the Worker service for methodName; findMethodByName
     * returns null if the name is absent, and getServiceDescriptor itself yields null if the
     * service is missing, which would make this call throw NullPointerException.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, null until getServiceDescriptor first builds it; it is guarded by
   * the same class lock as the method descriptor caches.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor that groups all seventeen RPCs under SERVICE_NAME, building it once
   * with the same double-checked pattern as the method getters. bindService uses it as the
   * blueprint that its added methods are checked against.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once; the fast path returns this value without locking.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Only one thread builds; others wait here and then find the published value.
      synchronized (WorkerGrpc.class) {
        // Re-read under the lock, in case another thread built the descriptor while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // Each method is added through its getter, and those getters also lock WorkerGrpc.class;
          // that does not deadlock, because Java monitors are reentrant for the thread already
          // holding them. The file-level supplier attaches the proto schema to the service as a
          // whole.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new WorkerFileDescriptorSupplier())
              .addMethod(getKickOutMethod())
              .addMethod(getExpiredMethod())
              .addMethod(getBanMethod())
              .addMethod(getDestroyedMethod())
              .addMethod(getSendBalanceNotificationToMethod())
              .addMethod(getSendRechargeNotificationToMethod())
              .addMethod(getSendConnectOfflineNotificationToMethod())
              .addMethod(getSendConnectOnlineNotificationToMethod())
              .addMethod(getSendUserInfoNotificationToMethod())
              .addMethod(getSendMemberInfoNotificationToMethod())
              .addMethod(getSendGrowthInfoNotificationToMethod())
              .addMethod(getSendMedalDoneNotificationToMethod())
              .addMethod(getSendNewMessageNotificationToMethod())
              .addMethod(getSendTaskAwardNotificationToMethod())
              .addMethod(getSendNotificationToMethod())
              .addMethod(getSendPartyGameNotificationToMethod())
              .addMethod(getSendInviteAutoFollowNotificationToMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built service descriptor; every caller receives the same
    // instance.
    return result;
  }
}
