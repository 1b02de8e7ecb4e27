// Stand-in for the remote-config SDK (com.yandex.varioqub:config is not served): one client's config. It fetches the
// client's flags from the config server (the setting `varioqub.url` points at it), sending the app's version and
// language (AppInfo) and the last ETag, keeps them until activated, and answers reads from the active flags, then
// from the defaults.
package com.yandex.varioqub.config.impl;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class VarioqubConfig {
    public String clientId;
    public final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>();
    private volatile Map<String, String> active = new HashMap<>();

    /** Fetches the flags; a 304 keeps what was fetched before. */
    public void fetch(ConfigHolder holder) throws IOException {
        String base = System.getProperty("varioqub.url");
        if (base == null) throw new IOException("No config server: set varioqub.url");
        String query = "client_id=" + URLEncoder.encode(clientId, "UTF-8")
                + "&app_version=" + AppInfo.getVersionCode()
                + "&language=" + AppInfo.getLanguage()
                + "&os_version=" + AppInfo.getSdkVersion();
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/config?" + query).openConnection();
        try {
            if (!holder.etag.isEmpty()) connection.setRequestProperty("If-None-Match", holder.etag);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_MODIFIED) return;
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("Config server answered " + code);
            JSONObject flags = new JSONObject(read(connection.getInputStream())).getJSONObject("flags");
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = flags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(flags.get(key)));
            }
            synchronized (this) {
                fetched = values;
            }
            String etag = connection.getHeaderField("ETag");
            holder.etag = etag == null ? "" : etag;
        } catch (org.json.JSONException e) {
            throw new IOException("Bad config", e);
        } finally {
            connection.disconnect();
        }
    }

    public synchronized void activate() {
        active = fetched;
    }

    public String get(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
