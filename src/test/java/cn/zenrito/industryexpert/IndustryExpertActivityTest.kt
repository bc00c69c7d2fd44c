/*
 * Opens the industry-expert screen through its ARouter path and checks its field pages and expert
 * list against the local server. It then checks the search fragment opened from the toolbar. Each
 * test gets a freshly launched screen in open, and AppHost.reset runs after it. The asserted
 * counts of four fields, three experts in 内科 and two names matching 张 come from the server's data.
 */
package cn.zenrito.industryexpert

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.home.R
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.industryexpert.fragment.SearchIndustryExpertHomeFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Industry experts by field, and the search over their names. */
@RunWith(RobolectricTestRunner::class)
class IndustryExpertActivityTest {
    /**
     * JUnit makes a new instance for each test method, so this initializer calls LocalTls.server()
     * once per test.
     */
    private val server = LocalTls.server()
    private lateinit var screen: FragmentActivity

    @Before
    fun open() {
        ARouter.openDebug()
        ARouter.getInstance().build("/industry/expert").navigation()
        // The activity the route started is built by AppHost.launchNext, and the casts below need
        // it to be a FragmentActivity.
        screen = AppHost.launchNext() as FragmentActivity
    }

    @After
    fun reset() = AppHost.reset()

    private fun shownList(): RecyclerView {
        // The last fragment is the one added most recently; after the search icon is tapped, that
        // is the search fragment.
        val fragment = screen.supportFragmentManager.fragments.last()
        return fragment.requireView().findViewById(R.id.recyclerview)
    }

    @Test
    fun expertsOfTheFirstFieldOpenTheirPages() {
        assertTrue(screen is IndustryExpertActivity)
        val pages = screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_viewpage2)
        // The pages load asynchronously, so the test idles until the adapter has items before
        // counting them.
        AppHost.idleUntil { (pages.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, pages.adapter!!.itemCount)
        // 内科: experts 1, 104 and 108
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        AppHost.idleUntil { list.childCount > 0 }
        assertEquals(3, list.adapter!!.itemCount)
        AppHost.clickRow(list, 0)
        // Clicking an expert row must start the personal home page, which nextStarted returns as
        // an intent.
        assertEquals("cn.zenrito.mine.personalpage.activity.PersonalHomePageActivity", AppHost.nextStarted()!!.component!!.className)
    }

    private fun search(key: String) {
        val edit = screen.findViewById<EditText>(R.id.edt_hotkey)
        edit.setText(key)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.idle()
    }

    @Test
    fun searchFindsExpertsByPartOfTheirName() {
        AppHost.tap(screen.findViewById(R.id.imv_toolbar_right))
        AppHost.idleUntil { screen.supportFragmentManager.fragments.last() is SearchIndustryExpertHomeFragment }
        AppHost.idle()
        // A key of only spaces must leave the result list empty.
        search("   ")
        assertEquals(0, shownList().adapter!!.itemCount)

        search("张")
        AppHost.idleUntil { shownList().adapter!!.itemCount > 0 }
        // The extra idle lets the rows bind, so findViewHolderForAdapterPosition does not return
        // null.
        AppHost.idle()
        // The names are compared as a set, so the order of the results is not checked.
        assertEquals(setOf("张医生", "张伟"), (0 until shownList().adapter!!.itemCount).map {
            shownList().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
        }.toSet())
    }
}
