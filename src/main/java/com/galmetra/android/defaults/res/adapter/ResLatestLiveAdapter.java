/*
 * Shows a list of PelvaDorActivityInfo records as rows with a poster, a name, a formatted start
 * time and a status badge. One list field feeds getItemCount and onBindViewHolder. updateData
 * replaces that list by posting it from a short-lived thread to homeHandler, which swaps the field
 * and refreshes every row on the Handler's looper thread. Tapping a row records an event, skips
 * fast repeat taps, and opens LiveDetailActivity through the hosting Fragment with the record
 * attached.
 */
package com.galmetra.android.defaults.res.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.ui.LiveDetailActivity;
import com.galmetra.android.defaults.live.util.RoundImageView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 
 * <p>首页最新直播列表</p>
 */
public class ResLatestLiveAdapter extends RecyclerView.Adapter<ResLatestLiveAdapter.LatestLiveViewHolder> {

    /**
     * Backs every row. A null list gives zero rows. homeHandler replaces the reference wholesale,
     * so the adapter holds whatever list the caller passed.
     */
    private List<PelvaDorActivityInfo> mPelvaDorActivityInfos;

    /**
     * Used to scope image loading in ImageLoader, and as the host that starts the detail screen.
     */
    private Fragment mFragment;

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class LatestLiveViewHolder extends RecyclerView.ViewHolder {
        RoundImageView cover;
        TextView title;
        TextView liveStatus;
        TextView date;
        RelativeLayout itemLayout;

        public LatestLiveViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.res_index_live_img);
            title = itemView.findViewById(R.id.res_index_live_title);
            liveStatus=itemView.findViewById(R.id.res_index_live_text);
            date=itemView.findViewById(R.id.res_index_live_date);
            itemLayout = itemView.findViewById(R.id.res_index_latset_live_item);
        }
    }
    public ResLatestLiveAdapter(List<PelvaDorActivityInfo> pelvaDorActivityInfos, Fragment fragment) {
        this.mFragment = fragment;
        this.mPelvaDorActivityInfos = pelvaDorActivityInfos;
    }
    /**
     * Created without a Looper argument, so it is tied to the looper of the thread that builds the
     * adapter. The list swap and notifyDataSetChanged run on that thread, not on the posting
     * thread. The message's obj is taken as the whole new list, and a null obj leaves zero rows.
     */
    private Handler homeHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }

            mPelvaDorActivityInfos=(List<PelvaDorActivityInfo>)message.obj;
            notifyDataSetChanged();
        };
    };


    /**
     * Returns before the swap happens, so getItemCount called right after still reports the old
     * size until homeHandler processes the message.
     */
    public void updateData(final List<PelvaDorActivityInfo> pelvaDorActivityInfos) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj=pelvaDorActivityInfos;
                homeHandler.sendMessage(message);
            }
        }).start();
    }
    @Override
    public LatestLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_index_latset_live_item, null);

        return new LatestLiveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mPelvaDorActivityInfos==null?0:mPelvaDorActivityInfos.size();
    }

    @Override
    public void onBindViewHolder(final LatestLiveViewHolder holder, int position) {

        final PelvaDorActivityInfo activityInfo = mPelvaDorActivityInfos.get(position);
        ImageLoader.setImageView(holder.cover,activityInfo.getPosterUrl(), R.drawable.live_list_item_default_cover,
                mFragment);
        holder.title.setText(activityInfo.getActivityName());
        // A start time of 0 means no time is known. The date view is then not written, so it keeps
        // whatever text the layout or an earlier bind left in it.
        if(activityInfo.getStartTime()!=0) {
            long dateLong=activityInfo.getStartTime();
            // The value is read as milliseconds since the epoch and shown in the device's default
            // time zone as year-month-day plus 24-hour hours and minutes. The parse through
            // String.valueOf returns the same long.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String format = formatter.format(new Date(Long.parseLong(String.valueOf(dateLong))));
            holder.date.setText(format);
        }
        // Status matching is exact and case-sensitive. "LIVING" and "WAIT" each get their own
        // background and label. Every other status shares a third background, with "FINISH" shown
        // as finished and anything else shown with the playback label.
        if(activityInfo.getStatus().equals("LIVING"))
        {
            holder.liveStatus.setBackgroundResource(R.drawable.els_course_selective_selected_bg);
            holder.liveStatus.setText(ResourcesUtils.getString(R.string.dis_offline_menu_doing));
        }else if(activityInfo.getStatus().equals("WAIT"))
        {
            holder.liveStatus.setBackgroundResource(R.drawable.els_course_must_selected_bg);
            holder.liveStatus.setText(ResourcesUtils.getString(R.string.dis_offline_menu_not_beginning));
        }else {
            holder.liveStatus.setBackgroundResource(R.drawable.els_course_self_selected_bg);
            if(activityInfo.getStatus().equals("FINISH")) {
                holder.liveStatus.setText(ResourcesUtils.getString(R.string.live_finish_title));
            }else{
                holder.liveStatus.setText(ResourcesUtils.getString(R.string.live_back));
            }
        }

        // A new listener is set on every bind, so a recycled row always opens the record it
        // currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap that comes too soon after the first, so one tap opens one
                // detail screen.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                CkEventCollectionUtil.ResLiveLoading();
                if(activityInfo != null){
                    Intent intent = new Intent();
                    intent.setClass(mFragment.getActivity(),LiveDetailActivity.class);
                    intent.putExtra("enableGain",activityInfo.getEnableGain());
                    // Passes the whole record as an extra. The compiler only accepts this if
                    // PelvaDorActivityInfo is Serializable or Parcelable.
                    intent.putExtra("PelvaDorActivityInfo",activityInfo);
                    mFragment.startActivity(intent);
                }else{
                    ActivityUtils.showShortToast(mFragment.getActivity(), "数据源错误");
                }
            }
        });


    }


}
