/*
 * A horizontal bar with a text field that takes all spare width and an image button beside it. The
 * button's click goes to a SendMessageClickListener given this bar, which reaches the field, the
 * input method manager and the send listener through the static getters.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;

import unnamed.SendMessageClickListener;

/**
 * 发送消息栏：输入框加发送按钮，点击发送时通知发送监听并收起软键盘
 */
public class MySendMessage extends LinearLayout {

    private EditText inputView;

    private InputMethodManager inputMethodManager;

    /**
     * Null until setSendListener is called.
     */
    private SendListener sendListener;

    public MySendMessage(Context context) {
        super(context);
        init(context);
    }

    public MySendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Looked up once here and kept, so the click listener can reach it through the getter
        // without a context of its own.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputView = new EditText(context);
        // Width 0 with weight 1 makes the field fill whatever the button leaves.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));

        ImageButton sendButton = new ImageButton(context);
        sendButton.setImageResource(R.drawable.button_icon_reply);
        sendButton.setOnClickListener(new SendMessageClickListener(this));
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSendListener(SendListener listener) {
        sendListener = listener;
    }

    public static SendListener getSendListener(MySendMessage view) {
        return view.sendListener;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage view) {
        return view.inputMethodManager;
    }

    public static EditText getInputView(MySendMessage view) {
        return view.inputView;
    }

    public interface SendListener {
        void onSend();
    }
}
