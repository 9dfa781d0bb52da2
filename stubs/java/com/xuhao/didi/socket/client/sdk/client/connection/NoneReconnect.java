// Stand-in for OkSocket (com.xuhao.didi), which Maven Central does not serve:
// the reconnection manager that never reconnects: a lost connection stays lost.
package com.xuhao.didi.socket.client.sdk.client.connection;

public class NoneReconnect {
}
