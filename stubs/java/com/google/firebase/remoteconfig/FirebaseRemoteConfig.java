// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
// which no registry here serves. Written for this project from its callers; not Google's code.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Remote config answering from a settings file instead of the Firebase backend.
 *
 * <p>The file plays the backend: a Java properties file, {@code key=value} a line, read from the
 * path in the system property {@value #SETTINGS_PROPERTY}, else {@value #DEFAULT_SETTINGS_FILE}
 * under the working directory. A missing file is a backend with no values. As the real service
 * keeps its last fetch on disk for the next start, the file's contents count as already fetched
 * when the instance is made: {@link #activate()} makes them live, {@link #fetch()} reads the file
 * again (so a test may change a flag, then fetch and activate).
 *
 * <p>A read returns the active value, else the default, else the static value ("", false, 0).
 */
public class FirebaseRemoteConfig {

    public static final String SETTINGS_PROPERTY = "remoteconfig.settings";
    public static final String DEFAULT_SETTINGS_FILE = "stubs/remote-config.properties";

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
        fetched = readSettingsFile();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        setDefaults(defaults);
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        setDefaults(resourceId);
        return Tasks.forResult(null);
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            this.defaults.put(entry.getKey(), value instanceof byte[]
                    ? new String((byte[]) value, StandardCharsets.UTF_8)
                    : String.valueOf(value));
        }
    }

    /** Defaults from an XML resource: {@code <defaultsMap><entry><key/><value/></entry>...}. */
    public synchronized void setDefaults(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            Log.w(TAG, "No application yet; XML defaults " + resourceId + " not read");
            return;
        }
        try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Could not read XML defaults " + resourceId, e);
            return;
        }
        defaults.clear();
        defaults.putAll(parsed);
    }

    /** Reads the settings file again as the newest fetch; it takes effect on {@link #activate()}. */
    public Task<Void> fetch() {
        Map<String, String> values = readSettingsFile();
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetch live; true when that changed the active values. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active = new HashMap<>(fetched);
        return Tasks.forResult(true);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) {
            return new ConfigValue(active.get(key));
        }
        if (defaults.containsKey(key)) {
            return new ConfigValue(defaults.get(key));
        }
        return new ConfigValue(null);
    }

    private static Map<String, String> readSettingsFile() {
        Map<String, String> values = new HashMap<>();
        File file = new File(System.getProperty(SETTINGS_PROPERTY, DEFAULT_SETTINGS_FILE));
        if (!file.isFile()) {
            return values;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            Log.w(TAG, "Could not read " + file, e);
            return values;
        }
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name));
        }
        return values;
    }
}
