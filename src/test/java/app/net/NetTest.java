/*
 * Robolectric unit tests for the networking helpers. They cover the retry rules of
 * HttpRetryHandler and how RequestParams renders and URL-encodes its parameters. They also check
 * the Range header that ResumableFileRequest adds for a partly written file and how WeakTaskHandle
 * follows a CancellableTask. Each test builds its objects directly and checks return values, with
 * no server involved.
 */
package app.net;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.BasicHttpContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

    /**
     * An SSLException subclass, so the test can show that a registered subclass is retried where
     * SSLException itself is not.
     */
    static class SslThatMayRetry extends SSLException {
        SslThatMayRetry() {
            super("handshake");
        }
    }

    @Test
    public void retryRules() {
        // Constructed with 2 and 10; the assertions below call retryRequest only with execution
        // counts from 1 to 3.
        HttpRetryHandler handler = new HttpRetryHandler(2, 10);
        BasicHttpContext context = new BasicHttpContext();
        // The same NoHttpResponseException at count 1 is retried with this context but refused
        // with a bare context that lacks the request attribute, as the last assertion shows.
        context.setAttribute("http.request", new HttpGet("http://localhost/a"));
        assertTrue(handler.retryRequest(new NoHttpResponseException("busy"), 1, context));
        assertTrue(handler.retryRequest(new UnknownHostException("localhost"), 2, context));
        assertTrue(handler.retryRequest(new ConnectException("refused"), 2, context));
        assertFalse(handler.retryRequest(new SocketException("reset"), 3, context));
        // InterruptedIOException and plain SSLException are refused even on the first execution,
        // while a generic IOException is retried.
        assertFalse(handler.retryRequest(new InterruptedIOException("timeout"), 1, context));
        assertFalse(handler.retryRequest(new SSLException("handshake"), 1, context));
        assertTrue(handler.retryRequest(new IOException("other"), 1, context));
        // A static call on the class, so the added type is not tied to this handler instance.
        HttpRetryHandler.addRetryableType(SslThatMayRetry.class);
        assertTrue(handler.retryRequest(new SslThatMayRetry(), 1, context));
        assertFalse(handler.retryRequest(new NoHttpResponseException("busy"), 1, new BasicHttpContext()));
    }

    @Test
    public void parametersListAndEncode() {
        RequestParams params = new RequestParams();
        // A RequestParams with nothing put renders as the empty string.
        assertEquals("", params.toString());
        params.stringParams.put("q", "café au lait");
        params.fileListParams.put("photos", Arrays.<Object>asList(new File("a"), new File("b")));
        params.objectParams.put("user", Collections.singletonMap("name", "Ann"));
        // toString keeps text unencoded, shows a file list only by its count as FILES(SIZE=2), and
        // renders the map parameter as its value after an empty name.
        assertEquals("q=café au lait&photos=FILES(SIZE=2)&=Ann", params.toString());
        // toEncodedString leaves out the file list and form-encodes in UTF-8 by default: é becomes
        // the two bytes %C3%A9 and each space becomes +.
        assertEquals("q=caf%C3%A9+au+lait&=Ann", params.toEncodedString());
        params.charset = "ISO-8859-1";
        // With ISO-8859-1 the same é is the single byte %E9.
        assertEquals("q=caf%E9+au+lait&=Ann", params.toEncodedString());
    }

    @Test
    public void aResumedDownloadAsksForTheRestOfItsFile() throws IOException {
        // Five zero bytes already on disk, so the request must ask for bytes=5-, from the first
        // missing byte to the end.
        File partial = File.createTempFile("download", ".part");
        try (FileOutputStream out = new FileOutputStream(partial)) {
            out.write(new byte[5]);
        }
        // An anonymous subclass sets the file field in its instance initializer.
        ResumableFileRequest request = new ResumableFileRequest() {
            {
                file = partial;
            }
        };
        HttpGet get = new HttpGet("http://localhost/file");
        request.applyRangeHeader(get);
        assertEquals("bytes=5-", get.getFirstHeader("Range").getValue());
        partial.delete();
    }

    @Test
    public void taskHandleFollowsItsTask() throws Exception {
        // A task around an empty runnable; the handle reports it unfinished until run completes.
        CancellableTask done = new CancellableTask(() -> { });
        WeakTaskHandle finished = new WeakTaskHandle(done);
        assertFalse(finished.isFinished());
        done.run();
        assertTrue(finished.isFinished());
        assertFalse(finished.isCancelled());
        // clearIfFinished returns true for a finished task and lets go of it, after which
        // isCancelled reports true.
        assertTrue(finished.clearIfFinished());
        assertTrue(finished.isCancelled()); // the task is gone

        CancellableTask live = new CancellableTask(() -> { });
        WeakTaskHandle handle = new WeakTaskHandle(live);
        // For a task not yet run, clearIfFinished returns false and keeps the task.
        assertFalse(handle.clearIfFinished());
        assertTrue(Looper.myLooper() == Looper.getMainLooper());
        assertTrue(handle.cancel(true)); // from the main thread, on a new thread
        // The cancel completes on another thread, so the loop polls up to 100 times at 10 ms,
        // about one second, before checking.
        for (int i = 0; i < 100 && !live.isCancelled(); i++) {
            Thread.sleep(10);
        }
        assertTrue(handle.isCancelled());
        assertTrue(handle.isFinished());
    }
}
