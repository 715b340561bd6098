package app.net;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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

import context.RequestContext;
import errors.RetryableException;
import request.RequestMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

    static class SslThatMayRetry extends SSLException {
        SslThatMayRetry() {
            super("handshake");
        }
    }

    @Test
    public void retryRules() {
        HttpRetryHandler handler = new HttpRetryHandler(2, 10);
        RequestContext context = new RequestContext();
        context.setAttribute("http.request", new RequestMessage("GET", "http://localhost/a"));
        assertTrue(handler.retryRequest(new RetryableException("busy"), 1, context));
        assertTrue(handler.retryRequest(new UnknownHostException("localhost"), 2, context));
        assertTrue(handler.retryRequest(new ConnectException("refused"), 2, context));
        assertFalse(handler.retryRequest(new SocketException("reset"), 3, context));
        assertFalse(handler.retryRequest(new InterruptedIOException("timeout"), 1, context));
        assertFalse(handler.retryRequest(new SSLException("handshake"), 1, context));
        assertTrue(handler.retryRequest(new IOException("other"), 1, context));
        HttpRetryHandler.addRetryableType(SslThatMayRetry.class);
        assertTrue(handler.retryRequest(new SslThatMayRetry(), 1, context));
        assertFalse(handler.retryRequest(new RetryableException("busy"), 1, new RequestContext()));
    }

    @Test
    public void parametersListAndEncode() {
        RequestParams params = new RequestParams();
        assertEquals("", params.toString());
        params.stringParams.put("q", "café au lait");
        params.fileListParams.put("photos", Arrays.<Object>asList(new File("a"), new File("b")));
        params.objectParams.put("user", Collections.singletonMap("name", "Ann"));
        assertEquals("q=café au lait&photos=FILES(SIZE=2)&=Ann", params.toString());
        assertEquals("q=caf%C3%A9+au+lait&=Ann", params.toEncodedString());
        params.charset = "ISO-8859-1";
        assertEquals("q=caf%E9+au+lait&=Ann", params.toEncodedString());
    }

    @Test
    public void aResumedDownloadAsksForTheRestOfItsFile() throws IOException {
        File partial = File.createTempFile("download", ".part");
        try (FileOutputStream out = new FileOutputStream(partial)) {
            out.write(new byte[5]);
        }
        ResumableFileRequest request = new ResumableFileRequest() {
            {
                file = partial;
            }
        };
        request.applyRangeHeader(new RequestMessage("GET", "http://localhost/file"));
        assertTrue(messages().contains("setHeader: Range: bytes=5-"));
        partial.delete();
    }

    @Test
    public void taskHandleFollowsItsTask() throws Exception {
        CancellableTask done = new CancellableTask(() -> { });
        WeakTaskHandle finished = new WeakTaskHandle(done);
        assertFalse(finished.isFinished());
        done.run();
        assertTrue(finished.isFinished());
        assertFalse(finished.isCancelled());
        assertTrue(finished.clearIfFinished());
        assertTrue(finished.isCancelled()); // the task is gone

        CancellableTask live = new CancellableTask(() -> { });
        WeakTaskHandle handle = new WeakTaskHandle(live);
        assertFalse(handle.clearIfFinished());
        assertTrue(Looper.myLooper() == Looper.getMainLooper());
        assertTrue(handle.cancel(true)); // from the main thread, on a new thread
        for (int i = 0; i < 100 && !live.isCancelled(); i++) {
            Thread.sleep(10);
        }
        assertTrue(handle.isCancelled());
        assertTrue(handle.isFinished());
    }

    private static java.util.List<String> messages() {
        java.util.List<String> messages = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpClient")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
