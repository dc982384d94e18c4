package com.weldelio.common.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldelio.common.App;
import com.weldelio.common.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads the dictionaries' JSON data files (areas.json, trucks.json, commondata.json) from the
 * app's assets through the running App.
 */
final class DictionaryAssets {
    private static final String TAG = "DictionaryAssets";

    private DictionaryAssets() {
    }

    /**
     * The asset parsed with Gson as the given type, or null when there is no running App yet or
     * the file is missing or broken (the reason is logged).
     */
    static <T> T read(String assetName, Type type) {
        App app = App.getInstance();
        if (app == null) {
            Logger.e(TAG, "no running App to read " + assetName + " from");
            return null;
        }
        try (InputStream in = app.getAssets().open(assetName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            Logger.e(TAG, "cannot read " + assetName + ": " + e);
            return null;
        }
    }
}
