/*
 * Keeps the module version that CampoClient.getPageUrl puts into folder names and opens files
 * under the campo root. Callers supply the moduleId-version prefix; a missing file throws.
 */
package com.teldalin.campo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A module's unpacked files: <campo root>/<moduleId>-<version>/... */
public class ResourceManager {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** Opens a file given as "<moduleId>-<version>/<relative path>". */
    public InputStream readStreamFromRes(String path) throws IOException {
        return new FileInputStream(CampoProcess.getCampoRoot() + "/" + path);
    }
}
