/*
 * A Binder with no behavior of its own; the service argument is not stored.
 */
package unnamed;

import android.os.Binder;

import com.valrador.client2783702.CheckNewService;

public final class CheckNewServiceBinder extends Binder 
{
	public CheckNewServiceBinder(CheckNewService service){}
}
