/*
 * Carries paging request values (page number, page size, sort name) together with the rows, total
 * and has-next flag of a result. Only pageNo, pageSize, sortName and rows have setters, so total
 * starts at 0 and hasNext at false.
 */
package com.galmetra.android.mc.comp.listview;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页参数与分页结果
 */
public class Page<T> {

    private int pageNo;
    private int pageSize;
    private int total;
    private String sortName;
    private boolean hasNext;
    /**
     * Starts as an empty list, but setRows accepts null, so getRows can return null afterwards.
     */
    private List<T> rows = new ArrayList<>();

    public Page() {
    }

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
