/*
 * Detail screen for one Picture, passed in the intent as the Serializable extra "picture". It
 * shows the picture's title and loads its image by URL. It renders the body text as HTML in a
 * WebView and sends one GET request with the picture id to a count endpoint.
 */
package com.pritania.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.bean.PictureCountBean;
import com.pritania.common.Res;
import com.pritania.model.Picture;
import com.pritania.util.GenericsCallback;
import com.pritania.util.HtmlHelper;
import com.pritania.util.ImageUtils;
import com.pritania.util.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PictureDetailActivity extends BaseActivity {
    @BindView(R.id.tvPicDetailSubject)
    TextView tvPicDetailSubject;
    @BindView(R.id.ivPicDetail)
    ImageView ivPicDetail;
    @BindView(R.id.webviewPic)
    WebView webviewPic;

    private Picture pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the screen is created, so coming back to it sends no second count request.
        init();
    }

    private void init() {
        initToolBar("攻略秘籍");
        receiverParameter();
        initParam();
        uploadData();
    }

    private void receiverParameter() {
        Intent intent = getIntent();
        // The extra is required: without it pic is null, and initParam fails on its first getter
        // call.
        pic = (Picture) intent.getSerializableExtra("picture");
    }

    private void initParam() {
        tvPicDetailSubject.setText(pic.getTitle());
        ImageUtils.loadImgByUrl(ivPicDetail, pic.getImgurl());
        // The body text goes through HtmlHelper.getHtmlData before display. "" + data turns a null
        // result into the text "null" instead of throwing.
        String data = HtmlHelper.getHtmlData(pic.getText());
        // With a null base URL, relative links and image paths in the HTML have no page address to
        // resolve against.
        webviewPic.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);
    }

    private void uploadData() {
        int id = pic.getId();
        // The id is appended directly to the address; for example, id 42 gives countImageText +
        // "42". Both callbacks are empty, so the response and any error are ignored.
        String url = Res.http.countImageText + id;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new GenericsCallback<PictureCountBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PictureCountBean response, int id) {

                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_picture_detail;
    }
}
