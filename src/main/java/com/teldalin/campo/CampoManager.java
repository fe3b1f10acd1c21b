/*
 * Keeps one CampoClient per non-empty md5 key in a static map, creating each on first lookup and
 * giving it the zip version stored in CampoSP. initialize must run first, because it sets up
 * PubConst and CampoSP, and findClient reads from CampoSP.
 */
package com.teldalin.campo;

import android.content.Context;
import android.text.TextUtils;

import com.teldalin.campo.util.CampoSP;
import com.teldalin.campo.webview.CampoIxrarelTransferData;
import com.lib.utilities.pubdata.PubConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CampoManager {

    private static final HashMap<String, CampoClient> clients = new HashMap<String, CampoClient>(15);

    public CampoManager() {

    }
    public static void initialize(Context context) {
        PubConst.init(context);
        CampoSP.init(context);
        // PubConst and CampoSP are initialized on the lines above, before the process is created.
        CampoProcess process = CampoProcess.create(context.getApplicationContext(), CampoIxrarelTransferData.getInstanceof(context.getApplicationContext()));
        process.setResouceFromAssetstoData();
        process.setAppVer("8.8.0.1");
        String uuid = "sdgh-20200708183030";
        process.setUuid(uuid);

        // snpshot 扩展协议
        process.getSnapshot();
    }


    synchronized public static CampoClient findClient(String md5){
        if (TextUtils.isEmpty(md5))
            return null;

        CampoClient client = clients.get(md5);
        // A new client is cached before its version is set, so a later lookup with the same key
        // returns this same object.
        if (client == null){
            client = new CampoClient(md5);
            clients.put(md5,client);
            String version = CampoSP.get().getCampoZipVersion(md5);
            client.getResourceManager().setVersion(version);

        }
        return client;
    }


    /**
     * Returns a copy, so callers can modify the list without touching the cache.
     */
    public static List<CampoClient> getAllClient(){
        return new ArrayList<CampoClient>(clients.values());
    }



}
