/*
 * Paged list screen of study items built on BaseListPageMvvmActivity, using a StudyAdapter and a
 * StudyViewModel that it creates itself. When the view model's list LiveData changes, the adapter
 * receives the items and Glide fetches every banner URL of every item as a 300 by 300 bitmap.
 * Tapping an item loads that item's page, stores its id in selectedPosition and opens
 * CommonGuideActivity for a result, passing the item's banners. When the guide returns RESULT_OK,
 * loadList runs with the stored id, and coming back to the screen through onRestart refreshes the
 * data.
 */
package com.calvetec.app.ui.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import com.calvetec.app.ui.CommonGuideActivity;
import com.calvetec.lib.network.bean.StudyItem;
import com.bumptech.glide.Glide;

import studyadapter.StudyAdapter;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.page.list.BaseListPageMvvmActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import listener.ItemClickListener;

/**
 * 学习中心
 */
public final class StudyCenterActivity extends BaseListPageMvvmActivity<StudyViewModel, StudyAdapter> {
    public static final Companion companion = new Companion(null);
    /**
     * Tags the guide launch so that onActivityResult can recognise its result.
     */
    private static final int STUDY_REQUEST_CODE = 100;
    /**
     * Holds the last tapped item's id, taken from getId and not from the list position; while it
     * is still -1, onActivityResult skips the reload.
     */
    public int selectedPosition = -1;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, StudyCenterActivity.class));
        }

        public Companion() {
        }
    }

    /**
     * Static helpers that let the anonymous listeners below reach the activity's adapter, base
     * activity, view model and selection field.
     */
    public static final StudyAdapter adapterFrom(StudyCenterActivity studyCenterActivity) {
        return (StudyAdapter) studyCenterActivity.getAdapter();
    }

    public static final BaseActivity baseActivityOf(StudyCenterActivity studyCenterActivity) {
        return studyCenterActivity.getSelf();
    }

    public static final StudyViewModel viewModelFrom(StudyCenterActivity studyCenterActivity) {
        return studyCenterActivity.getViewModel();
    }

    public static final void setSelectedPosition(StudyCenterActivity studyCenterActivity, int selectedPosition) {
        studyCenterActivity.selectedPosition = selectedPosition;
    }

    @Override
    public StudyAdapter createAdapter() {
        return new StudyAdapter();
    }

    @Override
    public StudyViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StudyViewModel.class);
    }

    @Override
    public TitleBarView getHeaderView() {
        return new TitleBarView(this, null, 2, null).setTitle("Train Center");
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getLiveData().observe(this, new FunctionObserver(new Function1<List<StudyItem>, Unit>() {
            public final void onItemsLoaded(List<StudyItem> list) {
                // The adapter receives the list even when it is null; only the banner loop below
                // is guarded.
                StudyCenterActivity.adapterFrom(StudyCenterActivity.this).setItems(list);
                if (list != null) {
                    StudyCenterActivity studyCenterActivity = StudyCenterActivity.this;
                    Iterator<StudyItem> it = list.iterator();
                    while (it.hasNext()) {
                        // An item without banners is skipped, and each banner entry is cast to
                        // String and passed to Glide as the load source.
                        Iterable banner = it.next().getBanner();
                        if (banner != null) {
                            Iterator bannerIterator = banner.iterator();
                            while (bannerIterator.hasNext()) {
                                // preload the banner images
                                Glide.with(StudyCenterActivity.baseActivityOf(studyCenterActivity)).asBitmap().load((String) bannerIterator.next()).apply(new RequestOptions().override(300, 300)).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        // The bitmap is not stored anywhere; the callback only
                                        // checks that it is non-null.
                                        Intrinsics.checkNotNullParameter(bitmap, "resource");
                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public Unit invoke(List<StudyItem> list) {
                onItemsLoaded(list);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        ((StudyAdapter) getAdapter()).setOnItemClickListener(new ItemClickListener() {
            public void onStudyItemClick(View view, StudyItem studyItem, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(studyItem, "data");
                // Runs the interface's default onItemClick first, then the study-specific steps.
                ItemClickListener.DefaultImpls.onItemClick(this, view, studyItem, position);
                // loadPage starts for the tapped item's id before the guide opens, and that id is
                // stored so that onActivityResult can reload the list for it.
                StudyCenterActivity.viewModelFrom(StudyCenterActivity.this).loadPage(studyItem.getId());
                StudyCenterActivity.setSelectedPosition(StudyCenterActivity.this, studyItem.getId());
                // STUDY_REQUEST_CODE goes with the launch so the result can be matched later.
                CommonGuideActivity.navigator.startGuideForResult(StudyCenterActivity.baseActivityOf(StudyCenterActivity.this), studyItem.getBanner(), STUDY_REQUEST_CODE);
            }

            // Child clicks and long clicks only forward to the interface's default
            // implementations.
            @Override
            public void onChildClick(View view, Object item, int position) {
                onStudyChildClick(view, (StudyItem) item, position);
            }

            @Override
            public boolean onItemLongClick(View view, Object item, int position) {
                return onStudyItemLongClick(view, (StudyItem) item, position);
            }

            public void onStudyChildClick(View view, StudyItem studyItem, int position) {
                ItemClickListener.DefaultImpls.onChildClick(this, view, studyItem, position);
            }

            public boolean onStudyItemLongClick(View view, StudyItem studyItem, int position) {
                return ItemClickListener.DefaultImpls.onItemLongClick(this, view, studyItem, position);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                onStudyItemClick(view, (StudyItem) item, position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so any other request code, or a cancelled or failed result,
        // leaves the list untouched.
        if (requestCode != STUDY_REQUEST_CODE || resultCode != -1) {
            return;
        }
        int selected = this.selectedPosition;
        // Guards against a result that arrives before any item was tapped, while selectedPosition
        // is still -1.
        if (selected < 0) {
            return;
        }
        getViewModel().loadList(selected);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs whenever the activity returns from the stopped state; this reload is separate from
        // the result-driven one in onActivityResult.
        getViewModel().refreshData();
    }
}
