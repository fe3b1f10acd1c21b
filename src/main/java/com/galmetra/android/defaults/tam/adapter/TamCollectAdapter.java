/*
 * Pages the user's collected materials into a list and binds each one to a row that shows its
 * cover, title and creation time. BaseListViewAdapter calls loadData to fetch one page
 * synchronously and keeps the rows in itemList. It then asks getItemView for each visible
 * position; getItemView reuses a row's ViewHolder and setItemView fills it. The keyword stored by
 * setKeyword is sent with every later loadData call. Clicks and long clicks go to the listener set
 * through setMaterialSelectedListener, which has to be set before any row is tapped.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>Title:小活动收藏图文、课件、微课的适配器.</p>
 */
public class TamCollectAdapter extends BaseListViewAdapter<MaterialInfo> {
	/**
	 * Built once from the constructor's context and used to inflate every new row.
	 */
	private LayoutInflater mInflater;
	private Context        mContext;

	private OnMaterialSelectedListener mMaterialSelectedListener;

	/**
	 * Sent with each page request; it stays null until setKeyword is called.
	 */
	private String mKeyword;

	public TamCollectAdapter(TbcListView listView, Context context) {
		super(listView);
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public Page<MaterialInfo> loadData(Page<MaterialInfo> page) {
		// Stays null when the call throws, the body is missing or the code is not SUCCESS, so the
		// base adapter then gets null instead of a page.
		Page<MaterialInfo> pageModel = null;
		// Clears the rows held on the page object before it is passed into the request, so rows
		// loaded earlier are not sent with it.
		page.setRows(null);
		try {
			Call<ResponseModel<Page<MaterialInfo>>> call = ServiceManager.getCallService(TamService.class).loadMyCollectedMaterials(page, mKeyword);
			// execute() runs the request synchronously on the calling thread, so loadData has to
			// run off the main thread.
			Response<ResponseModel<Page<MaterialInfo>>> response = call.execute();
			ResponseModel<Page<MaterialInfo>> responseModel = response.body();
			if (responseModel != null && responseModel.getCode() == AppErrorCode.SUCCESS) {
				pageModel = responseModel.getResult();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("接口请求出错，loadMyCollectedMaterials", e);
		}
		return pageModel;
	}

	@Override
	protected void updateMainView(Message msg) {
		//不用实现
	}


	/**
	 * 返回组件视图
	 */
	@Override
	protected View getItemView(int position, View itemView, ViewGroup adapterView) {
		ViewHolder viewHolder;
		// A null itemView means there is no row to recycle: a new row is inflated against the
		// parent without being attached, and its holder is stored in the tag. A recycled row
		// returns its holder through getTag.
		if (itemView == null) {
			itemView = mInflater.inflate(R.layout.tam_collect_list_item, adapterView, false);
			viewHolder = initViewHolder(itemView);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) itemView.getTag();
		}
		setItemView(position, viewHolder);
		return itemView;
	}

	private void setItemView(int position, ViewHolder viewHolder) {
		// position indexes itemList, which holds the rows the base adapter loaded through
		// loadData.
		final MaterialInfo materialInfo = itemList.get(position);
		// Shows the default cover while the image loads and when it fails, center-crops the image
		// and fades it in.
		Glide.with(mContext)
				.load(materialInfo.getCoverImageUrl())
				.apply(new RequestOptions().placeholder(R.drawable.graph_cover_default_img)
						.error(R.drawable.graph_cover_default_img)
						.centerCrop())
				.transition(DrawableTransitionOptions.withCrossFade())
				.into(viewHolder.coverImg);
		viewHolder.nameTv.setText(materialInfo.getMaterialTitle());
		viewHolder.timeTv.setText(DateUtil.formatDate(materialInfo.getCreateTime(), "yyyy-MM-dd HH:mm"));
		// The long click passes the raw material id and title, then returns true to consume the
		// event so that no normal click follows.
		viewHolder.itemLayout.setOnLongClickListener(view -> {
			mMaterialSelectedListener.OnMaterialLongClick(materialInfo.getMaterialId(), materialInfo.getMaterialTitle());
			return  true;
		});

		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Builds the link from the literal type "MICRO_COURSE" and the material id, with
				// the other two arguments null, and hands the link and title to the listener.
				String link = TamUtil.getMircoActivityLink("MICRO_COURSE", null, materialInfo.getMaterialId(), null);
				mMaterialSelectedListener.OnMaterialClick(link, materialInfo.getMaterialTitle());
			}
		});
	}

	/**
	 * Returns the base adapter's own itemList rather than a copy, so changes made by callers alter
	 * the adapter's data.
	 */
	public List<MaterialInfo> getList(){
		return itemList;
	}

	public void setMaterialSelectedListener(OnMaterialSelectedListener materialSelectedListener) {
		mMaterialSelectedListener = materialSelectedListener;
	}


	public void setKeyword(String keyword) {
		this.mKeyword = keyword;
	}

	/**
	 * Keeps the four row views found once per inflated row, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		ImageView    coverImg;
		TextView nameTv;
		TextView timeTv;
		RelativeLayout itemLayout;
	}

	/**
	 * 初始化视图集合
	 * @param itemView 视图主体
	 * @return viewHolder
	 */
	private ViewHolder initViewHolder(View itemView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.coverImg = itemView.findViewById(R.id.tam_collect_list_item_cover);
		viewHolder.nameTv = itemView.findViewById(R.id.tam_collect_list_item_name);
		viewHolder.timeTv = itemView.findViewById(R.id.tam_collect_list_item_time);
		viewHolder.itemLayout = itemView.findViewById(R.id.tam_collect_list_item_layout);
		return viewHolder;
	}


	/**
	 * A tap gets a built link, while a long press gets the raw material id.
	 */
	public interface OnMaterialSelectedListener {
		void OnMaterialClick(String link, String title);

		void OnMaterialLongClick(String materialId, String title);
	}
}
