/*
 * Exposes MainRepo calls to the UI. Each public method starts a coroutine through launch, awaits
 * the repository result and assigns it to its own MutableLiveData, which observers read. No method
 * returns a value, so results reach callers only through these fields, and a later call replaces
 * the earlier value.
 */
package cn.zenrito.main

import androidx.lifecycle.MutableLiveData
import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.main.pop.ContentTypeModel
import okhttp3.MultipartBody

class MainVm : BaseViewModel() {

    val contentTypeLiveData = MutableLiveData<List<ContentTypeModel>>()

    val pushPopularArticleLiveData = MutableLiveData<Any>()

    val pushPopularAudioLiveData = MutableLiveData<Any>()

    val uploadAMRLiveData = MutableLiveData<String>()

    /**
     * Created on first use, so the repository exists only once a request is made.
     */
    private val repo by lazy { MainRepo() }

    fun getContentTypeList() {
        launch {
            contentTypeLiveData.value = repo.getContentTypeList()
        }
    }

    fun pushPopularArticle(
        name: String,
        categoryId: Int,
        previewUrl: String,
        content: String
    ) {
        launch {
            pushPopularArticleLiveData.value =
                repo.pushPopularArticle(name, categoryId, previewUrl, content)
        }
    }

    fun pushPopularAudio(
        name: String,
        categoryId: Int,
        resourceUrl: String,
        duration: Int
    ) {
        launch {
            pushPopularAudioLiveData.value =
                repo.pushPopularAudio(name, categoryId, resourceUrl, duration)
        }
    }

    fun uploadAMR(part: MultipartBody.Part) {
        launch {
            uploadAMRLiveData.value = repo.uploadAMR(part)
        }
    }
}
