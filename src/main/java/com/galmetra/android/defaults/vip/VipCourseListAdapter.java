/*
 * Supplies VIP course rows to a TbcListView. updateData runs loadData on a background thread;
 * loadData calls getVipCourseList synchronously, and the result goes to the base class's load-data
 * handler as a reload or append message. Each row shows a title, an optional introduction, a cover
 * image and a delete button that asks for confirmation and then calls the activity's deleteCourse.
 * An empty result, a failed response and an exception all reach the handler as a null page.
 */
package com.galmetra.android.defaults.vip;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.widget.TbcShowDialog;
import com.galmetra.android.defaults.vip.api.VipCourseService;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description VIP课程列表adapter
 */
public class VipCourseListAdapter extends BaseListViewAdapter<VipCourseInfo> {
    private VipCourseListActivity mContext;

    public VipCourseListAdapter(TbcListView listView, VipCourseListActivity context) {
        super(listView);
        this.mContext = context;
    }

    @Override
    public Page<VipCourseInfo> loadData(Page<VipCourseInfo> paramPage) {
        // The page size is fixed at 10, and the rows are cleared before the page object is sent as
        // the request parameter.
        paramPage.setPageSize(10);
        paramPage.setRows(null);
        Page<VipCourseInfo> listPage = null;
        try {
            Call<ResponseModel<Page<VipCourseInfo>>> call = ServiceManager.getCallService(VipCourseService.class)
                    .getVipCourseList(paramPage, "ALL");
            // execute() blocks until the response arrives, so loadData must run off the main
            // thread, as updateData arranges.
            Response<ResponseModel<Page<VipCourseInfo>>> response = call.execute();
            ResponseModel<Page<VipCourseInfo>> responseModel = response.body();
            // A null body leaves listPage null, and so does a non-success code or a result with no
            // rows; only a success with at least one row returns a page.
            if (responseModel != null) {
                if (responseModel.getCode() == AppErrorCode.SUCCESS) {
                    //成功
                    Page<VipCourseInfo> result = responseModel.getResult();
                    if (result != null && result.getRows() != null && result.getRows().size() > 0) {
                        listPage = result;
                    }
                } else { // 失败
                    LogUtil.debug("获取VIP课程列表失败，接口为：getVipCourseList", responseModel.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a network failure, is logged and swallowed, so the caller
            // receives null just as for an empty page.
            LogUtil.error("获取VIP课程列表失败，接口为：getVipCourseList", e);
        }
        return listPage;
    }

    @Override
    protected void updateMainView(Message msg) {

    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and stores a ViewHolder in its tag; a recycled row reuses
        // the holder and skips the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vip_course_list_item, null, false);
            holder.vip_course_list_title = (TextView) convertView.findViewById(R.id.vip_course_list_title);
            holder.vip_course_list_desc = convertView.findViewById(R.id.vip_course_list_desc);
            holder.vip_course_list_img = (ImageView) convertView.findViewById(R.id.vip_course_list_img);
            holder.vip_course_list_delete = (ImageView) convertView.findViewById(R.id.vip_course_list_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // itemList is the base class's list of loaded rows, which the handler fills from the
        // reload and append messages.
        bindHolder(holder, itemList.get(position));
        return convertView;
    }

    private void bindHolder(ViewHolder holder, final VipCourseInfo bean) {
        // trim() expects getGoodsTitle to be non-null.
        holder.vip_course_list_title.setText(bean.getGoodsTitle().trim());
        holder.vip_course_list_desc.setText(bean.getIntroduce());
        // The description line is hidden when the introduction is null or empty.
        holder.vip_course_list_desc.setVisibility(TextUtils.isEmpty(bean.getIntroduce()) ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(bean.getGoodsPic())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable
                        .vip_course_list_default_img)).into(holder.vip_course_list_img);
        // The listener is set again on every bind, so a recycled row deletes the course it
        // currently shows, not the one it showed before.
        holder.vip_course_list_delete.setOnClickListener(view -> {
            TbcShowDialog tbcShowDialog = new TbcShowDialog(mContext,"确认删除该VIP课程吗？", ResourcesUtils.getString(R.string.ok));
            tbcShowDialog.show();
            // Confirming closes the dialog before calling deleteCourse, which then shows its own
            // progress bar and reloads the list on success.
            tbcShowDialog.deleteTv.setOnClickListener(v -> { // 确认删除按钮
                tbcShowDialog.dismiss();
                mContext.deleteCourse(bean);
            });
            tbcShowDialog.canDialog.setOnClickListener(v -> tbcShowDialog.dismiss());
        });

    }

    private static class ViewHolder {
        TextView  vip_course_list_title;
        TextView vip_course_list_desc;
        ImageView vip_course_list_img;
        ImageView vip_course_list_delete;
    }

    @Override
    public void updateData(final boolean reload) {
        // On a reload the footer is removed and the list is put in its LOADING state before the
        // fetch starts.
        if (reload) {
            if (this.listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(this.listView.footerView);
            }
            this.listView.updateState(TbcListView.State.LOADING);
        }

        // Each call starts a new thread; the result is handed back to the UI through the handler
        // instead of touching views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //加载数据
                Page<VipCourseInfo> listPage = loadData(getPage(reload));
                // 没有数据时按空页处理
                if (listPage == null || listPage.getRows() == null || listPage.getRows().size() <= 0) {
                    listPage = null;
                }
                //通知UI
                Message message = Message.obtain();
                message.obj = listPage;
                // The what field tells the handler whether to replace the rows (reloadData) or add
                // to them (appendData).
                message.what = reload ? reloadData : appendData;
                getLoadDataHandler()
                        .sendMessage(message);
            }
        }).start();
    }
}
