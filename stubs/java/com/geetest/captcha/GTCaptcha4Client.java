// Stand-in for the Geetest captcha (com.geetest.captcha), which Maven Central does not serve; a
// plain stand-in, as the captcha is a sign-in service: no puzzle is shown. verifyWithCaptcha
// passes a result for this verification (a new lot number and pass token, the time, the captcha
// id given to init) on to the success listeners, on the main thread; cancel stops one still
// pending. Failures are only reported by the real service, so the failure listeners stay silent.
package com.geetest.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private String captchaId;

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client setLogEnable(boolean enable) {
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        main.post(() -> {
            String result;
            try {
                result = new JSONObject()
                        .put("captchaId", captchaId)
                        .put("lot_number", UUID.randomUUID().toString().replace("-", ""))
                        .put("pass_token", UUID.randomUUID().toString().replace("-", ""))
                        .put("gen_time", String.valueOf(System.currentTimeMillis() / 1000))
                        .put("captcha_output", UUID.randomUUID().toString())
                        .toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            for (OnSuccessListener listener : new ArrayList<>(successListeners)) listener.onSuccess(true, result);
        });
        return this;
    }

    public void cancel() {
        main.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
        successListeners.clear();
        failureListeners.clear();
    }
}
