package cn.zenrito.base.utils.video

/**
 * What a video file holds, in the shape of ffprobe's answer: its streams with their length in
 * seconds, size and bit rate.
 */
class FFmpegMediaInfo {
    var streams: MutableList<Streams> = ArrayList()

    class Streams {
        var duration: String = "0"
        var width: Int = 0
        var height: Int = 0
        var bitRate: Long = 0
    }
}
