/*
 * Second step of listing a product for an online shop: it takes the category id, product name and
 * store list from intent extras, collects one packaging image and a set of product pictures, then
 * sends everything to GoodsPresenter.saveGoods. Picked files go to the presenter's upload calls.
 * Results return through onAttachmentUploaded, which sets the packaging image, and
 * onPictureUploaded, which appends a product picture. imageUrls and the adapter data are kept
 * aligned by index, and the adapter may hold one extra trailing cell flagged isUpload. When an
 * existing goods bean is passed in, init preloads its images and saving sends its id instead of
 * -1.
 */
package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.PhotoAdapter;
import app.contract.UploadView;
import app.dialog.ConfirmDialog;
import app.dialog.ResultDialog;
import app.media.ImageLoader;
import app.media.PhotoPicker;
import app.presenter.GoodsPresenter;

import app.dialog3.AlertDialogHelper;

import butterknife.BindView;

import kotlin.Unit;

import com.calvetec.app.MainActivity;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.taldefen.batteryhappy.MyApplication;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.bean.ProductManyBean;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ActivityStack;
import kotlin.jvm.functions.Function1;
import event.ProductPublishedEvent;
import xd.ApiConstants;

public class AddOnlineShopNextActivity extends BaseActivity<UploadView, GoodsPresenter> implements UploadView {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.rl_camera)
    public RelativeLayout rl_camera;
    @BindView(R.id.rl_photo_one)
    public RelativeLayout rl_photo_one;
    @BindView(R.id.iv_image_one)
    public ImageView iv_image_one;

    /**
     * Grid adapter whose data mirrors imageUrls position for position, plus a trailing isUpload
     * "add" cell while one is present; its delete callback is removePicture.
     */
    public PhotoAdapter picAdapter;
    public String productName;//产品
    public long categoryId;
    public String packagingImageUrl; //包装图片地址
    public MyGoodsListBean goodsBean;//编辑产品

    /**
     * Store list kept as an opaque string and passed unchanged to saveGoods.
     */
    public String physicalStoreList;
    /**
     * Raw list of uploaded picture keys (Strings); onSubmitData casts it to List<String>, and
     * removePicture relies on its indexes matching the adapter's.
     */
    public List imageUrls = new ArrayList<>();

    /**
     * Intent for a new product: no goods bean is attached, so init leaves goodsBean null and
     * onSubmitData sends id -1.
     */
    public static Intent createIntent(Context context, long categoryId, String productName, String physicalStoreList) {
        Intent intent = new Intent();
        intent.putExtra("CATEGRAYID", categoryId);
        intent.putExtra("PRODUCTNAME", productName);
        intent.putExtra("ADDPHYSICALSTOREBEANLIST", physicalStoreList);
        intent.setClass(context, AddOnlineShopNextActivity.class);
        return intent;
    }

    /**
     * Intent for editing: the goods bean travels as a Serializable extra and is read back with
     * getSerializableExtra in init.
     */
    public static Intent createIntentWithGoods(Context context, long categoryId, String productName, String physicalStoreList, MyGoodsListBean goodsBeans) {
        Intent intent = new Intent();
        intent.putExtra("CATEGRAYID", categoryId);
        intent.putExtra("PRODUCTNAME", productName);
        intent.putExtra("MyGoodsListBean", goodsBeans);
        intent.putExtra("ADDPHYSICALSTOREBEANLIST", physicalStoreList);
        intent.setClass(context, AddOnlineShopNextActivity.class);
        return intent;
    }

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    /**
     * Picks a single image and hands the file to presenter.uploadAttachment; this is the
     * single-image path, separate from the multi-picture path started in onPictureItemClick.
     */
    public void uploadClick(View view) {
        PhotoPicker.pickSingle(this, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String path) {
                File file = new File(path);
                presenter.uploadAttachment(file);
                return null;
            }
        });
    }

    /**
     * Restores the camera placeholder and clears the packaging key to "", so onSubmitData's
     * isEmpty check blocks submission until a new one is uploaded.
     */
    public void deletePic(View view) {
        rl_camera.setVisibility(View.VISIBLE);
        rl_photo_one.setVisibility(View.GONE);
        setPackagingImageUrl("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_online_shop_next;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        goodsBean = (MyGoodsListBean) getIntent().getSerializableExtra("MyGoodsListBean");
        productName = getIntent().getStringExtra("PRODUCTNAME");
        categoryId = getIntent().getLongExtra("CATEGRAYID", -1);
        physicalStoreList = getIntent().getStringExtra("ADDPHYSICALSTOREBEANLIST");
        List<ProductManyBean> pictureBeans = new ArrayList<>();
        // Edit mode: the packaging key is loaded with IMAGE_BASE_URL prefixed, and each existing
        // picture URL goes into both pictureBeans and imageUrls so their indexes match; e.g. two
        // pictures give [p1, p2, add], three give [p1, p2, p3] with no add cell.
        if (goodsBean != null) {
            rl_camera.setVisibility(View.GONE);
            setPackagingImageUrl(goodsBean.getTemporary_product());
            rl_photo_one.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getAppContext()).load(ApiConstants.IMAGE_BASE_URL + goodsBean.getTemporary_product()).into(iv_image_one);
            String[] pictureUrls = goodsBean.getI_product();
            for (String pictureUrl : pictureUrls) {
                ProductManyBean pictureBean = new ProductManyBean();
                pictureBean.url = pictureUrl;
                pictureBeans.add(pictureBean);
                imageUrls.add(pictureUrl);
            }
            // Trailing "add picture" cell while fewer than three pictures are shown
            if (pictureBeans.size() < 3) {
                ProductManyBean pictureBean = new ProductManyBean();
                pictureBean.isUpload = true;
                pictureBeans.add(pictureBean);
            }
        } else {
            ProductManyBean pictureBean = new ProductManyBean();
            pictureBean.isUpload = true;
            pictureBeans.add(pictureBean);
        }
        // Three-column grid; removePicture is passed as the adapter's delete callback.
        picAdapter = new PhotoAdapter(this,
                R.layout.item_add_online_shop_next, this::removePicture);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(picAdapter);
        picAdapter.replaceAll(pictureBeans);
        // Item clicks only act on the add cell; see onPictureItemClick.
        picAdapter.setOnItemClickListener(this::onPictureItemClick);
    }

    @Override
    public void onAttachmentUploaded(UploadBean bean, File file) {
        rl_camera.setVisibility(View.GONE);
        setPackagingImageUrl(bean.getKey());
        rl_photo_one.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(iv_image_one, bean.getKey(), ApiConstants.IMAGE_BASE_URL, 0);
    }

    /**
     * 提交数据
     */
    public void onSubmitData(View view) {
        // Packaging image must be set and at least one picture uploaded; the second check also
        // guarantees the joined buffer is non-empty before the trailing separator is cut off.
        if (TextUtils.isEmpty(packagingImageUrl)) {
            ToastMgr.show(getResString(R.string.please_upload_with_packaging));
            return;
        }
        if (imageUrls.size() == 0) {
            ToastMgr.show(getResString(R.string.plase_upload_many_picture));
            return;
        }
        // Keys are joined with "|" and the trailing separator dropped: ["a.jpg", "b.jpg"] builds
        // "a.jpg|b.jpg|" and the substring gives "a.jpg|b.jpg".
        StringBuffer imageStringBuffer = new StringBuffer();
        for (String imageUrl : (List<String>) imageUrls) {
            imageStringBuffer.append(imageUrl).append("|");
        }
        // The last argument is -1 for a new product and the existing goods id when editing.
        if (goodsBean == null) {
            presenter.saveGoods(productName, categoryId, physicalStoreList, imageStringBuffer.substring(0, imageStringBuffer.length() - 1), packagingImageUrl, -1);
        } else {
            presenter.saveGoods(productName, categoryId, physicalStoreList, imageStringBuffer.substring(0, imageStringBuffer.length() - 1), packagingImageUrl, goodsBean.getId());
        }
    }

    @Override
    public void onDataSaved(BaseData data) {
        ResultDialog alertDialog = new ResultDialog(AddOnlineShopNextActivity.this, getResString(R.string.porduct_success_tips), getResString(R.string.home_page), getResString(R.string.put_more_product_online));
        alertDialog.show();
        alertDialog.setListener(new ResultDialog.ResultDialogListener() {
            @Override
            public void onRightButtonClick() {
                if (goodsBean != null) {
                    finish();
                    ActivityStack.INSTANCE.finishActivity(AddOnlineShopActivity.class);
                } else {
                    RxBus.getDefault().send(new ProductPublishedEvent());
                    finish();
                }
                alertDialog.dismiss();
            }

            @Override
            public void onLeftButtonClick() {
                MainActivity.launcher.start(AddOnlineShopNextActivity.this, null, null);
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onPictureUploaded(UploadBean bean, File file) {
        imageUrls.add(bean.getKey());
        ProductManyBean pictureBean = new ProductManyBean();
        pictureBean.isUpload = false;
        pictureBean.url = bean.getKey();
        // Insert before the trailing "add picture" cell
        picAdapter.add(picAdapter.getData().size() - 1, pictureBean);
    }

    @Override
    public void onDataLoaded(BaseData data) {
        // Code 10: the brand needs an authorization upload first
        if (data.code == 10) {
            // The right button opens the brand authorization screen and keeps this one open; the
            // left button closes both the dialog and this activity.
            final ConfirmDialog dialog = new ConfirmDialog(AddOnlineShopNextActivity.this, productName);
            dialog.show();
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onRightButtonClick() {
                    startActivity(new Intent(AddOnlineShopNextActivity.this, UplaodBrandAuthorizedActivity.class));
                    dialog.dismiss();
                }

                @Override
                public void onLeftButtonClick() {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            // Any other code just shows the server message in an alert with a single "OK" button.
            AlertDialogHelper.Companion.create(this, data.message, R.drawable.app_button_bg, null, "OK").show();
        }

    }

    /**
     * The one setter for the packaging key; init, deletePic and onAttachmentUploaded all go
     * through it.
     */
    public final void setPackagingImageUrl(String packagingImageUrl) {
        this.packagingImageUrl = packagingImageUrl;
    }

    /**
     * Removes the same position from imageUrls and the adapter, which is correct only while both
     * lists stay aligned and the add cell sits after all pictures.
     */
    public final void removePicture(int position) {
        imageUrls.remove(position);
        picAdapter.remove(position);
    }

    // Gives MultiPictureCallback access to the presenter
    public static BasePresenter getSubmitPresenter(AddOnlineShopNextActivity activity) {
        // The return type is BasePresenter, so MultiPictureCallback casts the result back to
        // GoodsPresenter.
        return activity.presenter;
    }

    /**
     * Only the isUpload add cell opens the picker, with 3 as the limit for one pick; taps on
     * existing pictures do nothing here, and each chosen path is uploaded by MultiPictureCallback.
     */
    private void onPictureItemClick(View view, ProductManyBean pictureBean, int position) {
        if (pictureBean.isUpload) {
            PhotoPicker.pickMultiple(this, 3, new MultiPictureCallback(this));
        }
    }
}
