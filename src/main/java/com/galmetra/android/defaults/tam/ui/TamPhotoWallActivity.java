/*
 * Shows the photo wall entries for one activity and lets the user start a new post from a camera
 * shot or an album pick. The launch button opens a two-item menu, but only once camera permission
 * is held; the album item also needs storage read permission. Captured or picked paths come back
 * through onActivityResult. Each source is copied into a fresh list and sent with activityId to
 * TamPhotoWallReleaseActivity under its own extra key. onResume empties the shared path lists, so
 * coming back to this screen starts from empty lists.
 */
package com.galmetra.android.defaults.tam.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcMenuDialog;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.adapter.TamPhotoWallAdapter;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.ArrayList;
import java.util.List;

public class TamPhotoWallActivity extends BaseAppCompatActivity {

  /**
   * Request codes for the camera and storage permission prompts; the menu itself opens only on a
   * tap made when camera permission is already granted.
   */
  private static final int MY_PERMISSIONS_REQUEST_CAMERA = 2;
  private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;

  private String activityId;
  private TamPhotoWallAdapter adapter;
  ArrayList<String> gridImgPathList = new ArrayList<>();
  /**
   * Holds the paths returned by TamUtil.openCamera; a successful result under code 100 copies them
   * into cameraImgPathList.
   */
  List<String> cameraPicList = new ArrayList<>();

  /**
   * Per-source path lists; each is replaced by a new list before it is filled, and the other
   * source's list is emptied, so an outgoing intent carries one source only.
   */
  ArrayList<String> cameraImgPathList = new ArrayList<>();
  ArrayList<String> photoImgPathList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tam_photo_wall_activity);

    initComponents();
  }

  private void initComponents() {
    initFinishBtn(R.id.return_btn);
    // initData must run before initPhotoWallListView, because the adapter is built with
    // activityId.
    initData();
    initLaunchBtn();
    initPhotoWallListView();
  }

  private void initData() {
    // Null when the launching intent has no "activityId" extra; the value is passed on unchanged
    // to the adapter and the release screen.
    activityId = getIntent().getStringExtra("activityId");
  }

  private void initLaunchBtn() {
    ImageView launchBtn = (ImageView) findViewById(R.id.tam_photo_wall_launch_btn);
    launchBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTakePhotoDialog();
      }
    });
  }

  /**
   * Without camera permission this only requests it and returns, so the user must tap again after
   * granting. Menu position 0 is the camera item and position 1 the album item, in the order the
   * items are given.
   */
  private void showTakePhotoDialog() {
    if (ContextCompat.checkSelfPermission(this,
      Manifest.permission.CAMERA)
      != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
        new String[]{Manifest.permission.CAMERA},
        MY_PERMISSIONS_REQUEST_CAMERA);
    } else {
      new TbcMenuDialog.Builder().context(this)
        .title(null)
        .items(ResourcesUtils.getString(R.string.app_menu_select_from_camera), ResourcesUtils.getString(R.string.app_menu_select_from_alum))
        .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
          @Override
          public void itemSelected(String menuItem, int position) {
            if (position == 0) {
              //直接前往拍照
              if (ListUtil.isNotEmptyList(cameraPicList)) {
                // The previous capture list is emptied before openCamera supplies the list for the
                // new shot.
                cameraPicList.clear();
              }
              cameraPicList = TamUtil.openCamera(TamPhotoWallActivity.this);

            } else if (position == 1) {
              if (ContextCompat.checkSelfPermission(TamPhotoWallActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(TamPhotoWallActivity.this,
                  new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                  MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
              } else {
                // Fresh lists are handed to openSystemAlbum, so neither starts with paths from an
                // earlier pick.
                photoImgPathList = new ArrayList<>();
                cameraImgPathList = new ArrayList<>();
                TamUtil.openSystemAlbum(TamPhotoWallActivity.this, cameraImgPathList, photoImgPathList);
              }
            }
          }
        })
        .build()
        .show();
    }

  }

  private void initPhotoWallListView() {
    TbcListView photoWallListView = (TbcListView) findViewById(R.id.tam_photo_wall_listview);
    // The adapter receives activityId; updateData(true) starts filling the list as soon as the
    // screen is built.
    adapter = new TamPhotoWallAdapter(photoWallListView, this, activityId);
    photoWallListView.setAdapter(adapter);
    adapter.updateData(true);

  }

  @Override
  protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK result under code 100 moves on, e.g. a shot producing one path sends a
    // one-element camera_img_path_list, with photoImgPathList emptied first.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      cameraImgPathList = new ArrayList<>();
      cameraImgPathList.addAll(cameraPicList);
      if (ListUtil.isNotEmptyList(photoImgPathList)) {
        photoImgPathList.clear();
      }
      Intent intent = new Intent(TamPhotoWallActivity.this, TamPhotoWallReleaseActivity.class);
      intent.putExtra("activityId", activityId);
      intent.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
      startActivity(intent);

    } else if (requestCode == 200 && data != null) {
      //从相册获取拍照后图片
      ArrayList<String> selectPath = data.getStringArrayListExtra("photo_img_path_list");
      // A missing or empty extra becomes an empty list, so the release screen always receives a
      // non-null list; this branch checks only that data is non-null and does not check
      // resultCode.
      if (ListUtil.isEmptyList(selectPath)) {
        selectPath = new ArrayList<>();
      }

      if (ListUtil.isNotEmptyList(cameraImgPathList)) {
        cameraImgPathList.clear();
      }
      photoImgPathList = new ArrayList<>();
      photoImgPathList.addAll(selectPath);
      Intent intent = new Intent(TamPhotoWallActivity.this, TamPhotoWallReleaseActivity.class);
      intent.putExtra("activityId", activityId);
      // The key case differs from the camera branch ("camera_img_path_list" vs
      // "PHOTO_IMG_PATH_LIST"); TamPhotoWallReleaseActivity reads both exact names.
      intent.putStringArrayListExtra("PHOTO_IMG_PATH_LIST", photoImgPathList);
      startActivity(intent);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to this screen, including back from the release screen, so stale paths
    // are dropped; cameraPicList is not cleared here.
    clearList();
  }

  private void clearList() {
    cameraImgPathList.clear();
    photoImgPathList.clear();
    gridImgPathList.clear();
  }
}
