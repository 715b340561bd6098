package app.net;

import java.io.File;

/**
 * Base class for requests whose response goes into a file.
 */
public abstract class FileRequest {
	protected File file; //The file the response is written to.

	public FileRequest(File file) {
		this.file = file;
	}
}
