/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager. A
 * third helper tests whether a touch landed outside an EditText, so a caller can hide the keyboard
 * when the user taps elsewhere.
 */
package cn.zenrito.main.article;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * 打开键盘
     */
    public static void openKeybord(EditText edt, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭键盘
     */
    public static void closeKeybord(EditText view, Context context) {
        // A null context skips hiding without any error, but a null view is not checked and
        // getWindowToken would throw.
        if (context != null) {
            InputMethodManager imm =(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    /**
     * 判断是否需要隐藏虚拟键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict and use window coordinates, so ev must share the window's origin.
            // For example, left 10 and width 100 give right 110, and x = 110 counts as outside and
            // returns true.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }else{ // 如果不是EditText则忽略
            return false;
        }
    }
}
