package com.yc.basis.http;

import android.os.Handler;
import android.os.Looper;

import com.yc.basis.utils.File10Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class OkhttpManager {

    private static final OkhttpManager instance = new OkhttpManager();
    private final OkHttpClient client = new OkHttpClient();

    public static OkhttpManager getInstance() {
        return instance;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Posts the form; the callback hears on the main thread. */
    public void post(String url, RequestBody body, BaseCallbackString callback) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callback.failure("-1", "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String result = response.body().string();
                onMain(() -> {
                    if (code != 200) {
                        callback.failure(String.valueOf(code), "请求失败 " + code);
                        return;
                    }
                    try {
                        callback.success(result);
                    } catch (JSONException e) {
                        callback.failure(String.valueOf(code), "数据解析失败");
                    }
                });
            }
        });
    }

    /** Saves the file to File10Util.getFilePath(dir, name); a failed download leaves nothing there. */
    public void downFile(String url, String dir, String name, BaseDownloadCallBack callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(callback::failed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(File10Util.getFilePath(dir, name));
                File part = new File(file.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength(), done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            onMain(() -> callback.progress(progress));
                        }
                    }
                    if (!part.renameTo(file)) throw new IOException("rename failed");
                    onMain(() -> callback.success(file.getPath()));
                } catch (IOException e) {
                    part.delete();
                    onMain(callback::failed);
                }
            }
        });
    }
}
