/*
 * Builds the rows of a comment list, one styled line per comment. Each line reads "author", then,
 * for replies, a reply word and the replied-to user, then a colon and the comment text. The author
 * and the replied-to user are shown in bold and colored. Names come from the userInfo map, keyed
 * by user id, and the first element of each array is shown. getView first points the shared
 * viewHolder field at the current row's holder, and setComponents then writes into whatever that
 * field holds. So setComponents must only run right after getView has updated it.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.domain.PhotoWallComment;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Description: 微直播评论适配器
 */

public class TamPhotoWallCommentAdapter extends BaseAdapter {
    /**
     * Comments in display order; a null or empty list makes getCount return 0.
     */
    List<PhotoWallComment> commentList;
    /**
     * User id to info array; only index 0, shown as the display name, is read here.
     */
    Map<String, String[]> userInfo;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holder of the row being bound, reassigned on every getView call rather than kept per row.
     */
    private ViewHolder viewHolder;

    public TamPhotoWallCommentAdapter(List<PhotoWallComment> commentList, Map<String, String[]> userInfo,Activity activity) {
        this.activity = activity;
        this.commentList = commentList;
        this.userInfo = userInfo;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return ListUtil.isEmptyList(commentList) ? 0 : commentList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh row creates and tags its own holder in initCompoments, while a recycled row
        // takes its holder back from the tag. In both cases the field ends up pointing at this
        // row's views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tam_photo_wall_cmt_list_item, null);
            initCompoments(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PhotoWallComment photoWall = commentList.get(position);

        // A null entry leaves the row as it was, so a recycled row keeps the previous comment's
        // text.
        if (photoWall != null) {
            setComponents(photoWall);
        }
        return convertView;
    }

    /**
     * 初始化组件
     * @param convertView
     */
    private void initCompoments(View convertView) {
        viewHolder = new ViewHolder();
        viewHolder.content = convertView.findViewById(R.id.tam_photo_wall_cmt_item_content);
        convertView.setTag(viewHolder);
    }


    /**
     * Builds the whole line in one SpannableStringBuilder and sets it at the end. For example,
     * author u1 ("Ann") replying to u2 ("Bo") gives "Ann" + reply word + "Bo" + colon + content,
     * with both names styled.
     */
    private void setComponents(PhotoWallComment comment){
        SpannableStringBuilder total = new SpannableStringBuilder();
        //用户名颜色
        ForegroundColorSpan createByFcs = new ForegroundColorSpan(ResourcesUtils.getColor(R.color.tam_photo_wall_item_delete_text_color));

        ForegroundColorSpan parentFcs = new ForegroundColorSpan(ResourcesUtils.getColor(R.color.tam_photo_wall_item_delete_text_color));

        StyleSpan createBySs = new StyleSpan(Typeface.BOLD);
        StyleSpan parentSs = new StyleSpan(Typeface.BOLD);

        //评论人
        String createById = comment.getCreateBy();
        String[] createByInfo = userInfo.get(createById);
        // Without an entry for the author, the line starts directly with the reply part or the
        // colon.
        if (createByInfo != null) {
            SpannableString createByStr = new SpannableString(createByInfo[0]);
            createByStr.setSpan(createByFcs,0,createByStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            createByStr.setSpan(createBySs,0,createByStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            total.append(createByStr);
        }

        //回复
        String parentId = comment.getParentId();
        // The reply part is added only when a parent id is present and differs from the author, so
        // replies to oneself show as plain comments. createById is dereferenced here, so a comment
        // reaching this point needs an author id.
        if (StringUtils.isNotBlank(parentId) && !createById.equals(parentId)) {
            total.append(ResourcesUtils.getString(R.string.tam_photo_wall_repeat));

            //被回复人
            String[] parentInfo = userInfo.get(parentId);

            // If the replied-to user is unknown, the reply word still appears but no name follows
            // it.
            if (parentInfo != null) {
                SpannableString parentStr = new SpannableString(parentInfo[0]);
                parentStr.setSpan(parentFcs, 0, parentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                parentStr.setSpan(parentSs,0,parentStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                total.append(parentStr);
            }
        }

        total.append(ResourcesUtils.getString(R.string.tam_photo_wall_colon));
        //内容
        total.append(comment.getContent());

        viewHolder.content.setText(total);
    }

    private class ViewHolder {
        TextView content;
    }
}
