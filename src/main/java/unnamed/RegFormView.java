/*
 * Registration form view. It inflates the userreg layout, finds the name, password, phone and mail
 * fields, hands them to a RegSubmitListener on the reg button and sets the activity's title bar.
 * The activity field is how RegRequestTask later reaches the activity to build the request and
 * finish it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.RegActivity;

public final class RegFormView extends RelativeLayout
{
  final RegActivity activity;
	
  public RegFormView(RegActivity regActivity, Context context)
  {
	super(context);
    this.activity = regActivity;
    inflate(context, R.layout.userreg, this);
    EditText nameText = (EditText)findViewById(R.id.regname);
    EditText passwordText = (EditText)findViewById(R.id.regpassword);
    EditText phoneText = (EditText)findViewById(R.id.regphone);
    EditText mailText = (EditText)findViewById(R.id.regmail);
	((TextView)findViewById(R.id.reg)).setOnClickListener(new RegSubmitListener(this, regActivity, nameText, passwordText, phoneText, mailText));
    regActivity.setTitleBar(getResources().getString(R.string.regnewuser), null);
  }
}
