/*
 * An observer whose onChanged ignores every value passed to it.
 */
package cn.zenrito.shortvideo.popular.audio

import androidx.lifecycle.Observer

/**
 * 空观察者，阅读量更新结果不做处理
 */
class ChangeReadCountObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
    }
}
