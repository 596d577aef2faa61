package com.app.wearwatchface.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Pushes a framework fragment into a container of the activity.
 */
public class MagzineFragmentUtils {

	/**
	 * Puts the fragment, with its arguments when given, into the container under the tag: in
	 * place of what is there when replace, else over it; on the back stack when add_to_backstack.
	 */
	public static void pushFragment(Activity context, int container_id, Fragment fragment, Bundle arguments, String tag, boolean add_to_backstack, boolean replace) {
		if (arguments != null) {
			fragment.setArguments(arguments);
		}
		FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
		if (replace) {
			transaction.replace(container_id, fragment, tag);
		} else {
			transaction.add(container_id, fragment, tag);
		}
		if (add_to_backstack) {
			transaction.addToBackStack(tag);
		}
		transaction.commit();
	}
}
