/*
 * Hosts a FindVideoPageFragment inside activity_frame and is reached through the ARouter path
 * /popular/find. initView builds the fragment from intent extras and adds it as the root fragment
 * only when findFragment returns null. This keeps a second page fragment from being added when one
 * is already present.
 */
package cn.zenrito.shortvideo.find

import cn.zenrito.base.BaseActivity
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.find.fragment.FindVideoPageFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/popular/find")
class FindVideoActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        if (findFragment(FindVideoPageFragment::class.java) == null) {
            // If an extra is missing, pageType falls back to 2, childPageType to 0 and categoryId
            // to 0. A null or empty categoryName or source is passed on as an empty string.
            val pageType = intent.getIntExtra("pageType", 2)

            val pageChildType = intent.getIntExtra("childPageType", 0)
            val categoryName = intent.getStringExtra("categoryName")
            val source = intent.getStringExtra("source")

            val categoryId = intent.getIntExtra("categoryId", 0)

            loadRootFragment(
                R.id.fl_container, FindVideoPageFragment.newInstance(
                    pageType,
                    pageChildType,
                    if (categoryName.isNullOrEmpty()) "" else categoryName,
                    categoryId,
                    if (source.isNullOrEmpty()) "" else source
                )
            )
        }
    }

    override fun initTitle() {
    }

    override fun initData() {
    }


}
