package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.ActionView;

/**
 * Maps a position in the choice list to the result item at that index, a retry, or closing the
 * activity.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener
{
	private ActionView actionView;
	private PageResult result;
	private CharSequence[] choices;

	public ChoiceClickListener(ActionView actionView, PageResult result, CharSequence[] choices)
	{
		this.actionView = actionView;
		this.result = result;
		this.choices = choices;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// the result items come first, followed by the retry and close entries
		if (which < result.status.items.size())
		{
			ActionHandler.handle(ActionView.getActivity(actionView), (ActionItem) result.status.items.get(which), null);
		}
		else if (which == result.status.items.size() && !result.status.reloadable)
		{
			// The retry entry sits right after the items, unless the result says a retry is of no
			// use.
			ActionView.getProgressDialog(actionView).show();
			new Thread(ActionView.getRetryTask(actionView)).start();
		}
		else if (which == choices.length - 1)
		{
			// The last choice closes the activity when no earlier branch took it.
			ActionView.getActivity(actionView).finish();
		}
	}
}
