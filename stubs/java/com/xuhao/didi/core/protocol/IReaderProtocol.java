// Stand-in for OkSocket (com.xuhao.didi), which Maven Central does not serve:
// how a packet's header tells the length of the body that follows it.
package com.xuhao.didi.core.protocol;

import java.nio.ByteOrder;

public interface IReaderProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
