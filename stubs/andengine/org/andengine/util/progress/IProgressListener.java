// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.util.progress;

public interface IProgressListener {
	/**
	 * @param pProgress from 0 to 100.
	 */
	void onProgressChanged(int pProgress);
}
