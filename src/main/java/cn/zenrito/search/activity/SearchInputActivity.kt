/*
 * Collects a search keyword and forwards it to the "/type/search/hot" route, along with the
 * integer "searchType" this screen was launched with. initView either sets up the cancel button,
 * the delayed keyboard and the IME search action, or finishes at once when searchType is negative.
 */
package cn.zenrito.search.activity

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import cn.zenrito.base.BaseViewBindingActivity
import cn.zenrito.search.databinding.ActivitySearchInputFrameBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 搜索输入界面
 */
@Route(path = "/input/search/hot")
class SearchInputActivity :
    BaseViewBindingActivity<ActivitySearchInputFrameBinding>() {
    override fun initViewBinding(): ActivitySearchInputFrameBinding {
        return ActivitySearchInputFrameBinding.inflate(layoutInflater)
    }

    override fun getContentView(): LinearLayout {
        return mViewBinding?.root!!
    }

    override fun initView() {
        val searchType = intent.getIntExtra("searchType", -1)
        // -1 is the default for a missing extra, so any negative value means no type was passed
        // and the screen closes.
        if (searchType >= 0) {
            mViewBinding?.tvCancel?.setOnClickListener {
                if (clickControl(mViewBinding?.tvCancel)) finish()
            }
            // Focus and the soft keyboard are requested after a 500 ms delay rather than
            // immediately in initView, giving the edit text time to be shown before showSoftInput
            // is called.
            mViewBinding?.edtHotkey?.postDelayed({
                mViewBinding?.edtHotkey?.requestFocus()
                val inputManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(mViewBinding?.edtHotkey, 0)
            }, 500)
            mViewBinding?.edtHotkey?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchHot = mViewBinding?.edtHotkey?.text?.toString()?.trim()
                    // Input that is blank or only whitespace is trimmed to empty and ignored, so
                    // no result screen is opened.
                    if (!searchHot.isNullOrEmpty()) {
                        ARouter.getInstance().build("/type/search/hot")
                            .withInt("searchType", searchType)
                            .withString("searchValue", searchHot).navigation()
                    }
                }
                // Returning false leaves the editor action unconsumed, so the editor's default
                // handling still runs after navigation.
                false
            }
        } else {
            finish()
        }
    }

    override fun initData() {
    }

    override fun initTitle() {
    }
}
