/*
 * File helpers that collect every non-directory file below a path and create the parent folders
 * named by an entry path.
 */
package com.galmetra.android.mc.file;

import java.io.File;
import java.util.List;

/**
 * ZIP文件压缩类
 */
public class FileCompress {

	/**
	 * 递归搜索文件
	 *
	 * @param filePath
	 *            待递归路径
	 * @param files
	 *            存放遍历文件的集合
	 * @return 返回files集合
	 */
	private static List<File> searchFiles(final String filePath, List<File> files) {
		File rootFile = new File(filePath);

		// 如若是文件夹则递归
		if (rootFile.isDirectory()) {
			File[] tempFiles = rootFile.listFiles();

			for (int i = 0; i < tempFiles.length; i++) {
				// 递归
				searchFiles(tempFiles[i].getPath(), files);
			}
		} else {
			// 如若不是文件夹则添加到集合中
			files.add(rootFile);
		}
		return files;
	}


	/**
	 * 创建文件夹
	 */
	private static String newDir(String path, final String entryName) {
		// With path "/out", entryName "a/b/c.txt" and separator "/", this creates /out/a/b and
		// returns entryName unchanged. A name without a separator creates nothing.
		int i = entryName.lastIndexOf(File.separator);
		if (i != -1) {
			String dirName = entryName.substring(0, i);
			File zipFileDir = new File(path + File.separator + dirName);
			zipFileDir.mkdirs();
		}
		return entryName;
	}


}
