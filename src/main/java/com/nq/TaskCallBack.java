/*
 * Reports the outcome of a task: success, or failure with an error message.
 */
package com.nq;

public interface TaskCallBack {
	void onSuccess();
	void onFailure(String pError);
}
