/*
 * Report form for one user. It loads the user's profile and the list of report types from the
 * server, lets the reporter toggle types, write a description and attach up to eight images, and
 * then posts the report. HTTP replies arrive in onSuccess and onFaild, which choose the handling
 * by request URL. Images follow a chain: the footer tile asks for permission through
 * UserReportActivityPermissionsDispatcher, addPhoto opens the picker dialog, and onActivityResult
 * handles the pick, capture and crop results (codes 10001 to 10003). The crop result triggers
 * uploadImage, whose returned string is added to mPhotoList. checkReport restyles the confirm
 * button whenever the types, text or photos change, and report checks the input again before it
 * posts.
 */
package com.cn.obbedex.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean2;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.adapter.recycler.message.ReportPhotoAdapter;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.message.ReportTypeBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 用户信息 举报
 */
public class UserReportActivity extends BaseHttpActivity {

    ImageView iv_avatar;
    TextView tv_name;
    TextView tv_id;
    TagFlowLayout tfl_type;
    EditText et_report_content;
    TextView tv_report_content_number;
    RecyclerView photo_recycler_view;
    LinearLayout ll_confirm;
    TextView tv_confirm;

    String userId;
    /**
     * Backing list for the tag adapter; the same instance is kept and refilled, so the adapter
     * always sees the current data.
     */
    private List<ReportTypeBean> reportTypeList;
    private TagAdapter reportTypeAdapter;
    /**
     * Strings taken from the upload responses' data field, in the order added; they are sent with
     * the report.
     */
    private ArrayList<String> mPhotoList;
    private ReportPhotoAdapter photoAdapter;
    private View mPhotoFootView;

    private OkHttpClient okHttpClient;
    /**
     * Built lazily on the first upload; a non-null value means okHttpClient already exists.
     */
    private OkHttpClient.Builder httpBuilder;
    private PicSelectTool picSelectTool;
    private String imgName;
    private String imgUrl;
    /**
     * Set by addPhoto from a fresh PicSelectTool; filePath is the file that uploadImage sends.
     */
    private String filePath;
    private String filename;
    /**
     * Camera target read when the capture result arrives in onActivityResult.
     */
    private Uri fileUri;

