/*
 * Receives a request's outcome: the response body as text on success, or a bare failure signal.
 */
package com.fenmevio.utils;

public interface RequestCallBack {
	void onSuccess(String result);

	void onFail();
}
