/*
 * Wraps a finished multipart upload result by copying its bucket, key, ETag, location, request id,
 * headers and status code into this subclass.
 */
package com.torroria.ylgj.aliyun;

import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;

public class PauseableUploadResult extends CompleteMultipartUploadResult {
	public PauseableUploadResult(CompleteMultipartUploadResult res) {
		this.setBucketName(res.getBucketName());
		this.setObjectKey(res.getObjectKey());
		this.setETag(res.getETag());
		this.setLocation(res.getLocation());
		this.setRequestId(res.getRequestId());

		this.setResponseHeader(res.getResponseHeader());
		this.setStatusCode(res.getStatusCode());
	}
}
