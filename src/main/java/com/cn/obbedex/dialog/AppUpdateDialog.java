/*
 * Shows an update notice with a version name and description text, and can open the app's page in
 * the store app. The constructor binds the views and stores both strings. onCreate copies them
 * into the text views when the dialog is first shown. AppUpdateDialog_ViewBinding sends clicks to
 * onClick: the cancel button dismisses, and the other button launches the store page.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.utils.ToastUtils;

public class AppUpdateDialog extends Dialog {


    TextView tvVersionName;
    TextView tvContent;
    TextView btGoogle;
    private String VersionName;
  private String versioncontent;
    private Context mContext;

    public AppUpdateDialog(Context context,String versionName,String versioncontent) {
        super(context, R.style.dialog);
        View contentView = View.inflate(context, R.layout.dialog_app_update, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        mContext = context;
        VersionName=versionName;
        this.versioncontent=versioncontent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextView shows a null string as empty text, so a null version name or description leaves
        // a blank line.
        tvVersionName.setText(VersionName);
        tvContent.setText(versioncontent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_canl:
                dismiss();
                break;
            case R.id.bt_google:

                // The dialog stays open after the store page is launched.
                launchAppDetail(mContext, "com.cn.obbedex");

                break;
        }
    }


    /**
     * Builds a market details URI with appPkg as the id parameter and sends an ACTION_VIEW intent
     * for it. A null or empty appPkg returns at once. If the launch fails, the catch shows the
     * exception message as a toast instead of letting it propagate.
     */
    public static void launchAppDetail(Context context, String appPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Only the com.android.vending package may handle the intent. If that app is not
            // installed, startActivity throws and the catch below handles it.
            intent.setPackage("com.android.vending");
            // NEW_TASK is needed when context is not an Activity, for example an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

}
