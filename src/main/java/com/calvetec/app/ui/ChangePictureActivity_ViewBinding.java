/*
 * Binds the activity's views by id from the inflated layout into its public fields, and unbind
 * clears them again. Butter Knife's required-view lookup throws if an id is missing or has the
 * wrong type, and the quoted field name goes into its message.
 */
package com.calvetec.app.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.calvetec.app.view.PictureAddView;
import com.calvetec.app.view.SamplePictureView;
import com.taldefen.batteryhappy.R;

public final class ChangePictureActivity_ViewBinding implements Unbinder {
    public ChangePictureActivity target;

    public ChangePictureActivity_ViewBinding(ChangePictureActivity target, View source) {
        this.target = target;
        target.addView1 = Utils.findRequiredViewAsType(source, R.id.addView1, "field 'addView1'", PictureAddView.class);
        target.addView2 = Utils.findRequiredViewAsType(source, R.id.addView2, "field 'addView2'", PictureAddView.class);
        target.sampleView1 = Utils.findRequiredViewAsType(source, R.id.sampleView1, "field 'sampleView1'", SamplePictureView.class);
        target.sampleView2 = Utils.findRequiredViewAsType(source, R.id.sampleView2, "field 'sampleView2'", SamplePictureView.class);
        // btnConfirm is looked up without a type cast because its field is a plain View.
        target.btnConfirm = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm'");
        target.ivPicture1 = Utils.findRequiredViewAsType(source, R.id.ivPicture1, "field 'ivPicture1'", ImageView.class);
        target.ivPicture2 = Utils.findRequiredViewAsType(source, R.id.ivPicture2, "field 'ivPicture2'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangePictureActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are nulled, so afterwards the binding
        // holds no reference to the activity.
        this.target = null;
        target.addView1 = null;
        target.addView2 = null;
        target.sampleView1 = null;
        target.sampleView2 = null;
        target.btnConfirm = null;
        target.ivPicture1 = null;
        target.ivPicture2 = null;
    }
}
