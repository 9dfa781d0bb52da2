// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which Maven Central does not serve:
// called when the user turns down an update that was set as forced.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
