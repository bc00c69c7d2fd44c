package cn.zenrito.base.play

import androidx.lifecycle.MutableLiveData

/**
 * What PlayerManager tells the screens: the current audio, the play status, the progress, the play
 * mode and resets.
 */
class PlayLiveData {
    val audioLiveData = MutableLiveData<AudioBean>()
    val playStatusLiveData = MutableLiveData<Int>()
    val progressLiveData = MutableLiveData<ProgressBean>()
    val playModeLiveData = MutableLiveData<Int>()
    val resetLiveData = MutableLiveData<Int>()
}
