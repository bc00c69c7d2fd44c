package cn.zenrito.base.play

/**
 * In MediaPlayerHelper, seekTo and getProgress use MediaPlayer positions in milliseconds.
 */
interface IPlayer {

    // 设置播放状态
    fun setPlayStatus(iPlayStatus: IPlayerStatus)

    // 播放
    fun play(path: String)

    // 继续
    fun resume()

    // 暂停
    fun pause()

    // 停止
    fun stop()

    // 从指定位置播放
    fun seekTo(duration: Int)

    // 播放器是否正在播放
    fun isPlaying(): Boolean

    // 获取当前播放位置
    fun getProgress(): Int

    fun reset()

    fun release()

}
