/*
 * Builds the header block of a sales receipt by inflating OrderInfoBinding into this FrameLayout
 * and filling its text rows. Every setter returns this, so a caller can chain bindCustomer,
 * setOrderInfo, setTitleTexts, setTinAndTeller, setOnPrintClickListener and setTitleColor in any
 * order. Each setter writes only its own views. The exception is tvShopName, which bindCustomer
 * fills and setTitleColor colours. Several rows hide themselves with GONE when their input is
 * empty, so the header shrinks instead of showing blank labels.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.OrderInfoBinding;

import app.util.ClipboardHelper;

import com.calvetec.lib.network.bean.SearchUserBean;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ScanSotreBean;

import org.jetbrains.annotations.NotNull;

import j8.ToastHelper;

public final class PrintTitleView extends FrameLayout {

    /**
     * Public so callers can reach rows no setter covers. It is inflated with attachToRoot true, so
     * the layout becomes this FrameLayout's child.
     */
    public final OrderInfoBinding binding;

    public PrintTitleView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = OrderInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A null bean stands for a walk-in sale: the shop row shows the counter_customer string and
     * the phone row is removed. A non-null bean shows its shop name and the masked phone number.
     */
    public PrintTitleView bindCustomer(ScanSotreBean bean){
        if (null == bean){
            binding.tvShopName.setText(getContext().getString(R.string.counter_customer));
            binding.tvCustomerPhone.setVisibility(View.GONE);
        }else {
            binding.tvShopName.setText(bean.shopName);
            binding.tvCustomerPhone.setText("Custo. Tell: "+
                    SearchUserBean.Companion.maskNumber(bean.phoneNumber));
            // Visibility is decided from the raw phoneNumber, not the masked text, so an empty
            // number hides the row even though the label text was set.
            binding.tvCustomerPhone.setVisibility(TextUtils.isEmpty(bean.phoneNumber) ? GONE : VISIBLE);
        }
        return this;
    }

    public PrintTitleView setOrderInfo(String orderNo, String orderDate){
        // Both values must be non-empty, or both rows are hidden. Any long-press listeners
        // attached by an earlier call stay on the hidden views.
        if(TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(orderDate)){
            binding.tvOrderNumber.setVisibility(View.GONE);
            binding.tvOrderDate.setVisibility(View.GONE);
            return this;
        }

        binding.tvOrderNumber.setText("Sales Receipt No." + orderNo);
        binding.tvOrderNumber.setVisibility(View.VISIBLE);

        binding.tvOrderDate.setText(orderDate);
        binding.tvOrderDate.setVisibility(View.VISIBLE);
        // A long press copies orderNo to the clipboard and shows a toast. Returning false leaves
        // the long-press event unconsumed.
        binding.tvOrderNumber.setOnLongClickListener(v -> {
            ClipboardHelper.INSTANCE.copy(v.getContext(),orderNo);
            ToastHelper.show$default(ToastHelper.INSTANCE, v.getContext(), "Copy Success", 0, false, 12, null);
            return false;
        });

        // This is the same handler as the order number row, so a long press here also copies
        // orderNo.
        binding.tvOrderDate.setOnLongClickListener(v -> {
            ClipboardHelper.INSTANCE.copy(v.getContext(),orderNo);
            ToastHelper.show$default(ToastHelper.INSTANCE, v.getContext(), "Copy Success", 0, false, 12, null);
            return false;
        });
        return this;
    }

    public PrintTitleView setTitleTexts(String name,
                                        String address,
                                        String cityCode){
        binding.tvName.setText(name);
        binding.tvAddress.setText(address);
        // The cityCode argument is shown in the tvTelephone row exactly as given.
        binding.tvTelephone.setText(cityCode);
        return this;
    }

    public PrintTitleView setTinAndTeller(String tin,String teller){
        binding.tvTin.setText("TIN: " + tin);
        // The TIN row is hidden when tin is empty, while the teller row is always shown. A null
        // teller becomes "Teller: null" through Java string concatenation.
        binding.tvTin.setVisibility(TextUtils.isEmpty(tin) ? View.GONE : View.VISIBLE);

        binding.tvTeller.setText("Teller: " + teller);
        return this;
    }

    public PrintTitleView setOnPrintClickListener(View.OnClickListener listener){
        binding.tvPrint.setOnClickListener(listener);
        return this;
    }

    public PrintTitleView setTitleColor(@ColorInt int color){
        // Only the shop-name row is recoloured. bindCustomer changes its text but not its colour,
        // so the two calls can come in either order.
        binding.tvShopName.setTextColor(color);
        return this;
    }
}
