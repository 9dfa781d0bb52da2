// Stand-in for OkSocket (com.xuhao.didi), which Maven Central does not serve:
// a callback to a receiver, handed to the options' ThreadModeToken to run on its thread.
package com.xuhao.didi.socket.client.impl.client.action;

public class ActionDispatcher {
    public static class ActionRunnable implements Runnable {
        private final Runnable action;

        public ActionRunnable(Runnable action) {
            this.action = action;
        }

        @Override
        public void run() {
            action.run();
        }
    }
}
