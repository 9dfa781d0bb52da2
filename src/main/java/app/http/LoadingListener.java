package app.http;

public interface LoadingListener {

    /**
     * Every method receives requestId, so one listener can handle several request kinds by
     * it.
     */
    boolean isLoadingEnable(int requestId);

    void start(int requestId);

    void end(int requestId);

    void error(Throwable t, int requestId);
}
