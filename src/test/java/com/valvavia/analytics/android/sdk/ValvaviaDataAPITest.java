package com.valvavia.analytics.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStandIn;

/** After init, reports reach the host that sly.backend names, encrypted, with the device's ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValvaviaDataAPITest {

    @Test
    public void reportsGoToTheBackendAfterInit() throws Exception {
        try (BackendStandIn backend = new BackendStandIn().start()) {
            Application app = RuntimeEnvironment.getApplication();
            ValvaviaDataAPI.init(app);
            ValvaviaDataAPI api = ValvaviaDataAPI.sharedInstance();
            String[] uuid = new String[2];
            api.getUUID(id -> uuid[0] = id);
            api.login("100001");
            api.customizeReport("build", new JSONObject().put("brand", "tv"));
            api.sendAppStartManual();
            long end = System.currentTimeMillis() + 10_000;
            while (backend.received("/").size() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            List<JsonObject> records = new ArrayList<>();
            for (BackendStandIn.Req r : backend.received("/")) {
                assertEquals("put", r.param("opt"));
                JsonObject item = JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("para").get(0).getAsJsonObject();
                assertEquals("sdk_app_event_001", item.get("mq").getAsString());
                JsonArray data = JsonParser.parseString(decrypt(item.get("data").getAsString())).getAsJsonArray();
                records.add(data.get(0).getAsJsonObject());
            }
            assertEquals(2, records.size());
            assertEquals("build", records.get(0).get("event").getAsString());
            assertTrue(records.get(0).get("event_properties").getAsString().contains("brand"));
            assertEquals("app_start", records.get(1).get("event").getAsString());
            assertEquals("100001", records.get(1).get("uid").getAsString());
            assertEquals(uuid[0], records.get(1).get("uuid").getAsString());

            // The UUID is kept on the device: a later start reads the same one.
            ValvaviaDataAPI.init(app);
            api.getUUID(id -> uuid[1] = id);
            assertEquals(uuid[0], uuid[1]);
        }
    }

    private static String decrypt(String data) throws Exception {
        Field field = ValvaviaDataAPI.class.getDeclaredField("SECRET_KEY");
        field.setAccessible(true);
        byte[] key = Base64.decode((String) field.get(null), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8).replaceAll("\u0000+$", "");
    }
}
