/*
 * Robolectric tests that start the real activities, tap through them and check what the screens
 * show, plus direct checks of DBDataManager's queries. Background loads are awaited with until,
 * which runs the main looper in steps until a condition holds. Each started activity is brought up
 * by follow from the intent the app sent. The router is torn down after every test so the next App
 * can initialise it again.
 */
package com.syrifen.template

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syrifen.template.adapter.LoanNewsAdapter
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.loan.*
import com.syrifen.template.ui.pdf.PDFPreviewActivity
import com.template.common.base.BaseListFragment
import com.template.common.data.db.*
import com.template.common.manager.*
import com.template.common.ui.ContainerActivity2
import com.template.user.manager.UserManager
import com.template.user.ui.LoginActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.android.synthetic.main.activity_loan_detail.*
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_mine.*
import kotlinx.android.synthetic.main.fragment_viewpager_loan.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import zendesk.chat.ChatActivity
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * A getter, because Robolectric makes a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun resetRouter() {
        // ARouter destroys itself only in debug mode, so debug is switched on first.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /**
     * Tries up to 100 times, each time running 50 ms of main-looper work, where load posts its
     * results, then sleeping 10 ms for background threads. The last assert fails the test if the
     * condition never held.
     */
    private fun until(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Checks the next started intent's target and builds that activity with the same intent, so it
     * reads its extras as in the app.
     */
    private fun <T : Activity> follow(expected: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    private fun MainActivity.tab(index: Int) = mMagicIndicator.navigator!!.getChildAt(index)

    private fun RecyclerView.click(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun Activity.title() = findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text.toString()

    /**
     * single() fails unless exactly one list fragment is attached.
     */
    private fun FragmentActivity.list() = supportFragmentManager.fragments.filterIsInstance<BaseListFragment>().single()

    /**
     * Checks the four tab labels and that the chosen tab has the theme colour and selected icon
     * while the others have grey and the default icon. It also checks that swiping is off and that
     * the template tab lists 2 items under its title.
     */
    @Test fun tabsSwitchPagesAndIcons() {
        val main = start()
        // A tab view holds a container whose first child is the icon and second the label.
        fun title(index: Int) = ((main.tab(index) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        fun icon(index: Int) = shadowOf(((title(index).parent as ViewGroup).getChildAt(0) as ImageView).drawable).createdFromResId
        assertEquals(listOf("首页", "借条", "借条范本", "我的"), (0..3).map { title(it).text.toString() })
        main.tab(1).performClick()
        until { main.tabLayout != null }
        assertEquals(main.getColor(R.color.theme) to R.drawable.ic_loan_selected, title(1).currentTextColor to icon(1))
        assertEquals(Color.GRAY to R.drawable.ic_home_default, title(0).currentTextColor to icon(0))
        assertFalse(main.mViewPager2.isUserInputEnabled)
        main.tab(2).performClick()
        until { main.list().adapter.itemCount == 2 }
        assertEquals("借条范本", main.list().titleBar.centerTextView.text.toString())
    }

    /**
     * An index extra of 2 selects the third page; an intent without it selects the first.
     */
    @Test fun newIntentSelectsTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.newIntent(Intent().putExtra("index", 2))
        assertEquals(2, main.get().mViewPager2.currentItem)
        main.newIntent(Intent())
        assertEquals(0, main.get().mViewPager2.currentItem)
    }

    /**
     * Each template PDF from the assets must reach the cache directory at its full size.
     */
    @Test fun startCopiesTemplates() {
        start()
        for (template in JsonDataManager.getLoadTemplates(app, 0)) {
            val size = app.assets.open(template.pdfName).use { it.readBytes().size.toLong() }
            until { File(app.cacheDir, template.pdfName).length() == size }
        }
    }

    @Test fun homeTipsFlip() {
        val tips = start().vfTips
        assertEquals(JsonDataManager.getTips(), (0 until tips.childCount).map { (tips.getChildAt(it) as TextView).text })
        assertTrue(tips.isFlipping)
    }

    /**
     * The home list shows 5 news items from page 0 and fills again on pull-to-refresh after being
     * emptied. Tapping an item opens its detail, whose back button finishes it.
     */
    @Test fun homeArticlesRefreshAndOpen() {
        val main = start()
        val adapter = main.rvJingXuan.adapter as LoanNewsAdapter
        until { adapter.itemCount == 5 }
        assertTrue(JsonDataManager.getLoadNews(app, 0).containsAll(adapter.datas))
        // Emptied so the next wait can only pass through the refresh.
        adapter.updateData(emptyList())
        main.mRefreshLayout.autoRefresh()
        until { adapter.itemCount == 5 }
        main.rvJingXuan.click(0)
        val detail = follow(LoanNewsDetailActivity::class.java)
        assertEquals(adapter.datas[0].desc, detail.findViewById<TextView>(R.id.tvDesc).text.toString())
        detail.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.performClick()
        assertTrue(detail.isFinishing)
    }

    @Test fun onlineServiceOpensChat() {
        start().tvOnlineService.performClick()
        follow(ChatActivity::class.java)
    }

    /**
     * The article list starts with 10 rows and load more appends 2: row 11 is entry 1 of JSON page
     * 1, since readPage splits by ten.
     */
    @Test fun articleListPagesAndOpens() {
        start().tvJieTiaoChangShi.performClick()
        val container = follow(ContainerActivity2::class.java)
        assertEquals("借条常识", container.title())
        val list = container.list()
        assertEquals(View.GONE, list.titleBar.visibility)
        until { list.adapter.itemCount == 10 }
        list.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        until { list.adapter.itemCount == 12 }
        assertEquals(JsonDataManager.getLoadNews(app, 1)[1], list.adapter.datas[11])
        list.recyclerView!!.click(1)
        assertEquals(list.adapter.datas[1], follow(LoanNewsDetailActivity::class.java).loanNews)
    }

    /**
     * Waits for both templates and a copied PDF, then checks that tapping row 1 opens a preview
     * with its title and 2 pages.
     */
    @Test fun templateListOpensPreview() {
        start().tvJieTiaoFanBen.performClick()
        val list = follow(ContainerActivity2::class.java).list()
        assertEquals(View.GONE, list.titleBar.visibility)
        until { list.adapter.itemCount == 2 && File(app.cacheDir, "iou_lend.pdf").length() > 0 }
        list.recyclerView!!.click(1)
        val preview = Robolectric.buildActivity(PDFPreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals("借出借条范本", preview.get().title())
        assertEquals(2, preview.get().findViewById<ViewPager>(R.id.pdfViewPager).adapter!!.count)
        preview.destroy()
    }

    /**
     * Create goes to login without a user. Once logged in, the second dialog choice opens a type-2
     * editor that stays open until an amount is given. The loans tab then lists the new loan only
     * under type 2, and after logout create leads to login again.
     */
    @Test fun createLoanNeedsLoginAndListsItUnderItsType() {
        val main = start()
        main.btnCreate.performClick()
        follow(LoginActivity::class.java)
        UserManager.login(app, "13900000001")
        main.btnCreate.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvLend).performClick()
        val editor = follow(LoanDetailActivity::class.java)
        assertEquals("借出借条", editor.title())
        editor.etName.setText("张三")
        editor.btnSave.performClick()
        assertFalse(editor.isFinishing)
        editor.etAmount.setText("500")
        editor.btnSave.performClick()
        assertTrue(editor.isFinishing)
        main.tab(1).performClick()
        until { main.fabCreate1 != null }
        assertEquals("我的借条", main.title())
        // The first tab shows only the first button; selecting the second tab swaps them.
        assertEquals(View.VISIBLE to View.GONE, main.fabCreate1.visibility to main.fabCreate2.visibility)
        main.fabCreate1.performClick()
        assertEquals(1, follow(LoanDetailActivity::class.java).intent.getIntExtra("type", 0))
        main.tabLayout.getTabAt(1)!!.select()
        val loanPage = main.supportFragmentManager.fragments.single { it is LoanFragment }
        // Row names of the child list for one type, or null until that fragment exists.
        fun names(type: Int) = loanPage.childFragmentManager.fragments.map { it as LoanChildFragment }
                .singleOrNull { it.requireArguments().getInt("type") == type }?.adapter?.datas?.map { (it as Loan).name }
        until { main.fabCreate2.visibility == View.VISIBLE && names(2) == listOf("张三") }
        assertEquals(emptyList<String>(), names(1))
        UserManager.logout(app)
        main.fabCreate2.performClick()
        follow(LoginActivity::class.java)
    }

    /**
     * An empty number shows the prompt toast and sets no user; a real one logs in, and restore
     * after clearing mUser brings it back. Mine then shows version and number, logout shows the
     * login label, and tapping it opens login.
     */
    @Test fun loginIsKeptAndShownOnMine() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.btnLogin.performClick()
        assertEquals("请输入手机号" to null, ShadowToast.getTextOfLatestToast() to UserManager.mUser)
        login.etPhone.setText("13900000002")
        login.btnLogin.performClick()
        assertTrue(login.isFinishing)
        UserManager.mUser = null
        UserManager.restore(app)
        val main = start()
        main.tab(3).performClick()
        until { main.tvVersion != null }
        assertEquals("V1.0" to "13900000002", main.tvVersion.text.toString() to main.tvPhone.text.toString())
        main.btnLogout.performClick()
        assertEquals("登录", main.tvPhone.text.toString())
        main.tvPhone.performClick()
        follow(LoginActivity::class.java)
    }

    /**
     * Inserting the same content and type again returns the first id; another type keeps a row of
     * its own.
     */
    @Test fun searchHistoryKeepsOneRowPerContentAndType() = with(DBDataManager) {
        val id = insertSearchHistory(SearchHistory(null, "借条", 1))
        assertEquals(id, insertSearchHistory(SearchHistory(null, "借条", 1)))
        insertSearchHistory(SearchHistory(null, "借条", 2))
        assertEquals(listOf("借条"), getSearchHistoryByType(2).map { it.content })
        deleteSearchHistory()
        assertEquals(0, getSearchHistoryByType(1).size)
    }

    /**
     * Two of the three messages are type 1; marking the unread one read leaves both read.
     */
    @Test fun messagesByUserTypeAndRead() = with(DBDataManager) {
        listOf(1 to 0, 1 to 1, 2 to 0).forEach { insertMessageData(Message(null, 9001, it.first, it.second)) }
        assertEquals(2, getMessages(9001, 1).size)
        val unread = getMessages(9001, 1, 0).single()
        unread.isRead = 1
        setMessageRead(listOf(unread))
        assertEquals(2, getMessages(9001, 1, 1).size)
    }

    /**
     * A repeat like with the same user, like id and type updates the time of the first row.
     */
    @Test fun likeIsRefreshedNotDoubled() = with(DBDataManager) {
        val like = insertLike(9002, "n1", "news", 1)!!
        assertEquals(like.id, insertLike(9002, "n1", "news", 2)!!.id)
        assertEquals(listOf(2L), loadLikeByType(9002, "news").map { it.time })
        deleteLike(like)
        assertNull(loadLikeByLikeId(9002, "n1", "news"))
    }

    /**
     * Twelve type-1 loans at ten per page leave n10 and n11 on page 1, so pages are 0-based and
     * follow insertion order; type 2 is kept apart.
     */
    @Test fun loansPagedByUserAndType() = with(DBDataManager) {
        repeat(12) { insertOrUpdateLoan(Loan(null, 9003, 1, "n$it", 1.0)) }
        insertOrUpdateLoan(Loan(null, 9003, 2, "m", 1.0))
        assertEquals(listOf("n10", "n11"), getLoans(9003, 1, 1).map { it.name })
        deleteLoan(getLoans(9003, 2, 0).single())
        assertEquals(0, getLoans(9003, 2, 0).size)
    }
}
