package cn.zenrito.mine.myshare

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import cn.zenrito.base.views.toast.ToastHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes drawn with ZXing's core encoder, and saving a picture to the phone's gallery.
 */
object ZXingUtils {
    /**
     * A width x height QR code of content; errorCorrection is "L", "M", "Q" or "H", margin the quiet
     * zone in modules. Null when content is empty or cannot be encoded.
     */
    fun createQRCodeBitmap(content: String?, width: Int, height: Int, charset: String, errorCorrection: String,
                           margin: String, black: Int, white: Int): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        val hints = mapOf(EncodeHintType.CHARACTER_SET to charset, EncodeHintType.ERROR_CORRECTION to errorCorrection,
            EncodeHintType.MARGIN to margin)
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height) { if (matrix.get(it % width, it / width)) black else white }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }

    /** Saves the bitmap as a JPEG named fileName in the gallery's pictures and says whether it did. */
    fun saveBitmap(fileName: String, bitmap: Bitmap?, activity: Activity?) {
        if (bitmap == null || activity == null) {
            ToastHelper.showToast("保存失败")
            return
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = activity.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val saved = uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } == true
        ToastHelper.showToast(if (saved) "已保存到相册" else "保存失败")
    }
}
