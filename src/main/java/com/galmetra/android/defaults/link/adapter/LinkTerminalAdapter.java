/*
 * RecyclerView adapter that shows a list of expert terminals, each with name, area, avatar,
 * connection count and an online state. The items list and the item click listener come from
 * BaseRecycleViewAdapter. setLinkPresenter only stores a presenter reference. Each bind fills one
 * row from an OpenLinkTerminal and wires a click on the row to report its bound position.
 */
package com.galmetra.android.defaults.link.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.dis.adapter.BaseRecycleViewAdapter;
import com.galmetra.android.defaults.link.adapter.viewHolder.LinkViewHolder;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;
import com.galmetra.android.defaults.link.presenter.LinkMainPresenter;

public class LinkTerminalAdapter extends
    BaseRecycleViewAdapter<OpenLinkTerminal, LinkViewHolder> {

     private LinkMainPresenter linkPresenter;


      public void setLinkPresenter(LinkMainPresenter linkPresenter) {
        this.linkPresenter = linkPresenter;
      }
      public LinkTerminalAdapter(Context context){
        this.context = context;
      }

  private Context context;
    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_adapter_item, parent, false);
      LinkViewHolder linkViewHolder = new LinkViewHolder(view);
    return linkViewHolder;
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, final int position) {

      OpenLinkTerminal openLinkTerminal = datas.get(position);
      holder.link_terminal_name.setText(openLinkTerminal.getExpertName());
      holder.link_terminal_expertareae.setText(
          openLinkTerminal.getExpertArea());
      holder.link_terminal_connect_number.setText(
          openLinkTerminal.getExpertName());
      ImageLoader.setRoundImageView(holder.link_terminal_img, openLinkTerminal.getExpertHeadImg(),
          R.drawable.link_terminal,context);
      // The connection count is written through the link_connect_number string resource, falling
      // back to "0" when the count is null.
      if (openLinkTerminal != null && openLinkTerminal.getConnectionTimes()!=null){
        holder.link_terminal_connect_number.setText(
            MainApplication.getContext()
                .getString(R.string.link_connect_number, String.valueOf(openLinkTerminal.getConnectionTimes())));
      }else{
        holder.link_terminal_connect_number.setText(
            MainApplication.getContext()
                .getString(R.string.link_connect_number, "0"));
      }
      // Missing terminal info or a null call state is treated as offline, and is shown with the
      // grey hint colour.
      if (openLinkTerminal.getTerminalInfo() == null || openLinkTerminal.getTerminalInfo().getCallState()==null) {
        holder.link_terminal_state.setText("不在线");
        holder.link_terminal_state.setTextColor(
                MainApplication.getContext().getResources().getColor(R.color.app_hint_text_color));
      } else {
        // "idle" means online and is shown in the link blue. "offline" is grey. Any other call
        // state is shown as connecting, also in blue.
        if (openLinkTerminal.getTerminalInfo().getCallState().equals("idle")) {

          holder.link_terminal_state.setText("当前在线");
          holder.link_terminal_state.setTextColor(
                  MainApplication.getContext().getResources().getColor(R.color.blue_link));
        }else if(openLinkTerminal.getTerminalInfo().getCallState().equals("offline")){
          holder.link_terminal_state.setText("不在线");
          holder.link_terminal_state.setTextColor(
                  MainApplication.getContext().getResources().getColor(R.color.app_hint_text_color));

        } else {
          holder.link_terminal_state.setTextColor(
                  MainApplication.getContext().getResources().getColor(R.color.blue_link));
          holder.link_terminal_state.setText("正在连线中");

        }
      }
      // the divider is hidden only under the last item; recycled holders need it restored
      if (position == datas.size()-1){
        holder.line.setVisibility(View.GONE);
      } else {
        holder.line.setVisibility(View.VISIBLE);
      }
      // The listener captures the position this row was bound with, and that position is passed to
      // itemListener when the row is tapped.
      holder.link_terminal_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          itemListener.onItemClick(position);
        }
      });

    }

    @Override
  public int getItemCount() {
    // Returns 0 while the item list is unset.
    return datas == null?0:datas.size();
  }
}
