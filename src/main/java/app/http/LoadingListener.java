package app.http;

public interface LoadingListener {

    /**
     * Every method receives subContentType, so one listener can handle several request kinds by
     * it.
     */
    boolean isLoadingEnable(int subContentType);

    void start(int subContentType);

    void end(int subContentType);

    void error(Throwable t, int subContentType);
}
