/*
 * Keeps one JSON config file per magic_key under the app's files directory. initConfigModule
 * fetches it at most once a day and saves it; getConfigureData reads one known field from it.
 * App.initAppInfo must run first, since both methods build the path from App.packageDataDir.
 */
package com.tormevex.video;

import android.content.Context;

import com.tormevex.video.net.HttpUtil;
import com.tormevex.video.net.TaskEntity;
import com.tormevex.video.utils.PreferencesHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigureModule {

    /**
     * Returns a Boolean for status and video_skip and an Integer for frequency and interval. It
     * returns null for any other field, a missing file, a missing key or an unreadable file.
     */
    public static Object getConfigureData(String magic_key, String field) {
        JSONObject json;
        try {
            String configPath = App.packageDataDir + "/" + "TormeVex" + "/" + magic_key;
            File f = new File(configPath);
            if (f.exists()) {
                json = new JSONObject(Device.readStringFromFile(f));
            } else {
                json = new JSONObject();
            }
        } catch (Exception e) {
            return null;
        }

        try {
            if (field.equals("status")) {
                return json.getBoolean("status");
            } else if (field.equals("frequency")) {
                return json.getInt("frequency");
            } else if (field.equals("interval")) {
                return json.getInt("interval");
            } else if (field.equals("video_skip")) {
                return json.getBoolean("video_skip");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void initConfigModule(final Context context, final String magic_key) {
        int configTime = PreferencesHelper.getInstance(context).getConfigTime(magic_key);

        // The saved day is compared with Device.getToday, so a request goes out only on the first
        // call on a day that differs from the saved one.
        if (configTime != Device.getToday()) {
            String url = "https://ads.example/conf?magic_key=" + magic_key;
            HttpUtil.AddTaskToQueueTail(url, 0, null, new TrackParser(), new TaskEntity.OnResultListener() {

                @Override
                public void onResult(Object o) {
                    TaskEntity task = (TaskEntity) o;
                    String response = null;
                    try {
                        response = (String) task.outObject;
                        // 校验返回内容为合法JSON
                        new JSONObject(response);
                        String configPath = App.packageDataDir + "/" + "TormeVex" + "/" + magic_key;
                        File f = new File(configPath);
                        f.getParentFile().mkdirs();
                        Device.writeStringToFile(f, response);
                        // The day is saved last, only after the file has been written.
                        PreferencesHelper.getInstance(context).saveConfigTime(magic_key);

                    } catch (JSONException e) {
                    }
                }

                // Errors store nothing, so the fetch is repeated on the next call.
                @Override
                public void onError(Object o) {

                }

            });
        }

    }
}
