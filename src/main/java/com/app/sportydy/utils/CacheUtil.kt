/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Both operations walk each directory tree recursively. getCacheSize
 * sums file lengths and turns the total into text through formatSize. The companion exposes one
 * shared instance.
 */
package com.app.sportydy.utils

import android.app.Activity
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode

class CacheUtil {

    /**
     * 清理缓存
     */
    fun clearCache(activity: Activity) {
        //清理内部缓存
        clearFile(activity.cacheDir)
        //清理外部缓存
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            clearFile(activity.externalCacheDir!!)
        }
    }

    /**
     * 清理文件
     */
    fun clearFile(file: File) {
        // Only files are deleted; directories, including the cache roots, are kept and just
        // emptied.
        when {
            file.isFile -> file.delete()
            file.isDirectory -> file.listFiles().forEach { child ->
                clearFile(child)
            }
        }
    }

    /**
     * 获取应用内、外部文件大小
     */
    fun getCacheSize(activity: Activity): String {
        //获取内部缓存文件大小
        var size = getFileSize(activity.cacheDir)
        //获取外部缓存文件大小
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFileSize(activity.externalCacheDir!!)
        }
        return formatSize(size)
    }

    /**
     * 格式化文件大小
     */
    fun formatSize(size: Long): String {
        if (size <= 0) {
            return "0.00 K"
        }
        // Traces: 512 bytes gives 0.5, so "0.50K". 3145728 bytes gives 3072, then 3.0, so "3.00M".
        // 2048 bytes gives 2.0, then about 0.00195, which rounds to "0.00M".
        val newSize: Float = size / 1024.0f
        if (newSize < 1) {
            var bigDecimal = BigDecimal(newSize.toString())
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }
        var bigDecimal = BigDecimal((newSize / 1024.0f).toString())
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
    }

    /**
     * 获取文件大小
     */
    fun getFileSize(file: File): Long {
        var size = 0L
        // An exception while walking stops counting that subtree, and the size gathered so far is
        // returned.
        try {
            if (file.isFile) {
                size += file.length()
            }
            if (file.isDirectory) {
                file.listFiles().forEach { child ->
                    size += getFileSize(child)
                }
            }
        } catch (e : java.lang.Exception){
            e.printStackTrace();
        }
        return size
    }

    companion object {
        val instance: CacheUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, { CacheUtil() })
    }
}
