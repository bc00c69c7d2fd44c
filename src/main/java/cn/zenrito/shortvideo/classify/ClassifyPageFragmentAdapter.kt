/*
 * Supplies the classify screen's three ViewPager2 pages. Each page is built from the same
 * categoryId and type: a video list, an audio list and an article list. FragmentStateAdapter
 * creates pages on demand through createFragment.
 */
package cn.zenrito.shortvideo.classify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.shortvideo.find.fragment.FindVideoListFragment
import cn.zenrito.shortvideo.popular.article.PopularScienceArticleFragment
import cn.zenrito.shortvideo.popular.audio.PopularScienceAudioFragment

class ClassifyPageFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private val categoryId: Int,
    private val type: Int
) :
    FragmentStateAdapter(fm, lfc) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the video list and 1 gives the audio list. Any other position, in
        // practice 2, gives the article list.
        return when (position) {
            0 -> FindVideoListFragment.newInstance(categoryId, type)
            1 -> PopularScienceAudioFragment.newInstance(categoryId, type)
            else -> PopularScienceArticleFragment.newInstance(categoryId, type)
        }
    }


    /**
     * The count is fixed at 3 and does not depend on the number of tab titles.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
