/*
 * Stand-in for com.huawei.agconnect.config.AGConnectServicesConfig (Huawei AppGallery Connect core,
 * not served): reads the app's assets/agconnect-services.json and answers a "section/key" path of it
 * (e.g. "client/app_id"); null when the file or the key is absent.
 */
package com.huawei.agconnect.config;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private static final String FILE = "agconnect-services.json";
    private final JsonElement root;

    private AGConnectServicesConfig(JsonElement root) {
        this.root = root;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JsonElement root = null;
        try (InputStream in = context.getAssets().open(FILE)) {
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // no configuration file
        }
        return new AGConnectServicesConfig(root);
    }

    public String getString(String path) {
        JsonElement e = root;
        for (String key : path.split("/")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(key);
        }
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