    /**
     * Uses the literal key user_id, which initIntentData reads back.
     */
    public static void newInstance(Activity context, String userId) {
        Intent intent = new Intent(context, UserReportActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initReportType must run before getReportTypeList, so the list and adapter exist when the
        // reply arrives; all view setup also comes before any request.
        initIntentData();
        initReportType();
        initEditTextView();
        initImageRecyclerView();
        getUserData(userId);
        getReportTypeList();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_user_report;
    }

    @Override
    public void onSuccess(String url, String json, int tokien) {
        // Handling is chosen by the exact URL string passed to getHttp or requestPost2, so a URL
        // changed in one place must be changed in the other as well.
        switch (url) {
            case "http://203.0.113.1:81/user/detail":
                BaseObjectBean<UserBean> userInfo = parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                UserBean detail = userInfo.getData();
                // setUserViewData returns early when the data field is null.
                setUserViewData(detail);
                break;
            case "http://203.0.113.1:81/report/getReportTypeList":
                BaseArrayBean2<ReportTypeBean> tempReportTypeList = parseJsonToBean(json, new TypeToken<BaseArrayBean2<ReportTypeBean>>() {
                }.getType());
                List<ReportTypeBean> typeList = tempReportTypeList.getData();
                // Refills the existing list in place; the guard skips the update if initReportType
                // has not run. The beans are replaced, so earlier selections are not kept.
                if (reportTypeList != null && reportTypeAdapter != null) {
                    reportTypeList.clear();
                    reportTypeList.addAll(typeList);
                    reportTypeAdapter.notifyDataChanged();
                }
                break;
            case "http://203.0.113.1:81/report/create":
                // Dismisses the dialog shown by report before the screen closes.
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                ToastUtils.show("举报成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(String url, String json, int tokien) {
        switch (url) {
            // Only the report post needs cleanup on failure; failed profile or type requests leave
            // the screen as it is.
            case "http://203.0.113.1:81/report/create":
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //回调结果
        if (resultCode == RESULT_OK) {
            // Non-OK results, such as a cancelled pick, never reach this switch.
            switch (requestCode) {
                case 10001:  //直接选择图片
                    // Gallery pick: the chosen image's Uri comes in data.
                    Uri imguri = data.getData();
                    picSelectTool.startPhotoZoom(imguri);
                    break;
                case 10002:  //拍照
                    // Camera capture: the photo is at fileUri, which addPhoto set, so data is not
                    // read.
                    picSelectTool.startPhotoZoom(fileUri);
                    break;
                case 10003:  //裁剪完成
                    // Crop done: uploads whatever file filePath names.
                    uploadImage();
                    break;
                default:
                    break;
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                report();
                break;
            default:
                break;
        }
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("user_id");
        }
    }

    /**
     * 初始化举报类型列表
     */
    private void initReportType() {
        reportTypeList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(this);
        reportTypeAdapter = new TagAdapter<ReportTypeBean>(reportTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, ReportTypeBean data) {
                // Inflates a fresh tag view per position; selection shows only through text colour
                // and background, which are recomputed on every notifyDataChanged.
                View tagView = mInflater.inflate(R.layout.item_report_type, tfl_type, false);
                TextView tv_tag = tagView.findViewById(R.id.tv_tag);
                tv_tag.setText(data.getName());
                if (data.isSelected()) {
                    tv_tag.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_F47334));
                    tv_tag.setBackgroundResource(R.drawable.item_report_type_tv_fillet_2);
                } else {
                    tv_tag.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_222222));
                    tv_tag.setBackgroundResource(R.drawable.item_report_type_tv_fillet_1);
                }
                return tagView;
            }
        };
        tfl_type.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // Selection is kept in the beans rather than in the layout: each tap flips isSelected,
        // redraws the tags and checks the button again.
        tfl_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The size check skips positions that the list does not have.
                if (reportTypeList != null && reportTypeList.size() > position) {
                    if (reportTypeList.get(position).isSelected()) {
                        reportTypeList.get(position).setSelected(false);
                    } else {
                        reportTypeList.get(position).setSelected(true);
                    }
                    if (reportTypeAdapter != null) {
                        reportTypeAdapter.notifyDataChanged();
                    }
                    checkReport();
                }
                return false;
            }
        });
        tfl_type.setAdapter(reportTypeAdapter);
    }

    private void initEditTextView() {
        et_report_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 500; for example, 12 characters display as 12/500.
                tv_report_content_number.setText(et_report_content.getText().toString().length() + "/500");
                checkReport();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initImageRecyclerView() {
        mPhotoList = new ArrayList<>();
        photo_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The footer tile acts as the add-photo button and stays after the photos in the
        // horizontal list.
        mPhotoFootView = View.inflate(this, R.layout.item_report_photo_foot, null);
        photoAdapter = new ReportPhotoAdapter(this, mPhotoList, new ReportPhotoAdapter.OnReportPhotoListener() {
            @Override
            public void itemClick(int position, String path) {

            }

            @Override
            public void itemDeleteClick(int position, String path) {
                // Removing by position shifts later photos left; the size check ignores stale
                // positions.
                if (mPhotoList != null && photoAdapter != null && mPhotoList.size() > position) {
                    mPhotoList.remove(position);
                    photoAdapter.notifyDataSetChanged();
                    checkReport();
                }
            }
        });
        mPhotoFootView.setOnClickListener(v -> {
            // Eight-photo cap: with 8 entries a toast is shown instead of opening the picker.
            if (mPhotoList.size() < 8) {
                // addPhoto runs now if both permissions are held, otherwise only after the user
                // grants them.
                UserReportActivityPermissionsDispatcher.addPhotoWithCheck(this);
            } else {
                ToastUtils.show("可以上传8张图片");
            }
        });
        photoAdapter.addFooterView(mPhotoFootView);
        photo_recycler_view.setAdapter(photoAdapter);
    }

    /**
     * 添加 举报照片
     */
    void addPhoto() {
        picSelectTool = null;
        // A new tool and file name are made per call; the name combines the user uid and the
        // current time, so each capture gets its own file.
        filename = "android_photos_" + User.getUser_uid() + TimeUtils.getTime() + ".png";
        picSelectTool = new PicSelectTool(this, filename);
        filePath = picSelectTool.getFilePath();
        fileUri = picSelectTool.getFileUri();
        imgName = "photos/" + filename;
        imgUrl = "http://oss.example/" + imgName;

        picSelectTool.showPickDialog();
    }

    /**
     * 刷新用户界面
     *
     * @param user
     */
    private void setUserViewData(UserBean user) {
        if (user == null) {
            return;
        }
        ImageUtils.loadCircleImage(this, user.getAvatar(), iv_avatar);
        tv_name.setText(user.getName());
        tv_id.setText(String.valueOf(user.getId()));
    }

    /**
     * 执行普通的图片上传
     */
    private void uploadImage() {
        // Without an addPhoto call there is no file to send.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The client is built once and reused for later uploads.
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder
                    .connectTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS)
                    .build();
        }

        loading.show();

        try {
            // OkHttp delivers these callbacks off the main thread, so the list change and the
            // error toast are posted with runOnUiThread.
            okHttpClient.newCall(ClientUploadUtils.uploadImg(filePath)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (loading.isShowing()) {
                        loading.dismiss();
                    }
                    ToastUtils.show("上传失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        // Expects a JSON body with an integer code; when code is 200, the data
                        // field holds the image string that is stored.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        LogUtils.showLogI("测试", "测试 上传 json：" + jsonObject.toString());
                        if (jsonObject.getInt("code") == 200) {    //成功回调
                            String upLoadImg = jsonObject.getString("data");
                            UserReportActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The list is changed on the main thread because the adapter
                                    // reads it there.
                                    if (mPhotoList != null && photoAdapter != null) {
                                        mPhotoList.add(upLoadImg);
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                }
                            });

                        } else {
                            // On any code other than 200, the server's msg text is shown as the
                            // toast.
                            String msg = jsonObject.getString("msg");
                            UserReportActivity.this.runOnUiThread(() -> {
                                ToastUtils.show(msg);
                            });
                        }
                    } catch (Exception e) {
                        // Reached when the body is not JSON or lacks the code, data or msg keys.
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        ToastUtils.show("稍后再试");
                    }

                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while the request is built or enqueued.
            e.printStackTrace();
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    /**
     * 检查数据，并显示可以举报按钮
     */
    private void checkReport() {
        // Joins the names of the selected types with commas, for example A and B give "A,B"; here
        // only whether the result is empty matters.
        String types = null;
        for (ReportTypeBean bean : reportTypeList) {
            if (bean.isSelected()) {
                if (TextUtils.isEmpty(types)) {
                    types = bean.getName();
                } else {
                    types += "," + bean.getName();
                }
            }
        }
        String content = et_report_content.getText().toString();
        // The button looks active only with at least one type and non-empty text, while photos
        // stay optional. It remains clickable either way, and report repeats both checks.
        if (TextUtils.isEmpty(types) || TextUtils.isEmpty(content)) {
            ll_confirm.setBackgroundResource(R.drawable.activity_user_report_ll_fillet);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
        } else {
            ll_confirm.setBackgroundResource(R.drawable.activity_user_report_ll_fillet_2);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color111111));
        }
    }

    /**
     * 获取用户数据
     *
     * @param userId 用户id
     */
    private void getUserData(String userId) {
        // The reply is handled in onSuccess under the same URL.
        getHttp("http://203.0.113.1:81/user/detail", HttpParam.getUserDetail(userId));
    }

    /**
     * 获取举报类型列表
     */
    private void getReportTypeList() {
        getHttp("http://203.0.113.1:81/report/getReportTypeList", new HashMap());
    }

    /**
     * 举报
     */
    private void report() {
        // Builds a comma-separated list of type codes; for example, selected beans with types 2
        // and 5 give "2,5".
        String type = null;
        for (ReportTypeBean bean : reportTypeList) {
            if (bean.isSelected()) {
                if (TextUtils.isEmpty(type)) {
                    type = String.valueOf(bean.getType());
                } else {
                    type += "," + bean.getType();
                }
            }
        }
        String content = et_report_content.getText().toString();
        // Same rules as checkReport, but here a toast is shown and the post is stopped.
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("请选择举报类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请填写举报内容");
            return;
        }
        loading.show();
        // The dialog shown here is dismissed in onSuccess or onFaild for this URL; mPhotoList is
        // sent as it is and may be empty.
        mPostRequest.requestPost2("http://203.0.113.1:81/report/create", HttpParam.report(userId, type, content, mPhotoList), this, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a granted request continues into addPhoto.
        UserReportActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
