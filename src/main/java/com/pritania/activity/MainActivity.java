/*
 * Main screen with three tab buttons (pictures, videos, downloads) that swap one fragment into the
 * R.id.fragment container, plus a self-update flow. Every button click goes through onViewClicked
 * to switchFragment, which also keeps the buttons' checked states in step. On each resume the
 * activity fetches the latest version record. If that record's number differs from the installed
 * versionName, a non-dismissable dialog offers an update. The update downloads an APK with a
 * progress dialog, checks the APK's package name and signing certificates against this app, then
 * starts the system installer and ends this process.
 */
package com.pritania.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.MimeTypeMap;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.Jzvd;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.bean.UpgradeBean;
import com.pritania.common.Res;
import com.pritania.fragment.DownloadFragment;
import com.pritania.fragment.PicFragment;
import com.pritania.fragment.VideoFragment;
import com.pritania.model.Upgrade;
import com.pritania.util.GenericsCallback;
import com.pritania.util.JsonGenericsSerializator;
import com.pritania.view.MainButton;
import com.yanzhenjie.permission.FileProvider;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;

public class MainActivity extends BaseActivity {
    @BindView(R.id.btnPic)
    MainButton btnPic;
    @BindView(R.id.btnVideo)
    MainButton btnVideo;
    @BindView(R.id.btnDownload)
    MainButton btnDownload;

    /**
     * fragment holds whatever is currently shown; the other three hold the last instance created
     * for each tab.
     */
    private Fragment fragment, fragmentPic, fragmentVideo, fragmentDownload;

    public static final int FRAGMENT_PIC = 1;
    public static final int FRAGMENT_VIDEO = 2;
    public static final int FRAGMENT_DOWNLOAD = 3;

    public MainActivity() {
        // Starting with a picture fragment keeps fragment non-null before the first switch. That
        // first switch still creates its own PicFragment, because fragmentPic starts null.
        fragment = new PicFragment();
    }

    /**
     * Every resume, including a return from another screen, repeats the version request and resets
     * the screen to the picture tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        detectVersion();
        init();
    }

    private void init() {
        initButton();
        switchFragment(FRAGMENT_PIC);
    }

    private void initButton() {
        btnPic.setType(FRAGMENT_PIC);
        btnPic.setChecked(true);
        btnVideo.setType(FRAGMENT_VIDEO);
        btnDownload.setType(FRAGMENT_DOWNLOAD);
    }

    public void switchFragment(int type) {
        switch (type) {
            case FRAGMENT_PIC:
                // A tab keeps its instance only when it is already the one on screen. Going
                // picture → video → picture creates a fresh PicFragment on the way back, while
                // tapping picture twice reuses the same one.
                if (fragmentPic == null || fragment != fragmentPic) {
                    fragmentPic = new PicFragment();
                }
                fragment = fragmentPic;
                break;
            case FRAGMENT_VIDEO:
                if (fragmentVideo == null || fragment != fragmentVideo) {
                    fragmentVideo = new VideoFragment();
                }
                fragment = fragmentVideo;
                break;
            case FRAGMENT_DOWNLOAD:
                if (fragmentDownload == null || fragment != fragmentDownload) {
                    fragmentDownload = new DownloadFragment();
                }
                fragment = fragmentDownload;
                break;
        }

        btnPic.setChecked(type == FRAGMENT_PIC);
        btnVideo.setChecked(type == FRAGMENT_VIDEO);
        btnDownload.setChecked(type == FRAGMENT_DOWNLOAD);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, fragment)
                .commit();
    }

    @OnClick({R.id.btnPic, R.id.btnVideo, R.id.btnDownload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPic:
                switchFragment(FRAGMENT_PIC);
                break;
            case R.id.btnVideo:
                switchFragment(FRAGMENT_VIDEO);
                break;
            case R.id.btnDownload:
                switchFragment(FRAGMENT_DOWNLOAD);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // When the video player handles Back itself, Jzvd.backPress() returns true and the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 版本检测
     */
    private void detectVersion() {
        // Fetches the version record from Res.http.findbanbendesc. Errors are ignored, so without
        // a connection no dialog appears.
        String url = Res.http.findbanbendesc;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new GenericsCallback<UpgradeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(UpgradeBean response, int id) {
                        Upgrade upgrade = response.getData();
                        // Any mismatch triggers the dialog, not only a higher server number: an
                        // installed "1.2" against a server "1.1" still prompts. If the package
                        // lookup fails, getVerName() returns "", which also counts as a mismatch.
                        if (!getVerName().equals(upgrade.getNumber())) {
                            showUpgradeDialog(upgrade);
                        }
                    }
                });
    }

    private void showUpgradeDialog(final Upgrade response) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder
                .title("检测版本")
                .content(response.getUpdate())
                .positiveText("更新")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        download(response);
                    }
                });
        // The dialog cannot be cancelled by touching outside it or by pressing Back, which leaves
        // the update button as its only way out.
        builder
                .canceledOnTouchOutside(false)
                .cancelable(false);
        builder.show();
    }

    /**
     * Downloads the APK while a blocking horizontal progress dialog is shown. An error dismisses
     * the dialog and shows a toast; a finished file is verified before install.
     */
    private void download(final Upgrade response) {
        //新建ProgressDialog
        final ProgressDialog dialog = new ProgressDialog(this);
        //设置标题
        dialog.setTitle("正在下载");
        //设置内容
        dialog.setMessage(response.getNumber() + "");
        //点不消失
        dialog.setCanceledOnTouchOutside(false);
        //点返回不消失
        dialog.setCancelable(false);
        //设置进度样式
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();

        //开始执行下载
        String url = response.getDwonloadurl();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/Download/", "new.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        showToast("下载失败");
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress is a fraction that is scaled to a percentage for the bar; for
                        // example, 0.375 becomes (int) 37.5, which is 37.
                        dialog.setProgress((int) (100 * progress));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // An archive with another package name or another set of signing
                        // certificates is deleted and reported as a failed download.
                        if (!isSignedAsThisApp(response)) {
                            response.delete();
                            dialog.dismiss();
                            showToast("下载失败");
                            return;
                        }
                        Uri fqUri = fromFile(response);
                        String mimeType = null;
                        MimeTypeMap myMime = MimeTypeMap.getSingleton();
                        String fileName = response.getName();

                        // When the name has no dot, lastIndexOf gives -1, so the whole name is
                        // used; for "new.apk" the result is "apk".
                        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mimeType = getContentResolver().getType(fqUri);
                        } else {
                            mimeType = myMime.getMimeTypeFromExtension(extension);
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // From Android N the installer reads a content Uri, so it needs
                        // FLAG_GRANT_READ_URI_PERMISSION. NEW_TASK is set in both branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.setDataAndType(fqUri, "application/vnd.android.package-archive");
                        startActivity(intent);
                        // The process is killed right after the installer is launched, so nothing
                        // else in this app runs after this line.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
    }


    /**
     * Returns true only when the archive's package name matches this app's and its set of
     * signatures equals the installed app's set. Both arrays are turned into HashSets, so the
     * order of certificates does not matter.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null for a file it cannot parse; that case and archives
        // without signatures are rejected.
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //获取版本名
    private String getVerName() {
        // Falls back to "" when the package lookup fails; the return inside finally makes that
        // value the result.
        String verName = "";
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            return verName;
        }
    }

    /**
     * 7.0及以上通过FileProvider获取文件Uri
     */
    private Uri fromFile(File file) {
        Uri imageUri = null;
        if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".TTFileProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }
}
