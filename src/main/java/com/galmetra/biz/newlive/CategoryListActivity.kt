/*
 * Shows a drill-down category browser, with a horizontal breadcrumb row of visited categories
 * above a vertical list of the current level's categories and a search box that filters that
 * level. The view model loads the root categories, which fill the vertical list and become the
 * children of the first breadcrumb entry. Tapping a category that has children pushes a breadcrumb
 * and shows those children, while tapping a leaf opens LiveListActivity with its name and id.
 * Tapping a breadcrumb drops every entry after it. The last breadcrumb entry is the level that
 * filtering, clearing the search and the header row read from.
 */
package com.galmetra.biz.newlive

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmetra.biz.newlive.adapters.CategoryListAdapter
import com.galmetra.biz.newlive.adapters.LiveCategoryHorizontalScrollAdapter
import com.galmetra.biz.newlive.bean.CategorySummaryData
import com.galmetra.biz.newlive.bean.ResCategoryData
import com.galmetra.biz.newlive.viewmodels.CategoryListViewModel
import com.galmetra.lib.base.base.BaseViewModelActivity
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.SimpleItemDecoration

class CategoryListActivity : BaseViewModelActivity(), Filterable {
    /**
     * NewInstanceFactory builds a plain new instance without any ViewModelStore, so this view
     * model lives only as long as this activity object.
     */
    private val categoryListViewModel =
        ViewModelProvider.NewInstanceFactory().create(CategoryListViewModel::class.java)

    override fun layoutId(): Int = R.layout.biz_newlive_category_list_activity


    /**
     * Breadcrumb stack shared with the horizontal adapter. Index 0 is the "all categories" entry
     * with an empty id. Entries are appended when drilling down and truncated when a breadcrumb is
     * tapped, and the truncation loop never removes index 0.
     */
    private val headerListData: MutableList<CategorySummaryData> by lazy {
        mutableListOf<CategorySummaryData>().apply {
            add(
                CategorySummaryData(
                    ResUtils.getString(R.string.biz_newlive_all_category),
                    ""
                )
            )
        }
    }
    private val mHorizontalAdapter: LiveCategoryHorizontalScrollAdapter by lazy {
        LiveCategoryHorizontalScrollAdapter(headerListData)
    }

    /**
     * Backing list of the vertical adapter, refilled in place with clear and addAll so the adapter
     * keeps reading the same list object.
     */
    private val liveCategoryListData: MutableList<ResCategoryData> by lazy {
        mutableListOf<ResCategoryData>()
    }

    private val liveCategoryListAdapter: CategoryListAdapter by lazy {
        CategoryListAdapter(liveCategoryListData)
    }


