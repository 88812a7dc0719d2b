/*
 * A text field that restricts typed input to a price. After each edit, onTextChanged may rewrite
 * the text through setTextFormat, which also moves the cursor to the end. decimalNumber caps the
 * digits after the dot, and getString returns the current text without a trailing dot.
 */
package dalvito.base.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import dalvito.base.util.LogUtil;

import kotlin.text.StringsKt;

/**
 * 价格输入框
 */
public final class PriceEditText extends AppCompatEditText {
    // 保留的小数位数
    public int decimalNumber = 2;

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置值并设置光标在最后
     * @param s CharSequence
     */
    private void setTextFormat(CharSequence s) {
        // setText fires onTextChanged again, so each rewrite runs through the checks below a
        // second time; an exception from either call is swallowed and logged only when debugging
        // is on.
        try {
            setText(s);
            setSelection(s.length());
        } catch (Exception e) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "错误：" + e.getMessage());
            }
        }
    }

    /**
     * 返回处理后的价格（不包含末尾小数点）
     * @return String
     */
    public final String getString() {
        Editable text = getText();
        String s;
        // Null text is treated as an empty string.
        if (text == null || (s = text.toString()) == null) {
            s = "";
        }
        // Only a trailing dot is cut, e.g. "12." gives "12" while "1.50" stays "1.50".
        if (s.endsWith(".")) {
            s = s.substring(0, StringsKt.lastIndexOf(s, ".", StringsKt.getLastIndex(s), false));
        }
        return s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (s == null || s.length() == 0) {
            return;
        }
        String text = s.toString();

        // 处理输入 0 或 . 的情况
        if (before == 0 && (text.equals("0") || text.equals("."))) {
            setTextFormat("0.");
            return;
        }
        // 输入小数点及之后的内容时，只保留 decimalNumber 位小数
        if (!text.equals("0") && !text.equals(".")) {
            // 小数点的index
            int dotIndex = StringsKt.indexOf(text, ".", 0, false);
            // Input with no dot is left as typed.
            if (dotIndex == -1) {
                return;
            }
            // 小数点后面的位数超出保留位数时截断
            int lastLen = text.length() - dotIndex;
            // With decimalNumber 2, "1.234" has dotIndex 1 and lastLen 4, which is greater than 3,
            // so it is cut to "1.23".
            if (lastLen > decimalNumber + 1) {
                setTextFormat(text.subSequence(0, dotIndex + (decimalNumber + 1)));
                return;
            }
            // 只能输入一个小数点
            int lastDotIndex = StringsKt.lastIndexOf(text, ".", StringsKt.getLastIndex(text), false);
            // A second dot is cut together with anything after it, for example "1.2." becomes
            // "1.2".
            if (lastDotIndex != -1 && dotIndex != lastDotIndex && lastDotIndex > dotIndex) {
                setTextFormat(text.substring(0, lastDotIndex));
            }
            return;
        }
        // 只输入 0 或 . 时，清空
        setText("");
    }

    public final int getDecimalNumber() {
        return decimalNumber;
    }

    public final void setDecimalNumber(int decimalNumber) {
        this.decimalNumber = decimalNumber;
    }
}
