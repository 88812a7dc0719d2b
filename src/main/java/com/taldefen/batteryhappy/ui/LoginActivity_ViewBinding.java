/*
 * Binds the LoginActivity layout's views into the activity's fields and sends taps on six views to
 * its onViewClicked. The constructor looks up each view by id under the given root, failing if a
 * view is missing or of the wrong type. It keeps the clickable views so that unbind can remove
 * their listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value tells a repeated unbind call that the bindings are gone.
     */
    public LoginActivity target;
    public View tvForgetPasswordView;
    public View btLoginView;
    public View tvUserAgreementView;
    public View tvPrivacyAgreementView;
    public View ivCheckView;
    public View vgAreaView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
        // This view is kept as a plain View field and as a click source, so no cast is needed.
        View view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = view;
        this.tvForgetPasswordView = view;
        // Filters rapid repeated taps so one double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = view;
        this.btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = view;
        this.tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement' and method 'onViewClicked'");
        target.tvPrivacyAgreement = view;
        this.tvPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
        // ivCheck needs ImageView methods, so it is cast; the description names the field in any
        // type-mismatch error.
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        this.ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hand view is bound as a plain View only and gets no listener.
        target.ivHand = 	Utils.findRequiredView(source, R.id.ivHand, "field 'ivHand'");

        // vgArea has no field in the activity and is bound only for clicks. The source parameter
        // is reused to hold it, so this lookup must stay after every other lookup under the root.
        source =  Utils.findRequiredView(source, R.id.vgArea, "method 'onViewClicked'");
        this.vgAreaView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // After the first call target is null, so only one unbind can clear the activity's fields
        // and the listeners.
        if (target != null) {
            this.target = null;
            target.tvArea = null;
            target.tvAreaName = null;
            target.etPhone = null;
            target.etPassword = null;
            target.tvForgetPassword = null;
            target.btLogin = null;
            target.tvUserAgreement = null;
            target.tvPrivacyAgreement = null;
            target.ivCheck = null;
            target.ivHand = null;
            // Listeners are removed through the views kept here, since the activity's fields were
            // nulled above and vgArea never had a field.
            this.tvForgetPasswordView.setOnClickListener(null);
            this.tvForgetPasswordView = null;
            this.btLoginView.setOnClickListener(null);
            this.btLoginView = null;
            this.tvUserAgreementView.setOnClickListener(null);
            this.tvUserAgreementView = null;
            this.tvPrivacyAgreementView.setOnClickListener(null);
            this.tvPrivacyAgreementView = null;
            this.ivCheckView.setOnClickListener(null);
            this.ivCheckView = null;
            this.vgAreaView.setOnClickListener(null);
            this.vgAreaView = null;
        } else {
            // Thrown on any repeated call to unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
