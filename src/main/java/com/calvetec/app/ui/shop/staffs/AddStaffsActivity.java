/*
 * Screen that lists a shop's staff and lets the user add staff through a selection dialog.
 * initBinding attaches the lazily built StaffAdapter to the list, setBindingViewModel gives the
 * layout the view model and an AddStaffDialog listener, and observeViewModel connects each
 * LiveData to the adapter or the dialog. Typing a phone number in the dialog calls bindStaff; its
 * result arrives on getCountLive and is pushed back into the dialog, while confirming calls
 * addStaff. Add success, removal success and refresh signals all end in initData, which reloads
 * the screen. The staffDialog field is shared by the listener and the observers, and it stays null
 * until the dialog is first shown.
 */
package com.calvetec.app.ui.shop.staffs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;
import app.databinding.ActivityAddStaffsBinding;

import shopadapter.StaffAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.calvetec.lib.network.bean.RealStaffBean;
import com.calvetec.lib.network.bean.StaffBean;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.R;

import dalvito.base.mvvm.BaseMvvmActivity;

import adapter.BaseBindingAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 添加员工
 */
public final class AddStaffsActivity extends BaseMvvmActivity<ActivityAddStaffsBinding, AddStaffsViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until AddStaffDialog.show first runs, and replaced by a new dialog on every show; every
     * observer below checks it for null before using it.
     */
    public StaffSelectDialog staffDialog;
    public final int layoutId;
    /**
     * Delegate that holds AdapterProvider's result, so getAdapter returns the same StaffAdapter on
     * every call after the first.
     */
    public final Lazy adapter;

    public AddStaffsActivity() {
        layoutId = R.layout.activity_add_staffs;
        adapter = LazyKt.lazy(AdapterProvider.INSTANCE);
    }

    /**
     * add new staffs callback
     */
    public final class AddStaffDialog {
        /**
         * Builds the dialog from the logged-in user's shop phone area, using an empty string if
         * the user, shop or area is null, and from the user's country id. With no user,
         * String.valueOf receives a null Integer and passes the text "null". The view model's
         * current staff list is handed in as the starting data.
         */
        public final void show() {
            UserInfo user = UserHelper.getrUser();
            UserInfo.ShopBean shop = user != null ? user.getShop() : null;
            String phoneArea = shop != null ? shop.getPhoneArea() : null;
            UserInfo countryUser = UserHelper.getrUser();
            staffDialog = StaffSelectDialog.Companion.create(AddStaffsActivity.this, phoneArea == null ? "" : phoneArea, String.valueOf(countryUser != null ? Integer.valueOf(countryUser.countryId) : null), (List) getViewModel().getStaffList(), new StaffSelectDialog.StaffSelectListener() {
                @Override
                public void onPhoneChanged(String s) {
                    // An empty phone clears the dialog's results locally and sends no lookup to
                    // the view model.
                    if (s.length() == 0) {
                        if (staffDialog != null) {
                            staffDialog.setStaffList("", CollectionsKt.emptyList());
                        }
                    } else {
                        // Falls back to an empty area when no dialog exists or the dialog has no
                        // selected country id.
                        String area = "";
                        if (staffDialog != null) {
                            String dialogArea = staffDialog.selectedCountryId();
                            if (dialogArea != null) {
                                area = dialogArea;
                            }
                        }
                        // The lookup result comes back through getCountLive, which is observed in
                        // observeViewModel.
                        getViewModel().bindStaff(s, area);
                    }
                }

                @Override
                public void onConfirm(StaffBean bean) {
                    // Success is reported on getOkLive, whose observer dismisses the dialog and
                    // reloads the screen.
                    getViewModel().addStaff(bean, bean.getAreaNumber());
                }
            });
            if (staffDialog != null) {
                staffDialog.show();
            }
        }
    }

    @Override
    public void initBinding() {
        super.initBinding();
        // The first getAdapter call happens here, so this is where the lazy delegate creates the
        // StaffAdapter.
        getBinding().list.setAdapter(getAdapter());
    }

    public final StaffAdapter getAdapter() {
        return (StaffAdapter) adapter.getValue();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each observer wraps a Kotlin Function1 in FunctionObserver and returns Unit.INSTANCE to
        // satisfy that interface; this one replaces the adapter's items with the latest staff
        // list.
        getViewModel().getListLive().observe(this, new FunctionObserver(new Function1<List<RealStaffBean>, Unit>() {
            public final void onStaffsChanged(List<RealStaffBean> list) {
                getAdapter().setItems(list);
            }

            @Override
            public Unit invoke(List<RealStaffBean> list) {
                onStaffsChanged(list);
                return Unit.INSTANCE;
            }
        }));
        // Carries bindStaff results: the StaffShops value and data fill the open dialog, and they
        // are dropped if no dialog has been created yet.
        getViewModel().getCountLive().observe(this, new FunctionObserver(new Function1<AddStaffsViewModel.StaffShops, Unit>() {
            public final void onDialogData(AddStaffsViewModel.StaffShops staffShops) {
                StaffSelectDialog staffDialog = AddStaffsActivity.this.staffDialog;
                if (staffDialog != null) {
                    staffDialog.setStaffList(staffShops.getValue(), (List) staffShops.getData());
                }
            }

            @Override
            public Unit invoke(AddStaffsViewModel.StaffShops staffShops) {
                onDialogData(staffShops);
                return Unit.INSTANCE;
            }
        }));
        // On add success it shows a toast, closes the dialog and reloads through initData; the
        // Boolean payload is never read.
        getViewModel().getOkLive().observe(this, new FunctionObserver(new Function1<Boolean, Unit>() {
            public final void onAddSuccess(Boolean bool) {
                ToastMgr.show(AddStaffsActivity.this.getString(R.string.add_staffs_prompt));
                StaffSelectDialog staffDialog = AddStaffsActivity.this.staffDialog;
                if (staffDialog != null) {
                    staffDialog.dismiss();
                }
                AddStaffsActivity.this.initData();
            }

            @Override
            public Unit invoke(Boolean bool) {
                onAddSuccess(bool);
                return Unit.INSTANCE;
            }
        }));
        // Removal success follows the same steps as add success, but with the remove_staff
        // message.
        getViewModel().getFlagLive().observe(this, new FunctionObserver(new Function1<Boolean, Unit>() {
            public final void onRemoveSuccess(Boolean bool) {
                ToastMgr.show(AddStaffsActivity.this.getString(R.string.remove_staff));
                StaffSelectDialog staffDialog = AddStaffsActivity.this.staffDialog;
                if (staffDialog != null) {
                    staffDialog.dismiss();
                }
                AddStaffsActivity.this.initData();
            }

            @Override
            public Unit invoke(Boolean bool) {
                onRemoveSuccess(bool);
                return Unit.INSTANCE;
            }
        }));
        // A bare refresh signal only reloads; no dialog is touched.
        getViewModel().getRefreshLive().observe(this, new FunctionObserver(new Function1<Void, Unit>() {
            public final void onRefresh(Void unused) {
                AddStaffsActivity.this.initData();
            }

            @Override
            public Unit invoke(Void unused) {
                onRefresh(unused);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void setBindingViewModel(AddStaffsViewModel addStaffsViewModel) {
        Intrinsics.checkNotNullParameter(addStaffsViewModel, "viewModel");
        getBinding().setViewModel(addStaffsViewModel);
        // Gives the layout a new AddStaffDialog, so the binding can call its show method.
        getBinding().setListener(new AddStaffDialog());
    }

    @Override
    public AddStaffsViewModel createViewModel() {
        // NewInstanceFactory builds AddStaffsViewModel through its no-argument constructor, and
        // the provider keeps that instance for this activity's ViewModelStore.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AddStaffsViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getAdapter().setOnItemChildClickListener(new BaseBindingAdapter.OnItemChildClickListener() {
            public void onStaffAction(View view, RealStaffBean realStaffBean, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(realStaffBean, "data");
                int id = view.getId();
                // The delete icon calls setStaffEnabled with the staff id.
                if (id == R.id.ivDelete) {
                    AddStaffsActivity.this.getViewModel().setStaffEnabled(realStaffBean.getId());
                } else if (id == R.id.ivManager) {
                    // The manager icon branches on the row's current role: a manager goes through
                    // removeStaff, and anyone else through deleteStaff.
                    if (realStaffBean.isManager()) {
                        AddStaffsActivity.this.getViewModel().removeStaff(realStaffBean.getId());
                    } else {
                        AddStaffsActivity.this.getViewModel().deleteStaff(realStaffBean.getId());
                    }
                }
            }

            @Override
            public void onItemChildClick(View view, Object item, int position) {
                onStaffAction(view, (RealStaffBean) item, position);
            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens the screen with an explicit Intent that carries no extras.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, AddStaffsActivity.class));
        }

        public Companion() {
        }
    }
}
