/*
 * Shows a non-cancelable dialog announcing that the user earned a stage certificate or medal. It
 * works from a CertAndMedalBean and a project id given at construction. onCreate inflates the
 * layout, wires the two buttons, then fills the title, image and colored name line from the bean.
 * The bean's enableMedal flag picks the medal branch for both what is shown and which web page the
 * view button opens; otherwise the certificate branch is used. Both buttons end by dismissing the
 * dialog.
 */
package com.galmetra.android.defaults.map.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.map.domain.CertAndMedalBean;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

public class MapStageCertAndMedalDialog extends Dialog {

    /**
     * Read in onCreate and again on each view-button click, so it must stay non-null for the
     * dialog's lifetime.
     */
    private CertAndMedalBean bean;

    /**
     * Used only to build the certificate image URL, together with the bean's cert form id.
     */
    private String projectId;

    public MapStageCertAndMedalDialog(Context context, CertAndMedalBean bean, String projectId) {
        super(context, R.style.app_dialog_with_shadow_theme);
        this.bean = bean;
        this.projectId = projectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first because setComponents and initView find their views in
        // this layout.
        setContentView(R.layout.map_cert_medal_dialog);
        // The back key and outside touches cannot close the dialog, so the two buttons are the
        // user's way out.
        setCancelable(false);
        setComponents();
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.tvTitle);
        ImageView image = (ImageView) findViewById(R.id.ivCertAndMedal);

        // The medal branch wins whenever enableMedal is true, even if a certificate was also
        // earned. Its image comes from the medal URL; otherwise WebUrlUtils builds a certificate
        // URL from the cert form id and projectId.
        if (bean.getEnableMedal()) {
            //获得勋章：如果后台激活了勋章激励
            title.setText(ResUtils.INSTANCE.getString(R.string.map_congratualte_upgrade_obtain_medal));
            ImageLoaderUtils.INSTANCE.loadImage(image, 0, bean.getMedalUrl(), R.drawable.map_medal_default,false, null, null);

        } else {
            //获得证书
            title.setText(ResUtils.INSTANCE.getString(R.string.map_congratualte_upgrade_obtain_cert));
            ImageLoaderUtils.INSTANCE.loadImage(image, 0, WebUrlUtils.INSTANCE.getCertificateUrl(bean.getCertFormId(), projectId), R.drawable.map_cert_default,false, null, null);
        }

        TextView certAndMedalName = (TextView) findViewById(R.id.tvCertAndMedal);
        // Builds one line from up to two colored parts. Example: getCert true with name "A" and
        // enableMedal true with medal name "B" gives "A" in color_f25246, the map_cert text, a "、"
        // separator, "B", then the map_medal text, with the suffixes in gray_6. With enableMedal
        // false only the certificate part appears; with neither part the text is empty.
        SpanUtils spanUtils = new SpanUtils();
        if (bean.getGetCert() && !TextUtils.isEmpty(bean.getCertName())) {
            //获得证书，且证书名称不为空
            spanUtils.append(bean.getCertName()).setForegroundColor(ResUtils.INSTANCE.getColor(R.color.color_f25246))
                    .append(ResUtils.INSTANCE.getString(R.string.map_cert)).setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_6));
        }
        if (bean.getEnableMedal()) {
            // The separator is added only when the certificate part was appended above, so a medal
            // alone has no leading separator.
            if (bean.getGetCert() && !TextUtils.isEmpty(bean.getCertName())) {
                //如果获得了证书，且证书名称不为空
                spanUtils.append("、").setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_6));
            }
            if (!TextUtils.isEmpty(bean.getMedalName())) {
                //勋章名称不为空
                spanUtils.append(bean.getMedalName()).setForegroundColor(ResUtils.INSTANCE.getColor(R.color.color_f25246));
            }
            // Appended whenever medals are enabled, even if the medal name is empty, so the line
            // can be just the map_medal text.
            spanUtils.append(ResUtils.INSTANCE.getString(R.string.map_medal)).setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_6));
        }

        certAndMedalName.setText(spanUtils.create());
    }

    private void setComponents() {
        Button knownButton = (Button) findViewById(R.id.map_stage_congratulate_gradution_dialog_known_btn);
        knownButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The target page follows the same enableMedal choice as initView. The owner activity is
        // passed as the launching context, and the dialog is dismissed right after the page is
        // started.
        Button seeButton = (Button) findViewById(R.id.map_stage_congratulate_gradution_dialog_to_see_btn);
        seeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (bean.getEnableMedal()) {
                    //获得勋章：如果后台激活了勋章激励
                    ExtensionsKt.intent2TbcWeb(getOwnerActivity(),
                            ResUtils.INSTANCE.getString(R.string.map_title_my_medal), WebUrlUtils.INSTANCE.getMedalURL(), null);
                } else {
                    //获得证书
                    ExtensionsKt.intent2TbcWeb(getOwnerActivity(),
                            ResUtils.INSTANCE.getString(R.string.map_title_my_cert), WebUrlUtils.INSTANCE.getCertificationURL(), null);
                }

                dismiss();
            }
        });
    }
}
