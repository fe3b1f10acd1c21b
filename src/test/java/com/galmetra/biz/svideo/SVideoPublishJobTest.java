package com.galmetra.biz.svideo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galmetra.biz.community.ui.CommunitySendActivity;
import com.galmetra.test.StandIn;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The short-video publish's upload, in a JVM of its own: the upload's API client (OSSExt) keeps the first base URL of the process. */
@RunWith(RobolectricTestRunner.class)
public class SVideoPublishJobTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void publishUploadsVideoAndCoverThenSavesThem() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(dir, "out.mp4"), cover = new File(dir, "cover.png");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Files.write(cover.toPath(), new byte[]{4, 5});
        Bundle data = new Bundle();
        // The keys and the send-type value are the ones the activity reads from the nested Bundle,
        // and the two paths point at the files just written.
        data.putInt("SEND_TYPE", 3);
        data.putString("COMMUNITY_SEND_INTENT_DATA_VIDEO_PATH", video.getPath());
        data.putString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH", cover.getPath());
        Activity publish = Robolectric.buildActivity(CommunitySendActivity.class,
                new Intent().putExtra("COMMUNITY_SEND_INTENT_DATA", data)).setup().get();
        publish.findViewById(com.galmetra.biz.community.R.id.tvCommunityReleaseSend).performClick();
        // The save carries the uploaded URLs, so it comes after both uploads; once it is seen, the
        // checks below can read the requests already recorded.
        StandIn.await(() -> standIn.requested("/biz-oim/microVideo/saveMicroVideo.do"));
        // both files went to the bucket (path-style on the stand-in's plain address), then their URLs to the save
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.method.equals("PUT")
                && r.path.startsWith("/tbcmobiledocument/") && r.path.contains("/colleague/video/")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.method.equals("PUT") && r.path.contains("/colleague/image/")));
        // The save body is the first recorded request whose path ends with the save endpoint; get
        // throws if there is none, though the wait above makes sure there is.
        String save = standIn.server.requests.stream().filter(r -> r.path.endsWith("saveMicroVideo.do")).findFirst().get().body;
        assertTrue(save, save.contains("colleague/video/") && save.contains("colleague/image/"));
    }
}
