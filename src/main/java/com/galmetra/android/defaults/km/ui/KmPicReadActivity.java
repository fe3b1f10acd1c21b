/*
 * Shows the pictures of a saved knowledge item as a vertical list and, when the cloud setting
 * allows it, saves them all to the photo library. initData loads the KnowledgeInfo row named by
 * the "id" intent extra. startLoad depends on that row: it sets the title and asks KmFileUtil for
 * the picture paths in the item's local file. Those paths fill both the list adapter and fileList.
 * The save button passes a copy of fileList to SaveTask, which saves the pictures in the
 * background while a KmSavePopup shows progress.
 */
package com.galmetra.android.defaults.km.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.km.adapter.KmPicReadAdapter;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;
import com.galmetra.android.defaults.km.util.KmFileUtil;
import com.galmetra.android.defaults.km.view.KmSavePopup;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.base.BaseActivity;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;

public class KmPicReadActivity  extends BaseActivity {

    /**
     * Holds the picture paths from the latest zip result; the save button reads it when clicked.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private TextView tvKmPicName;
    private RecyclerView rcKmPic;
    private KnowledgeInfo knowledgeInfo;




    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        knowledgeInfo = KmLocalDataSource.getKm(id);
    }

    @Override
    protected void initView() {
        ImageView ivKmPicBack = findViewById(R.id.ivKmPicBack);
        tvKmPicName = findViewById(R.id.tvKmPicName);
        LinearLayout llKmPicSave = findViewById(R.id.llKmPicSave);
        rcKmPic = findViewById(R.id.rcKmPic);
        ivKmPicBack.setOnClickListener((View v) -> {
            finish();
        });

        if (GlobalData.getInstance().getCloudSetting().getAllowSavePicture()) {
            llKmPicSave.setVisibility(View.VISIBLE);
            llKmPicSave.setOnClickListener(v -> {
                // The task gets the paths present at click time. Clicking before the listing
                // arrives saves nothing and only shows the popup and the completion toast.
                SaveTask saveTask = new SaveTask(fileList.size());
                saveTask.execute(fileList.toArray(new String[0]));
            });
        } else {
            llKmPicSave.setVisibility(View.GONE);
        }
    }



    @Override
    protected void startLoad() {
        tvKmPicName.setText(knowledgeInfo.getKnowledgeName());
        KmFileUtil.getZipFile(knowledgeInfo.getFileLocalPath(), new KmFileUtil.OnGetZipFileListener() {
            @Override
            public void onResult(ArrayList<String> list) {
                // Clearing before adding makes a repeated result replace the paths instead of
                // appending to them.
                fileList.clear();
                fileList.addAll(list);
                // Views are changed on the main thread through runOnUiThread, since onResult is
                // not assumed to run there.
                runOnUiThread(() -> {
                    KmPicReadAdapter kmPicReadAdapter = new KmPicReadAdapter(KmPicReadActivity.this, list);
                    rcKmPic.setLayoutManager(new LinearLayoutManager(getMContext()));
                    rcKmPic.setAdapter(kmPicReadAdapter);
                });
            }
        });
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_km_pic_read;
    }


    /**
     * A static nested class holds no reference to the activity, so the popup and the toast use the
     * application context.
     */
    private static class SaveTask extends AsyncTask<String, Integer, String> {
        private int size;
        private KmSavePopup kmSavePopup;

        SaveTask(int size) {
            this.size = size;
        }


        @Override
        protected void onPreExecute() {
            kmSavePopup = new KmSavePopup(MainApplication.getContext());
            kmSavePopup.showPopupWindow();
            kmSavePopup.initProgress(size, 2);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Saves one path at a time in order and publishes the count done so far. For example,
            // three paths publish 1, 2, then 3, which onProgressUpdate passes to the popup.
            for (int i = 0; i < strings.length; i++) {
                KmFileUtil.savePicToPhoto(strings[i]);
                publishProgress(i + 1);
            }
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            kmSavePopup.updateProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after every path has been processed; the null result is
            // unused.
            kmSavePopup.dismiss();
            Toast.makeText(MainApplication.getContext(), ResUtils.INSTANCE.getString(R.string
                    .km_pic_save_complete), Toast.LENGTH_SHORT).show();
        }
    }
}
