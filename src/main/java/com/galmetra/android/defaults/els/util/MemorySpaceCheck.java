/*
 * Reports free and total space for a filesystem path through StatFs, either as byte counts or as
 * readable text. The external-storage helpers return null unless Environment reports that storage
 * as mounted, and the system helpers read /data. hasEnoughMemory picks one of the two by the file
 * path's prefix and compares free space with the file's length. getFormatSize turns a byte count
 * into a one-decimal string with a B, K, M, G or T suffix.
 */
package com.galmetra.android.defaults.els.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigDecimal;

public class MemorySpaceCheck {
 
    public static String getAvailableSize(String  path) { 
        @SuppressWarnings("deprecation")
		StatFs stat = new StatFs(path); 
        stat.restat(path); 
        // The block count is cast to long before multiplying so large volumes do not overflow int.
        // The result is a byte count as a decimal string, which hasEnoughMemory parses back with
        // Long.parseLong.
        return String.valueOf((long) stat.getAvailableBlocks() * stat.getBlockSize()); 
    } 
    
    public static double getAvailableSizes(String path){
    	@SuppressWarnings("deprecation")
		StatFs stat = new StatFs(path); 
        stat.restat(path); 
        return (double) stat.getAvailableBlocks()* stat.getBlockSize();
    }
 
    public static double getTotalSize(String path){
    	@SuppressWarnings("deprecation")
		StatFs stat = new StatFs(path); 
        stat.restat(path); 
        return (double) stat.getBlockCount() * stat.getBlockSize();
    }
 
public static String getSDAvailableSize(){ 
    	String size = null; 
    	if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))  
        {
        	 size = getAvailableSize(Environment.getExternalStorageDirectory().toString());
        }
        return size;
    } 
     public static String getSystemAvailableSize(){ 
            return getAvailableSize("/data");//系统可用空间 
   } 
     
     /**
      * 有足够的存储空间来存储这个数据
      * @param filePath 文件所在路径
      * @return 可用空间大于文件大小时为true
      */
     public static boolean hasEnoughMemory(String filePath){
		File f = new File(filePath);
		// File.length() is 0 for a file that does not exist, so a path not yet written only needs
		// some free space.
		long sizes = f.length();
		// Paths under /sdcard or /mnt/sdcard are checked against external storage; every other
		// path is checked against /data. Free space must be strictly greater than the file length.
		if(filePath.startsWith("/sdcard") || filePath.startsWith("/mnt/sdcard")){//下载到SD卡
			// If external storage is unmounted, the size is null and there is no space to use.
			String sdSize = MemorySpaceCheck.getSDAvailableSize();
			if (sdSize == null)
			{
				return false;
			}
			long  nSDFreeSize = Long.parseLong(sdSize);
			if (nSDFreeSize > sizes)
			{
				return true;
			}
		}else{//下载到手机
			long nFreeSize = Long.parseLong(MemorySpaceCheck.getSystemAvailableSize());

			if (nFreeSize > sizes)
			{
				return true;
			}
		}
		
		return false;
    	} 
 
    public static String getSDTotalSize(){ 
    	String size =null;
    	if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))  
        {
    		double total = getTotalSize(Environment.getExternalStorageDirectory().toString());
    		size = getFormatSize(total);
        }
        return  size;
    } 
 
   public static double getSysTotalSize(){ 
          return  getTotalSize("/data");//系统总空间 
   } 
   
   public static String getFormatSize(double size) {

       double kiloByte = size/1024;
       if(kiloByte < 1) {
           // Below 1024 the raw double is printed, so 512 gives 512.0B.
           return size + "B";
       }

       double megaByte = kiloByte/1024;
       if(megaByte < 1) {
           BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
           // Example: 1536 bytes is 1.5 kilobytes, which rounds half up to one place as 1.5K.
           return result1.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
       }

       double gigaByte = megaByte/1024;
       if(gigaByte < 1) {
           BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
           return result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
       }

       double teraBytes = gigaByte/1024;
       if(teraBytes < 1) {
           BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
           return result3.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
       }
       BigDecimal result4 = new BigDecimal(teraBytes);
       return result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
   }

}
