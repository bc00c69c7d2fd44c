package cn.zenrito.base.utils.video

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Helpers for compressing a video with ffmpeg before it is uploaded: reads the file's length, size
 * and bit rate, tells which ffmpeg options shrink it, builds the command and reads the progress off
 * ffmpeg's log lines.
 */
object VideoFileUtils {
    /** Videos wider or higher than this are scaled down. */
    private const val MAX_SIDE = 1280

    /** Videos above this bit rate are re-encoded at it. */
    private const val MAX_BIT_RATE = 2_000_000L

    interface ParsingCallBack {
        fun parsing(ffmpegMediaInfo: FFmpegMediaInfo)
    }

    fun getTempFilePath(context: Context, fileName: String): String {
        return File(context.cacheDir, "$fileName.mp4").absolutePath
    }

    fun parsingMediaInfo(filePath: String, callBack: ParsingCallBack) {
        val info = FFmpegMediaInfo()
        val stream = FFmpegMediaInfo.Streams()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
            stream.duration = (millis / 1000.0).toString()
            stream.width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            stream.height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            stream.bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        info.streams.add(stream)
        callBack.parsing(info)
    }

    /** The ffmpeg options that make the video smaller; empty when it needs none. */
    fun isCompress(filePath: String, info: FFmpegMediaInfo): List<String> {
        val configs = ArrayList<String>()
        val stream = info.streams.firstOrNull() ?: return configs
        if (stream.width > MAX_SIDE || stream.height > MAX_SIDE) {
            configs.add(if (stream.width >= stream.height) "-vf scale=$MAX_SIDE:-2" else "-vf scale=-2:$MAX_SIDE")
        }
        if (stream.bitRate > MAX_BIT_RATE) {
            configs.add("-b:v $MAX_BIT_RATE")
        }
        return configs
    }

    fun buildFFmpegComm(inputPath: String, outputPath: String, configs: List<String>): String {
        return "-y -i $inputPath ${configs.joinToString(" ")} $outputPath"
    }

    /** The seconds done, read from the time=hh:mm:ss.xx of an ffmpeg progress line; at most duration. */
    fun ffmpegSchedule(logText: String, duration: Int): Int {
        val time = Regex("time=(\\d+):(\\d+):(\\d+)").find(logText) ?: return 0
        val (h, m, s) = time.destructured
        return minOf(h.toInt() * 3600 + m.toInt() * 60 + s.toInt(), duration)
    }
}