    /**
     * Inflated with the vertical list as parent only for layout params (attachToRoot false). It is
     * shown as the list header only while the user is below the root level.
     */
    val headerView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.biz_newlive_category_ilst_item,
            findViewById<RecyclerView>(R.id.rvCategoryVerticalList), false)
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.ivLeftArrow).setOnClickListener {
            onBackPressedSupport()
        }
        categoryListViewModel.showLoadingFlagData.observe(this, Observer {
            if (it) showLoading() else dismissLoading()
        })

        val horizontalRecycleView = findViewById<RecyclerView>(R.id.rvHeadCategoryList).apply {
            adapter = mHorizontalAdapter
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }

        findViewById<RecyclerView>(R.id.rvCategoryVerticalList).apply {
            adapter = liveCategoryListAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SimpleItemDecoration(mContext, 1))
        }

        categoryListViewModel.apply {
            // Each root load replaces the visible list and also stores the list as the root
            // breadcrumb's children, so returning to index 0 can restore it later.
            categoryObservableData.observe(this@CategoryListActivity, Observer { datalist ->
                liveCategoryListData.clear()
                liveCategoryListData.addAll(datalist)
                liveCategoryListAdapter.notifyDataSetChanged()
                headerListData.get(0).listResCategoryData = datalist
            })
        }


        // Example: breadcrumbs [All, A, B] and a tap on position 1 make the loop run i = 2 down to
        // 2, leaving [All, A]. Tapping the last entry leaves the loop empty and only reloads that
        // level.
        mHorizontalAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in headerListData.size - 1 downTo position + 1) {
                headerListData.removeAt(i)
            }
            if (position == 0) {
                liveCategoryListAdapter.removeAllHeaderView()
            }
            mHorizontalAdapter.notifyDataSetChanged()
            liveCategoryListData.clear()
            liveCategoryListData.addAll(headerListData[position].listResCategoryData!!)
            liveCategoryListAdapter.notifyDataSetChanged()
            // Setting empty text fires the watcher's empty branch, which clears the adapter
            // keywords and re-adds the header if the level is below root.
            findViewById<EditText>(R.id.search_main_keyword_edittext).apply { setText("") }
        }

        // The "total" header opens the live list for the whole current level, using the last
        // breadcrumb's name and id.
        headerView.apply {
            this.findViewById<TextView>(R.id.tv_category_name)
                .setText(ResUtils.getString(R.string.biz_newlive_total))
        }.setOnClickListener {
            val intent = Intent(headerView.context, LiveListActivity::class.java).apply {
                putExtra(
                    "key_newlive_category_name",
                    headerListData[headerListData.size - 1].name
                )
                putExtra(
                    "key_newlive_category_id",
                    headerListData[headerListData.size - 1].categoryId
                )
            }
            headerView.context.startActivity(intent)
        }

        liveCategoryListAdapter.setOnItemClickListener { adapter, view, position ->
            val headerListSize = headerListData.size
            // A category with a null or empty children list is a leaf and opens its live list
            // instead of drilling down.
            if (liveCategoryListData[position].children.isNullOrEmpty()) {
                val intent = Intent(mContext, LiveListActivity::class.java).apply {
                    putExtra(
                        "key_newlive_category_name",
                        liveCategoryListData[position].text
                    )
                    putExtra(
                        "key_newlive_category_id",
                        liveCategoryListData[position].id
                    )
                }
                mContext.startActivity(intent)
            } else {
                liveCategoryListData[position].children?.let {
                    headerListData.add(
                        CategorySummaryData(
                            liveCategoryListData[position].text,
                            liveCategoryListData[position].id,
                            it
                        )
                    )
                    mHorizontalAdapter.notifyDataSetChanged()
                    liveCategoryListData.clear()
                    liveCategoryListData.addAll(it)
                    if (headerListSize == 1) {
                        liveCategoryListAdapter.addHeaderView(headerView)
                    }
                    liveCategoryListAdapter.notifyDataSetChanged()
                    // Scrolls so the newly pushed breadcrumb at the end of the row is visible.
                    horizontalRecycleView.scrollToPosition(headerListData.size - 1)
                }

                findViewById<EditText>(R.id.search_main_keyword_edittext).apply { setText("") }
            }
        }


        findViewById<EditText>(R.id.search_main_keyword_edittext).apply {
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Non-empty text starts the asynchronous filter. Empty text restores the
                    // unfiltered current level.
                    if (s.isNullOrEmpty().not()) {
                        filter.filter(s)
                    } else {
                        liveCategoryListAdapter.keywords = null
                        // publishResults removes the header while a keyword is active. It is
                        // restored here only when the breadcrumb row holds more than the root
                        // entry and no header is present, which avoids adding it twice.
                        if (mHorizontalAdapter.data.size != 1 && !liveCategoryListAdapter.hasHeaderLayout()) {
                            liveCategoryListAdapter.addHeaderView(headerView)
                        }
                        liveCategoryListData.clear()
                        liveCategoryListData.addAll(headerListData[headerListData.size - 1].listResCategoryData!!)
                        liveCategoryListAdapter.notifyDataSetChanged()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            addTextChangedListener(textWatcher)
        }

        categoryListViewModel.loadData()
    }


    override fun getFilter(): Filter = object : Filter() {
        // Matches the last breadcrumb's children with a case-sensitive substring test from
        // String.contains. For example, "Foo" matches "FooBar" but not "foobar". The results go to
        // publishResults instead of touching the adapter directly.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val squence = constraint.toString()
            val headerListSize = headerListData.size
            val results = FilterResults()
            val values = mutableListOf<ResCategoryData>()
            values.addAll(
                headerListData[headerListSize - 1].listResCategoryData!!.filter { item ->
                    item.text!!.contains(
                        squence
                    )
                })
            results.values = values
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The header is dropped so that the list shows only the matches. The keyword is handed
            // to the adapter along with the new items.
            liveCategoryListAdapter.removeAllHeaderView()
            liveCategoryListData.clear()
            liveCategoryListData.addAll(results.values as Collection<ResCategoryData>)
            liveCategoryListAdapter.keywords = constraint.toString()
            liveCategoryListAdapter.notifyDataSetChanged()
        }

    }
}
