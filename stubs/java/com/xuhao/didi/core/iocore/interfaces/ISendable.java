// Stand-in for OkSocket (com.xuhao.didi), which Maven Central does not serve:
// something that can be sent: the bytes it turns into.
package com.xuhao.didi.core.iocore.interfaces;

public interface ISendable {
    byte[] parse();
}
