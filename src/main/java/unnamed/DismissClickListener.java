/*
 * Dialog button listener that only dismisses the dialog; the list view passed to the constructor
 * is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListView;

public final class DismissClickListener implements DialogInterface.OnClickListener
{

	public DismissClickListener(CListView listView)
	{}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
	
}
