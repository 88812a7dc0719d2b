/*
 * Drives a registration screen: values from the launching intent, such as the Google token, SMS
 * code, phone number and city, are copied into RegisterViewModel, the user enters a name and picks
 * two photos, and the register button calls register on the view model. Two LiveData streams come
 * back: the code status picks which of three hand images is shown and animated, and the upload
 * result either opens a success dialog leading to MainActivity or shows a toast. The code status
 * observer and initData rely on handViews, which initView fills. Photo picking goes through
 * separate callback classes that reach the binding and view model through the static accessors.
 */
package com.calvetec.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.guide.AnimationFactory;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.calvetec.app.bean.LoginRegisterBean;
import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.PhoneNumber;
import com.tencent.qcloud.tuicore.R;

import com.luck.picture.lib.config.SelectMimeType;

import kotlin.Unit;

import app.databinding.RegisterActivityBinding;

import app.dialog2.TwoButtonDialog;

import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.BaseMvvmActivity;

import ce.PictureImageEngine;

import app.util.NumberFormatter;

import kotlin.jvm.functions.Function1;

import app.media.ImageCompressor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionChecker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.luck.picture.lib.basic.PictureSelector;

import j8.ToastHelper;

import button.DialogButton;

public final class RegisterActivity2 extends BaseMvvmActivity<RegisterActivityBinding, RegisterViewModel> {

    /**
     * Stateless helper for building the launch intent and reading its extras back; the key strings
     * written in startRegister must match those read by the getters.
     */
    public static final IntentHelper intentHelper = new IntentHelper(null);

    /**
     * One animation instance shared by all three hand views; the code status observer clears it
     * from every view it hides, so only the shown view runs it.
     */
    public final ScaleAnimation handAnimation = AnimationFactory.INSTANCE.createShrinkAnimation();
    /**
     * Filled by initView in the order ivHand1, ivHand2, ivHand3; the list index is compared with
     * the code status value, so this order decides which hand a status shows.
     */
    public final List<View> handViews = new ArrayList<>();
    public final boolean immersive = true;

