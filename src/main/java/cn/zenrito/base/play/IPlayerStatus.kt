package cn.zenrito.base.play

/**
 * PlayerManager resets its state on both onComplete and onError.
 */
interface IPlayerStatus {

    // 准备好了
    fun onPrepared()

    // 播放完毕
    fun onComplete()

    // 发生错误
    fun onError()

    // 缓冲中
    fun onBufferingUpdate(percent: Int)
}
