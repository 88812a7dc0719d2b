/*
 * Shows brand authorization images in a two-column grid, taking their paths from a string array
 * extra, and opens a preview when an image is tapped. createIntent stores the array under
 * "auth_url" and init reads it back with the same key, so the two must stay in step. A tap
 * prefixes the tapped path with the image base URL and previews that one image.
 */
package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter2.ImageAdapter;
import xd.ApiConstants;
import com.calvetec.app.ui.PreviewImageActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.taldefen.batteryhappy.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 查看品牌授权图片
 */

public class LookBrandAuthorizedActivity extends BaseActivity {
    /**
     * The caller supplies the image paths, which init later lists in the same order.
     */
    public static Intent createIntent(Context context, String[] authorisingUrl) {
        Intent intent = new Intent();
        intent.putExtra("auth_url", authorisingUrl);
        intent.setClass(context, LookBrandAuthorizedActivity.class);
        return intent;
    }

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;


    @Override
    public void init(Bundle savedInstanceState) {
        String[] auth = getIntent().getStringArrayExtra("auth_url");
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        BaseRecyclerAdapter adapter = new ImageAdapter(this, R.layout.item_brand_author);
        recyclerview.setAdapter(adapter);
        // The "auth_url" extra must be present, because Arrays.asList throws NullPointerException
        // on a null array.
        adapter.replaceAll(Arrays.asList(auth));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            /**
             * 预览图片
             */
            public void previewImage(View view, String item, int pos) {
                ArrayList<String> url = new ArrayList<>();
                // Items are paths without the base URL, so ApiConstants.IMAGE_URL is prepended.
                // The preview list holds only this image, which is why index 0 is passed.
                url.add(ApiConstants.IMAGE_URL + item);
                PreviewImageActivity.navigator.startPreview(LookBrandAuthorizedActivity.this, url, 0);
            }

            @Override
            public void onItemClick(View view, Object item, int pos) {
                previewImage(view, (String) item, pos);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the screen only shows the paths it was started with.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_brand_authorized;
    }

}
