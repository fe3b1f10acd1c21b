/*
 * Shows a paged list of live activities that have not started yet, requested from the server with
 * status "WAIT". updateData starts a background thread that runs loadData. loadData makes a
 * blocking call and returns either a page with rows or null. The result goes to the base class's
 * load handler as a Message, with what set to 1 for a first load and 0 for a later page.
 * getItemView reuses row views through a ViewHolder kept as the view tag, and bindViewHolder fills
 * each row from one PelvaDorActivityInfo.
 */
package com.galmetra.android.defaults.live.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.util.RatioImageView;
import com.galmetra.android.defaults.live.util.RoundTransformation;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

public class LiveWillAdapter extends BaseListViewAdapter<PelvaDorActivityInfo>{
	 private LayoutInflater mLayoutInflater;
	 private Context  mContext;
	 /**
	  * Sent unchanged as the "order" query parameter on every load, so it fixes the sort order for
	  * the life of this adapter.
	  */
	 private int mOrderValue;
     public LiveWillAdapter(TbcListView lv, Context context, int orderValue) {
        super(lv);
        this.mContext = context;
        this.mOrderValue = orderValue;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Page<PelvaDorActivityInfo> loadData(Page<PelvaDorActivityInfo> page) {
    	// Rows on the incoming page object are cleared before that same object is passed as the
    	// "page" query parameter.
    	page.setRows(null);
    	  Page<PelvaDorActivityInfo> livingPage = null;
	    	try {
	    		//获取即将开始的直播列表，接口为：loadActivityInfo
	    		ResponseModel<Page<PelvaDorActivityInfo>> response = ServiceManager.
	    						getCallService(PelvaDorLiveService.class).loadActivityInfo("WAIT",
	    								mOrderValue,page , MainApplication.getCurrentUserId(),MainApplication.getCorpCode(),true).execute().body();
	    		// A null response, a non-success code, a success with no rows, or any thrown
	    		// exception all fall through to return null, so callers only ever get a page with
	    		// at least one row, or null.
	    		if(response != null){
	    			if(response.getCode() == AppErrorCode.SUCCESS){
	    				livingPage = response.getResult();
	    				if(livingPage != null && livingPage.getRows() != null && livingPage.getRows().size() > 0){
	    					return livingPage;
	    				}
	    			}else {
	    				LogUtil.debug("获取正在直播的信息失败，接口为：loadActivityInfo", response.getMsg());
	    			}
	    		}
			} catch (Exception e) {
				LogUtil.error("获取正在直播的信息失败，接口为：loadActivityInfo", e);
			}
	    		
    	return null; //无信息返回，则直接为空
    }
    
    @Override
    public void updateData(final boolean initData) {
    	// The footer is removed and the state set to LOADING only when the list is loaded from the
    	// start; loading a later page leaves the footer in place.
    	if(initData){
    		 //如果footerview已经存在，则清除 
            if(listView.getFooterViewsCount()>0){
           	 listView.removeFooterView(listView.footerView);
            }
            //移除footer，开始刷新数据，把状态置为正在加载
            listView.updateState(TbcListView.State.LOADING);
    	}
    	new Thread(new Runnable() {
            @Override
            public void run() {
            	Page<PelvaDorActivityInfo> page = loadData(getPage(initData));
            	// Any null or empty page becomes a null message object, so the handler only has to
            	// tell "rows" from "null".
            	if (null == page || null == page.getRows() || page.getRows().size() <= 0) {
                	page = null;
                }
            	Message msg = Message.obtain();
				msg.obj = page;
				// 1 marks a load from the start and 0 marks a following page; the handler in the
				// base class gets the page through obj.
				msg.what = initData ? 1 : 0;
				getLoadDataHandler().sendMessage(msg);	
            }
        }).start();
    }
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row to inflate; otherwise the recycled row's cached
        // holder is reused and every field is set again, so nothing is left over from an earlier
        // item.
        if(convertView==null){
            convertView = mLayoutInflater.inflate(R.layout.live_will_item, null);
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(itemList.get(position), viewHolder);

        return convertView;
    }
	/**
	 * Does nothing, so messages routed here have no effect on this list.
	 */
	@Override
	protected void updateMainView(Message message) {
	}
	
	   private void bindViewHolder(PelvaDorActivityInfo info, final ViewHolder viewHolder) {
			// Both branches round the image with a RoundTransformation of 10 and show the mask.
			// With a poster URL, Glide loads the URL and falls back to the default cover on error;
			// without one, it loads the default cover directly.
			if(StringUtils.isNotBlank(info.getPosterUrl())){
				Glide.with(mContext).load(info.getPosterUrl()).apply(
						new RequestOptions().transform(new RoundTransformation(10)).
						error(R.drawable.live_list_item_default_cover)).into(viewHolder.posterImageView);
				viewHolder.maskingLl.setVisibility(View.VISIBLE);
			}else{
				Glide.with(mContext).load(R.drawable.live_list_item_default_cover).apply(
						new RequestOptions().transform(new RoundTransformation(10)).
						error(R.drawable.live_list_item_default_cover)).into(viewHolder.posterImageView);
				viewHolder.maskingLl.setVisibility(View.VISIBLE);
			}
	        // A true startAuth shows the broadcast label and always hides the score. Otherwise the
	        // score shows only when a score is present and enableGain is true, as the credits
	        // label followed by the score.
	        if(info.getStartAuth()!=null && info.getStartAuth()){
	        	viewHolder.broadcastLogoTextView.setVisibility(View.VISIBLE);
	        	viewHolder.scoreTextView.setVisibility(View.GONE);
	        }else{
	        	viewHolder.broadcastLogoTextView.setVisibility(View.GONE);
	        	System.out.println("activityInfo.getScore() -------->"+info.getScore());
	        	if(info.getScore()!=null && info.getEnableGain()){
	        		viewHolder.scoreTextView.setVisibility(View.VISIBLE);
	        		viewHolder.scoreTextView.setText(mContext.getString(R.string.live_credits) + info.getScore());
	        	}else{
	        		viewHolder.scoreTextView.setVisibility(View.GONE);
	        	}
	        }
	        ImageLoader.setRoundImageView(viewHolder.anchorPortraitImageView, info.getAnchorFaceUrl()
					, R.drawable.user_head_img_default_cover, mContext);
			viewHolder.anchorNameTextView.setText(info.getAnchorName());
			viewHolder.nameTextView.setText(info.getActivityName());
			  // A lock slot appears for private activities or for any amount above zero. The
			  // amount wins over privacy: a PRIVATE activity with amount 5 gets the coin icon, and
			  // a PRIVATE one with amount 0 gets the lock icon.
			  if(info!=null&&("PRIVATE".equals(info.getViewType()
                      ) || info.getAmount()>0)){
			  		viewHolder.lockImageView.setVisibility(View.VISIBLE);
			  		if(info.getAmount()>0){
			  			viewHolder.lockImageView.setBackgroundResource(R.drawable.live_coin_icon);
			  		}else{
			  			viewHolder.lockImageView.setBackgroundResource(R.drawable.live_lock_icon);
			  		}
			  }else{
			  		viewHolder.lockImageView.setVisibility(View.GONE);
			  }
	        String pattern = mContext.getString(R.string.live_format);
	        // Unboxes the start time, so every item needs a non-null start time. The pattern comes
	        // from the live_format string resource.
	        String broadcastStartTime = DateUtil.formatDate(info.getStartTime().longValue(), pattern);
	        viewHolder.broadcastTimeTextView.setText(broadcastStartTime);
	        // -2 stands for "no valid time". It hides the row when getValidTime() is null, and so
	        // does any other value below -1. A value of -1 shows the pending-verification text,
	        // and 0 or more shows the number, for example 2 gives "有效学时：2".
	        int vt=-2;
			if(info.getValidTime()!=null){
				vt=info.getValidTime();
			}
			if(vt==-1){
				viewHolder.tvLiveWillItemValidTime.setText("有效学时：待校验");
				viewHolder.tvLiveWillItemValidTime.setVisibility(View.VISIBLE);
			}else if(vt>=0){
				viewHolder.tvLiveWillItemValidTime.setText("有效学时："+info.getValidTime());
				viewHolder.tvLiveWillItemValidTime.setVisibility(View.VISIBLE);
			}else{
				viewHolder.tvLiveWillItemValidTime.setVisibility(View.GONE);
			}
		}
	    /**
	     * Looks up each child view once, when the row is inflated, so binding a recycled row needs
	     * no further findViewById calls.
	     */
	    private ViewHolder initViewHolder(View convertView) {
	        ViewHolder viewHolder = new ViewHolder();
	        viewHolder.posterImageView = (RatioImageView)convertView.findViewById(R.id.live_will_item_live_poster);
	        viewHolder.maskingLl = (LinearLayout) convertView.findViewById(R.id.live_will_item_live_masking_ll);
	        viewHolder.anchorPortraitImageView = (ImageView)convertView.findViewById(R.id.live_will_item_creater_photo);
	        viewHolder.anchorNameTextView = (TextView)convertView.findViewById(R.id.live_will_item_creater_name);
	        viewHolder.broadcastTimeTextView = (TextView)convertView.findViewById(R.id.live_will_item_will_time);
	        viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.live_will_item_live_title);
	        viewHolder.lockImageView = (ImageView)convertView.findViewById(R.id.live_will_item_lock_logo);
	        viewHolder.broadcastLogoTextView = (TextView)convertView.findViewById(R.id.live_list_item_broadcast_logo);
	        viewHolder.scoreTextView = (TextView)convertView.findViewById(R.id.live_list_item_live_score);
	        viewHolder.tvLiveWillItemValidTime=(TextView)convertView.findViewById(R.id.tvLiveWillItemValidTime);
	        return viewHolder;
	    }

	    
	    /**
	     * Cached child views of one row, stored as that row's tag by getItemView.
	     */
	    private static class ViewHolder {
	        RatioImageView posterImageView;
	        LinearLayout maskingLl;
	        ImageView anchorPortraitImageView;
	        TextView anchorNameTextView;
	        TextView nameTextView;
	        TextView broadcastTimeTextView;
	        ImageView lockImageView;
	        TextView broadcastLogoTextView;
	        TextView scoreTextView;
	        TextView tvLiveWillItemValidTime;
	    }


}
