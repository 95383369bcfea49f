/*
 * Wraps an input stream and reports bytes read to an OSS progress callback. Only read() is
 * overridden, so InputStream's default bulk reads also go through it byte by byte.
 */
package com.torroria.ylgj.aliyun;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {
	private InputStream stream;
	private long totalSize;
	private long currentSize = 0;
	private long step = 1;
	private OSSProgressCallback progressCallback;

	public ProgressInputStream(InputStream in, OSSProgressCallback progressCallback, long totalSize) {
		this.stream = in;
		this.progressCallback = progressCallback;
		this.totalSize = totalSize;
		// The step is one percent of the total, so 1000 bytes report every 10 bytes. At 100 bytes
		// or fewer the step stays 1 and every byte reports.
		if (totalSize > 100) {
			step = totalSize / 100;
		}
	}

	@Override
	public int read() throws IOException {
		int ret = stream.read();
		if (ret == -1) {
			return ret;
		}
		currentSize++;
		// The last byte always reports, even when the total is not a multiple of the step. The
		// request argument is passed as null.
		if (currentSize % step == 0 || currentSize == totalSize) {
			progressCallback.onProgress(null, currentSize, totalSize);
		}
		return ret;
	}

	@Override
	public void close() throws IOException {
		stream.close();
	}
}
