package unnamed;

import android.content.Intent;

/**
 * Receives the results of the activities that a screen started.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
