/*
 * Reads a text asset and turns the JSON arrays in province.json and address.json into JsonBean and
 * AddressBean lists. getJson's output feeds the parse methods. A read error returns the text read
 * so far, and a parse error returns the elements parsed so far, so a failed load shows up as short
 * or empty data rather than an exception.
 */
package com.quanolia.app.quanolia.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanolia.app.quanolia.activity.bean.AddressBean;
import com.quanolia.app.quanolia.activity.bean.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 读取 assets 下的省市区 json 并解析成实体
 */
public class GetJsonDataUtil {

    /**
     * 读取 assets 中的文件为字符串，读取失败返回已读到的内容
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), StandardCharsets.UTF_8));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, which is harmless for JSON because raw
                // newlines there are only whitespace.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 解析 province.json，出错时返回空列表
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Input that is not a JSON array throws here, and the catch then returns the list
            // empty.
            JsonArray data = JsonParser.parseString(result).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement element : data) {
                // Each element is mapped on its own, so the list keeps the elements parsed before
                // a failing one.
                detail.add(gson.fromJson(element, JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 解析 address.json，出错时返回空列表
     */
    public ArrayList<AddressBean> parseAddressData(String result) {
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            // Same flow as parseData, with AddressBean as the target.
            JsonArray data = JsonParser.parseString(result).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement element : data) {
                detail.add(gson.fromJson(element, AddressBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
