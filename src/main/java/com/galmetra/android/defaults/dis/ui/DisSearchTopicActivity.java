/*
 * Lets the user type a new topic title, saves it through the discover service and returns the new
 * topic to the calling screen. onCreate inflates the layout, and initView wires the topic list,
 * the back button, the clear button and the confirm text; everything after that is driven by the
 * confirm click. That click rejects empty text with a toast and text over 20 characters with a
 * dialog. Otherwise it sends a Topic carrying only the title. On success the typed text and the
 * returned id go back under "topic" and "topicId" with result code 1011 and the screen closes; on
 * error the message is shown and the screen stays open.
 */
package com.galmetra.android.defaults.dis.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.dis.adapter.TopicSearchAdapter;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.Topic;
import com.galmetra.android.defaults.dis.view.DisMaxLengthDialog;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcListView;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class DisSearchTopicActivity extends BaseAppCompatActivity {

    private TopicSearchAdapter topicSearchAdapter;
    private TbcListView tbcListView;
    private EditText topicEdit;
    private ImageView cancelEdit;
    private ImageView backBtn;
    private TextView topicCompleteText;

    /**
     * Holds the subscription of the latest save request; each confirm tap that reaches the request
     * replaces it.
     */
    protected Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_add_topic);
        initView();
    }

    private void initView(){
        tbcListView = findViewById(R.id.dis_search_topic_listview);
        // The list serves only as a result list here, so pull-down refresh is switched off and the
        // default empty view is cleared.
        tbcListView.setPullDownRefreshAble(false);
        tbcListView.setDefalutEmptyView(null);
        // The adapter gets the list view as well as the activity, and it is attached to the list
        // before updateData(true) is called on it.
        topicSearchAdapter = new TopicSearchAdapter(tbcListView, this);
        tbcListView.setAdapter(topicSearchAdapter);
        topicSearchAdapter.updateData(true);
        backBtn = findViewById(R.id.return_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisSearchTopicActivity.this.finish();
            }
        });
        topicEdit = findViewById(R.id.dis_search_topic_edit);
        topicCompleteText = findViewById(R.id.dis_topic_complete);
        cancelEdit = findViewById(R.id.dis_search_topic_cancel);
        cancelEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicEdit.setText("");
            }
        });
        topicCompleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time and kept final so onNext returns exactly the text that was
                // sent, not whatever the field holds when the response arrives.
                final String topicContent = topicEdit.getText().toString();
                final Topic topic = new Topic();
                if(StringUtils.isNotEmpty(topicContent)){
                    topic.setTitle(topicContent);
                    // String length counts UTF-16 units, so a 20-character title passes and a
                    // 21-character one opens the dialog and returns before any request is made.
                    if(topicContent.length() > 20){
                        DisMaxLengthDialog alertDialog = new DisMaxLengthDialog(DisSearchTopicActivity.this,DisSearchTopicActivity.this.getString(R.string.discover_less_than_twenty),
                                DisSearchTopicActivity.this.getString(R.string.tmc_unlock_ok));
                        alertDialog.show();
                        return;
                    }
                    // The only field set on the Topic is the title; the id comes back as the
                    // response value.
                    Observable<ResponseModel<String>> topicObs = ServiceManager.getService(DiscoverService.class).saveUniqueTopic(topic);
                    mSubscription = topicObs.compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is converted to AppErrorInfo and shown; nothing is
                            // returned to the caller and the activity stays open, so the user can
                            // edit the text and tap again.
                            AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                            showErrorMessage(appErrorInfo);
                        }

                        @Override
                        public void onNext(String topicId) {
                            Intent intent = new Intent();
                            intent.putExtra("topic", topicContent);
                            intent.putExtra("topicId", topicId);
                            // The caller must check for result code 1011. "topic" carries the
                            // typed text rather than a title read back from the server.
                            DisSearchTopicActivity.this.setResult(1011,intent);
                            DisSearchTopicActivity.this.finish();
                        }


                    });
                }else{
                    // Reached when isNotEmpty rejects the text; only the toast is shown and no
                    // request is made.
                    ActivityUtils.showCenterShortToast(DisSearchTopicActivity.this, DisSearchTopicActivity.this.getString(R.string.discover_enter_topic_two));
                }

            }
        });
    }
}
