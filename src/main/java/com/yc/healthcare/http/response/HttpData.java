/*
 * Fetches content lists and categories from the endpoints in Url and hands parsed entities to a
 * BaseHttpListener. Each method builds an HttpBody, posts it through the shared OkhttpManager and
 * parses the string reply inside the callback: the two list calls read info.data into
 * OneDataEntity rows, and yaoClass reads a top-level array into ListTypeEntity tabs. On failure
 * yangshenList, yaoList and yaoClass show a toast with the server message and then call
 * listener.error.
 */
package com.yc.healthcare.http.response;

import com.yc.basis.http.BaseCallbackString;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.HttpBody;
import com.yc.basis.http.OkhttpManager;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.Toaster;
import com.yc.healthcare.entity.ListTypeEntity;
import com.yc.healthcare.entity.OneDataEntity;
import com.yc.healthcare.http.Url;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpData {

    public static void yangshenClass(String from, BaseHttpListener listener) {
        HttpBody params = new HttpBody();
        OkhttpManager.getInstance().post(Url.yangshenClass, params.build(), new BaseCallbackString() {

            @Override
            public void success(String result) throws JSONException {

            }

            @Override
            public void failure(String code, String errorMsg) {

            }
        });
    }

    public static void yangshenList(String classId, int page, BaseHttpListener listener) {
        HttpBody params = new HttpBody();
        params.add("class_id", classId);
        params.add("page", page);
        OkhttpManager.getInstance().post(Url.yangshenList, params.build(), new BaseCallbackString() {

            @Override
            public void success(String result) throws JSONException {
                // Expects {"info":{"data":[...]}}; each element's image, title, content and url
                // become icon, title, desc and url. A missing info or data key or a non-object
                // element makes the org.json getters throw JSONException out of success before
                // listener.success, so the listener gets no call from this path.
                JSONObject json = new JSONObject(result);
                json = json.getJSONObject("info");
                JSONArray datas = json.getJSONArray("data");
                List<OneDataEntity> tem = new ArrayList<>();
                for (int i = 0; i < datas.length(); i++) {
                    JSONObject tj = datas.getJSONObject(i);
                    OneDataEntity t = new OneDataEntity();
                    t.icon = DataUtils.getString(tj, "image");
                    t.title = DataUtils.getString(tj, "title");
                    t.desc = DataUtils.getString(tj, "content");
                    t.url = DataUtils.getString(tj, "url");
                    tem.add(t);
                }
                // An empty data array still calls success, with an empty list.
                listener.success(tem);
            }

            @Override
            public void failure(String code, String errorMsg) {
                Toaster.toast(errorMsg);
                // Unlike yaoClass, the server message is passed through to the listener.
                listener.error(errorMsg);
            }
        });
    }

    public static void yaoClass(BaseHttpListener listener) {
        HttpBody params = new HttpBody();
        // limit is sent as the string 100, and no page parameter is sent.
        params.add("limit", "100");
        OkhttpManager.getInstance().post(Url.yaoClass, params.build(), new BaseCallbackString() {

            @Override
            public void success(String result) throws JSONException {
                List<ListTypeEntity> tem = new ArrayList<>();
                // Here the reply itself is a JSON array, not wrapped in info.data.
                JSONArray datas = new JSONArray(result);
                for (int i = 0; i < datas.length(); i++) {
                    JSONObject tj = datas.getJSONObject(i);
                    ListTypeEntity t = new ListTypeEntity();
                    t.name = DataUtils.getString(tj, "name");
                    // The id is stored in path, so a tab from this call carries a server id where
                    // asset-based tabs carry a file path.
                    t.path = DataUtils.getString(tj, "id");
                    tem.add(t);
                }
                listener.success(tem);
            }

            @Override
            public void failure(String code, String errorMsg) {
                Toaster.toast(errorMsg);
                // The error reaches the listener as an empty string; the message only appears in
                // the toast.
                listener.error("");
            }
        });
    }

    /**
     * Same request shape and parsing as yangshenList, sent to Url.yaoList.
     */
    public static void yaoList(String classId, int page, BaseHttpListener listener) {
        HttpBody params = new HttpBody();
        params.add("class_id", classId);
        params.add("page", page);
        OkhttpManager.getInstance().post(Url.yaoList, params.build(), new BaseCallbackString() {

            @Override
            public void success(String result) throws JSONException {
                JSONObject json = new JSONObject(result);
                json = json.getJSONObject("info");
                JSONArray datas = json.getJSONArray("data");
                List<OneDataEntity> tem = new ArrayList<>();
                for (int i = 0; i < datas.length(); i++) {
                    JSONObject tj = datas.getJSONObject(i);
                    OneDataEntity t = new OneDataEntity();
                    t.icon = DataUtils.getString(tj, "image");
                    t.title = DataUtils.getString(tj, "title");
                    t.desc = DataUtils.getString(tj, "content");
                    t.url = DataUtils.getString(tj, "url");
                    tem.add(t);
                }
                listener.success(tem);
            }

            @Override
            public void failure(String code, String errorMsg) {
                Toaster.toast(errorMsg);
                listener.error(errorMsg);
            }
        });
    }

}
