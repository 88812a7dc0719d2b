/*
 * Shows each string item as a phone number in the row's tv_phone view; convert just forwards to
 * bindPhone with the same arguments.
 */
package app.adapter2;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;

public class PhoneAdapter extends RecyclerAdapter<String> {

    public PhoneAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void bindPhone(BaseAdapterHelper helper, String phone, int position) {
        helper.setText(R.id.tv_phone, phone);
    }

    @Override
    public void convert(BaseAdapterHelper helper, String item, int position) {
         bindPhone(helper,item,position);
    }
}
