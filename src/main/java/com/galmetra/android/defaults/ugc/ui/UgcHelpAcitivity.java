/*
 * Shows a series of help images that the user taps through, then records that the help was seen
 * and closes. mIndex starts at 1 and selects a drawable named ugc_help_ plus the index. Tapping
 * the image advances the index up to 4; a tap at 4 saves false under a preferences key and
 * finishes. The go button advances one step and hides itself, and any tap on the image also hides
 * it.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

public class UgcHelpAcitivity extends BaseAppCompatActivity {

    /**
     * A 1-based page number; changeImg builds the drawable name from it, so it must stay within
     * the drawables that exist.
     */
    private int mIndex = 1;
    private ImageView mUgcHelpImg;
    private Button mUgcHelpGoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ugc_help_activity);
        initData();
        initComponent();
    }

    private void initData() {
    }

    private void initComponent() {
        mUgcHelpImg = findViewById(R.id.ugc_help_image);
        mUgcHelpGoBtn = findViewById(R.id.ugc_help_activity_go_btn);
        changeImg();
        mUgcHelpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at index 3 a tap moves to 4 and shows ugc_help_4; the next tap, at 4,
                // saves the flag and finishes instead.
                if (mIndex < 4) {
                    mIndex++;
                    changeImg();
                } else {
                    TbcSharedpreferences.save("ugc_hrlp_first", false);
                    finish();
                }
                mUgcHelpGoBtn.setVisibility(View.GONE);
            }
        });

        mUgcHelpGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIndex++;
                changeImg();
                mUgcHelpGoBtn.setVisibility(View.GONE);
            }
        });
    }

    private void changeImg() {
        String imgName = "ugc_help_" + mIndex;
        // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws a
        // not-found exception.
        int resid = getResources().getIdentifier(imgName, "drawable", getPackageName());
        mUgcHelpImg.setBackground(getResources().getDrawable(resid));
    }
}
