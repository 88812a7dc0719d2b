/*
 * Presents child menus in a three-column grid at full screen width, reusing the home menu adapter.
 * onCreate builds the binding, sizes the window after the content view is set, and wires the close
 * icon and the item click. The adapter is given the same list the click handler indexes, so a
 * clicked position picks the matching ShopMenuBean for onSelect.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calvetec.app.view.ExpandMenuView;
import com.calvetec.lib.network.bean.ShopMenuBean;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

import app.databinding.HomeMenuDialogBinding;
import kotlin.jvm.functions.Function1;

/**
 * Lists the child menus of a home menu in the same grid items as the home menu view; a tapped
 * child closes the dialog and is handed to the callback, the close icon only closes it.
 */
public final class ChildMenuDialog extends Dialog {
    private final List<ShopMenuBean> menus;
    private final Function1 onSelect;
    public HomeMenuDialogBinding binding;

    public ChildMenuDialog(Context context, List<ShopMenuBean> menus, Function1 onSelect) {
        super(context, R.style.Dialog);
        this.menus = menus;
        this.onSelect = onSelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeMenuDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Calling setLayout after setContentView makes the dialog span the screen width and wrap
        // its content height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.ivClose.setOnClickListener(v -> dismiss());
        ExpandMenuView.MenuAdapter adapter = new ExpandMenuView.MenuAdapter();
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rv.setAdapter(adapter);
        adapter.setList(menus);
        // The dialog is dismissed before the callback runs, so anything the callback opens appears
        // with this dialog already closing.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            onSelect.invoke(menus.get(position));
        });
    }
}
