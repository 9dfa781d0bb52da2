// Stand-in for com.wj.android.http, an HTTP helper library that Maven Central does not serve:
// the view a request reports its loading state and errors to.
package com.wj.android.http;

public interface BaseView {
    void start(int requestId);

    void error(Throwable throwable, int requestId);

    void end(int requestId);

    boolean isLoadingEnable(int requestId);
}
