/*
 * Stand-in for umspay's payment activity (com.hxcr.umspay.activity.Initialize), a billing service
 * that no package registry serves. It takes the order ("xml") and answers at once, with
 * RESULT_CANCELED unless a test's own call set another result.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
	/** The answer the next payment gets; cancelled unless a test sets it. */
	public static int result = RESULT_CANCELED;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(result);
		finish();
	}
}
