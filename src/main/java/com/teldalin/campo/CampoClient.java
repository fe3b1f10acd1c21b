/*
 * Per-module state: a version-aware file manager, a lazily opened database, image data and the
 * host's image callback. It resolves relative page URLs into the module's unpacked folder and
 * opens them in TemplateActivity.
 */
package com.teldalin.campo;

import android.app.Activity;
import android.content.Intent;

import com.teldalin.campo.db.CampoDB;
import com.teldalin.campo.jsobject.ImageArr;
import com.teldalin.campo.redirect.RedirectBundle;
import com.teldalin.campo.view.TemplateActivity;

/** One H5 module (app) of the container, known by its id (md5). */
public class CampoClient {
    private final String moduleID;
    private final ResourceManager resourceManager = new ResourceManager();
    private final ImageArr imageArr = new ImageArr();
    private CampoDB db;
    private ECircleCallBack eCircleCallBack;

    public CampoClient(String md5) {
        this.moduleID = md5;
    }

    public String getModuleID() {
        return moduleID;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public ImageArr getImageArr() {
        return imageArr;
    }

    public synchronized CampoDB getDBInterface() {
        // The method is synchronized so concurrent callers share one CampoDB. It needs
        // CampoProcess.create to have run first.
        if (db == null) {
            db = new CampoDB(CampoProcess.getInstanceof().getContext(), moduleID);
        }
        return db;
    }

    public ECircleCallBack getECircleCallBack() {
        return eCircleCallBack;
    }

    public void setECircleCallBack(ECircleCallBack callBack) {
        eCircleCallBack = callBack;
    }

    /** A page URL: absolute ones stay, relative ones point into the module's files. */
    public String getPageUrl(String url) {
        if (url == null || url.contains(":")) {
            return url;
        }
        return "file://" + CampoProcess.getCampoRoot() + "/" + moduleID + "-" + resourceManager.getVersion() + "/" + url;
    }

    /** Opens a page of this module in a new page of the container. */
    public void h5RedirectPage(Activity activity, RedirectBundle bundle) {
        Intent intent = new Intent(activity, TemplateActivity.class);
        bundle.putInto(intent);
        // The resolved URL is put after putInto, so it replaces any URL extra the bundle wrote.
        intent.putExtra(RedirectBundle.URL, getPageUrl(bundle.redirectUrl));
        activity.startActivity(intent);
    }

    public void h5RedirectPage(Activity activity, String url) {
        h5RedirectPage(activity, new RedirectBundle.Builder(moduleID).setRedirectUrl(url).build());
    }
}
