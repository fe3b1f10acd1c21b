/*
 * Backs a paged list of course discussion comments. loadData fetches one page through a blocking
 * service call, and getItemView inflates or recycles a row before fillHolderWithData binds one
 * comment to it. Each row shows the avatar, an optional frame, the author, the time, the text, a
 * reply count and the nested reply list. A link to the discussion detail screen appears only when
 * a comment has more than two replies. Taps on the menu icon or on a reply go to the
 * CommentItemClickListener given to setCommentItemClickListener, with an isSelf flag that compares
 * the current user id to the creator's id.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.util.FormatCurrentDataUtil;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.ui.detail.index.ElsDiscussDetailActivity;
import com.galmetra.android.defaults.els.view.DiscussListView;
import com.galmetra.android.defaults.els.widget.ElsTbcListView;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.lib.base.glide.ImageLoaderUtils;

import retrofit2.Call;

public class ElsCommentListAdapter extends
        BaseElsListViewAdapter<ElsCourseCommentReply> {
    private String mCourseId;
    private Fragment mFragment;
    private LayoutInflater mLayoutInflater;
    private CommentItemClickListener mCommentItemClickListener;
    /**
     * Request code used when a row opens the discussion detail screen, so the hosting activity's
     * result handler can compare against it.
     */
    public static int REQUEST_CODE = 1001;
    public ElsCommentListAdapter(ElsTbcListView elsTbcListView, Fragment fragment, String courseId) {
        super(elsTbcListView);
        mFragment = fragment;
        // The inflater comes from the fragment's activity, so the fragment must already be
        // attached when the adapter is constructed.
        mLayoutInflater = LayoutInflater.from(fragment.getActivity());
        mCourseId = courseId;
    }

    @Override
    protected void updateMainView(Message msg) {

    }

    /**
     * Returns null in four cases: the response body is null, the code is not SUCCESS, the result
     * has no rows, or any exception is thrown. A failure and an empty page therefore look the same
     * to the caller. execute() blocks until the server answers, so this must run off the main
     * thread.
     */
    @Override
    public Page<ElsCourseCommentReply> loadData(
            Page<ElsCourseCommentReply> mCurrentPage) {
        Page<ElsCourseCommentReply> elsCourseCommentReplyPage = null;
        // The same page instance is passed to loadDiscuss as the request, so nulling its rows here
        // also empties the caller's page object.
        mCurrentPage.setRows(null);
        try {
            Call<ResponseModel<Page<ElsCourseCommentReply>>> call = ServiceManager
                    .getCallService(ElsService.class).loadDiscuss(mCurrentPage, mCourseId);
            ResponseModel<Page<ElsCourseCommentReply>> commentResponse = call.execute().body();
            if (null != commentResponse) {
                int code = commentResponse.getCode();
                if (code == AppErrorCode.SUCCESS) {
                    elsCourseCommentReplyPage = commentResponse.getResult();
                    // A null result, null rows and zero rows are all turned into null, so an empty
                    // page is reported exactly like a failed request.
                    if (null == elsCourseCommentReplyPage
                            || null == elsCourseCommentReplyPage.getRows()
                            || elsCourseCommentReplyPage.getRows().size() <= 0) {
                        elsCourseCommentReplyPage = null;
                    }
                } else {
                    elsCourseCommentReplyPage = null;
                    LogUtil.debug("获取课程讨论记录失败，接口为:discuss/loadDiscuss.do",
                            commentResponse.getMsg());
                }
            }
        } catch (Exception e) {
            // Any exception is caught here, whether an I/O error from execute() or a runtime error
            // while reading the body. It is logged, and the method still returns null.
            e.printStackTrace();
            LogUtil.error("获取课程讨论记录失败，接口为：loadDiscuss", e);
        }
        return elsCourseCommentReplyPage;
    }

    /**
     * The ViewHolder is stored in the row's tag so a recycled convertView skips the findViewById
     * lookups. itemList must hold an entry at position.
     */
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.els_comment_list_item, null, false);
            viewHolder.commentFaceImg = ((ImageView) convertView.findViewById(R.id.els_detail_discuss_item_face_img));
            viewHolder.commentFaceBg = ((ImageView) convertView.findViewById(R.id.els_detail_discuss_item_face_bg));
            viewHolder.commentName = ((TextView) convertView.findViewById(R.id.els_detail_discuss_item_name_text));
            viewHolder.commentTime = ((TextView) convertView.findViewById(R.id.els_detail_discuss_item_time_text));
            viewHolder.commentContent = ((TextView) convertView.findViewById(R.id.els_detail_discuss_item_content_text));
            viewHolder.commentImg = ((ImageView) convertView.findViewById(R.id.els_detail_discuss_item_comment_img));
            viewHolder.commentList = ((DiscussListView) convertView.findViewById(R.id.els_detail_discuss_item_comment_list));
            viewHolder.commentCount = ((TextView) convertView.findViewById(R.id.els_detail_discuss_item_comment_count));
            viewHolder.toDiscussDetailLayout = ((LinearLayout) convertView.findViewById(R.id.els_discuss_to_detail_layout));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every bind, fresh or recycled, goes through fillHolderWithData, so that method must set
        // or reset each view that can differ between comments.
        fillHolderWithData(viewHolder, itemList.get(position), position);
        return convertView;
    }

    /**
     * circlePosition is the comment's index in this list; it is handed back to listeners and to
     * the detail screen. getCreator() is dereferenced with no check, so each comment must carry a
     * creator.
     */
    private void fillHolderWithData(final ViewHolder viewHolder, final ElsCourseCommentReply elsCourseCommentReply, final int circlePosition) {
        ImageLoader.setHeadRoundImageView(viewHolder.commentFaceImg, elsCourseCommentReply.getFaceUrl(), mFragment);
        if (elsCourseCommentReply.getFrameUrl()!=null){
            // With a frame URL the frame image is loaded; without one the frame view's background
            // is cleared.
            ImageLoaderUtils.INSTANCE.loadImage(viewHolder.commentFaceBg,0, elsCourseCommentReply.getFrameUrl(),null,false,null,null);
        } else {
            viewHolder.commentFaceBg.setBackground(null);
        }
        viewHolder.commentName.setText(elsCourseCommentReply.getCreator().getUserName());
        if (elsCourseCommentReply.getCreateTime() != null) {
            viewHolder.commentTime.setText(FormatCurrentDataUtil.getDate(elsCourseCommentReply.getCreateTime()));
        }
        viewHolder.commentContent.setText(elsCourseCommentReply.getContent());
        // The detail link is hidden first and shown only for more than two replies. For example,
        // three replies make it visible, while two or none leave it hidden.
        viewHolder.toDiscussDetailLayout.setVisibility(View.GONE);
        if (null != elsCourseCommentReply.getDiscussList()) {
            if (elsCourseCommentReply.getDiscussList().size() > 2) {
                viewHolder.toDiscussDetailLayout.setVisibility(View.VISIBLE);
                viewHolder.toDiscussDetailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mFragment.getActivity(),
                                ElsDiscussDetailActivity.class);
                        // The whole comment travels in the intent, so ElsCourseCommentReply must
                        // be one of the types putExtra accepts, such as Serializable or
                        // Parcelable.
                        intent.putExtra("elsCourseCommentReply", elsCourseCommentReply);
                        intent.putExtra("courseId", mCourseId);
                        intent.putExtra("position", circlePosition);
                        // The request is started from the activity, not the fragment, so the
                        // result arrives in the activity's onActivityResult under REQUEST_CODE.
                        mFragment.getActivity().startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            } else {
                viewHolder.toDiscussDetailLayout.setVisibility(View.GONE);
            }
        }
        // The count is written only for a non-empty list; otherwise it is cleared so a recycled
        // row does not keep the previous row's count text.
        if (ListUtil.isNotEmptyList(elsCourseCommentReply.getDiscussList())) {
            viewHolder.commentCount.setText(String.valueOf(elsCourseCommentReply.getDiscussList().size()));
        } else {
            viewHolder.commentCount.setText("");
        }
        // The nested list receives the replies together with the comment author's name; with no
        // replies it is hidden, so a recycled row does not show another comment's replies.
        if (elsCourseCommentReply.getDiscussList() != null
                && elsCourseCommentReply.getDiscussList().size() > 0) {
            viewHolder.commentList.setVisibility(View.VISIBLE);
            viewHolder.commentList.setDatas(elsCourseCommentReply.getDiscussList(),
                    elsCourseCommentReply.getCreator().getUserName());
        } else {
            viewHolder.commentList.setVisibility(View.GONE);
        }
        // Computed once per bind and captured by the menu click handler. getCurrentUserId() must
        // not be null, because equals is called on it.
        boolean isSelfComment = MainApplication.getCurrentUserId()
                .equals(elsCourseCommentReply.getCreator().getUserId());
        viewHolder.commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCommentItemClickListener) {
                    // Passes -1 as replyPosition because this tap is on the top-level comment, not
                    // on one of its replies.
                    mCommentItemClickListener
                            .onMenuBtnClick(isSelfComment, elsCourseCommentReply.getCreator().getUserName(), elsCourseCommentReply.getDiscussId(),
                                    elsCourseCommentReply.getIdPath(), circlePosition, -1);
                }
            }
        });

        viewHolder.commentList.setOnItemClickListener(new DiscussListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes into the same discuss list that was given to the nested view,
                // and ownership is checked against that reply's creator at click time.
                boolean isSelf = MainApplication.getCurrentUserId()
                        .equals(elsCourseCommentReply.getDiscussList().get(position).getCreator().getUserId());
                if (null != mCommentItemClickListener) {
                    mCommentItemClickListener.onReplyItemClick(isSelf, elsCourseCommentReply.getDiscussList().get(position).getDiscussId(),
                            position, circlePosition);
                }
            }
        });
    }

    private class ViewHolder {
        ImageView commentFaceImg;
        ImageView commentFaceBg;
        TextView commentName;
        TextView commentTime;
        TextView commentContent;
        ImageView commentImg;
        DiscussListView commentList;
        TextView commentCount;
        LinearLayout toDiscussDetailLayout;
    }

    public void setCommentItemClickListener(
            CommentItemClickListener commentItemClickListener) {
        mCommentItemClickListener = commentItemClickListener;
    }

    /**
     * circlePosition is the comment's row in this adapter, and replyPosition is the reply's index
     * inside that comment's discuss list.
     */
    public interface CommentItemClickListener {
        void onMenuBtnClick(boolean isSelf, String name, String discussId, String idPath, int circlePosition, int replyPosition);

        void onReplyItemClick(boolean isSelf, String discussId, int replyPosition, int circlePosition);
    }
}
