/*
 * Handles the About dialog's account-management button. It starts ManageAccountActivity with the
 * isExtends extra set to true, reaching the option-list activity through the About listener's
 * adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrador.client2783702.ManageAccountActivity;

final class ManageAccountClickListener  implements DialogInterface.OnClickListener {
	private AboutClickListener parent;
	
	 ManageAccountClickListener(AboutClickListener aboutListener){
		parent = aboutListener; 
	 }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		Intent intent = new Intent(parent.adapter.owner, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		parent.adapter.owner.startActivity(intent);
		
	}
	
}
