// Stand-in for the Geetest captcha (com.geetest.captcha), which Maven Central does not serve; a plain
// stand-in, as the captcha is a sign-in service: the options of the captcha dialog.
package com.geetest.captcha;

import java.util.Map;

public class GTCaptcha4Config {
    private String dialogStyle;
    private Map<String, Object> params;

    public static class Builder {
        private final GTCaptcha4Config config = new GTCaptcha4Config();

        public Builder setDialogStyle(String dialogStyle) {
            config.dialogStyle = dialogStyle;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            config.params = params;
            return this;
        }

        public GTCaptcha4Config build() {
            return config;
        }
    }
}
