/*
 * Pairs the current playback position with the track's total duration.
 */
package cn.zenrito.base.play

data class ProgressBean(
    var currentDuration: Int = 0,
    var totalDuration:Int = 0
)
