package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class AboutClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	AboutClickListener(OptionListAdapter optionListAdapter) {
		adapter = optionListAdapter;
	}
	public final void onClick(View view) {
		  // If no username is stored, this yields an empty string, so the account line still
		  // appears with nothing after the colon.
		  String username = adapter.owner.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");  
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.owner).setIcon(R.drawable.icon32x32).setTitle(R.string.about).setMessage(adapter.owner.getString(R.string.currentaccount) + "："+username+"\n"+adapter.owner.getString(R.string.currentversion) + "：" + adapter.owner.getString(R.string.softversionshow) + "\n" + adapter.owner.getString(R.string.publishedtime) + "：" + adapter.owner.getString(R.string.softupdatetime) + "\n" +
				adapter.owner.getString(R.string.websiteaddress) + "：" + adapter.owner.getString(R.string.WebSite) + "\n" + adapter.owner.getString(R.string.developby) + "：" + adapter.owner.getString(R.string.DevelopName) + "\n" + adapter.owner.getString(R.string.copyrightby) + "：" + adapter.owner.getString(R.string.CopyRight)).setNegativeButton(R.string.ensure, new AboutOkListener(this));
        if(!adapter.owner.hideAccountManage)
        	builder.setPositiveButton(R.string.accountmanagement, new ManageAccountClickListener(this));
		builder.show();
	}
}
