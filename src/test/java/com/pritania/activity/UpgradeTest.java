/*
 * Runs the upgrade path: the server reports a newer version, the app shows a prompt that can't be
 * cancelled, and its positive button downloads the APK to Download/new.apk under a progress
 * dialog. The tests cover an archive signed like the installed app, which is handed to the
 * installer, one signed otherwise, which is deleted, and a missing file; each ends in a started
 * activity or a toast.
 */
package com.pritania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.pritania.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * The installed package's signer; the archive signer that each test passes decides whether the
     * download matches it.
     */
    private static final Signature SIGNER = new Signature("0a0b0c");
    private final JSONObject version = AppRun.server().data.getJSONObject("versions/findbanbendesc");
    private final File apk = new File(Environment.getExternalStorageDirectory(), "Download/new.apk");
    private final String apkUrl = version.getString("dwonloadurl");

    /**
     * The server is shared by every test in the JVM, so the version and address go back to their
     * values after each test; apkUrl was read when this instance was built, before any change.
     */
    @After
    public void sameVersionAgain() {
        version.put("number", "1.0");
        version.put("dwonloadurl", apkUrl);
    }

    /** Runs the app with a newer version on the server, taps 更新 and waits for the download's end. */
    private MainActivity upgrade(Signature archiveSigner) {
        version.put("number", "1.1");
        MainActivity main = AppRun.startApp();
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        pm.getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[]{SIGNER};
        PackageInfo archive = new PackageInfo();
        archive.packageName = main.getPackageName();
        archive.signatures = new Signature[]{archiveSigner};
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测版本", dialog.getTitleView().getText().toString());
        assertEquals(version.getString("update"), dialog.getContentView().getText().toString());
        // The prompt can only be answered with a button.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // A finished download ends in either a started install activity or a toast, so waiting for
        // either one fits all three tests.
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        return main;
    }

    @Test
    public void sameSignerHandsTheApkToTheInstaller() {
        MainActivity main = upgrade(SIGNER);
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A content URI from the app's file provider, which the installer can open, rather than a
        // file URI.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.pritania.TTFileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(apk.isFile());
    }

    @Test
    public void otherSignerDeletesTheDownload() {
        MainActivity main = upgrade(new Signature("0d0e0f"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
        // answered() shows that the progress dialog was closed after the failure.
        assertTrue(AppRun.answered());
    }

    @Test
    public void failedDownloadClosesTheProgress() {
        // A file the server doesn't have, so the download fails.
        version.put("dwonloadurl", apkUrl + ".missing");
        MainActivity main = upgrade(SIGNER);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.answered());
    }
}
