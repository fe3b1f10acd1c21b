/*
 * Process-wide container state, reached through the last object made by create, with getInstanceof
 * returning null before create. It owns the event bus, the host interface, the app version and
 * uuid given to pages, and a screen-switch flag. setResouceFromAssetstoData mirrors assets/campo
 * into the files folder that page URLs point to.
 */
package com.teldalin.campo;

import android.content.Context;
import android.content.res.AssetManager;

import com.teldalin.campo.webview.CampoIxrarelTransferData;
import com.lib.utilities.file.FileUtil;
import com.lib.utilities.pubdata.PubConst;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** The container's process-wide state: its event bus, the host's interface and the app identity. */
public class CampoProcess {
    /** Assets folder whose modules are copied to the data folder, and their place there. */
    public static final String CAMPO_DIR = "campo";

    private static CampoProcess instance;

    public final CampoIxrarelTransferData ixrarelInterface;
    private final Context context;
    private final CampoEventBus eventbus = new CampoEventBus();
    private boolean switchScreen;
    private String appVer;
    private String uuid;

    private CampoProcess(Context context, CampoIxrarelTransferData ixrarelInterface) {
        this.context = context;
        this.ixrarelInterface = ixrarelInterface;
    }

    public static CampoProcess create(Context context, CampoIxrarelTransferData ixrarelInterface) {
        // Each call replaces the shared instance, and CampoClient and other callers read whichever
        // one is current.
        instance = new CampoProcess(context, ixrarelInterface);
        return instance;
    }

    public static CampoProcess getInstanceof() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public static String getCampoRoot() {
        // Depends on PubConst.init; before it runs, the path begins with null.
        return PubConst.STR_FT_ROOT + "/" + CAMPO_DIR;
    }

    /** Copies the modules shipped in assets/campo to the data folder, where pages are read from. */
    public void setResouceFromAssetstoData() {
        try {
            for (String name : context.getAssets().list(CAMPO_DIR)) {
                // Each top-level entry is copied recursively to a destination of the same name
                // under the campo root.
                copyAssets(context.getAssets(), CAMPO_DIR + "/" + name, new File(getCampoRoot(), name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copyAssets(AssetManager am, String path, File dest) {
        try {
            String[] names = am.list(path);
            // AssetManager.list returns an empty array for a file, so an entry with no children is
            // opened and written as a leaf.
            if (names == null || names.length == 0) {
                FileUtil.writeToFile(am.open(path), dest);
                return;
            }
            for (String name : names) {
                // Each child gets its own try, so one failed entry is printed while its siblings
                // still copy.
                copyAssets(am, path + "/" + name, new File(dest, name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /** What the container tells a page about the app. */
    public JSONObject getSnapshot() {
        JSONObject snapshot = new JSONObject();
        try {
            // org.json drops a key whose value is null, so an unset appVer or uuid is missing from
            // the snapshot.
            snapshot.put("appVer", appVer).put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return snapshot;
    }

    public CampoEventBus getEventbus() {
        return eventbus;
    }

    public void register(Object subscriber) {
        eventbus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventbus.unregister(subscriber);
    }

    public boolean isSwitchScreen() {
        return switchScreen;
    }

    public void setSwitchScreen(boolean switchScreen) {
        this.switchScreen = switchScreen;
    }
}
