/*
 * Handles the negative button of the delete prompt; it does nothing, so the dialog closes and the
 * item stays.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    private DeleteClickListener owner;

    DeleteCancelListener(DeleteClickListener deleteclicklistener)
    {
        owner = deleteclicklistener;
    }
}
