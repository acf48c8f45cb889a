/*
 * Wires a SmartRefreshLayout and a RecyclerView into a list that subclasses fill through
 * initAdapter and loadData. page is shared with subclasses: the refresh listeners set it, loadData
 * reads it to fetch, and refreshData reads it again to replace or append.
 */
package com.template.common.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.template.common.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/** A refreshable list, paged from 1: refresh loads page 1 again, load more the next page. */
abstract class BaseListFragment : BaseFragment() {

    lateinit var titleBar: CommonTitleBar

    var recyclerView: RecyclerView? = null

    lateinit var adapter: BaseRecyclerAdapter<*>

    var page = 1

    private lateinit var refreshLayout: SmartRefreshLayout

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    open fun isShowTitle(): Boolean = false

    abstract fun initAdapter(): BaseRecyclerAdapter<*>

    open fun onItemClick(view: View, position: Int) {}

    open fun onItemChildClick(view: View, position: Int) {}

    override fun initView(view: View) {
        titleBar = view.findViewById(R.id.titleBar)
        titleBar.visibility = if (isShowTitle()) View.VISIBLE else View.GONE
        refreshLayout = view.findViewById(R.id.refreshLayout)
        // Built here, once the fragment is attached, so a subclass can pass requireContext() to
        // it.
        adapter = initAdapter()
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) = this@BaseListFragment.onItemClick(view, position)
        })
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
    }

    override fun setListener() {
        refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
    }

    fun refreshData(list: List<Any>) {
        // Unchecked cast: the items passed in must be of the type the subclass adapter holds.
        val listAdapter = adapter as BaseRecyclerAdapter<Any>
        // + makes a new list, which matters since updateData clears datas before copying: 10 shown
        // rows plus a page of 2 give 12.
        listAdapter.updateData(if (page == 1) list else listAdapter.datas + list)
        // Both are ended because nothing records which gesture started the load.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
