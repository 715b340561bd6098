package app.net;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * Base class for file requests that resume a partial download with a `Range` header.
 */
public abstract class ResumableFileRequest extends FileRequest {
	private boolean append; //Will the file be appended?
	private long partialLength; //The length of data that was previously downloaded.

	protected ResumableFileRequest() {
		super(null);
	}

	public void applyRangeHeader(HttpUriRequest request) {
		//Set an `append` flag if the file can be resumed.
		if (file.exists() && file.canWrite()) partialLength = file.length();

		if (partialLength > 0) {
			append = true;
			request.setHeader("Range", "bytes=" + partialLength + "-");
		}
	}
}
