// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): the importer writes the clip list as a small JSON project file.
package com.aliyun.svideosdk.importer.impl;

import android.content.Context;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunImageClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.importer.AliyunIImport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(Context context) {
        return new Importer(new File(context.getFilesDir(), "svideo_project"));
    }

    private static class Importer implements AliyunIImport {
        private final File dir;
        private final List<AliyunClip> clips = new ArrayList<>();

        Importer(File dir) { this.dir = dir; }

        /**
         * The parameters are dropped here, so the project file carries no output size, frame rate
         * or quality, unlike the SDK, which applies them to the project it builds.
         */
        public void setVideoParam(AliyunVideoParam param) { }

        public int addMediaClip(AliyunClip clip) {
            clips.add(clip);
            return 0;
        }

        public String generateProjectConfigure() {
            try {
                JSONArray list = new JSONArray();
                for (AliyunClip clip : clips) {
                    JSONObject item = new JSONObject().put("source", clip.getSource());
                    if (clip instanceof AliyunVideoClip) {
                        item.put("type", "video").put("startTime", ((AliyunVideoClip) clip).getStartTime())
                                .put("endTime", ((AliyunVideoClip) clip).getEndTime());
                    } else {
                        item.put("type", "image").put("duration", ((AliyunImageClip) clip).getDuration());
                    }
                    list.put(item);
                }
                dir.mkdirs();
                File file = new File(dir, "project_" + System.currentTimeMillis() + ".json");
                try (FileWriter out = new FileWriter(file)) {
                    out.write(new JSONObject().put("clips", list).toString());
                }
                return file.getAbsolutePath();
            } catch (JSONException | IOException e) {
                return null;
            }
        }

        public void release() { clips.clear(); }
    }
}
