package cn.zenrito.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The application-scoped ViewModel through which screens tell each other of changes: an article
 * published (the edit screen finishes) and likes changed on an article or audio.
 */
class ShareViewModel : ViewModel() {
    val defineFinishLastActivityLiveData = MutableLiveData<Boolean>()
    val popularArticleChangeLikeLiveData = MutableLiveData<Boolean>()
    val popularAudioChangeLikeLiveData = MutableLiveData<Boolean>()
}
