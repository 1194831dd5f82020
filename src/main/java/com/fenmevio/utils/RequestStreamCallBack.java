/*
 * Like RequestCallBack, but success delivers the response as an InputStream for the receiver to
 * read.
 */
package com.fenmevio.utils;

import java.io.InputStream;

public interface RequestStreamCallBack {
	void onSuccess(InputStream is);

	void onFail();
}
