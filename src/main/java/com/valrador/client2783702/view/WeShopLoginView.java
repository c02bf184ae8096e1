/*
 * Logs in a shop user with a phone number and a texted code. bind hands the send-code button to
 * SendCodeClickListener, which reaches the phone input, the button and the handler through the
 * static accessors, and makes this view the login button's listener. onClick checks both inputs on
 * the UI thread and runs the request on a new thread. The answer is posted back through handler:
 * success stores the user in MyApplication's static fields and finishes the screen, failure shows
 * the message in a dialog.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.MyApplication;

import java.net.URLEncoder;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.ImageUtils;
import unnamed.LoginCheckResult;
import unnamed.RequestUrlBuilder;
import unnamed.SendCodeClickListener;

/**
 * The shop login (action type 200001, opened by AppUtils.ensureLoggedIn): a code is sent to the
 * phone number, and the phone number with that code logs in. A successful login sets the login
 * state in MyApplication and finishes with RESULT_OK.
 */
public class WeShopLoginView extends LinearLayout implements View.OnClickListener {

    private BaseActivity activity;
    /**
     * Created with the view on the UI thread, so the request thread's posts run there.
     */
    private Handler handler = new Handler();
    private EditText phoneInput;
    private EditText codeInput;
    private Button sendCodeButton;

    public WeShopLoginView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_login, this);
    }

    public final void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.phoneInput = (EditText) findViewById(R.id.loginphone);
        this.codeInput = (EditText) findViewById(R.id.logincode);
        this.sendCodeButton = (Button) findViewById(R.id.sendcode);
        this.sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.login).setOnClickListener(this);
        this.activity.hideLoading();
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static Button getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    /** Shows a refused request's message. */
    public static void showMessage(WeShopLoginView view, Activity activity, String message) {
        // The view argument is not used; the message goes to the shared error dialog.
        ActionHandler.showError(activity, message, null);
    }

    /** The login button: the phone number and the code it was sent log in. */
    @Override
    public void onClick(View v) {
        final String phone = this.phoneInput.getText().toString().trim();
        final String code = this.codeInput.getText().toString().trim();
        // The phone is checked first, so with both boxes empty only the phone message shows.
        if (phone.length() == 0) {
            Toast.makeText(this.activity, R.string.shoperror3, Toast.LENGTH_LONG).show();
            return;
        }
        if (code.length() == 0) {
            Toast.makeText(this.activity, R.string.entercode, Toast.LENGTH_LONG).show();
            return;
        }
        // The request runs off the UI thread; nothing blocks a second tap while it runs.
        new Thread(new Runnable() {
            public void run() {
                login(phone, code);
            }
        }).start();
    }

    private void login(String phone, String code) {
        try {
            // Both inputs are URL-encoded, e.g. "+86 138" becomes "%2B86+138".
            String url = RequestUrlBuilder.resolveApiUrl(this.activity, "")
                    + "/weshop/login/WsUserLogin." + RequestUrlBuilder.responseFormat
                    + "?phone=" + URLEncoder.encode(phone, "UTF-8")
                    + "&code=" + URLEncoder.encode(code, "UTF-8")
                    + RequestUrlBuilder.buildQueryString(this.activity);
            final LoginCheckResult result = new LoginCheckResult(HttpClient.request(this.activity, url, 0, true, false));
            this.handler.post(new Runnable() {
                public void run() {
                    if (result.status.success) {
                        // Login state is written before finish, so the screen that asked for the
                        // login sees it once RESULT_OK arrives.
                        MyApplication.isLoggedIn = true;
                        MyApplication.loginUserId = result.userId;
                        MyApplication.loginUserName = result.userName;
                        MyApplication.loginUserToken = result.userToken;
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        showMessage(WeShopLoginView.this, activity, result.status.message);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception, network or encoding, ends in the general errorstring6 message; the
            // user can simply tap again.
            ImageUtils.log("phone login failed: " + e);
            this.handler.post(new Runnable() {
                public void run() {
                    showMessage(WeShopLoginView.this, activity, activity.getString(R.string.errorstring6));
                }
            });
        }
    }
}
