/*
 * Callback for a click on a list item, receiving the clicked view and an int pos.
 */
package com.fenmevio.utils;

import android.view.View;

public interface OnItemClickListener {
	void  onClick(View view, int pos);
}
