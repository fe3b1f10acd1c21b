/*
 * Lets the user pick images from the device's external MediaStore image collection, up to nine
 * minus the "count" extra, and sends their paths back to the caller. initData fills picList with
 * every image file path from a content resolver query, and that list is handed to the grid
 * adapter. Each tap in the 4-column grid toggles an item's selection and moves currentCount up or
 * down by one, and refreshLayout then updates the preview and complete buttons. Preview opens the
 * selected paths in an image browser. Complete writes them to the result intent as "path" with
 * result code 1.
 */
package com.galmetra.biz.community.ui

import android.provider.MediaStore

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.AlbumImageBean
import com.galmetra.biz.community.ui.adapter.AlbumScanAdapter
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_community_album_scan_activity.*

/**
 * 相册扫描
 */
class AlbumScanActivity : BaseActivity() {

    // Number of images the caller already holds, taken from the "count" extra, or 0 when the extra
    // is absent.
    private val selectedCount by lazy {
        intent.getIntExtra("count", 0)
    }

    /**
     * 可以使用的最大张数
     */
    private val maxCount by lazy {
        // For example, a count of 3 leaves 6 more picks, and a missing count leaves 9.
        9 - selectedCount
    }

    private val picList by lazy { ArrayList<AlbumImageBean>() }

    private val picAdapter by lazy {
        AlbumScanAdapter(picList)
    }

    private val picLayoutManager by lazy {
        GridLayoutManager(mContext, 4)
    }

    // Number of items currently marked selected; only the click handler changes it, one step at a
    // time, and it is compared with maxCount.
    private var currentCount = 0

    override fun layoutId(): Int = R.layout.biz_community_album_scan_activity

    override fun initData() {
        picList.addAll(getAlbumList())
    }

    override fun initView() {
        setLeftViewShowAndListener()
        setActTitle(ResUtils.getString(R.string.biz_community_album_scan_title))
        rcAlbumScan.layoutManager = picLayoutManager
        // With no item animator, notifyItemChanged redraws a toggled cell in place without the
        // default change animation.
        rcAlbumScan.itemAnimator = null
        rcAlbumScan.addItemDecoration(RecycleViewDivider(SizeUtils.dp2px(5f), ResUtils.getColor(R.color.transparent)))
        rcAlbumScan.adapter = picAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (item.isSelected) {
                    item.isSelected = false
                    currentCount--
                } else {
                    // Deselecting is checked first, so it is always allowed; selecting stops at
                    // the cap, e.g. with maxCount 6 and 6 picked, a tap on a new item only shows
                    // the toast and returns before any redraw.
                    if (currentCount == maxCount) {
                        showToast(ResUtils.getString(R.string.biz_community_album_scan_max_tip, maxCount))
                        return@setOnItemClickListener
                    } else {
                        item.isSelected = true
                        currentCount++
                    }
                }
                // Only the tapped cell is rebound, and then the buttons are updated to the new
                // count.
                notifyItemChanged(position)
                refreshLayout()
            }
        }

        tvAlbumScanPreview.setOnClickListener {
            val selectedPic = picAdapter.getSelectedPic()
            MNImageBrowser.with(mContext)
                    .setCurrentPosition(0)
                    .setImageEngine { _, url, view, _, _ ->
                        view?.let {
                            ImageLoaderUtils.loadImage(it, 0, url)
                        }
                    }
                    .setImageList(selectedPic)
                    .show()
        }

        btnAlbumScanComplete.setOnClickListener {
            val selectedPic = picAdapter.getSelectedPic()
            // The paths go into this activity's own launch intent, so the incoming extras such as
            // "count" are returned too; the caller must look for result code 1, which differs from
            // RESULT_OK (-1).
            intent.putStringArrayListExtra("path", selectedPic)
            setResult(1, intent)
            finish()
        }
    }

    private fun refreshLayout() {
        // With nothing selected, both buttons are disabled and show their plain labels; otherwise
        // the labels carry the count, e.g. 2 picked of 6 allowed.
        if (currentCount == 0) {
            tvAlbumScanPreview.isEnabled = false
            btnAlbumScanComplete.isEnabled = false
            tvAlbumScanPreview.text = ResUtils.getString(R.string.biz_community_album_scan_preview)
            btnAlbumScanComplete.text = ResUtils.getString(R.string.complete)
        } else {
            tvAlbumScanPreview.isEnabled = true
            btnAlbumScanComplete.isEnabled = true
            tvAlbumScanPreview.text = ResUtils.getString(R.string.biz_community_album_scan_preview_count, currentCount)
            btnAlbumScanComplete.text = ResUtils.getString(R.string.biz_community_album_scan_complete_count, currentCount, maxCount)
        }
    }

    private fun getAlbumList(): List<AlbumImageBean> {
        val picList = ArrayList<AlbumImageBean>()
        // No selection, arguments or sort order are given, so every image row comes back in the
        // provider's default order; a null cursor yields an empty list.
        val query = mContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA),
                null, null, null
        )
                ?: return picList
        // DATA holds each image's file path; getColumnIndexOrThrow throws if the column is
        // missing.
        val index = query.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        // moveToFirst returns false on an empty cursor, so the loop is skipped and an empty list
        // is returned.
        if (query.moveToFirst()) {
            do {
                val path = query.getString(index)
                picList.add(AlbumImageBean(path))
            } while (query.moveToNext())
        }
        query.close()
        return picList
    }

}
