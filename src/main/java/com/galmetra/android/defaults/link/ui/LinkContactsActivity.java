/*
 * Shows the locally stored contacts in a list with a side letter bar for jumping to a section and
 * a search box that filters the list, then opens a user detail screen for a tapped contact.
 * onCreate binds the views, loads contacts from ContactsLocalDataSource and builds the adapter,
 * then wires up the search field and the keyboard listener. initSearchBar has to run after
 * initEvent because its text watcher calls the adapter created there. Tapping a contact other than
 * the current user fetches that user from LinkService before navigating.
 */
package com.galmetra.android.defaults.link.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.link.adapter.LinkContactsAdapter;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.util.SoftKeyBoardListener;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;
import com.galmetra.android.mc.comp.siderLetter.SideBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LinkContactsActivity extends BaseAppCompatActivity {

    /**
     * Returned by alphaIndexer when no contact matches the touched letter, so the side bar leaves
     * the list position unchanged.
     */
    private static final int NOT_FIND = -1;
    private FrameLayout link_contacts_layout;
    private ListView link_contacts_list_view;
    private TextView link_contact_letter_tv;
    private SideBar link_contacts_sideBar;
    private ImageView dis_return_btn;
    /**
     * Set twice: initView puts an empty list here, then initEvent replaces it with the stored
     * contacts.
     */
    private List<EimContacts> mContactsList;
    private LinkContactsAdapter mContactsAdapter;
    /**
     * Created during field initialization, so it posts to the thread that constructs the activity;
     * it is used only to hide the letter overlay after a delay.
     */
    private Handler handler = new Handler();
    private EditTextWithClear link_contact_search_edit;
    private LinearLayout link_contacts_search_null_ll;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_contacts);
        // Views must be found before initEvent touches dis_return_btn and the list view, and the
        // adapter must exist before initSearchBar's watcher can fire.
        initView();
        initEvent();
        initSearchBar();
    }

    private void initView(){
        mContactsList = new ArrayList<EimContacts>();
        link_contacts_layout = (FrameLayout) findViewById(R.id.link_contacts_layout);
        link_contacts_list_view = (ListView) findViewById(R.id.link_contacts_list_view);
        link_contact_letter_tv = (TextView) findViewById(R.id.link_contact_letter_tv);
        link_contacts_sideBar = (SideBar) findViewById(R.id.link_contacts_sideBar);
        dis_return_btn = (ImageView) findViewById(R.id.return_btn);
        link_contacts_search_null_ll = (LinearLayout) findViewById(R.id.link_contacts_search_null_ll);
    }

    private void initEvent(){
        mContactsList = ContactsLocalDataSource.getAllContacts();
        showContactsList(mContactsList);
        initSideLetterBar();
        dis_return_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSearchBar(){
        link_contact_search_edit = (EditTextWithClear)findViewById(R.id.link_contact_search_edit);
        link_contact_search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                link_contact_search_edit.setFocusableInTouchMode(true);
            }
        });

        // Registers keyboard callbacks that hide the side bar while the soft keyboard is open.
        IsShowSoftKeyBoard();

        if (link_contact_search_edit != null) {
            link_contact_search_edit.addTextChangedListener( new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,int count) {
                    // The search runs twice on each text change, once to test for an empty result
                    // and once to fill the adapter. For example, text that matches no contact
                    // hides the list frame and shows the "no results" layout instead.
                    if (ContactsLocalDataSource.getSearchContacts(String.valueOf(s.toString())).size() == 0) {
                       link_contacts_layout.setVisibility(View.GONE);
                       link_contacts_search_null_ll.setVisibility(View.VISIBLE);
                    } else {
                        link_contacts_layout.setVisibility(View.VISIBLE);
                        link_contacts_search_null_ll.setVisibility(View.GONE);
                        // Relies on mContactsAdapter, which showContactsList created during
                        // initEvent.
                        mContactsAdapter.updateListView(ContactsLocalDataSource.getSearchContacts(String.valueOf(s.toString())));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }


            });
        }

    }

    private void IsShowSoftKeyBoard(){
         SoftKeyBoardListener.setListener(LinkContactsActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // The height argument is ignored here and in keyBoardHide; only the side bar's
                // visibility changes.
                link_contacts_sideBar.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                link_contacts_sideBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initSideLetterBar() {
        link_contacts_sideBar.setTextSize(ResourcesUtils.getDimen(R.dimen.mc_sp_8));
        link_contacts_sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                link_contact_letter_tv.setText(s);
                link_contact_letter_tv.setVisibility(View.VISIBLE);
                // Removing the pending callback before posting restarts the timer. The overlay
                // stays up while the finger moves across letters and disappears 1000 ms after the
                // last change.
                handler.removeCallbacks(letterThread);
                handler.postDelayed(letterThread, 1000);
                // When no contact starts with the letter, the overlay is still shown but the list
                // does not move.
                int index = alphaIndexer(s);
                if (index == NOT_FIND) {
                    return;
                }
                link_contacts_list_view.setSelection(index);
            }
        });
    }

    private Runnable letterThread = new Runnable() {
        public void run() {
            link_contact_letter_tv.setVisibility(View.GONE);
        }
    };

    /**
     * Scans the adapter's list in order and returns the index of the first contact whose
     * upper-cased pinyin starts with s. For example, "B" matches a key of "bai…" once it is
     * upper-cased to "BAI…". The comparison is case-sensitive, so a lower-case s never matches.
     */
    private int alphaIndexer(String s) {
        if(mContactsAdapter != null){
            List<EimContacts> contactsList = mContactsAdapter.getList();
            // A null list gives a loop bound of 0, so the method falls through to NOT_FIND.
            for (int i = 0; i < (contactsList != null ? contactsList.size() : 0); i++) {
                EimContacts mContact = contactsList.get(i);
                String sortKey = mContact.getPinyin().toUpperCase();
                if (sortKey.startsWith(s)) {
                    return i;
                }
            }
        }
        return NOT_FIND;
    }

    public static final String CONTACTS_LIST = "contacts_list";

    /**
     * The adapter and its click listener are created only on the first call. Later calls ignore
     * contactsList and just reattach the existing adapter to the list view.
     */
    public  void showContactsList(final List<EimContacts> contactsList) {
        if(mContactsAdapter == null)  {
            mContactsAdapter = new LinkContactsAdapter(contactsList,
                    LinkContactsActivity.this);

            mContactsAdapter.setOnUserClickListener(new LinkContactsAdapter.OnUserClickListener() {
                @Override
                public void onUserClick(String userId ,String userName,String faceUrl) {
                    // Taps on the signed-in user's own entry are ignored.
                    if (userId.equals(MainApplication.getCurrentUserId())) {
                        return;
                    }
                    else{
                        // Fetches the user remotely through a transformer from RxJavaUtil that
                        // sets the schedulers and error handling. Failures reach onError, which
                        // converts them with ThrowableUtil.
                        ServiceManager.getService(LinkService.class).getById(userId).compose(RxJavaUtil.<UserInfo>applySchedulersAndHandleError())
                                .subscribe(new Observer<UserInfo>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ThrowableUtil.throwableToAppErrorInfo(e);
                                    }

                                    @Override
                                    public void onNext(UserInfo userInfo) {
                                        // Navigation happens only when the user info and its face
                                        // URL are both non-null; otherwise the tap has no visible
                                        // effect.
                                        if (userInfo != null && userInfo.getFaceUrl() != null){
                                            Intent intent = new Intent(LinkContactsActivity.this, LinkUserDetailActivity.class);
                                            // The fetched UserInfo object is passed to the detail
                                            // screen as an extra under the key "userInfo", not the
                                            // tapped row's values.
                                            intent.putExtra("userInfo", userInfo);
                                            startActivity(intent);
                                        }
                                    }
                                });
                    }
                }
            });

        }
        if(link_contacts_list_view != null){
            link_contacts_list_view.setAdapter(mContactsAdapter);
        }
    }
}
