/*
 * Drives the shop picture task row by row. The adapter holds the activity, which opens the photo
 * picker, and the view model, which receives each picked path together with its row's item through
 * uploadImage. How far an upload has gone is read from each item (isUploading and picture). So
 * when the view model's upload state changes, the activity redraws all rows instead of replacing
 * the list, while a newly published list does replace the rows.
 */
package com.calvetec.app.ui.pointgift.task;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.TaskPictureItem;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PointGiftTaskShopPictureItemBinding;
import app.media.ImageLoader;
import app.media.PhotoPicker;
import dalvito.base2.mvvm.page.list.BaseListPageMvvmActivity;
import dorvezo.app.lib.view.TitleBarView2;
import kotlin.Unit;

/**
 * Shop picture task: one row per picture level with its example and reward; tapping "upload"
 * picks a picture, which the view model uploads and submits for that level. Each change of the
 * upload state redraws the rows.
 */
public final class TaskPictureActivity extends BaseListPageMvvmActivity<TaskPictureViewModel, TaskPictureActivity.PictureAdapter> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void launch(Context context) {
            context.startActivity(new Intent(context, TaskPictureActivity.class));
        }
    }

    @Override
    public TaskPictureViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TaskPictureViewModel.class);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter is given the view model here, so getViewModel must already return it by the
        // time the base class asks for the adapter.
        return new PictureAdapter(this, getViewModel());
    }

    @Override
    public View getHeaderView() {
        return new TitleBarView2(getSelf(), null, 2, null).setTitle("Shop Picture");
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getLiveData().observe(this, list -> ((PictureAdapter) getAdapter()).setItems((List) list));
        // The state value itself is not read. On each redraw the rows read isUploading and picture
        // again from their items.
        getViewModel().getUploadStateLiveData().observe(this, state -> getAdapter().notifyDataSetChanged());
    }

    public static final class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {
        /**
         * Used to open the photo picker from a row's tap.
         */
        public final FragmentActivity activity;
        /**
         * Receives each picked path, together with the row's item, for upload.
         */
        public final TaskPictureViewModel viewModel;
        public final List<TaskPictureItem> items = new ArrayList<>();

        public PictureAdapter(FragmentActivity activity, TaskPictureViewModel viewModel) {
            this.activity = activity;
            this.viewModel = viewModel;
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final PointGiftTaskShopPictureItemBinding binding;

            public Holder(PointGiftTaskShopPictureItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public void setItems(List<TaskPictureItem> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(PointGiftTaskShopPictureItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            TaskPictureItem item = items.get(position);
            PointGiftTaskShopPictureItemBinding binding = holder.binding;
            binding.tvTitle.setText(item.getTitle());
            binding.tvReward.setText("+" + item.getReward_num());
            ImageLoader.loadImage$default(binding.ivExample, item.getExample_picture(), null, 0, 2, null);
            // A null or empty picture counts as no picture. The picture view is then hidden and no
            // image load starts, so a recycled row does not show another row's picture.
            boolean hasPicture = item.getPicture() != null && item.getPicture().length() != 0;
            binding.ivPicture.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
            if (hasPicture) {
                ImageLoader.loadImage$default(binding.ivPicture, item.getPicture(), null, 0, 2, null);
            }
            // The uploading overlay follows the item's flag on every bind, so a redraw after the
            // upload state changes shows or hides it.
            binding.vgUploading.setVisibility(item.isUploading() ? View.VISIBLE : View.GONE);
            // A picture is picked only while no upload of this row is running.
            binding.vgAddPicture.setOnClickListener(view -> {
                if (item.isUploading()) return;
                PhotoPicker.pickSingle(activity, path -> {
                    // The picker hands back the path of the chosen picture, and the upload is
                    // started for this row's item.
                    viewModel.uploadImage(item, path);
                    // All rows are redrawn right after the hand-off, in addition to the redraw
                    // that follows the next upload state change.
                    notifyDataSetChanged();
                    // The picker callback is a Kotlin function type, so it must return Unit.
                    return Unit.INSTANCE;
                });
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
