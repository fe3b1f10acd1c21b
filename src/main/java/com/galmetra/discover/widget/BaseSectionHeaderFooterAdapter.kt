/*
 * Provides a multi-type list adapter in which each entity reports itself as a section header, a
 * section footer or a normal row. Header and footer layouts are registered when the adapter is
 * created, and normal rows either through the layout-taking constructor or by a subclass calling
 * setNormalLayout. At bind time, header and footer rows go to the subclass's
 * convertHeader/convertFooter hooks, and every other row falls through to the base adapter's usual
 * convert path.
 */
package com.galmetra.discover.widget

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSectionHeaderFooterAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val sectionHeadResId: Int,
    private val sectionFootResId: Int,
    data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(data) where T: BaseSectionHeaderFooterAdapter.SectionEntity {
    /**
     * The init block runs before this body, so header and footer types are already registered when
     * the normal layout is added here.
     */
    constructor(
        sectionHeadResId: Int,
        sectionFootResId: Int,
        layoutResId: Int,
        data: MutableList<T>? = null
    ) : this(
        sectionHeadResId,
        sectionFootResId,
        data
    ) {
        this.setNormalLayout(layoutResId)
    }

    protected fun setNormalLayout(layoutResId: Int) {
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId)
    }

    /**
     * Header and footer rows are reported as fixed types, so the base class handles them the same
     * way as its own fixed views.
     */
    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type)
                || type == SectionEntity.HEADER_TYPE
                || type == SectionEntity.FOOTER_TYPE
    }

    init {
        addItemType(SectionEntity.HEADER_TYPE, sectionHeadResId)
        addItemType(SectionEntity.FOOTER_TYPE, sectionFootResId)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when(holder.itemViewType){
            // The adapter position includes any header views added to the adapter, so it is
            // shifted back to a data index; with one header view, position 3 binds item 2.
            SectionEntity.HEADER_TYPE->this.convertHeader(holder,getItem(position-headerLayoutCount))
            SectionEntity.FOOTER_TYPE->convertFooter(holder,getItem(position-headerLayoutCount))
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it is routed to the full bind path instead
        // of the partial hooks.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        when (holder.itemViewType) {
            SectionEntity.HEADER_TYPE-> convertHeader(holder, getItem(position-headerLayoutCount), payloads)
            SectionEntity.FOOTER_TYPE->convertFooter(holder, getItem(position-headerLayoutCount), payloads)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Partial-update hooks do nothing unless a subclass overrides them, so payload-only changes to
     * headers and footers are ignored by default.
     */
    protected open fun convertHeader(helper: VH, item: T, payloads: MutableList<Any>) {}

    protected open fun convertFooter(helper: VH, item: T, payloads: MutableList<Any>) {}

    protected abstract fun convertHeader(helper: VH, item: T)

    protected abstract fun convertFooter(helper: VH, item: T)

    interface SectionEntity : MultiItemEntity{
        companion object{
            const val HEADER_TYPE:Int = -99
            const val FOOTER_TYPE:Int = -98
            const val NORMAL_TYPE:Int = -100
        }

        fun isHeader(): Boolean

        fun isFooter(): Boolean

        // Header is checked first, so an entity that reports both header and footer is treated as
        // a header.
        override val itemType:Int
            get() = if(this.isHeader()) {HEADER_TYPE}else if(this.isFooter()){ FOOTER_TYPE}else { NORMAL_TYPE}
    }
}
