/*
 * Blurs images for Glide. transform copies the pixels into an array and, PASSES times, runs blur
 * along rows into a buffer and then along columns back into the array. A repeated box blur
 * approaches a smoother, Gaussian-like falloff. equals, hashCode and the disk cache key depend
 * only on radius, so Glide treats instances with equal radius as one transformation.
 */
package com.app.sportydy.custom.view

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the loaded image with a box blur of the given radius in pixels, run twice in each
 * direction.
 */
class BlurTransformation(context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val pixels = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)
        // A radius of 0 or less leaves the pixels as read; either way the result keeps the
        // source's size.
        if (radius > 0) {
            val buffer = IntArray(width * height)
            for (pass in 0 until PASSES) {
                blur(pixels, buffer, width, height, 1, width)
                // Swapping length and lines and using width as the step walks columns of buffer,
                // writing back into pixels.
                blur(buffer, pixels, height, width, width, 1)
            }
        }
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * Averages each line of the source over radius pixels on each side. A line has length
     * pixels, lines follows the other direction, step moves along a line and lineStep from one
     * line to the next.
     */
    private fun blur(src: IntArray, dst: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            var count = 0
            // The window starts as pixels 0 through radius, clipped to the line. For example,
            // radius 2 on a line of 10 gives count 3, so pixel 0 averages pixels 0, 1 and 2.
            for (i in 0..Math.min(radius, length - 1)) {
                val p = src[base + i * step]
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                count++
            }
            for (i in 0 until length) {
                dst[base + i * step] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
                // The window slides: pixel i-radius leaves and i+radius+1 enters, so each pixel
                // costs the same whatever the radius, and pixels near the ends average fewer
                // neighbours.
                val out = i - radius
                if (out >= 0) {
                    val p = src[base + out * step]
                    a -= p ushr 24; r -= (p shr 16) and 0xFF; g -= (p shr 8) and 0xFF; b -= p and 0xFF
                    count--
                }
                val inIndex = i + radius + 1
                if (inIndex < length) {
                    val p = src[base + inIndex * step]
                    a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                    count++
                }
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radius).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius * 1000

    companion object {
        private const val ID = "com.app.sportydy.custom.view.BlurTransformation."
        private const val PASSES = 2
    }
}
