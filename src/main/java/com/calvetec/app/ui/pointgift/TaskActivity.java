/*
 * Lists the point tasks and keeps their states current through a chain of observers. Each list the
 * view model publishes fills TaskAdapter and then calls claimViewTaskReward. Each non-null points
 * result calls refreshData, which publishes a new list and so leads to another claim call.
 * onRestart starts the same reload from outside the chain. Each row routes to its own page through
 * PageRouter, using the page id and parameter carried by its TaskItem.
 */
package com.calvetec.app.ui.pointgift;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.TaskItem;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PointGiftTaskItemBinding;
import app.helpers.PageRouter;
import app.media.ImageLoader;
import dalvito.base2.mvvm.page.list.BaseListPageMvvmActivity;
import dorvezo.app.lib.view.TitleBarView2;

/**
 * Point tasks: one row per TaskItem with its reward; "Go" opens the task's page through
 * PageRouter. Opening this list is itself a task, so after each load the view model claims that
 * reward when it is still open. The list is reloaded on return from a task page.
 */
public final class TaskActivity extends BaseListPageMvvmActivity<TaskViewModel, TaskActivity.TaskAdapter> {
    /**
     * Static holder for start, so callers write TaskActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context) {
            // No extras are put on the intent, so everything the page shows comes from the view
            // model's load.
            context.startActivity(new Intent(context, TaskActivity.class));
        }
    }

    @Override
    public TaskViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TaskViewModel.class);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new TaskAdapter(this);
    }

    @Override
    public View getHeaderView() {
        // The title bar is returned as the list's header view, above the rows.
        return new TitleBarView2(getSelf(), null, 2, null).setTitle("Get Points");
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getLiveData().observe(this, list -> {
            ((TaskAdapter) getAdapter()).setItems((List) list);
            // This runs after every load, not only the first, so the claim is requested again each
            // time the list is refreshed.
            getViewModel().claimViewTaskReward();
        });
        // A claimed reward changes the task states, so the list is loaded again.
        getViewModel().getPoints().observe(this, result -> {
            // A null result is skipped, so only a delivered points value causes a reload. That
            // reload publishes a list, and claimViewTaskReward is then called once more from the
            // list observer.
            if (result != null) {
                getViewModel().refreshData();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart does not run on first creation. It runs only after the activity was stopped,
        // for example behind a task page it opened.
        getViewModel().refreshData();
    }

    /**
     * Holds its own copy of the rows. context is the one task pages are opened from when a row's
     * button is tapped.
     */
    public static final class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {
        public final Context context;
        public final List<TaskItem> items = new ArrayList<>();

        public TaskAdapter(Context context) {
            this.context = context;
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final PointGiftTaskItemBinding binding;

            public Holder(PointGiftTaskItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Replaces all rows. A null list clears them, and because the elements are copied into
         * items, later changes to the caller's list do not reach the adapter.
         */
        public void setItems(List<TaskItem> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            // Every row is redrawn because the new list may differ from the old one in both size
            // and order.
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(PointGiftTaskItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            TaskItem item = items.get(position);
            PointGiftTaskItemBinding binding = holder.binding;
            ImageLoader.loadImage$default(binding.ivIcon, item.getImg(), null, 0, 2, null);
            binding.tvTitle.setText(item.getTitle());
            binding.tvContent.setText(item.getContent());
            // The reward is shown with a plus sign in front, so a reward_num of 50 appears as +50.
            binding.tvReward.setText("+" + item.getReward_num());
            binding.tvGo.setText(item.getBtn_text());
            // A finished task keeps its row but can no longer be started.
            binding.tvGo.setEnabled(!item.isSuccess());
            // The listener captures this row's item and is set again on each bind, so a recycled
            // holder never routes to the previous row's page. While the button is disabled, the
            // listener is not called.
            binding.tvGo.setOnClickListener(view -> PageRouter.INSTANCE.routeToPage(context, item.getPage_id(), item.getParam()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
