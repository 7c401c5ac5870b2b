package com.ellavik.neiquan.spirit.util;

import com.ellavik.neiquan.spirit.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search history, one list per key, kept as JSON in the app's files folder. getSearchList gives
 * the live list, newest first.
 */
public class SerachUtils {
    private static final Map<String, SerachUtils> instances = new HashMap<>();

    private final File file;
    private final List<String> searchList;

    private SerachUtils(String key) {
        file = new File(MyApplication.applicationContext.getFilesDir(), "search_" + key + ".json");
        List<String> saved = null;
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                saved = new Gson().fromJson(reader, new TypeToken<List<String>>() {
                }.getType());
            } catch (IOException e) {
                LogUtil.i("search history: " + e.getMessage());
            }
        }
        searchList = saved != null ? saved : new ArrayList<String>();
    }

    public static synchronized SerachUtils getInstance(String key) {
        SerachUtils utils = instances.get(key);
        if (utils == null) {
            utils = new SerachUtils(key);
            instances.put(key, utils);
        }
        return utils;
    }

    public List<String> getSearchList() {
        return searchList;
    }

    public void saveSearch(String text) {
        searchList.add(0, text);
        saveFile(searchList);
    }

    public void saveFile(List<String> list) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(list, writer);
        } catch (IOException e) {
            LogUtil.i("search history: " + e.getMessage());
        }
    }

    public void clear() {
        searchList.clear();
        file.delete();
    }
}
