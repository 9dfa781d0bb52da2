// Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve:
// how links to other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Ask the user before another app opens the link. */
        ASK
    }
}
