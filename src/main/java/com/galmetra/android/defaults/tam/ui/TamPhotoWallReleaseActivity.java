/*
 * Builds a photo wall post from text plus images, then uploads the images and saves the post. The
 * images either arrive from the wall screen or are added on this screen. gridImgPathList is the
 * master list: the grid shows it and the upload sends it. cameraImgPathList and photoImgPathList
 * track where the images came from and are handed to the grid adapter with it. Posting needs at
 * least one image. It shows a progress bar, fills a PhotoWall and uploads every grid path. The
 * stored file ids are joined with commas and savePhotoWall is called. On success it returns to the
 * wall with FLAG_ACTIVITY_CLEAR_TOP and finishes. Back and the return button ask before discarding
 * a non-empty selection.
 */
package com.galmetra.android.defaults.tam.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.comp.TbcMenuDialog;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.SendColleagueAdapter;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.PhotoWall;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class TamPhotoWallReleaseActivity extends BaseAppCompatActivity {

  /**
   * Permission request codes for the add-image menu; camera uses 1 here, storage reuses 3.
   */
  private final int CAMERA_REQUESTPERMISSIONCODE = 1;

  private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;

  private String activityId;
  /**
   * Created anew on each post tap, then filled by initContentInfo and by the flatMap in
   * upLoadImage.
   */
  PhotoWall photoWall;

  private SendColleagueAdapter adapter;
  /**
   * Path returned by TamUtil.disOpenCamera for the latest shot; onActivityResult appends it to the
   * grid and camera lists.
   */
  public String cameraPicListForm;
  private EditText contentEditText;
  private TbcProgressBar mTbcProgressBar;

  ArrayList<String> gridImgPathList = new ArrayList<>();

  List<String> cameraPicList = new ArrayList<>();
  /**
   * Keeps the camera paths received at launch, so every new capture can rebuild cameraImgPathList
   * as these plus the latest shot.
   */
  public List<String> cameraPicListDefault = new ArrayList<>();

  ArrayList<String> cameraImgPathList = new ArrayList<>();
  ArrayList<String> photoImgPathList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tam_photo_wall_release);
    initComponents();
  }


  private void initComponents() {
    initData();
    initReturnBtn();
    initContentEditor();
    initPostBtn();
  }

  /**
   * Album paths enter the grid before camera paths, e.g. two album picks and one shot give grid
   * [a1, a2, c1]. The grid view is built only if either list has paths, so adapter stays null
   * until the first onActivityResult otherwise.
   */
  private void initData() {
    Intent intent = getIntent();
    activityId = intent.getStringExtra("activityId");
    photoImgPathList = intent.getStringArrayListExtra("PHOTO_IMG_PATH_LIST");
    cameraPicList = intent.getStringArrayListExtra("camera_img_path_list");

    if (ListUtil.isNotEmptyList(photoImgPathList)) {
      gridImgPathList.addAll(photoImgPathList);
    } else {
      // A null or empty extra is replaced by a new list, so the adapter never receives null here.
      photoImgPathList = new ArrayList<>();
    }
    if (ListUtil.isNotEmptyList(cameraPicList)) {
      gridImgPathList.addAll(cameraPicList);
      cameraImgPathList.addAll(cameraPicList);
      // cameraPicListDefault refers to the intent's list itself; reassigning cameraPicList on the
      // next line means clearList later empties the new list, not this one.
      cameraPicListDefault = cameraPicList;
    }
    cameraPicList = new ArrayList<>();
    if (ListUtil.isNotEmptyList(photoImgPathList) ||
      ListUtil.isNotEmptyList(cameraImgPathList)) {
      initImgGridView();
    }
  }

  private void initReturnBtn() {
    ImageView returnBtn = (ImageView) findViewById(R.id.return_btn);
    returnBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showReturnDiolog();
      }
    });
  }

  private void initContentEditor() {
    contentEditText = (EditText) findViewById(R.id.tam_testimonials_et_content);

    contentEditText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Recomputed on every edit from a fixed budget of 500, e.g. 120 characters leave 380 in
        // the label.
        int leftWordCount = 500 - s.length();
        TextView tv_word_count = (TextView) findViewById(R.id.tam_testimonials_tv_word_count);
        tv_word_count.setText("您还可以输入" + leftWordCount + "字");
      }


    });
  }

  /**
   * Rebuilt with a new adapter on each call, from initData and after every onActivityResult. A
   * click at position gridImgPathList.size() is treated as the cell after the last image and opens
   * the add-image menu.
   */
  private void initImgGridView() {
    GridView imgGridView = findViewById(R.id.tam_photo_wall_img_gridview);
    adapter = new SendColleagueAdapter(this, gridImgPathList, photoImgPathList, cameraImgPathList);
    if (ListUtil.isEmptyList(gridImgPathList)) {
      imgGridView.setVisibility(View.GONE);
    } else {
      imgGridView.setVisibility(View.VISIBLE);
    }
    imgGridView.setAdapter(adapter);
    //gridview的item点击接口，用于查看图片
    imgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == gridImgPathList.size()) {
          initAddImageBtn();
        } else {
          ArrayList<String> imgs = new ArrayList<>();
          for (int i = 0; i < gridImgPathList.size(); i++) {
            imgs.add("file://" + gridImgPathList.get(i));
          }
          Intent intent = new Intent(TamPhotoWallReleaseActivity.this,
            CommonShowImageActivity.class);
          intent.putStringArrayListExtra("url", imgs);
          intent.putExtra("position", position);
          startActivity(intent);
        }
      }
    });
  }

  /**
   * Hides the keyboard, then offers camera (position 0) or album (position 1), each behind its own
   * permission check. The album call is given gridImgPathList, and its result replaces that list
   * in onActivityResult.
   */
  private void initAddImageBtn() {
    InputMethodManager view = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    view.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
    new TbcMenuDialog.Builder().context(this)
      .title(null)
      .items(ResourcesUtils.getString(R.string.app_menu_select_from_camera), ResourcesUtils.getString(R.string.app_menu_select_from_alum))
      .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
        @Override
        public void itemSelected(String menuItem, int position) {
          if (position == 0) {
            if (ActivityCompat.checkSelfPermission(TamPhotoWallReleaseActivity.this,
              Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
              ActivityCompat.requestPermissions(TamPhotoWallReleaseActivity.this,
                new String[]{Manifest.permission.CAMERA},
                CAMERA_REQUESTPERMISSIONCODE);
            } else
              cameraPicListForm = TamUtil.disOpenCamera(TamPhotoWallReleaseActivity.this);

          } else if (position == 1) {
            if (ActivityCompat.checkSelfPermission(TamPhotoWallReleaseActivity.this,
              Manifest.permission.READ_EXTERNAL_STORAGE)
              != PackageManager.PERMISSION_GRANTED) {
              ActivityCompat.requestPermissions(TamPhotoWallReleaseActivity.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            } else {
              TamUtil.disOpenSystemAlbum(TamPhotoWallReleaseActivity.this, gridImgPathList);
            }
          }
        }
      })
      .build()
      .show();
  }

  private void initPostBtn() {
    TextView postBtn = (TextView) findViewById(R.id.right_btn);
    postBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        photoWall = new PhotoWall();
        InputMethodManager view = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // With an empty grid only a toast is shown and nothing is uploaded; the progress bar is
        // created only on the upload path.
        if (!ListUtil.isEmptyList(gridImgPathList)) {
          mTbcProgressBar = new TbcProgressBar.Builder().createOn(
            TamPhotoWallReleaseActivity.this).build();
          mTbcProgressBar.show();
          initContentInfo();
        } else {
          ActivityUtils.showShortToast(TamPhotoWallReleaseActivity.this, R.string.tam_photo_wall_add_image_hint);
        }
      }
    });
  }

  /**
   * An empty text falls back to the tam_default_idea string. createTime is the device clock in
   * milliseconds, and createBy is the current user id.
   */
  private void initContentInfo() {
    String content = ((EditText) findViewById(R.id.tam_testimonials_et_content)).getText().toString();
    photoWall.setActivityId(activityId);
    if (StringUtils.isEmpty(content)) {
      content = getResources().getString(R.string.tam_default_idea);
    }
    photoWall.setContent(content);
    photoWall.setCreateTime(new Date().getTime());
    photoWall.setCreateBy(MainApplication.getCurrentUserId());
    upLoadImage();
  }

  public void upLoadImage() {
    // Uploads all grid paths, then flatMaps the results into the save call, so the post is saved
    // only after every upload has produced a result.
    FileUploadUtil.uploadFileListAndGetResults(gridImgPathList, false)
      .flatMap(new Func1<List<FileUploadResult>, Observable<String>>() {
        @Override
        public Observable<String> call(List<FileUploadResult> fileUploadResults) {
          // Each stored file id is followed by a comma, e.g. ids A and B give "A,B,", which is
          // then passed to cutLastSubContent with ",".
          StringBuffer storeFileId = new StringBuffer();
          for (int i = 0; i < fileUploadResults.size(); i++) {
            storeFileId.append(fileUploadResults.get(i).getStoredFileId());
            storeFileId.append(",");
          }
          String storeFileIds = StringUtils.cutLastSubContent(storeFileId.toString(), ",");
          photoWall.setStoreFileId(storeFileIds);
          // The inner save uses applySchedulersAndHandleError, while the outer chain uses
          // applySchedulers.
          return ServiceManager.getService(TamService.class)
            .savePhotoWall(photoWall)
            .compose(RxJavaUtil.applySchedulersAndHandleError());
        }
      })
      .compose(RxJavaUtil.applySchedulers())
      .subscribe(new Observer<String>() {

        // Does nothing, so the progress bar is dismissed only in onError or, through jumpIntent,
        // in onNext.
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
          // On error the progress bar is dismissed and a toast is shown.
          if (mTbcProgressBar != null) {
            mTbcProgressBar.dismiss();
          }
          ActivityUtils.showShortToast(TamPhotoWallReleaseActivity.this, appErrorInfo.getCause());
        }

        @Override
        public void onNext(String fileUploadResults) {
          jumpIntent();
        }
      });
  }

  /**
   * Clears the path lists, then opens the wall with CLEAR_TOP so activities above an existing wall
   * instance are removed. It passes the same activityId and finishes this screen.
   */
  private void jumpIntent() {
    if (mTbcProgressBar != null) {
      mTbcProgressBar.dismiss();
    }
    clearList();
    Intent intent = new Intent(TamPhotoWallReleaseActivity.this, TamPhotoWallActivity.class);
    intent.putExtra("activityId", activityId);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_CANCELED (0) under code 100 rebuilds the camera list, e.g.
    // launch with [c1] plus a new shot c2 gives [c1, c2], and c2 is appended to the grid.
    if (requestCode == 100 && resultCode != 0) {
      if (ListUtil.isNotEmptyList(cameraImgPathList)) {
        cameraImgPathList.clear();
      } else {
        cameraImgPathList = new ArrayList<>();
      }
      cameraImgPathList.addAll(cameraPicListDefault);
      cameraImgPathList.add(cameraPicListForm);
      gridImgPathList.add(cameraPicListForm);
    } else if (requestCode == 200 && data != null) {
      //从相册获取拍照后图片
      ArrayList<String> selectPath = data.getStringArrayListExtra("grid_img_path_list");
      if (ListUtil.isEmptyList(selectPath)) {
        selectPath = new ArrayList<>();
      }
      if (ListUtil.isEmptyList(gridImgPathList)) {
        gridImgPathList = new ArrayList<>();
      } else {
        gridImgPathList.clear();
      }
      gridImgPathList.addAll(selectPath);
    }
    // Runs for every request code and result, including a cancelled capture, so the grid is
    // rebuilt and shown whenever an image list has entries.
    initImgGridView();
  }

  private void refreshList() {
    if (ListUtil.isEmptyList(gridImgPathList)) {
      clearList();
    } else {
      ArrayList<String> camera = new ArrayList<>();
      ArrayList<String> photo = new ArrayList<>();
      for (int i = 0; i < gridImgPathList.size(); i++) {
        for (String s : cameraImgPathList) {
          if (gridImgPathList.get(i).equals(s)) {
            camera.add(s);
          }
        }
        for (String s : photoImgPathList) {
          if (gridImgPathList.get(i).equals(s)) {
            photo.add(s);
          }
        }
      }
      cameraImgPathList = camera;
      photoImgPathList = photo;
    }
  }

  /**
   * Empties each list in place instead of replacing it, so the same list objects held by the
   * adapter are emptied too.
   */
  private void clearList() {
    if (ListUtil.isNotEmptyList(gridImgPathList)) {
      gridImgPathList.clear();
    }
    if (ListUtil.isNotEmptyList(cameraImgPathList)) {
      cameraImgPathList.clear();
    }
    if (ListUtil.isNotEmptyList(cameraPicList)) {
      cameraPicList.clear();
    }
    if (ListUtil.isNotEmptyList(photoImgPathList)) {
      photoImgPathList.clear();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key shows the dialog instead of the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      showReturnDiolog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * An empty grid finishes at once. Otherwise a two-button dialog asks first: position 0 only
   * dismisses it, and position 1 finishes the screen.
   */
  private void showReturnDiolog() {

    if (ListUtil.isEmptyList(gridImgPathList)) {
      finish();
    } else {
      new TbcDialog.Builder()
        .context(this)
        .setContent("退出此次编辑？")
        .setBtnList(new String[]{"取消", "退出"})
        .setBtnSelectListener(new TbcDialog.BtnSelectListener() {

          @Override
          public void itemSelected(String btnText, int position, Dialog dialog) {
            // 点击取消
            if (position == 0) {
              dialog.dismiss();
            }

            // 点击离开
            else if (position == 1) {
              dialog.show();
              finish();
            }
          }


        }).build().show();
    }
  }
}
