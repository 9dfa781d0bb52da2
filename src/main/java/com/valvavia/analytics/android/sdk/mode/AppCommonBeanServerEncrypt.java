package com.valvavia.analytics.android.sdk.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * The encrypted upload body: {"para":[{"mq": table name, "data": encrypted JSON of the records}]}.
 */
public class AppCommonBeanServerEncrypt {
    private final List<ParaItem> para = new ArrayList<>();

    public List<ParaItem> getPara() {
        return para;
    }

    public static class ParaItem {
        private String mq;
        private String data;

        public void setMq(String mq) {
            this.mq = mq;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