    @Override
    public void initData() {
        super.initData();
        // getOrNull yields null when handViews is still empty, and then the initial name sync is
        // skipped.
        View view = CollectionsKt.getOrNull(handViews, 0);
        if (view != null) {
            // Posting defers the sync to a later pass of the UI thread's queue instead of running
            // it inside initData.
            view.post(() -> {
                syncNameText(this);
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        AppCompatImageView ivHand1 = requireBinding().ivHand1;
        Intrinsics.checkNotNullExpressionValue(ivHand1, "ivHand1");
        // The add order gives the hands indexes 0, 1 and 2 for the code status observer.
        handViews.add(ivHand1);
        AppCompatImageView ivHand2 = requireBinding().ivHand2;
        Intrinsics.checkNotNullExpressionValue(ivHand2, "ivHand2");
        handViews.add(ivHand2);
        AppCompatImageView ivHand3 = requireBinding().ivHand3;
        Intrinsics.checkNotNullExpressionValue(ivHand3, "ivHand3");
        handViews.add(ivHand3);
    }

    @Override
    public void observeData() {
        super.observeData();
        LiveData codeStatus = requireViewModel().getCodeStatus();
        class CodeStatusChanged extends Lambda implements Function1 {
            public CodeStatusChanged() {
                super(1);
            }

            /**
             * Shows only the hand whose index equals num: num = 1 shows and animates ivHand2 and
             * hides ivHand1 and ivHand3, while null or any value outside 0..2 hides all three.
             */
            public final void onCodeStatusChanged(Integer num) {
                int index = 0;
                for (Object item : handViews) {
                    int i = index + 1;
                    // index turns negative only after int overflow, which this Kotlin helper
                    // reports by throwing.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    View view = (View) item;
                    if (num != null && index == num.intValue()) {
                        view.setVisibility(View.VISIBLE);
                        view.startAnimation(handAnimation);
                    } else {
                        // Clearing first stops the shared animation running on a view that is
                        // about to be hidden.
                        view.clearAnimation();
                        view.setVisibility(View.GONE);
                    }
                    index = i;
                }
            }

            @Override
            public Object invoke(Object obj) {
                onCodeStatusChanged((Integer) obj);
                return Unit.INSTANCE;
            }
        }
        CodeStatusChanged onCodeStatusChanged = new CodeStatusChanged();
        // Observing with this activity as owner ties the subscription to its lifecycle;
        // FunctionObserver adapts the Kotlin lambda to Observer.
        codeStatus.observe(this, new FunctionObserver(onCodeStatusChanged));
        LiveData uploadResult = requireViewModel().getUploadResult();
        class UploadResultChanged extends Lambda implements Function1 {
            public UploadResultChanged() {
                super(1);
            }

            public final void onUploadResultChanged(LoginRegisterBean bean) {
                // A null value carries no result, so neither dialog nor toast appears.
                if (bean == null) {
                    return;
                }
                if (bean.isLoginSuccess()) {
                    // The dialog's only button runs OpenMainOnDismiss, which closes it and starts
                    // MainActivity.
                    new TwoButtonDialog(getSelf(), "Congratulations!", "You have registered and logged in success!", new DialogButton("OK", R.drawable.app_lib_button_long_1_background, new OpenMainOnDismiss(RegisterActivity2.this)), null).show();
                } else {
                    // On failure the bean's content text is shown as a toast.
                    ToastHelper.show$default(ToastHelper.INSTANCE, getSelf(), bean.getContent(), 0, false, 4, null);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onUploadResultChanged((LoginRegisterBean) obj);
                return Unit.INSTANCE;
            }
        }
        UploadResultChanged onUploadResultChanged = new UploadResultChanged();
        uploadResult.observe(this, new FunctionObserver(onUploadResultChanged));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // Losing focus pushes the current name to updateCodeStatus; gaining focus does nothing.
        requireBinding().etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) return;
            Editable text = requireBinding().etName.getText();
            requireViewModel().updateCodeStatus(text != null ? text.toString() : null);
        });
        TextView etName = requireBinding().etName;
        Intrinsics.checkNotNullExpressionValue(etName, "etName");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s != null ? s.toString() : null;
                // While typing, only an empty or null text triggers an update; non-empty edits
                // reach the view model on focus loss or at register time.
                if (str == null || str.length() == 0) {
                    requireViewModel().updateCodeStatus(str);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        requireBinding().iv1.setOnClickListener(v -> pickFirstPhoto());
        requireBinding().iv2.setOnClickListener(v -> pickSecondPhoto());
        // String.valueOf turns a null text into the string "null", so register always gets a
        // non-null string.
        requireBinding().btnRegister.setOnClickListener(v -> requireViewModel().register(String.valueOf(requireBinding().etName.getText())));
    }

    @Override
    public boolean isHideKeyboardEnabled() {
        // Always true, since immersive is a final field initialised to true.
        return this.immersive;
    }

    @Override
    public RegisterViewModel createViewModel() {
        // NewInstanceFactory builds RegisterViewModel through its no-argument constructor, and the
        // provider returns the same instance for this activity across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel.class);
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        RegisterViewModel registerViewModel = requireViewModel();
        IntentHelper intentHelper2 = intentHelper;
        // A missing string extra reads as null and is passed on unchanged; only the phone number
        // is guarded below.
        registerViewModel.setGoogleToken(intentHelper2.getGoogleToken(intent));
        requireViewModel().setSmsCode(intentHelper2.getSmsCode(intent));
        PhoneNumber phoneNumber = intentHelper2.getPhoneNumber(intent);
        // Phone area and number are set only when the extra exists and is a PhoneNumber.
        if (phoneNumber != null) {
            // The area is built from the country id converted to an int by NumberFormatter, plus
            // the country code and name turned into strings with String.valueOf.
            requireViewModel().setSelectedPhoneArea(new PhoneAreaBean(NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, phoneNumber.getCountryId(), 0, 2, null), String.valueOf(phoneNumber.getCountryCode()), String.valueOf(phoneNumber.getCountryName())));
            requireViewModel().setPhoneNumber(phoneNumber.getPhoneNumber());
        }
        requireViewModel().setCity(intentHelper2.getCity(intent));
        requireViewModel().setInviteCode(intentHelper2.getInviteCode(intent));
        requireViewModel().setReferralCode(intentHelper2.getEmail(intent));
    }

    @Override
    public RegisterActivityBinding createBinding() {
        RegisterActivityBinding binding = RegisterActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    // Accessors used by the callback classes of this package.
    public static final ScaleAnimation getHandAnimation(RegisterActivity2 activity) {
        return activity.handAnimation;
    }

    public static final List getHandViews(RegisterActivity2 activity) {
        return activity.handViews;
    }

    public static final RegisterActivityBinding getBinding(RegisterActivity2 activity) {
        return activity.requireBinding();
    }

    public static final BaseActivity getActivity(RegisterActivity2 activity) {
        return activity.getSelf();
    }

    public static final RegisterViewModel getViewModel(RegisterActivity2 activity) {
        return activity.requireViewModel();
    }

    // Pushes the name currently in the field to the view model.
    private static void syncNameText(RegisterActivity2 activity) {
        // String.valueOf hands a null text over as the string "null", whereas the focus listener
        // passes null itself.
        activity.requireViewModel().updateCodeStatus(String.valueOf(activity.requireBinding().etName.getText()));
    }

    /**
     * Holds no state; startRegister and the getters share the KEY_PAGE_ extra names.
     */
    public static final class IntentHelper {
        public IntentHelper() {
        }

        /**
         * Only ctx, phoneNumber and city are null-checked; the token, SMS code, invite code and
         * email may be null and are stored as null extras.
         */
        public final void startRegister(
                Context ctx,
                String googleToken,
                String smsCode,
                PhoneNumber phoneNumber,
                String city,
                String inviteCode,
                String email) {
            Intrinsics.checkNotNullParameter(ctx, "context");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            Intrinsics.checkNotNullParameter(city, "city");
            Intent intent = new Intent(ctx, RegisterActivity2.class);
            intent.putExtra("KEY_PAGE_GOOGLE_TOKEN", googleToken);
            intent.putExtra("KEY_PAGE_SMS_CODE", smsCode);
            // Read back by getPhoneNumber through getSerializableExtra under the same key.
            intent.putExtra("KEY_PAGE_PHONE_NUMBER_HOUSE", phoneNumber);
            intent.putExtra("KEY_PAGE_CITY", city);
            intent.putExtra("KEY_PAGE_INVITE_CODE", inviteCode);
            intent.putExtra("KEY_PAGE_EMAIL", email);
            ctx.startActivity(intent);
        }

        public final String getCity(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_CITY");
        }

        public final String getEmail(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_EMAIL");
        }

        public final String getGoogleToken(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_GOOGLE_TOKEN");
        }

        public final String getInviteCode(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_INVITE_CODE");
        }

        public final PhoneNumber getPhoneNumber(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable serializableExtra = intent.getSerializableExtra("KEY_PAGE_PHONE_NUMBER_HOUSE");
            // Returns null when the extra is missing or is not a PhoneNumber, instead of failing
            // on the cast.
            return (PhoneNumber) (serializableExtra instanceof PhoneNumber ? serializableExtra : null);
        }

        public final String getSmsCode(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_SMS_CODE");
        }

        /**
         * Ignores its marker argument and delegates to the no-argument constructor; the static
         * field is built through this one with null.
         */
        public IntentHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final void pickFirstPhoto() {
        // From API 29 the picker opens directly; on older versions WRITE_EXTERNAL_STORAGE is
        // requested first, and FirstPermissionListener opens the same picker once it is granted.
        if (Build.VERSION.SDK_INT >= 29) {
            // Picker settings: images only, at most one selection, ImageCompressor as compress
            // engine; FirstPhotoCallback stores the pick as photo one.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new FirstPhotoCallback(this));
        } else {
            PermissionChecker.with(this).request("android.permission.WRITE_EXTERNAL_STORAGE").callback(new FirstPermissionListener(this, this));
        }
    }

    private final void pickSecondPhoto() {
        // Same branching as pickFirstPhoto, but the pick lands in photo two and iv2 through
        // SecondPhotoCallback or SecondPermissionListener.
        if (Build.VERSION.SDK_INT >= 29) {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new SecondPhotoCallback(this));
        } else {
            PermissionChecker.with(this).request("android.permission.WRITE_EXTERNAL_STORAGE").callback(new SecondPermissionListener(this, this));
        }
    }
}
