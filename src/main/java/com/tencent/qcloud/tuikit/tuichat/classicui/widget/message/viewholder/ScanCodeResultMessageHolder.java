/*
 * Shows the result of a QR code scan as one of three panels inside a single layout. performImage
 * first hides all three panels, then chooses by getCode(): 1 fills and shows the pass panel, 2 the
 * overflow panel and 3 the fake panel. Any other code leaves all three hidden. Each panel's
 * children are looked up inside that panel because the panels reuse ids such as tvDate and
 * tvTitleRed. The row tap acts only for code 1 with a goods id of at least 1, while the long press
 * always goes to the inherited item listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.cache.EnvCache;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ScanQRCodeResultMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.util.NumberFormatter;

import phone.PhoneActionHelper;
import helper.StringPadder;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

import app.media.ImageLoader;

import java.util.List;

public class ScanCodeResultMessageHolder extends MessageContentHolder {


    /**
     * Lookups are scoped to each panel view, not to itemView, so repeated ids resolve to the child
     * inside the intended panel.
     */
    public ScanCodeResultMessageHolder(View itemView) {
        super(itemView);
        vgRoot = itemView.findViewById(R.id.vgRoot);

        viewPass = itemView.findViewById(R.id.layoutPass);
        passIvGoods = viewPass.findViewById(R.id.ivGoods);
        passTvTitle = viewPass.findViewById(R.id.tvTitle);
        passTvCodeInfo = viewPass.findViewById(R.id.tvCodeInfo);
        passIvPass = viewPass.findViewById(R.id.ivPass);
        passTvContent = viewPass.findViewById(R.id.tvContent);
        passTvCount = viewPass.findViewById(R.id.tvCount);
        passTvButton = viewPass.findViewById(R.id.tvButton);

        viewOverflow = itemView.findViewById(R.id.layoutScanOverflow);
        overflowTvDate = viewOverflow.findViewById(R.id.tvDate);
        overflowIvWarning = viewOverflow.findViewById(R.id.ivWarning);
        overflowIvWarningTxt = viewOverflow.findViewById(R.id.ivWarningTxt);
        overflowTvTitleRed = viewOverflow.findViewById(R.id.tvTitleRed);
        overflowTvTitleBlack = viewOverflow.findViewById(R.id.tvTitleBlack);

        overflowTvContent = viewOverflow.findViewById(R.id.tvContent);
        overflowTvPhone1 = viewOverflow.findViewById(R.id.tvPhone1);
        overflowTvPhone2 = viewOverflow.findViewById(R.id.tvPhone2);


        viewFake = itemView.findViewById(R.id.layoutFake);
        fakeTvDate = viewFake.findViewById(R.id.tvDate);
        fakeIvWarning = viewFake.findViewById(R.id.ivWarning);
        fakeIvWarningTxt = viewFake.findViewById(R.id.ivWarningTxt);
        fakeTvTitleRed = viewFake.findViewById(R.id.tvTitleRed);
        fakeTvTitleBlack = viewFake.findViewById(R.id.tvTitleBlack);

        // Only the fake panel holds a phone list. The overflow panel has two fixed phone slots
        // instead.
        rvPhone=viewFake.findViewById(R.id.rvPhone);

    }


    private View vgRoot;

    private View viewPass;
    private ImageView passIvGoods;
    private TextView passTvTitle;
    private TextView passTvCodeInfo;
    private ImageView passIvPass;
    private TextView passTvContent;
    private TextView passTvCount;
    private TextView passTvButton;

    private View viewOverflow;
    private TextView overflowTvDate;
    private ImageView overflowIvWarning;
    private ImageView overflowIvWarningTxt;
    private TextView overflowTvTitleRed;
    private TextView overflowTvTitleBlack;
    private TextView overflowTvContent;
    private TextView overflowTvPhone1;
    private TextView overflowTvPhone2;


    private View viewFake;
    private TextView fakeTvDate;
    private ImageView fakeIvWarning;
    private ImageView fakeIvWarningTxt;
    private TextView fakeTvTitleRed;
    private TextView fakeTvTitleBlack;

    private RecyclerView rvPhone;


    /**
     * Makes the fake panel visible first and then fills it. The warning phones go into a nested
     * list where tapping a row dials that number.
     */
    private void covertFake(Context ctx, ScanQRCodeResultMessageBean msg) {
        viewFake.setVisibility(View.VISIBLE);

        fakeTvDate.setText(msg.getDate());

        // The warning icons are local drawables loaded through Glide with the row's context.
        Glide.with(ctx).asDrawable().load(R.drawable.app_lib_ic_scan_code_warning).into(fakeIvWarning);
        Glide.with(ctx).asDrawable().load(R.drawable.app_lib_ic_scan_code_warning_txt).into(fakeIvWarningTxt);
        fakeTvTitleRed.setText(msg.getWarningTitleRed());
        fakeTvTitleBlack.setText(msg.getWarningTitleBlack());

        List<String> phones=msg.getWarningPhones();
        // A new layout manager and adapter are attached on every bind, so a recycled row never
        // keeps the previous message's numbers.
        rvPhone.setLayoutManager(new LinearLayoutManager(ctx));
        MyAdapter adapter= new MyAdapter(R.layout.qrcode_warning_item_phone);
        rvPhone.setAdapter(adapter);

        adapter.setList(msg.getWarningPhones());

        // The tap dials phones.get(position), using the list read at the start of this method.
        adapter.setOnItemClickListener((adapter1, view, position) -> PhoneActionHelper.dial(ctx,phones.get(position)));

    }


    /**
     * Fills the overflow panel and only then shows it. The red title spans two lines: a red title
     * "X" with item "Y" reads "X", a line break, then "Item: Y".
     */
    private void covertOverflow(Context ctx, ScanQRCodeResultMessageBean msg) {
        overflowTvDate.setText(msg.getDate());

        Glide.with(ctx).asDrawable().load(R.drawable.app_lib_ic_scan_code_warning).into(overflowIvWarning);
        Glide.with(ctx).asDrawable().load(R.drawable.app_lib_ic_scan_code_warning_txt).into(overflowIvWarningTxt);

        overflowTvTitleRed.setText(msg.getWarningTitleRed()+"\n" +
                "Item: "+msg.getWarningItem());
        overflowTvTitleBlack.setText(msg.getWarningTitleBlack());

        overflowTvContent.setText(msg.getWarningContentBlack());

        List<String> phones=msg.getWarningPhones();
        // Each phone slot is filled only when the list holds that many numbers; unfilled slots
        // are left empty with no tap action.
        overflowTvPhone1.setText("");
        overflowTvPhone1.setOnClickListener(null);
        overflowTvPhone2.setText("");
        overflowTvPhone2.setOnClickListener(null);
        // The reset above is needed because a recycled row may still show numbers and dial
        // handlers from the message it held before. With one number, slot 1 dials it and slot 2
        // stays blank.
        if(phones.size()>0) {
            overflowTvPhone1.setText(phones.get(0));
            overflowTvPhone1.setOnClickListener(v ->
                    PhoneActionHelper.dial(ctx,phones.get(0))
            );
        }
        if(phones.size()>1) {
            overflowTvPhone2.setText(phones.get(1));
            overflowTvPhone2.setOnClickListener(v ->
                    PhoneActionHelper.dial(ctx,phones.get(1))
            );
        }

        viewOverflow.setVisibility(View.VISIBLE);
    }


    /**
     * Fills and shows the pass panel with the goods picture, title, serial and version info, a
     * pass icon, content text and scan count.
     */
    @SuppressLint("SetTextI18n")
    private void covertPass(Context ctx, ScanQRCodeResultMessageBean msg) {

        // The goods picture falls back to the default goods drawable.
        ImageLoader.loadImage(passIvGoods,msg.getPassGoodsPicture(),EnvCache.INSTANCE.getBaseUrl(),
                R.drawable.app_lib_ic_default_goods);
        passTvTitle.setText(msg.getPassTitle());

        // The two values each go through StringPadder.pad with 4 and a space, and they are shown
        // one per line, labelled "Ser: " and "Ver: ".
        String str="Ser: "+ StringPadder.pad(msg.getPassSer(),4," ")+"\n"+
                "Ver: "+ StringPadder.pad(msg.getPassVer(),4," ");

        passTvCodeInfo.setText(str);

        Glide.with(ctx).asDrawable().load(R.drawable.app_lib_ic_scan_code_pass).into(passIvPass);

        passTvContent.setText(msg.getPassContent());

        // The scan count is formatted by NumberFormatter before " times" is added.
        passTvCount.setText(NumberFormatter.Companion.formatString(msg.getPassScanCount()) +" times");

        // The goods button shows only for a positive goods id. Otherwise it is GONE, so it takes
        // no space.
        passTvButton.setVisibility(msg.getPassGoodsId()>0?View.VISIBLE:View.GONE);

        viewPass.setVisibility(View.VISIBLE);
    }


    private void performImage(ScanQRCodeResultMessageBean msg, int position) {
        // All panels are hidden before choosing, so a recycled row never shows a panel left over
        // from an earlier result. An unknown code therefore shows no panel.
        viewPass.setVisibility(View.GONE);
        viewOverflow.setVisibility(View.GONE);
        viewFake.setVisibility(View.GONE);
        switch (msg.getCode()){
            case 1://ok
                covertPass(vgRoot.getContext(),msg);
                break;
            case 2:
                covertOverflow(vgRoot.getContext(),msg);
                break;
            case 3:
                covertFake(vgRoot.getContext(),msg);
                break;
        }

        // The tap opens goods only for a passed scan with a goods id of at least 1, passing 0 and
        // the id as text: id 42 becomes "42". For codes 2 and 3, or when the provider returns
        // null, the tap does nothing.
        vgRoot.setOnClickListener(v-> {
            if (msg.getCode() == 1) {
                if (msg.getPassGoodsId() >= 1) {
                    OrderNavigator nav=OrderNavigatorProvider.get();
                    if(nav!=null){
                        nav.openGoods(v.getContext(),0,String.valueOf(msg.getPassGoodsId()));
                    }
                }
            }
        } );

        // Returning true consumes the long press even without a listener.
        vgRoot.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
    }


    /**
     * A single-string list adapter whose row layout is given by the caller. That layout must
     * contain a tvPhone text view, which receives the string.
     */
    public static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



        public MyAdapter(int id) {
            super(id);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String s) {
            TextView tv = baseViewHolder.getView(R.id.tvPhone);
            tv.setText(s);
        }


    }


    /**
     * Messages of any other type are ignored and the panels keep their previous state.
     */
    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof ScanQRCodeResultMessageBean)) {
            return;
        }
        performImage((ScanQRCodeResultMessageBean) msg, position);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_goods_scan_qr_code_result;
    }

}
