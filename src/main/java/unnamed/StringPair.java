/*
 * Plain holder of two public, mutable strings, first and second.
 */
package unnamed;

import com.valrador.client2783702.view.ActionView;

public final class StringPair
{
	public StringPair(ActionView actionView, String first, String second)
	{
		this.first = first;
		this.second = second;
	}

	public String first;
	public String second;
}
