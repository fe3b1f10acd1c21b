/*
 * One album folder with its name, folder path and cover image path. It has setters only and no
 * getters.
 */
package com.galmetra.android.defaults.ugc.domain;

/**
 * 相册中的一个文件夹
 */
public class AlbumFolder {

    private String name;
    private String folderPath;
    private String coverPath;

    public void setName(String name) { this.name = name; }
    public void setFolderPath(String folderPath) { this.folderPath = folderPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
}
