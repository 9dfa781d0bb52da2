/*
 * Models the unencrypted upload body as a list of para items, each naming its table in mq and
 * holding that table's records in data.
 */
package com.valvavia.analytics.android.sdk.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain upload body: {"para":[{"mq": table name, "data": [records]}]}.
 */
public class AppCommonBeanServer {
    private final List<ParaItem> para = new ArrayList<>();

    public List<ParaItem> getPara() {
        return para;
    }

    public static class ParaItem {
        private String mq;
        /**
         * Typed Object, so any record bean, such as AppBaseBeanV2 or AppCrashBean, can go in the
         * same list.
         */
        private final List<Object> data = new ArrayList<>();

        public void setMq(String mq) {
            this.mq = mq;
        }

        public List<Object> getData() {
            return data;
        }
    }
}
